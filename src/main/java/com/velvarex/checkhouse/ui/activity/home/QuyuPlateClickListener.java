/*
 * Returns the chosen plate from the district picker. It finds the area in cityList whose areaId
 * matches the tapped plate's belongAreaId and puts that area's id and name in the result. It adds
 * the plate name for any row but 0, then closes.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velvarex.checkhouse.bean.home.QuyuBean;

class QuyuPlateClickListener implements AdapterView.OnItemClickListener {
    final QuyuActivity activity;

    QuyuPlateClickListener(QuyuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If no area matches, the result carries areaId 0 and an empty area name.
        int areaId = 0;
        String areaName = "";
        Intent intent = new Intent();
        int k = 0;
        while (k < this.activity.cityList.size()) {
            if (this.activity.cityList.get(k).areaId == this.activity.areaList.get(position).belongAreaId) {
                areaId = this.activity.cityList.get(k).areaId;
                areaName = this.activity.cityList.get(k).areaName;
                break;
            }
            k++;
        }
        intent.putExtra("areaId", areaId);
        intent.putExtra("area", areaName);
        // Row 0 sends only the area, with no 'plate' extra.
        if (position != 0) {
            intent.putExtra("plate", this.activity.areaList.get(position).plateName);
        }
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}

/*
 * Handles taps on the area list of the district picker. Row 0 returns area id 0 as the result and
 * closes. Any other row marks that area selected and shows its plates in the second list.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velvarex.checkhouse.bean.home.QuyuBean;

class QuyuAreaClickListener implements AdapterView.OnItemClickListener {
    final QuyuActivity activity;

    QuyuAreaClickListener(QuyuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent();
            intent.putExtra("areaId", 0);
            // For row 0, the area name is taken from the 'city' extra of the intent that started
            // this screen.
            intent.putExtra("area", this.activity.getIntent().getStringExtra("city"));
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }
        for (int i = 0; i < this.activity.cityList.size(); i++) {
            // Only the tapped row ends with isSelect true; tapping row 2 of 4 leaves only index 2
            // selected.
            this.activity.cityList.get(i).isSelect = i == position;
        }
        this.activity.cityAdapter.notifyDataSetChanged();
        this.activity.areaListView.setVisibility(View.VISIBLE);
        this.activity.areaList.clear();
        this.activity.areaList.addAll(this.activity.cityList.get(position).plateArray);
        this.activity.areaAdapter.notifyDataSetChanged();
    }
}

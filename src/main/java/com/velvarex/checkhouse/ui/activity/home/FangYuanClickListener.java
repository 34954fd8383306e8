/*
 * Click handler that opens HouseDetailsActivity again for the clicked FangYuanBean's id. It keeps
 * the current screen's detailsType and passes on its "house", "bid" (0 when absent) and "area"
 * intent extras, so the new details screen gets the same context as this one.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

import com.velvarex.checkhouse.bean.home.FangYuanBean;

class FangYuanClickListener implements View.OnClickListener {
    final HouseDetailsActivity activity;
    final FangYuanBean fangYuan;

    FangYuanClickListener(HouseDetailsActivity houseDetailsActivity, FangYuanBean fangYuanBean) {
        this.activity = houseDetailsActivity;
        this.fangYuan = fangYuanBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HouseDetailsActivity.start(this.activity, this.fangYuan.id, this.activity.getIntent().getStringExtra("house"), this.activity.detailsType, this.activity.getIntent().getIntExtra("bid", 0), this.activity.getIntent().getStringExtra("area"));
    }
}

/*
 * Opens house details as type OLD for a listing on the old-house detail page.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.velvarex.checkhouse.bean.home.FangYuanBean;
import com.velvarex.checkhouse.ui.activity.home.HouseDetailsActivity.HouseDetailsType;

class OldHouseDetailClickListener implements OnClickListener {
	
	final OldHouseDetailActivity activity;
	final FangYuanBean house;
	
	OldHouseDetailClickListener(OldHouseDetailActivity activity, FangYuanBean house) {
		this.activity = activity;
		this.house = house;
	}
	
	@Override
	public void onClick(View v) {
		// Only house.id comes from the bean; the house name, bid (0 if absent) and area come from
		// the intent that launched the activity.
		HouseDetailsActivity.start(activity, house.id, activity.getIntent().getStringExtra("house"), HouseDetailsType.OLD, activity.getIntent().getIntExtra("bid", 0), activity.getIntent().getStringExtra("area"));
	}

}

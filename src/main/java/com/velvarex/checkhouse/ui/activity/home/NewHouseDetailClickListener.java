/*
 * Opens house details for one new-house listing and logs a newHouseSeeDetail analytics event.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.velvarex.checkhouse.bean.home.FangYuanBean;
import com.velvarex.checkhouse.ui.activity.home.HouseDetailsActivity.HouseDetailsType;
import com.umeng.analytics.MobclickAgent;

class NewHouseDetailClickListener implements OnClickListener {

	final NewHouseDetailActivity activity;
	final FangYuanBean house;
	
	NewHouseDetailClickListener(NewHouseDetailActivity activity, FangYuanBean house) {
		this.activity = activity;
		this.house = house;
	}
	
	@Override
	public void onClick(View v) {
		// Needs activity.houseDetail set before the click; the listing id comes from the bean and
		// the area from the launching intent's area extra.
		HouseDetailsActivity.start(activity, house.id, activity.houseDetail.name, HouseDetailsType.NEW, activity.houseDetail.id, activity.getIntent().getStringExtra("area"));
		MobclickAgent.onEvent(activity, "newHouseSeeDetail");
	}

}

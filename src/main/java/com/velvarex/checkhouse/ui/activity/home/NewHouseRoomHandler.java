/*
 * Applies sort-filter choices on the new-house room screen: messages update the area or price sort
 * label and, for a picked option, reload rooms from scratch.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.os.Handler;
import android.os.Message;

class NewHouseRoomHandler extends Handler {
	
	final NewHouseRoomActivity activity;
	
	NewHouseRoomHandler(NewHouseRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg != null) {
			switch (msg.what) {
				// 55 and 44 re-apply the area or price label's own text through setSortText
				// without loading anything.
				case 55:  activity.setSortText(activity.areaSortText, activity.areaSortArrow, activity.areaSortText.getText().toString()); break;
				case 44:  activity.setSortText(activity.priceSortText, activity.priceSortArrow, activity.priceSortText.getText().toString()); break;
				case 555:
					// arg1 is an index into areaOptions, e.g. arg1 2 shows areaOptions[2]; it must
					// be in range or the lookup throws.
					activity.setSortText(activity.areaSortText, activity.areaSortArrow, activity.areaOptions[msg.arg1]); 
					activity.maxPrice = msg.arg1;
					activity.loadingDialog.show();
					activity.loadRooms(true);
					break;
				case 444:
					activity.setSortText(activity.priceSortText, activity.priceSortArrow, activity.priceOptions[msg.arg1]);
					activity.minPrice = msg.arg1;
					activity.loadingDialog.show();
					activity.loadRooms(true);
					break;
				default: break;
			}
		}
	}

}

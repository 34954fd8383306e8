/*
 * Caches the views of one order row; MyOrderHouseAdapter stores it as the row's tag, so a recycled
 * row skips the view lookups.
 */
package com.velvarex.checkhouse.ui.adapter.mine;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderHouseViewHolder {
	final MyOrderHouseAdapter adapter;
	ImageView image;
	TextView name;
	TextView address;
	TextView price;
	TextView remark;
	TextView status;
	RelativeLayout detailLayout;
	RelativeLayout callLayout;

	OrderHouseViewHolder(MyOrderHouseAdapter adapter) {
		this.adapter = adapter;
	}

}

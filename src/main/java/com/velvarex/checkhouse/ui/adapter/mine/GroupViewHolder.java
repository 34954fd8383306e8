/*
 * Caches the views of one group row so that MyGroupAdapter can rebind a recycled row without
 * looking its views up again.
 */
package com.velvarex.checkhouse.ui.adapter.mine;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	final MyGroupAdapter adapter;
	
	ImageView photo;
	TextView name;
	TextView address;
	TextView price;
	TextView deadline;
	TextView grouponTitle;
	ImageView callButton;
	TextView statusLabel;

	GroupViewHolder(MyGroupAdapter adapter) {
		this.adapter = adapter;
	}
	

}

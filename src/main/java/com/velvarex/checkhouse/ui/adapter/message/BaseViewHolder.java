/*
 * Base holder for chat message rows. It keeps the time-header text view (cell_msg_time) and the
 * row's ViewHolderType.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;

public class BaseViewHolder {
	public TextView textView;
	public ViewHolderType viewType;
	
	public BaseViewHolder(View view, ViewHolderType viewType) {
		textView = (TextView) view.findViewById(R.id.cell_msg_time);
		this.viewType = viewType;
	}
}

/*
 * Avatar click handler that keeps the holder it was built for; its onClick is empty.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final ChatViewHolder holder;

	EmptyClickListener(ChatViewHolder holder) {
		this.holder = holder;
	}

	// 响应头像点击
	@Override
	public void onClick(View v) {
	}
}

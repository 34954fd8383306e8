/*
 * When tapped, looks up the message at its stored position and asks the adapter to show the resend
 * confirmation dialog for it.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;

import com.velvarex.checkhouse.bean.message.UiMessage;

class ResendClickListener implements View.OnClickListener {
	final BaseMessageManager manager;
	final MessageAdapter adapter;
	final int position;

	ResendClickListener(BaseMessageManager manager, MessageAdapter adapter,
			int position) {
		this.manager = manager;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.showResendDialog((UiMessage) adapter
				.getItem(position));
	}

}

/*
 * Callback for the resend prompt: only the cancel flag is read, so any button press not reported
 * as a cancel resends the message through the adapter.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.ui.widget.CommonPromptDialog.OnDialogButtonClickListener;

class ResendConfirmListener implements OnDialogButtonClickListener {
	final MessageAdapter adapter;
	final UiMessage message;

	ResendConfirmListener(MessageAdapter adapter, UiMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void dialogBtnClick(boolean positive, boolean cancel) {
		if (!cancel) {
			adapter.resendMessage(message);
		}
	}
}

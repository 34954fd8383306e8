/*
 * Handler that moves an ElasticityScrollView's child offset one step toward zero every 20ms,
 * updating the view's release fields directly.
 */
package com.velvarex.lib.ui.widget;

import android.os.Handler;
import android.os.Message;

/**
 * scrollView返回
 *
 */
class ScrollBackHandler extends Handler {

	final ElasticityScrollView scrollView;

	ScrollBackHandler(ElasticityScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void handleMessage(Message msg) {
		// Stops re-posting once the offset reaches 0 or a new drag clears isReleasing.
		if (scrollView.releaseScrollY != 0 && scrollView.isReleasing) {
			scrollView.releaseScrollY -= scrollView.releaseStep;
			// Clamps an overshoot past zero, e.g. 5 minus a step of 9 gives -4, which becomes 0.
			if ((scrollView.releaseStep < 0 && scrollView.releaseScrollY > 0)
					|| (scrollView.releaseStep > 0 && scrollView.releaseScrollY < 0)) {
				scrollView.releaseScrollY = 0;
			}
			scrollView.contentView.scrollTo(0, scrollView.releaseScrollY);
			sendEmptyMessageDelayed(0, 20);
		}
	}
}

/*
 * Shared row binding for messages that show an avatar and a send state. It runs the base
 * time-header binding, loads the sender picture, and then shows a spinner, nothing, or a tappable
 * status icon. The holder is cast without a check, so it must be a ProgressHolder or a subclass of
 * it.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public abstract class BaseMessageManager extends MessageViewManager {

	
	/**
	 * Built once per manager and reused for every avatar load, with default_avatar as the
	 * placeholder.
	 */
	private final DisplayImageOptions avatarOptions;

	protected BaseMessageManager() {
		avatarOptions = ImageDisplayOptions.createThumbnailDisplayOptions(R.drawable.default_avatar);
	}

	
	@Override
	public void bindTimeHeader(BaseViewHolder holder, MessageAdapter adapter,
			int position, DroidMsg msg) {
		super.bindTimeHeader(holder, adapter, position, msg); // 绑定时间
		ProgressHolder holderProgress = (ProgressHolder) holder; // 强制转换

		String  path = msg.getUserPic();
		if (ImageDownloader.Scheme.ofUri(path) != ImageDownloader.Scheme.HTTP
				&& ImageDownloader.Scheme.ofUri(path) != ImageDownloader.Scheme.HTTPS) {
			path = ImageDownloader.Scheme.FILE.wrap(path);
		}
		adapter.imageLoader.displayImage(path,
				holderProgress.avatar, avatarOptions);

		holderProgress.text.setVisibility(View.GONE);
		holderProgress.text.setText(msg.getName());


		// 处理发送状态显示
		if ("0"
				.equalsIgnoreCase(msg.getMsgstate())) {
			// State "0" shows the progress bar, "1" hides both views and "-1" shows the status
			// icon. Any other value, null included, leaves both views as the recycled row had
			// them.
			holderProgress.progressBar.setVisibility(View.VISIBLE);
			holderProgress.statusIcon.setVisibility(View.GONE);
		} else if ("1".equalsIgnoreCase(msg
				.getMsgstate())) {
			holderProgress.progressBar.setVisibility(View.GONE);
			holderProgress.statusIcon.setVisibility(View.GONE);
		} else if ("-1".equalsIgnoreCase(msg
				.getMsgstate())) {
			holderProgress.progressBar.setVisibility(View.GONE);
			holderProgress.statusIcon.setVisibility(View.VISIBLE);
		}

		// The listener keeps the position, not the message, so it reads whatever item sits at that
		// position when tapped.
		holderProgress.statusIcon.setOnClickListener(new ResendClickListener(BaseMessageManager.this, adapter, position));
	}

}

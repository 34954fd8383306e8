/*
 * Base for message types that show the sender's avatar and name. bindTimeHeader first runs the
 * shared time-header binding, then fills a ChatViewHolder's avatar and name. Subclasses supply the
 * layout, the holder and the content binding. The holder they create must be a ChatViewHolder or
 * the cast fails.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.message.Chatting;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 带有头像的消息.
 * 
 */
public abstract class AvatarMessageItem extends MessageViewManager {
	/**
	 * Built once per item instance and reused for every avatar load.
	 */
	private final DisplayImageOptions avatarOptions = ImageDisplayOptions.createThumbnailDisplayOptions(R.drawable.student);

	@Override
	public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
		return null;
	}

	@Override
	public void bindTimeHeader(BaseViewHolder holder, MessageAdapter adapter, int position, DroidMsg msg) {
		super.bindTimeHeader(holder, adapter, position, msg);
		// 显示头像和名字
		ChatViewHolder avatarHolder = (ChatViewHolder) holder;
		adapter.imageLoader.displayImage(msg.getUserPic(), avatarHolder.avatar, avatarOptions);
		avatarHolder.text.setText(msg.getName());
	}

	public ChattingContextMenu.ChattingMenu[] getContextMenus(Chatting chatting) {
		return null;
	}
}

/*
 * Holder for chat rows that adds the text and avatar views, and gives the avatar a listener whose
 * onClick is empty.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;

public class ChatViewHolder extends BaseViewHolder {
	public TextView text;
	public ImageView avatar;

	public ChatViewHolder(View v, ViewHolderType viewType) {
		super(v, viewType);
		text = (TextView) v.findViewById(R.id.aci_text);
		avatar = (ImageView) v.findViewById(R.id.aci_avatar);
		avatar.setOnClickListener(new EmptyClickListener(ChatViewHolder.this)); // 点击头像
	}
}

/*
 * Holder for a system message row. It adds the content text view (cell_msg_text) to the base time
 * header and keeps the SystemMessageItem that created it.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;

/**
 * 系统信息文字类型
 */
public class SystemTextViewHolder extends BaseViewHolder {

	final SystemMessageItem adapter;

	/** 消息内容 */
	public TextView contentText;

	/**
	 * @param messageItem 外部引用
	 * @param view convertView
	 * @param viewType 自定义类型
	 */
	public SystemTextViewHolder(SystemMessageItem messageItem, View view, ViewHolderType viewType) {
		super(view, viewType);

		adapter = messageItem;
		contentText = (TextView) view.findViewById(R.id.cell_msg_text);
	}

}

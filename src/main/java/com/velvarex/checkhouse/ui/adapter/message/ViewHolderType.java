/*
 * Row types, each tied to one manager instance that is created once when the enum loads and shared
 * by all rows of that type.
 */
package com.velvarex.checkhouse.ui.adapter.message;

/** 消息类型 **/
public enum ViewHolderType {
	SYSTEM(new SystemMessageItem()),
	TEXT_FROM(new TextMessageItem()), 
	TEXT_TO(new ResendableTextItem());

	public MessageViewManager manager;

	ViewHolderType(MessageViewManager handler) {
		manager = handler;
	}
}

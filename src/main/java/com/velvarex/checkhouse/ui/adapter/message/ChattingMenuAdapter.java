/*
 * Lists the context-menu entries for a chat message as one text row per ChattingMenu, labelled
 * with getContextMenuContent(). It keeps a reference to the owning ChattingContextMenu.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.ui.adapter.message.ChattingContextMenu.ChattingMenu;
import com.velvarex.lib.ui.adapter.SimpleListAdapter;

import java.util.List;

/**
 * 上下文菜单的Adapter.
 */
class ChattingMenuAdapter extends SimpleListAdapter<ChattingMenu> {
	final ChattingContextMenu menu;

	public ChattingMenuAdapter(ChattingContextMenu menu, Context context, List<ChattingMenu> data) {
		super(context, data);
		this.menu = menu;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are and only the label is replaced, so a row's look
		// must come entirely from the layout.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_chatting_menu, null);
		}
		TextView text = (TextView) convertView.findViewById(R.id.item_name);
		text.setText(list.get(position).getContextMenuContent());
		return convertView;
	}

}

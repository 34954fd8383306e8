/*
 * Maps the clicked row position to the menu's entry, passes it to the listener and dismisses the
 * dialog. With no listener set, a click does nothing and the dialog stays open.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.widget.AdapterView;

class ContextMenuItemClickListener implements AdapterView.OnItemClickListener {
	final ChattingContextMenu menu;

	ContextMenuItemClickListener(ChattingContextMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (menu.listener != null) {
			menu.listener.onMenuSelected(menu.menus.get(position));
			menu.dismiss();
		}
	}
}

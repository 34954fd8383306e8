/*
 * Dialog that lists ChattingMenu entries under a title and reports the tapped entry to a listener.
 * The array constructors wrap the array with Arrays.asList and delegate to the list constructors,
 * and the height variants then override the root layout's height. Taps go through
 * ContextMenuItemClickListener, which reads menus and listener from this dialog, so setListener
 * must be called before a tap has any effect.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;

import java.util.Arrays;
import java.util.List;

public class ChattingContextMenu extends Dialog {
	List<ChattingMenu> menus;
	private TextView titleView;
	private ListView listView;
	private ChattingMenuAdapter adapter;

	OnDialogItemClickListener listener;
	/**
	 * Created during field initialisation, before any constructor body runs, so it already exists
	 * when the list constructor attaches it.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ContextMenuItemClickListener(
			ChattingContextMenu.this);

	public ChattingContextMenu(Context context, int theme) {
		super(context, theme);
	}

	public ChattingContextMenu(Context context, List<ChattingMenu> menus,
			String title) {
		this(context, R.style.context_menu_dialog);
		// The content view has to be set before the findViewById calls below, because they look up
		// views inside this layout.
		setContentView(R.layout.activity_chatting_message_context_menu);

		listView = (ListView) findViewById(R.id.acmcm_listview);
		this.menus = menus;
		adapter = new ChattingMenuAdapter(this, context, this.menus);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		titleView = (TextView) findViewById(R.id.acmcm_title_text);
		titleView.setText(title);
	}

	public ChattingContextMenu(Context context, List<ChattingMenu> menus,
			String title, int height) {
		this(context, menus, title);
		// The height can be a LayoutParams constant such as WRAP_CONTENT or a pixel size.
		ViewGroup.LayoutParams params = findViewById(R.id.acmcm_layout)
				.getLayoutParams();
		params.height = height;
		findViewById(R.id.acmcm_layout).setLayoutParams(params);
	}

	public ChattingContextMenu(Context context, ChattingMenu[] menus,
			String title) {
		this(context, Arrays.asList(menus), title);
	}

	public ChattingContextMenu(Context context, ChattingMenu[] menus,
			String title, int height) {
		this(context, Arrays.asList(menus), title, height);
	}

	public void setListener(OnDialogItemClickListener listener) {
		this.listener = listener;
	}

	public static interface OnDialogItemClickListener {
		void onMenuSelected(ChattingMenu item);
	}

	/**
	 * Each entry carries a string resource id, which getContextMenuContent returns.
	 */
	public static enum ChattingMenu {
		DELETE(R.string.chatting_context_menu_delete), RESEND(
				R.string.chatting_context_menu_resend), COPY(
				R.string.chatting_context_menu_copy),;

		int resourceId;

		ChattingMenu(int id) {
			resourceId = id;
		}

		public int getContextMenuContent() {
			return resourceId;
		}
	}

}

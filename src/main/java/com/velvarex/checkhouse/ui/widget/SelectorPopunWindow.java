/*
 * Focusable drop-down of strings. A tap reports the row index through the itemClick callback
 * before the window closes. Unlike the filter popups it posts no handler message and sets no
 * dismiss listener, so closing without a pick reports nothing.
 */
package com.velvarex.checkhouse.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velvarex.checkhouse.R;

import java.util.List;

/** A drop-down list of choices; a pick reports its index and closes the list. */
public class SelectorPopunWindow extends PopupWindow {

    public interface itemClick {
        void result(int position);
    }

    public SelectorPopunWindow(Context context, List<String> items, final itemClick callback) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_selector, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with setOutsideTouchable lets an outside tap or back
        // close the list.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        ListView list = (ListView) getContentView().findViewById(R.id.select_dialog_listview);
        list.setAdapter(new ArrayAdapter<String>(context, R.layout.item_popup_text, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // callback must be non-null; it runs before dismiss, while the window is still
                // showing.
                callback.result(position);
                dismiss();
            }
        });
    }
}

/*
 * Shows a list of plain strings, one per dialog_show_group_list_item row, reusing rows through a
 * StringViewHolder stored as the view's tag.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.lib.ui.adapter.BaseListAdapter;

import java.util.List;

public class StringListAdapter extends BaseListAdapter<String> {

    public StringListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View conertView, ViewGroup parent) {
        StringViewHolder holder = null;
        // Only new rows are inflated; a recycled row keeps its holder and just gets new text.
        if (conertView == null) {
            holder = new StringViewHolder(this);
            conertView = inflater.inflate(R.layout.dialog_show_group_list_item, null);
            holder.nameView = (TextView) conertView.findViewById(R.id.item_text);
            conertView.setTag(holder);
        } else {
            holder = (StringViewHolder) conertView.getTag();
        }
        final String labela = list.get(position);
        // The string is set as it is, so a null entry leaves the item text empty.
        holder.nameView.setText(labela);
        return conertView;
    }

}

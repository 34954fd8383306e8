/*
 * Shows a list of plain strings, one per row in the circle-type layout, reusing a TextViewHolder
 * when a row is recycled.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.lib.ui.adapter.BaseListAdapter;

import java.util.List;

public class TextAdapter extends BaseListAdapter<String> {

    public TextAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        TextViewHolder holder = null;
        if (view == null) {
            holder = new TextViewHolder(this);
            view = inflater.inflate(R.layout.item_of_circle_type, null);
            holder.nameText = (TextView) view.findViewById(R.id.circleTypeText);

            view.setTag(holder);
        } else {
            holder = (TextViewHolder) view.getTag();
        }

        // The string at this position becomes the row text directly. Only this one TextView is
        // bound, so nothing else needs resetting when a row is reused.
        holder.nameText.setText(list.get(position));

        return view;
    }
}

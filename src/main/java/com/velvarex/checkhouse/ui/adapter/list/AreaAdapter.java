/*
 * Binds a list of area entries into rows that show the area name and mark the selected one.
 * getView either reuses a recycled row through its AreaViewHolder or inflates a new row, then
 * styles the row from the entry's isSelect flag.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.lib.ui.adapter.BaseListAdapter;

import java.util.List;

public class AreaAdapter extends BaseListAdapter<QuyuBean> {

    public AreaAdapter(Context context, List<QuyuBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        AreaViewHolder holder = null;
        if (view == null) {
            holder = new AreaViewHolder(this);
            view = inflater.inflate(R.layout.item_of_city_serch, null);
            holder.nameText = (TextView) view.findViewById(R.id.searchText);
            holder.dividerView = view.findViewById(R.id.searchDivider);
            holder.checkView = view.findViewById(R.id.searchCheckBox);

            view.setTag(holder);
        } else {
            holder = (AreaViewHolder) view.getTag();
        }

        // Both branches below set the background, text colour and divider visibility, and the
        // check view is set right after, because a recycled row still carries the styling of
        // whatever entry it last showed.
        QuyuBean area = list.get(position);
        holder.nameText.setText("" + area.areaName);
        // A selected row gets the selected background, darker text, a hidden divider and a visible
        // check view, and an unselected row reverses each of these.
        if (area.isSelect) {
            holder.nameText.setBackgroundResource(R.color.bg_of_item_select);
            holder.nameText.setTextColor(Color.parseColor("#4c4948"));
            holder.dividerView.setVisibility(View.INVISIBLE);

        } else {
            holder.nameText.setBackgroundResource(R.color.bg_of_item_normal);
            holder.nameText.setTextColor(Color.parseColor("#888786"));
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        holder.checkView.setVisibility(area.isSelect ? View.VISIBLE : View.INVISIBLE);

        return view;
    }
}

/*
 * Binds plate entries into rows of the same search-item layout the area list uses, showing each
 * entry's plateName. Rows reuse a PlateViewHolder when recycled. Unlike the area list, every row
 * gets the selected background with its divider hidden, whatever the entry's state.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.lib.ui.adapter.BaseListAdapter;

import java.util.List;

public class PlateAdapter extends BaseListAdapter<QuyuBean> {

    public PlateAdapter(Context context, List<QuyuBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        PlateViewHolder holder = null;
        if (view == null) {
            holder = new PlateViewHolder(this);
            view = inflater.inflate(R.layout.item_of_city_serch, null);
            holder.nameText = (TextView) view.findViewById(R.id.searchText);
            holder.dividerView = view.findViewById(R.id.searchDivider);

            view.setTag(holder);
        } else {
            holder = (PlateViewHolder) view.getTag();
        }

        QuyuBean plate = list.get(position);
        // This reads plateName, not areaName, from the shared QuyuBean type.
        holder.nameText.setText(plate.plateName);
        holder.nameText.setBackgroundResource(R.color.bg_of_item_select);
        holder.dividerView.setVisibility(View.INVISIBLE);

        return view;
    }
}

/*
 * Shows each JiageBean as an adapter_price row holding only its priceName, reusing rows through a
 * JiageViewHolder kept as the view's tag.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.lib.ui.adapter.BaseListAdapter;

import java.util.List;

public class JiageListAdapter extends BaseListAdapter<JiageBean> {

    public JiageListAdapter(Context context, List<JiageBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View conertView, ViewGroup parent) {
        JiageViewHolder holder = null;
        // Only a fresh row is inflated and wired; recycled rows go straight to the bind below.
        if (conertView == null) {
            holder = new JiageViewHolder(this);
            conertView = inflater.inflate(R.layout.adapter_price, null);
            holder.nameView = (TextView) conertView.findViewById(R.id.price_name_view);
            conertView.setTag(holder);
        } else {
            holder = (JiageViewHolder) conertView.getTag();
        }
        final JiageBean jiage = list.get(position);
        // Appending "" shows a null priceName as the text "null" rather than passing null to
        // setText.
        holder.nameView.setText(jiage.priceName + "");
        return conertView;
    }

}

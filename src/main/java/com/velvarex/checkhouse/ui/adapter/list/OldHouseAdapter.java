/*
 * Binds OldHouseBean entries to adapter_old_house rows. getView inflates and wires an
 * OldHouseHolder only for new rows. On every bind it loads the photo, lays the name out over one
 * or three lines, and fills area, building, price and title. Each bind sets visibility on all the
 * name views, so a recycled row never keeps the previous layout.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.ui.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OldHouseAdapter extends BaseListAdapter<OldHouseBean> {

    public OldHouseAdapter(Context context, List<OldHouseBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OldHouseHolder holder = null;
        if (convertView == null) {
            holder = new OldHouseHolder(this);
            convertView = inflater.inflate(R.layout.adapter_old_house, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.old_house_photo_view);
            holder.nameView = (TextView) convertView.findViewById(R.id.old_house_name_view);
            holder.line2View = (TextView) convertView.findViewById(R.id.line2_view);
            holder.line3View = (TextView) convertView.findViewById(R.id.line3_view);
            holder.areaView = (TextView) convertView.findViewById(R.id.old_house_area_view);
            holder.buildView = (TextView) convertView.findViewById(R.id.build_view);
            holder.priceView = (TextView) convertView.findViewById(R.id.old_house_price_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
            holder.line2Layout = convertView.findViewById(R.id.name_line2_layout);
            holder.line3Layout = convertView.findViewById(R.id.name_line3_layout);
            holder.extraLayout = convertView.findViewById(R.id.extra_layout);

            convertView.setTag(holder);
        } else {
            holder = (OldHouseHolder) convertView.getTag();
        }
        final OldHouseBean bean = list.get(position);

        // Uses the same rounded options and error_icon fallback as the house lists.
        ImageLoader.getInstance().displayImage(bean.path, holder.photoView, ImageDisplayOptions.createRoundedDisplayOptions(3, R.drawable.error_icon));
        // The name is split with TextUtil.splitBySpace, and the pieces decide the layout below.
        String[] names = TextUtil.splitBySpace(bean.name);
        // Only exactly three pieces are spread over three lines: "A B C" puts A, B and C in
        // nameView, line2View and line3View. Any other result, such as two pieces or a null array,
        // shows the full name in nameView. Lines two and three then become INVISIBLE and keep
        // their space.
        if (names == null || names.length != 3) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.line2View.setVisibility(View.INVISIBLE);
            holder.line3View.setVisibility(View.INVISIBLE);
            holder.line2Layout.setVisibility(View.INVISIBLE);
            holder.line3Layout.setVisibility(View.INVISIBLE);
            holder.nameView.setText(bean.name + "");
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.line2View.setVisibility(View.VISIBLE);
            holder.line3View.setVisibility(View.VISIBLE);
            holder.line2Layout.setVisibility(View.VISIBLE);
            holder.line3Layout.setVisibility(View.VISIBLE);
            holder.nameView.setText(names[0]);
            holder.line2View.setText(names[1]);
            holder.line3View.setText(names[2]);
        }
        // Appending "" shows null fields as the text "null" rather than passing null to setText.
        holder.areaView.setText(bean.areaName + "");
        holder.buildView.setText(bean.buildName + "");
        holder.priceView.setText(bean.price + "");
        holder.titleView.setText(bean.title + "");
        return convertView;
    }

}

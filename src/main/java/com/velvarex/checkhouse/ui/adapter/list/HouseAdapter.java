/*
 * Binds house listings into rows that show a photo, a status, a descriptive line, a participant
 * count, up to three comma-separated feature tags and group-buy info. getView either reuses a
 * recycled row through HouseViewHolder or inflates a new row, then fills every view from the
 * HouseBean at that position. The feature count decides which tag views appear. Each path sets the
 * visibility of all five tag-related views, so a recycled row keeps nothing from its previous
 * item.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.ui.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HouseAdapter extends BaseListAdapter<HouseBean> {

    public HouseAdapter(Context context, List<HouseBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        HouseViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_of_circle_houses, null);

            holder = new HouseViewHolder(this);
            holder.photoView = (ImageView) view.findViewById(R.id.houseImg);
            holder.nameView = (TextView) view.findViewById(R.id.houseNameText);
            holder.areaView = (TextView) view.findViewById(R.id.houseAreaText);
            holder.plateView = (TextView) view.findViewById(R.id.housePlateText);
            holder.tagView = (TextView) view.findViewById(R.id.houseTag01Text);
            holder.labelView = (TextView) view.findViewById(R.id.houseTag02Text);
            holder.subLabelView = (TextView) view.findViewById(R.id.subLabelText);
            holder.featureView1 = (TextView) view.findViewById(R.id.houseFeature01Text);
            holder.featureView2 = (TextView) view.findViewById(R.id.houseFeature02Text);
            holder.priceView = view.findViewById(R.id.housePriceText);
            holder.unitView = view.findViewById(R.id.houseUnitText);
            holder.featureView3 = (TextView) view.findViewById(R.id.houseFeature03Text);

            view.setTag(holder);
        } else {
            holder = (HouseViewHolder) view.getTag();
        }

        HouseBean house = list.get(position);
        // Starts loading the photo through the shared ImageLoader instance, passing display
        // options built from icon_default_house.
        ImageLoader.getInstance().displayImage(house.path, holder.photoView, ImageDisplayOptions.createDisplayOptions(R.drawable.icon_default_house));
        // The status view is hidden when the status is empty and shown with its text otherwise.
        holder.nameView.setVisibility(TextUtil.isEmpty(house.status) ? View.GONE : View.VISIBLE);
        holder.nameView.setText("" + house.status);
        // The descriptive line is formatted from area, plate and name through the house_desc
        // string resource, and the participant count through select_person_count.
        holder.areaView.setText(context.getString(R.string.house_desc, house.area, house.plate, house.name));
        holder.featureView3.setText(context.getString(R.string.select_person_count, house.paticipater));

        // With no features, the first tag view is made invisible so it still takes up its space,
        // while the other tag, label, price and unit views are removed from the layout.
        if (TextUtil.isEmpty(house.features)) {
            holder.plateView.setVisibility(View.INVISIBLE);
            holder.tagView.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.GONE);
            holder.unitView.setVisibility(View.GONE);
        } else {
            String[] features = TextUtil.splitByComma(house.features);
            // A split that yields null or no parts is handled the same way as empty features.
            if (features == null || features.length == 0) {
                holder.plateView.setVisibility(View.INVISIBLE);
                holder.tagView.setVisibility(View.GONE);
                holder.labelView.setVisibility(View.GONE);
                holder.priceView.setVisibility(View.GONE);
                holder.unitView.setVisibility(View.GONE);
            } else {
                // At most three features are shown: a four-part split caps tag at 3, and its
                // fourth part is not displayed.
                int tag = features.length > 3 ? 3 : features.length;
                switch (tag) {
                    // One feature fills only plateView. Two features fill plateView and tagView
                    // and also show priceView. Three features fill all three text views and show
                    // both the price and unit views.
                    case 1:
                        holder.plateView.setVisibility(View.VISIBLE);
                        holder.tagView.setVisibility(View.GONE);
                        holder.labelView.setVisibility(View.GONE);
                        holder.priceView.setVisibility(View.GONE);
                        holder.unitView.setVisibility(View.GONE);
                        holder.plateView.setText(features[0]);
                        break;
                    case 2:
                        holder.plateView.setVisibility(View.VISIBLE);
                        holder.tagView.setVisibility(View.VISIBLE);
                        holder.labelView.setVisibility(View.GONE);
                        holder.priceView.setVisibility(View.VISIBLE);
                        holder.unitView.setVisibility(View.GONE);
                        holder.plateView.setText(features[0]);
                        holder.tagView.setText(features[1]);
                        break;
                    case 3:
                        holder.plateView.setVisibility(View.VISIBLE);
                        holder.tagView.setVisibility(View.VISIBLE);
                        holder.labelView.setVisibility(View.VISIBLE);
                        holder.priceView.setVisibility(View.VISIBLE);
                        holder.unitView.setVisibility(View.VISIBLE);
                        holder.plateView.setText(features[0]);
                        holder.tagView.setText(features[1]);
                        holder.labelView.setText(features[2]);
                        break;
                    default:
                        break;
                }
            }
        }
        // The price and group-buy text are set on every bind, and featureView1 is cleared each
        // time so no earlier text survives recycling.
        holder.subLabelView.setText("" + house.price);
        holder.featureView1.setText("");
        // 团购信息
        holder.featureView2.setVisibility(TextUtil.isEmpty(house.grouponInfo) ? View.INVISIBLE : View.VISIBLE);
        holder.featureView2.setText(house.grouponInfo);

        return view;
    }
}

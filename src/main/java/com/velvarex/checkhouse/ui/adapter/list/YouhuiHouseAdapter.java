/*
 * Binds HouseBean entries to the adapter_house layout shared with HouseListAdapter, for the screen
 * type passed in. getView reuses rows through a YouhuiHouseHolder kept as the tag. It hides the
 * views HouseListAdapter uses for status, groupon text and labels, places title, area and plate,
 * and shows up to MAX_NUM features. It then picks the price text by type. Every bind sets the
 * feature visibility it relies on, so a recycled row shows only the current house's features.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.ui.activity.home.YouhuiHouseActivity;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.ui.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class YouhuiHouseAdapter extends BaseListAdapter<HouseBean> {

    /**
     * Upper bound on features shown; the switch below only has cases for one to three, so raising
     * this alone shows no more.
     */
    private static final int MAX_NUM = 3;
    /**
     * Chosen at construction: Youhui shows a discount price, and any other type shows the regular
     * price together with the opening time.
     */
    private YouhuiHouseActivity.YouhuiHouseType type;

    public YouhuiHouseAdapter(Context context, List<HouseBean> list, YouhuiHouseActivity.YouhuiHouseType type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YouhuiHouseHolder holder = null;
        if (convertView == null) {
            holder = new YouhuiHouseHolder(this);
            convertView = inflater.inflate(R.layout.adapter_house, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.photo_view);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
            holder.areaView = (TextView) convertView.findViewById(R.id.area_view);
            holder.plateView = (TextView) convertView.findViewById(R.id.plate_view);
            holder.tagView = (TextView) convertView.findViewById(R.id.tag_view);
            holder.labelView = (TextView) convertView.findViewById(R.id.label_view);
            holder.subLabelView = (TextView) convertView.findViewById(R.id.sub_label_view);
            holder.featureView1 = (TextView) convertView.findViewById(R.id.feature_view1);
            holder.featureView2 = (TextView) convertView.findViewById(R.id.feature_view2);
            holder.featureView3 = (TextView) convertView.findViewById(R.id.feature_view3);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_view);
            holder.unitView = (TextView) convertView.findViewById(R.id.unit_view);
            holder.originalPriceView = (TextView) convertView.findViewById(R.id.original_price_view);
            holder.strikePriceView = (TextView) convertView.findViewById(R.id.youhui_price_view);
            holder.featureLayout1 = convertView.findViewById(R.id.adapter_house_feature1);
            holder.featureLayout2 = convertView.findViewById(R.id.adapter_house_feature2);
            convertView.setTag(holder);
        } else {
            holder = (YouhuiHouseHolder) convertView.getTag();
        }
        final HouseBean bean = list.get(position);

        /* 头部图片，圆角 */
        ImageLoader.getInstance().displayImage(bean.path, holder.photoView, ImageDisplayOptions.createRoundedDisplayOptions(3, R.drawable.error_icon));
        //隐藏不用的行
        holder.nameView.setVisibility(View.GONE);
        // original_price_view holds the groupon text in HouseListAdapter; this list never fills
        // it.
        holder.originalPriceView.setVisibility(View.GONE);
        holder.plateView.setVisibility(View.GONE);
        holder.tagView.setVisibility(View.GONE);

        // Same placement as HouseListAdapter: the title goes to area_view, the area to label_view
        // and the plate to sub_label_view, so labelView and subLabelView here show area and plate,
        // not labels.
        holder.areaView.setText(bean.name + "");
        holder.labelView.setText(bean.area + "");
        holder.subLabelView.setText(bean.plate + "");
        //标签特色
        if (TextUtil.isEmpty(bean.features)) {
            // With no features, featureView1 goes INVISIBLE so it keeps its space, while the other
            // feature views and both layouts collapse.
            holder.featureView1.setVisibility(View.INVISIBLE);
            holder.featureView2.setVisibility(View.GONE);
            holder.featureView3.setVisibility(View.GONE);
            holder.featureLayout1.setVisibility(View.GONE);
            holder.featureLayout2.setVisibility(View.GONE);
        } else {
            final String[] features = TextUtil.splitByComma(bean.features);
            // A split that yields nothing is treated the same as an empty features string.
            if (features == null || features.length == 0) {
                holder.featureView1.setVisibility(View.INVISIBLE);
                holder.featureView2.setVisibility(View.GONE);
                holder.featureView3.setVisibility(View.GONE);
                holder.featureLayout1.setVisibility(View.GONE);
                holder.featureLayout2.setVisibility(View.GONE);
            } else {
                // Four split pieces give showNum 3, so only the first three show. Two pieces give
                // 2, showing featureView1, featureView2 and featureLayout1, and featureLayout2
                // appears only with three.
                int showNum = features.length > MAX_NUM ? MAX_NUM : features.length;
                switch (showNum) {
                    case 1:
                        holder.featureView1.setVisibility(View.VISIBLE);
                        holder.featureView2.setVisibility(View.GONE);
                        holder.featureView3.setVisibility(View.GONE);
                        holder.featureLayout1.setVisibility(View.GONE);
                        holder.featureLayout2.setVisibility(View.GONE);
                        holder.featureView1.setText(features[0]);
                        break;
                    case 2:
                        holder.featureView1.setVisibility(View.VISIBLE);
                        holder.featureView2.setVisibility(View.VISIBLE);
                        holder.featureView3.setVisibility(View.GONE);
                        holder.featureLayout1.setVisibility(View.VISIBLE);
                        holder.featureLayout2.setVisibility(View.GONE);
                        holder.featureView1.setText(features[0]);
                        holder.featureView2.setText(features[1]);
                        break;
                    case 3:
                        holder.featureView1.setVisibility(View.VISIBLE);
                        holder.featureView2.setVisibility(View.VISIBLE);
                        holder.featureView3.setVisibility(View.VISIBLE);
                        holder.featureLayout1.setVisibility(View.VISIBLE);
                        holder.featureLayout2.setVisibility(View.VISIBLE);
                        holder.featureView1.setText(features[0]);
                        holder.featureView2.setText(features[1]);
                        holder.featureView3.setText(features[2]);
                        break;
                    default:
                        break;
                }
            }
        }
        // Both branches clear the unit and make youhui_price_view visible; only its content and,
        // in this branch, its paint differ.
        if (type == YouhuiHouseActivity.YouhuiHouseType.Youhui) {
            // The discount price, with the price it replaces struck through beside it.
            holder.priceView.setText(bean.discountPrice + "");
            holder.unitView.setText("");
            holder.strikePriceView.setVisibility(View.VISIBLE);
            holder.strikePriceView.setText(bean.price + "");
            // setFlags replaces the paint's flags with exactly anti-aliasing and strike-through
            // rather than adding to them.
            holder.strikePriceView.getPaint().setFlags((Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        } else {
            // Other types show the regular price, and youhui_price_view carries openTime instead.
            holder.priceView.setText(bean.price + "");
            holder.unitView.setText("");
            holder.strikePriceView.setVisibility(View.VISIBLE);
            // Appending "" shows a missing openTime as the text "null".
            holder.strikePriceView.setText(bean.openTime + "");
        }
        return convertView;
    }

}

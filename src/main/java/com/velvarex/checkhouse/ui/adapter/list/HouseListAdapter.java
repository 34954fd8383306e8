/*
 * Binds HouseBean entries to adapter_house rows and adds a distance to the saved location. getView
 * reuses rows through a HouseListHolder stored as the view's tag. It then sets text and visibility
 * for every view on each bind, since a recycled row would otherwise keep the previous house's
 * state. Labels and features are split with TextUtil.splitByComma and capped at two and three. The
 * distance uses LocationPrefs coordinates read again on every bind.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.ui.adapter.BaseListAdapter;
import com.velvarex.lib.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HouseListAdapter extends BaseListAdapter<HouseBean> {

    /**
     * Created once per adapter; its getters are called on each bind, so the distance follows
     * whatever location is saved at that moment.
     */
    private LocationPrefs locationStore = new LocationPrefs();

    public HouseListAdapter(Context context, List<HouseBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HouseListHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_house, null);
            holder = new HouseListHolder(this);
            holder.photoView = (ImageView) convertView.findViewById(R.id.photo_view);
            // Holder field names differ from the layout ids: the status goes to name_view, the
            // title to area_view, labels to plate_view and tag_view, area and plate to label_view
            // and sub_label_view, and the groupon text to original_price_view. YouhuiHouseAdapter
            // places title, area and plate in the same ids.
            holder.statusView = (TextView) convertView.findViewById(R.id.name_view);
            holder.nameView = (TextView) convertView.findViewById(R.id.area_view);
            holder.labelView = (TextView) convertView.findViewById(R.id.plate_view);
            holder.subLabelView = (TextView) convertView.findViewById(R.id.tag_view);
            holder.areaView = (TextView) convertView.findViewById(R.id.label_view);
            holder.plateView = (TextView) convertView.findViewById(R.id.sub_label_view);

            holder.featureView1 = (TextView) convertView.findViewById(R.id.feature_view1);
            holder.featureView2 = (TextView) convertView.findViewById(R.id.feature_view2);
            holder.featureView3 = (TextView) convertView.findViewById(R.id.feature_view3);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_view);
            holder.unitView = (TextView) convertView.findViewById(R.id.unit_view);
            holder.grouponView = (TextView) convertView.findViewById(R.id.original_price_view);

            holder.featureLayout1 = convertView.findViewById(R.id.adapter_house_feature1);
            holder.featureLayout2 = convertView.findViewById(R.id.adapter_house_feature2);

            holder.distanceView = (TextView) convertView.findViewById(R.id.distance_view);
            holder.distanceLayout = convertView.findViewById(R.id.adapter_house_distance_layout);
            convertView.setTag(holder);
        } else {
            holder = (HouseListHolder) convertView.getTag();
        }
        final HouseBean bean = list.get(position);
        /* 头部图片，圆角 */
        ImageLoader.getInstance().displayImage(bean.path, holder.photoView, ImageDisplayOptions.createRoundedDisplayOptions(3, R.drawable.error_icon));
        //上架状态
        holder.statusView.setVisibility(TextUtil.isEmpty(bean.status) ? View.GONE : View.VISIBLE);
        // Appending "" turns a null status into the text "null" instead of passing null; the
        // visibility line above decides whether it is seen.
        holder.statusView.setText(bean.status + "");
        //标题
        holder.nameView.setText(bean.name + "");
        //标签
        if (TextUtil.isEmpty(bean.label)) {
            holder.labelView.setVisibility(View.GONE);
            holder.subLabelView.setVisibility(View.GONE);
        } else {
            final String[] labels = TextUtil.splitByComma(bean.label);
            // A split that yields nothing is handled like an empty label string, hiding both label
            // views.
            if (labels == null || labels.length == 0) {
                holder.labelView.setVisibility(View.GONE);
                holder.subLabelView.setVisibility(View.GONE);
            } else {
                // At most two labels show: three pieces give showNum 2, so labels[2] is dropped,
                // while one piece shows labelView only.
                int showNum = labels.length > 2 ? 2 : labels.length;
                switch (showNum) {
                    case 1:
                        holder.labelView.setVisibility(View.VISIBLE);
                        holder.subLabelView.setVisibility(View.GONE);
                        holder.labelView.setText(labels[0]);
                        break;
                    case 2:
                        holder.labelView.setVisibility(View.VISIBLE);
                        holder.subLabelView.setVisibility(View.VISIBLE);
                        holder.labelView.setText(labels[0]);
                        holder.subLabelView.setText(labels[1]);
                        break;
                    default:
                        break;
                }
            }
        }
        holder.areaView.setText(bean.area + "");
        holder.plateView.setText(bean.plate + "");

        // With no features, featureView1 is INVISIBLE rather than GONE, so it keeps its space
        // while the other feature views and both feature layouts collapse.
        if (TextUtil.isEmpty(bean.features)) {
            holder.featureView1.setVisibility(View.INVISIBLE);
            holder.featureView2.setVisibility(View.GONE);
            holder.featureView3.setVisibility(View.GONE);
            holder.featureLayout1.setVisibility(View.GONE);
            holder.featureLayout2.setVisibility(View.GONE);
        } else {
            final String[] features = TextUtil.splitByComma(bean.features);
            if (features == null || features.length == 0) {
                holder.featureView1.setVisibility(View.INVISIBLE);
                holder.featureView2.setVisibility(View.GONE);
                holder.featureView3.setVisibility(View.GONE);
                holder.featureLayout1.setVisibility(View.GONE);
                holder.featureLayout2.setVisibility(View.GONE);
            } else {
                // Four pieces give showNum 3 and the fourth is not shown. featureLayout1 appears
                // from two features up, and featureLayout2 only at three.
                int showNum = features.length > 3 ? 3 : features.length;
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
        //房子价格
        holder.priceView.setText(bean.price + "");
        // The unit is cleared on every bind, so no unit text from the layout or from a previous
        // row is shown.
        holder.unitView.setText("");
        //团购信息
        holder.grouponView.setVisibility(TextUtil.isEmpty(bean.grouponInfo) ? View.GONE : View.VISIBLE);
        // Unlike the other fields, the groupon text is set without appending "", so a null leaves
        // the view empty rather than showing "null".
        holder.grouponView.setText(bean.grouponInfo);
        // Both house coordinates are needed; if either is empty, the distance row is hidden and
        // its text cleared so a recycled row shows no old value.
        if (TextUtil.isEmpty(bean.longitude) || TextUtil.isEmpty(bean.latitude)) {
            holder.distanceLayout.setVisibility(View.GONE);
            holder.distanceView.setText("");
        } else {
            holder.distanceLayout.setVisibility(View.VISIBLE);
            try {
                //与保存的当前位置之间的距离（米）
                final double juli = DistanceUtil.getDistance(new LatLng(Double.valueOf(locationStore.getLatitude()), Double.valueOf(locationStore.getLongitude())),
                                                             new LatLng(Double.valueOf(bean.latitude), Double.valueOf(bean.longitude)));
                LogUtils.logInfoFormat("mydebug---", locationStore.getLatitude() + " , " + locationStore.getLongitude() + " juli : " + juli);
                // Thresholds are in metres: under 10 shows a fixed "0.01km" and over 1,000,000
                // shows ">1000km". Anything between is divided by 1000 and rounded, e.g. 2345 m
                // passes 2.345 to TextUtil.round2.
                if (juli < 10) {
                    holder.distanceView.setText("0.01km");
                } else if (juli > 1000000) {
                    holder.distanceView.setText(">1000km");
                } else {
                    holder.distanceView.setText(TextUtil.round2(juli / 1000) + "km");
                }
            } catch (Exception e) {
                // Any failure while parsing either coordinate pair, such as a non-numeric or
                // missing saved location, hides the distance row instead of breaking the list.
                holder.distanceLayout.setVisibility(View.GONE);
                holder.distanceView.setText("");
            }

        }
        return convertView;
    }

}

/*
 * Fills a list with one adapter_city row per CityBean, showing its name and attaching a
 * CityClickListener that acts on the selectType given at construction.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.ui.activity.home.SelectCityActivity;
import com.velvarex.lib.ui.adapter.BaseListAdapter;

import java.util.List;

public class CityListAdapter extends BaseListAdapter<CityBean> {

    /**
     * Package-private so CityClickListener can copy it when it is built.
     */
    SelectCityActivity.SelectType selectType;

    public CityListAdapter(Context context, List<CityBean> list, SelectCityActivity.SelectType selectType) {
        super(context, list);
        this.selectType = selectType;
    }

    @Override
    public View getView(int position, View conertView, ViewGroup parent) {
        CityViewHolder holder = null;
        if (conertView == null) {
            holder = new CityViewHolder(this);
            conertView = inflater.inflate(R.layout.adapter_city, null);
            holder.nameView = (TextView) conertView.findViewById(R.id.city_name_view);
            conertView.setTag(holder);
        } else {
            holder = (CityViewHolder) conertView.getTag();
        }
        final CityBean city = list.get(position);
        holder.nameView.setText(city.cityName);
        // A new listener is attached on every bind, so a recycled row acts on its current city and
        // not on the one it showed before.
        holder.nameView.setOnClickListener(new CityClickListener(this, city));
        return conertView;
    }

}

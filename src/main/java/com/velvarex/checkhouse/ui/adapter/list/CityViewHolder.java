package com.velvarex.checkhouse.ui.adapter.list;

import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.lib.ui.adapter.BaseListAdapter;

/**
 * Holds the views of one city row: the name of a hot city, or the letter header, divider and
 * city name of a row of the letter list.
 */
class CityViewHolder {
    
    final BaseListAdapter<CityBean> adapter;
    TextView              nameView;
    TextView              letterText;
    TextView              cityNameText;
    View                  letterDivider;
    
    CityViewHolder(BaseListAdapter<CityBean> adapter) {
        this.adapter = adapter;
    }
    
}

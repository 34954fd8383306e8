package com.velvarex.checkhouse.ui.adapter.list;

import android.widget.TextView;

/**
 * Holds the name view of one city row.
 */
class CityViewHolder {
    
    final CityListAdapter adapter;
    TextView              nameView;
    
    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }
    
}

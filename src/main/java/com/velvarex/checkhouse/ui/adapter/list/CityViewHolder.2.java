package com.velvarex.checkhouse.ui.adapter.list;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the letter header, divider and city name views of one city row.
 */
class CityViewHolder {

    final CityAdapter adapter;
    TextView letterText;
    TextView cityNameText;
    View letterDivider;

    CityViewHolder(CityAdapter cityAdapter) {
        this.adapter = cityAdapter;
    }

}

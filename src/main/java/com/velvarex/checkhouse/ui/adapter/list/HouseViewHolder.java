/*
 * Holds the view references of one row for a HouseAdapter, which it keeps as its adapter field.
 * priceView and unitView are plain View fields, so setting text on them takes a cast to TextView.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HouseViewHolder {
    
    ImageView          photoView;
    TextView           nameView;
    TextView           areaView;
    TextView           plateView;
    TextView           tagView;
    TextView           labelView;
    TextView           subLabelView;
    TextView           featureView1;
    TextView           featureView2;
    TextView           featureView3;
    View               priceView;
    View               unitView;
    View               featureLayout1;
    View               featureLayout2;
    final HouseAdapter adapter;
    
    HouseViewHolder(HouseAdapter adapter) {
        this.adapter = adapter;
    }
}

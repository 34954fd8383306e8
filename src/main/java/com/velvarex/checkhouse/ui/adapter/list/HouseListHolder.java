/*
 * Plain view holder for a house list row: every view field starts null and is filled by code
 * outside this class, and only the adapter reference is fixed at construction.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the view references of one adapter_house row, so findViewById runs only when the row is
 * first inflated.
 */
class HouseListHolder {

    ImageView              photoView;
    TextView               statusView;
    TextView               nameView;
    TextView               labelView;
    TextView               subLabelView;
    TextView               areaView;
    TextView               plateView;
    TextView               featureView1;
    TextView               featureView2;
    TextView               featureView3;
    TextView               priceView;
    TextView               unitView;
    TextView               grouponView;
    /**
     * Typed as plain View, so only View-level calls such as setVisibility work on them without a
     * cast.
     */
    View                   featureLayout1;
    View                   featureLayout2;
    TextView               distanceView;
    View                   distanceLayout;
    final HouseListAdapter adapter;

    HouseListHolder(HouseListAdapter adapter) {
        this.adapter = adapter;
    }
}

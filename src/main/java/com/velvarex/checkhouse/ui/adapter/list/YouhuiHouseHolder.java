/*
 * View holder for a discount list row; every view field begins null and is set outside this class,
 * and the owning YouhuiHouseAdapter is the only value fixed at construction.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the view references of one adapter_house row of the discount list, so findViewById runs
 * only when the row is first inflated.
 */
class YouhuiHouseHolder {

    ImageView                photoView;
    TextView                 nameView;
    TextView                 areaView;
    TextView                 plateView;
    TextView                 tagView;
    TextView                 labelView;
    TextView                 subLabelView;
    TextView                 featureView1;
    TextView                 featureView2;
    TextView                 featureView3;
    TextView                 priceView;
    TextView                 unitView;
    /**
     * Two more plain TextViews beside priceView; nothing in this class fills or styles them.
     */
    TextView                 originalPriceView;
    TextView                 strikePriceView;
    View                     featureLayout1;
    View                     featureLayout2;
    final YouhuiHouseAdapter adapter;

    YouhuiHouseHolder(YouhuiHouseAdapter adapter) {
        this.adapter = adapter;
    }
}

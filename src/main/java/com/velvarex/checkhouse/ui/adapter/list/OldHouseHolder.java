/*
 * View holder for a second-hand house row: the view fields start null and are assigned outside
 * this class, while the owning OldHouseAdapter is fixed at construction.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the view references of one adapter_old_house row, so findViewById runs only when the row
 * is first inflated.
 */
class OldHouseHolder {

    ImageView             photoView;
    TextView              nameView;
    TextView              line2View;
    TextView              line3View;
    TextView              areaView;
    TextView              buildView;
    TextView              priceView;
    TextView              titleView;
    /**
     * Held as plain View, so only View-level calls such as setVisibility apply to them without a
     * cast.
     */
    View                  line2Layout;
    View                  line3Layout;
    View                  extraLayout;
    final OldHouseAdapter adapter;

    OldHouseHolder(OldHouseAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Caches one area row's child views so recycled rows are rebound without new view lookups.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.view.View;
import android.widget.TextView;

class AreaViewHolder {

    final AreaAdapter adapter;
    TextView nameText;
    View dividerView;
    View checkView;

    AreaViewHolder(AreaAdapter areaAdapter) {
        this.adapter = areaAdapter;
    }

}

/*
 * Caches a plate row's name text and divider so recycled rows are rebound without new lookups.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.view.View;
import android.widget.TextView;

class PlateViewHolder {

    final PlateAdapter adapter;
    TextView nameText;
    View dividerView;

    PlateViewHolder(PlateAdapter plateAdapter) {
        this.adapter = plateAdapter;
    }

}

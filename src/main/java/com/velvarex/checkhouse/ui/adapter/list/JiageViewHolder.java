/*
 * Keeps the price-name TextView of one JiageListAdapter row so it is looked up only once.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.widget.TextView;

class JiageViewHolder {

    final JiageListAdapter adapter;
    TextView nameView;

    JiageViewHolder(JiageListAdapter adapter) {
        this.adapter = adapter;
    }

}

/*
 * Keeps the price, unit, time and count TextViews of one RecordListAdapter row, found once when
 * the row is inflated.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.widget.TextView;

class RecordViewHolder {
    
    final RecordListAdapter adapter;
    TextView                priceText;
    TextView                timeText;
    TextView                countText;
    TextView                unitText;
    
    RecordViewHolder(RecordListAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Keeps the item TextView of one StringListAdapter row so it is looked up only once.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.widget.TextView;

class StringViewHolder {

    final StringListAdapter adapter;
    TextView nameView;

    StringViewHolder(StringListAdapter adapter) {
        this.adapter = adapter;
    }

}

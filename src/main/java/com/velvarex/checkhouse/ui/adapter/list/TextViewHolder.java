/*
 * Holds the single text view of a string row for reuse.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.widget.TextView;

class TextViewHolder {

    final TextAdapter adapter;
    TextView nameText;

    TextViewHolder(TextAdapter textAdapter) {
        this.adapter = textAdapter;
    }

}

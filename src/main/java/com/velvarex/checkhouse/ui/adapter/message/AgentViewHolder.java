/*
 * Holds one agent row's avatar, name and agency views so AgentListAdapter can refill recycled
 * rows.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.widget.ImageView;
import android.widget.TextView;

class AgentViewHolder {

    final AgentListAdapter adapter;

    ImageView avatar;

    TextView name;

    TextView agency;

    AgentViewHolder(AgentListAdapter adapter) {
        this.adapter = adapter;
    }
}

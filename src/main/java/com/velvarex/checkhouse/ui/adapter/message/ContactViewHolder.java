/*
 * Caches the avatar, name, time, last-message and unread-count views of one contact row so
 * ContactListAdapter can refill the row on reuse.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {

    final ContactListAdapter adapter;

    ImageView avatar;

    TextView name;

    TextView time;

    TextView lastMessage;
    
    TextView unreadCount;
    

    ContactViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}

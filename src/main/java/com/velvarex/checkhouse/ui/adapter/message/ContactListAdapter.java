package com.velvarex.checkhouse.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.message.DroidContact;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.lib.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends BaseAdapter {

    private List<DroidContact> contacts;

    private Context context;

    public ContactListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list becomes an empty list, so after this call getCount is zero rather than failing.
     */
    public void setContacts(List<DroidContact> list) {
        this.contacts = list == null ? new ArrayList<DroidContact>() : list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setContacts runs the list is null and the adapter shows no rows.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts == null ? null : contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	ContactViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_contact_list, null);
            holder = new ContactViewHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.unreadCount = (TextView) convertView.findViewById(R.id.unread_count);
            holder.name = (TextView) convertView.findViewById(R.id.nickname);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.lastMessage = (TextView) convertView.findViewById(R.id.detail);
            convertView.setTag(holder);
        } else {
        	holder = (ContactViewHolder) convertView.getTag();
        }

        // Only reached for positions below getCount, so contacts is not null here.
        DroidContact msg = contacts.get(position);
        
        // Without an agent bean the name and avatar are not set, so a recycled row keeps the
        // previous contact's values.
        if (msg.getAgentBean() != null) {
        	// The agency name is trimmed to its first 6 characters plus "...", for example
        	// "ABCDEFGH" becomes "ABCDEF...", but the result is not displayed.
        	String agencyName = msg.getAgentBean().getAgencyName();
        	if(agencyName != null) {
	            if(agencyName.length() > 6) {
	            	agencyName = agencyName.substring(0, 6)+"...";
	            }
        	}
        	// Appending "" turns a null agent name into the text "null".
        	holder.name.setText(msg.getAgentBean().getAgentName()+"");
	        ImageLoader.getInstance().displayImage(msg.getAgentBean().getAvatar(), holder.avatar, 
	        		ImageDisplayOptions.createRoundedDisplayOptions(3,R.drawable.student));
        }


        if (msg.getUnreadCount() == 0) {
        	// INVISIBLE keeps the badge's space, so the row layout does not shift when the count
        	// is zero.
        	holder.unreadCount.setVisibility(View.INVISIBLE);
        }
        else {
            holder.unreadCount.setVisibility(View.VISIBLE);

            // Counts above 99 show as "99+"; for example 150 shows "99+" and 42 shows "42".
            String count = (msg.getUnreadCount() > 99) ? "99+" : msg.getUnreadCount() +"";
            holder.unreadCount.setText(count);
        }        
        
        // The last message time is formatted for the current context.
        holder.time.setText(StringUtils.formatChatTime(context, msg.getLastMsgTime()));
        holder.lastMessage.setText(msg.getLastMsgContent());

        
        
        return convertView;
    }
}

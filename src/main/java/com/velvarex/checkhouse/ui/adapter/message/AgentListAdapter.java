/*
 * Shows each AgentBean as a row with a rounded avatar, the agent name and the agency name. Row
 * views are reused: an AgentViewHolder is kept in each view's tag, so recycled rows skip the view
 * lookups. getView inflates its own row layout.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.lib.ui.adapter.LayoutListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AgentListAdapter extends LayoutListAdapter<AgentBean> {

    public AgentListAdapter(Context context, List<AgentBean> list, int layoutID) {
        super(context, list, layoutID);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgentViewHolder holder;
        // A null convertView means there is no recycled row. Inflate one, find its three views
        // once and store them in the tag so later reuse can skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_agent_list, null);
            holder = new AgentViewHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.agency = (TextView) convertView.findViewById(R.id.agency);
            convertView.setTag(holder);
        } else {
            holder = (AgentViewHolder) convertView.getTag();
        }
        AgentBean agent = list.get(position);
        // The avatar is loaded through the shared ImageLoader singleton with rounded display
        // options. The image is bound to this row's ImageView, so a recycled row shows the current
        // agent.
        ImageLoader.getInstance().displayImage(agent.avatar, holder.avatar, ImageDisplayOptions.createRoundedDisplayOptions(3,R.drawable.student));
        holder.name.setText(agent.agentName);
        holder.agency.setText(agent.agencyName);
        return convertView;
    }
}

/*
 * List adapter for the user's group-buy entries. getView inflates activity_mine_item_group only
 * for a new row, caches its views in a GroupViewHolder stored as the tag, and then calls
 * bindGroupItem. On each bind, every view either gets this item's value or is hidden, so a
 * recycled row carries nothing over from its last item.
 */
package com.velvarex.checkhouse.ui.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.mine.MyGroupBean;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.checkhouse.utils.TextUtil;
import com.velvarex.lib.ui.adapter.ResourceListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyGroupAdapter extends ResourceListAdapter<MyGroupBean> {
	public MyGroupAdapter(Context context, List<MyGroupBean> list, int resource) { 
		super(context, list, resource);
	}

	private void bindGroupItem(GroupViewHolder viewHolder, MyGroupBean item){
		
		// Rounded display options are built anew on each bind, with default_banner as the
		// placeholder.
		ImageLoader.getInstance().displayImage(item.path, 
				viewHolder.photo, 
				ImageDisplayOptions.createRoundedDisplayOptions(3, R.drawable.default_banner));
		viewHolder.name.setText(item.name);
		viewHolder.address.setText(item.address);
		viewHolder.price.setText(item.price);
		viewHolder.grouponTitle.setText(item.grouponTitle);
		
		String deadline = null;
		// Only the first element from splitBySpace goes to formatCountdown. Both a null array and
		// a null countdown leave the deadline text empty.
		String[] array = TextUtil.splitBySpace(item.deadline);
		if(array != null){
			deadline = TextUtil.formatCountdown(context, array[0]);
			if(deadline != null){
				viewHolder.deadline.setText(deadline);
			}else{
				viewHolder.deadline.setText("");
			}
		}else{
			viewHolder.deadline.setText("");
		}
		// A new listener on each bind replaces the recycled row's one, so the button dials the
		// item now shown.
		viewHolder.callButton.setOnClickListener(new GroupCallClickListener(MyGroupAdapter.this, item));
		
		// Status 0 and any unknown value hide the label; the label is made visible first, so a
		// recycled row hidden earlier shows it again for cases 1 and 2.
		viewHolder.statusLabel.setVisibility(View.VISIBLE);
		switch(item.status){
		case 0:
			viewHolder.statusLabel.setVisibility(View.GONE);
			break;
		case 1:
			viewHolder.statusLabel.setText("即将过期");
			viewHolder.statusLabel.setTextColor(Color.parseColor("#4da635"));
			viewHolder.statusLabel.setBackgroundResource(R.drawable.my_group_fewday_due);
			break;
		case 2:
			viewHolder.statusLabel.setText("已过期");
			viewHolder.statusLabel.setTextColor(Color.parseColor("#888786"));
			viewHolder.statusLabel.setBackgroundResource(R.drawable.my_group_due);
			break;
		default:
			viewHolder.statusLabel.setVisibility(View.GONE);
		}
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder viewHolder = null;
		if (convertView == null) {
			// Inflated without a parent, so the root's layout_ attributes in the item layout are
			// not applied.
			convertView = inflater.inflate(R.layout.activity_mine_item_group,
					null);
			viewHolder = new GroupViewHolder(MyGroupAdapter.this);
			
			viewHolder.photo = (ImageView) convertView.findViewById(R.id.asmig_photo);
			viewHolder.name = (TextView) convertView.findViewById(R.id.asmig_housename);
			viewHolder.address = (TextView) convertView.findViewById(R.id.asmig_address);
			viewHolder.price = (TextView) convertView.findViewById(R.id.asmig_price);
			viewHolder.grouponTitle = (TextView) convertView.findViewById(R.id.asmig_groupon_title);
			viewHolder.deadline = (TextView) convertView.findViewById(R.id.asmig_deadline_dayof);
			viewHolder.callButton = (ImageView) convertView.findViewById(R.id.asmig_call_btn);
			viewHolder.statusLabel = (TextView) convertView.findViewById(R.id.asmig_status_label);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GroupViewHolder) convertView.getTag();
		}
		bindGroupItem(viewHolder, list.get(position));

		return convertView;

	}

}

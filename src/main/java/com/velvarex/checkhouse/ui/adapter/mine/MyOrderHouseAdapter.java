/*
 * List adapter for the user's booked-house orders. Each row shows the image, name, address, price
 * and status, and gets two click targets: a detail pane that opens the house detail screen and a
 * call area that opens a call-advisor dialog. Views are looked up once when a row is inflated and
 * cached in an OrderHouseViewHolder tag; a recycled row is only rebound.
 */
package com.velvarex.checkhouse.ui.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.mine.MyOrderHouseBean;
import com.velvarex.checkhouse.utils.ImageDisplayOptions;
import com.velvarex.lib.ui.adapter.SimpleListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyOrderHouseAdapter extends SimpleListAdapter<MyOrderHouseBean> {
	public MyOrderHouseAdapter(Context context,
			List<MyOrderHouseBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderHouseViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new OrderHouseViewHolder(MyOrderHouseAdapter.this);
			convertView = inflater.inflate(R.layout.activity_mine_item_order,
					null);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.asmio_photo);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.asmio_housename);
			viewHolder.address = (TextView) convertView
					.findViewById(R.id.asmio_address);
			viewHolder.price = (TextView) convertView
					.findViewById(R.id.asmio_price);
			viewHolder.remark = (TextView) convertView
					.findViewById(R.id.asmio_remark);
			viewHolder.status = (TextView) convertView
					.findViewById(R.id.asmio_status);
			viewHolder.detailLayout = (RelativeLayout) convertView
					.findViewById(R.id.asmio_detail_pane);
			viewHolder.callLayout = (RelativeLayout) convertView
					.findViewById(R.id.asmio_call_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderHouseViewHolder) convertView.getTag();

		}
		MyOrderHouseBean item = list.get(position);
		ImageLoader.getInstance().displayImage(item.path, viewHolder.image, ImageDisplayOptions.createRoundedDisplayOptions(3, R.drawable.default_banner));

		viewHolder.name.setText(item.name);
		viewHolder.address.setText(item.address);
		// Joining with "" makes setText receive a CharSequence whatever the type of price; an int
		// passed directly would be read as a string resource id.
		viewHolder.price.setText("" + item.price);
		// The remark is cleared on every bind, so a recycled row never keeps an older value.
		viewHolder.remark.setText("");
		viewHolder.status.setText(item.status);
		// New listeners on each bind tie both clicks to this position's item rather than the one
		// the recycled row last showed.
		viewHolder.detailLayout
				.setOnClickListener(new OrderHouseDetailClickListener(
						MyOrderHouseAdapter.this, item));
		viewHolder.callLayout
				.setOnClickListener(new OrderHouseCallClickListener(
						MyOrderHouseAdapter.this, item));
		return convertView;
	}
}

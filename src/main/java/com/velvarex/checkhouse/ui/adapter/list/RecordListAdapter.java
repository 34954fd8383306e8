/*
 * Lists RecordListBean entries as adapter_record rows that show price, unit, time and a count
 * message. The list is empty until setRecords is called, and that call also triggers a refresh.
 * getView splits each record's content at "/" into price and unit.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.RecordListBean;
import com.velvarex.lib.utils.LogUtils;
import com.velvarex.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordListAdapter extends BaseAdapter {
    
    private List<RecordListBean> records;
    private Context              context;
    
    public RecordListAdapter(Context context) {
	this.context = context;
    }
    
    public void setRecords(List<RecordListBean> records) {
	// A null argument is stored as an empty list; before the first call, getCount reports 0, so
	// getView is never reached with no records.
	this.records = records == null ? new ArrayList<RecordListBean>() : records;
	notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records == null ? null : records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder = null;
        if (convertView == null) {
            holder = new RecordViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_record, null);
            holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
            holder.unitText = (TextView) convertView.findViewById(R.id.unit_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
            holder.countText = (TextView) convertView.findViewById(R.id.count_text);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        RecordListBean record = records.get(position);
        LogUtils.logInfo("price == " + record.getContent());
        if(!TextUtils.isEmpty(record.getContent())) {
            // Content is split at "/": "300/month" puts 300 in priceText and month in unitText,
            // while "300" sets only the price. An empty content leaves both texts untouched.
            holder.priceText.setText(record.getContent().split("/")[0]);
            if(record.getContent().split("/").length > 1) {
                holder.unitText.setText(record.getContent().split("/")[1]);
            }
        }
        // A non-empty time must be a numeric string, because Long.parseLong throws otherwise; the
        // number is then formatted by StringUtils.formatChatTime.
        holder.timeText.setText(TextUtils.isEmpty(record.getTime()) ? "" : StringUtils.formatChatTime(context, Long.parseLong(record.getTime())));
        // A positive count fills the watch_amount_desc format; zero or less shows the
        // controller_floatingview_max_tips string instead.
        if(record.getCount() > 0) {
            holder.countText.setText(String.format(context.getResources().getString(R.string.watch_amount_desc), record.getCount()));
        } else {
            holder.countText.setText(context.getResources().getString(R.string.controller_floatingview_max_tips));
        }
        return convertView;
    }

}

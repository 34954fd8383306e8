/*
 * Lists cities under alphabetical letter headers and lets a fast-scroll index jump to a letter.
 * The uppercased first character of each city's pingyin is both the visible header text and the
 * section key matched in getPositionForSection. Headers are grouped by comparing each row with the
 * row before it, so the list is expected to be in pingyin order.
 */
package com.velvarex.checkhouse.ui.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.ui.activity.home.SelectCityActivity.SelectType;
import com.velvarex.lib.ui.adapter.BaseListAdapter;

import java.util.List;
import java.util.Locale;

public class CityAdapter extends BaseListAdapter<CityBean> implements SectionIndexer {

    // 是为换城市而选择城市，还是首次安装之后选择城市
    SelectType selectType;

    public CityAdapter(Context context, List<CityBean> list, SelectType selectType) {
        super(context, list);
        this.selectType = selectType;
    }

    @Override
    public int getPositionForSection(int section) {
        // The '#' and '*' index entries jump to the top of the list.
        if (section == '#' || section == '*') {
            return 0;
        }
        int size = list.size();
        // A linear scan finds the first city whose uppercased pinyin initial equals the section
        // char. For example, section 'C' against "beijing", "chengdu" returns 1, and a letter that
        // no city starts with returns -1.
        for (int i = 0; i < size; i++) {
            if (list.get(i).pingyin.toUpperCase(Locale.CHINA).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        CityViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new CityViewHolder(this);
            view = inflater.inflate(R.layout.item_of_city, null);
            viewHolder.letterText = (TextView) view.findViewById(R.id.letterText);
            viewHolder.cityNameText = (TextView) view.findViewById(R.id.cityNameText);
            viewHolder.letterDivider = view.findViewById(R.id.letterDivider);

            view.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) view.getTag();
        }

        CityBean city = list.get(position);
        viewHolder.letterText.setText(city.pingyin.substring(0, 1).toUpperCase(Locale.CHINA));
        viewHolder.cityNameText.setText(city.cityName);
        // The first row always shows its letter header and divider.
        if (position == 0) {
            viewHolder.letterText.setVisibility(View.VISIBLE);
            viewHolder.letterDivider.setVisibility(View.VISIBLE);
        }
        // A later row shows a header only when its initial differs from the previous row's
        // initial, so "beijing", "baoding", "chengdu" show B, nothing, then C. Both branches set
        // visibility because rows are recycled.
        if (position > 0) {// 长的索引栏和item中的文字一样的时候选择性显示
            if (city.pingyin.substring(0, 1).toUpperCase(Locale.CHINA)
                    .equals(list.get(position - 1).pingyin.substring(0, 1).toUpperCase(Locale.CHINA))) {
                // 如果相同，就不显示
                viewHolder.letterText.setVisibility(View.GONE);
                viewHolder.letterDivider.setVisibility(View.GONE);
            } else {
                // 不同时候，显示
                viewHolder.letterText.setVisibility(View.VISIBLE);
                viewHolder.letterDivider.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is attached on every bind, so a click on a recycled row refers to the
        // city now at this position.
        viewHolder.cityNameText.setOnClickListener(new CityClickListener(this, city));

        return view;
    }
}

/*
 * Tab strip for the picture viewer: a Gallery fed by an anonymous BaseAdapter over tabNames, plus
 * a separate centred label. Selection is split in two. setSelection scrolls the gallery, while
 * setCurrentPosition records the highlighted tab and asks the adapter to redraw, so callers update
 * both when the page changes.
 */
package com.velvarex.checkhouse.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.TextView;

import com.velvarex.checkhouse.R;

import java.util.HashMap;

/**
 * The picture viewer's strip of group names: a gallery of tabs over a centred label. The current
 * tab's name is drawn highlighted; setBackgroundText sets the centred label.
 */
public class PictureMapTab extends FrameLayout {

    private final Gallery gallery;
    private final TextView centerText;
    private final String[] tabNames;
    private final BaseAdapter adapter;
    /**
     * Index drawn in white; it starts at 0, so the first tab is highlighted until
     * setCurrentPosition is called.
     */
    private int currentPosition;

    public PictureMapTab(Context context, String[] tabNames, ViewPager viewPager, HashMap<Integer, Integer> tabEndIndex) {
        super(context);
        this.tabNames = tabNames;
        LayoutInflater.from(context).inflate(R.layout.picture_map_tab, this, true);
        centerText = (TextView) findViewById(R.id.tv_map_tab_center);
        gallery = (Gallery) findViewById(R.id.vp_picture_map_tab_1);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return PictureMapTab.this.tabNames.length;
            }

            @Override
            public Object getItem(int position) {
                return PictureMapTab.this.tabNames[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the Gallery passes one; text and colour are reset
                // every time, so a reused row never keeps the old tab's highlight.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_map_tab, parent, false);
                }
                TextView text = (TextView) convertView.findViewById(R.id.tv_picture_map_tab_adapter_content);
                text.setText(PictureMapTab.this.tabNames[position]);
                // Example: with currentPosition 2, row 2 is white and rows 0, 1 and 3 are gray.
                text.setTextColor(position == currentPosition ? Color.WHITE : Color.GRAY);
                return convertView;
            }
        };
        gallery.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        gallery.setOnItemSelectedListener(listener);
    }

    public void setSelection(int position) {
        gallery.setSelection(position);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        // Without this the Gallery keeps showing the old highlight until its rows are next
        // rebuilt.
        adapter.notifyDataSetChanged();
    }

    public void setBackgroundText(String text) {
        centerText.setText(text);
    }
}

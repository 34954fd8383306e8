/*
 * Builds a compound row for one labelled value: it inflates view_location_item into itself, fills
 * the title and content from optional XML string attributes, and lets callers replace either text
 * later.
 */
package com.velvarex.checkhouse.ui.activity.location;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvarex.checkhouse.R;

public class LocationItemView extends LinearLayout {
    private View container;
    private TextView mTvTitle;
    private TextView mTvContent;

    public LocationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    /**
     * This constructor skips init, so the text views stay null and setTitle or setContent would
     * fail; only the XML constructor builds a usable row.
     */
    public LocationItemView(Context context) {
        super(context);
    }

    public void init(Context context, AttributeSet attrs){
        container = View.inflate(context, R.layout.view_location_item,null);
        addView(container);
        mTvTitle = (TextView) container.findViewById(R.id.tv_title);
        mTvContent = (TextView) container.findViewById(R.id.mTvContent);
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs,R.styleable.LocationItemView);
            // styleable index 0: title text, index 1: content text
            int titleId = a.getResourceId(0,-1);
            // getResourceId returns the -1 default when the attribute is absent, so an unset title
            // or content keeps the layout's own text.
            if(titleId>0){
                String title = context.getResources().getString(titleId);
                mTvTitle.setText(title);
            }
            int contentId = a.getResourceId(1,-1);
            if(contentId>0){
                String content = context.getResources().getString(contentId);
                mTvContent.setText(content);
            }

        }finally {
            // The finally block recycles the TypedArray even if a string lookup throws.
            if(a!=null){
                a.recycle();
            }
        }
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    public void setContent(String content){
        mTvContent.setText(content);
    }
}

/*
 * Title bar view. The constructor inflates the lib title layout into itself, looks up the four
 * child views, and then applies whichever TitleAttr attributes are present. Each button stays as
 * the layout left it unless an attribute or setter shows it. The setters can run any time after
 * construction and only ever make buttons visible, never hide them.
 */
package com.velvarex.checkhouse.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarex.android.lib.R;

/**
 * The title bar: the lib layout title (left button, title, right image or text button), set up
 * from the TitleAttr attributes. The buttons start hidden; a setter or attribute shows them.
 * Views the screen's layout nests inside it are kept, laid over the bar.
 */
public class TitleView extends FrameLayout {

    public ImageView mLeftButtonIV;
    public ImageView mRightButtonIV;
    public TextView mRightButtonTV;
    private TextView mTitleTV;

    /**
     * Code-created bar: attrs is null, so no attribute is applied.
     */
    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title, this, true);
        mLeftButtonIV = (ImageView) findViewById(R.id.iv_title_left_button);
        mTitleTV = (TextView) findViewById(R.id.tv_title);
        mRightButtonIV = (ImageView) findViewById(R.id.iv_title_right_button);
        mRightButtonTV = (TextView) findViewById(R.id.tv_title_right_button);

        // Missing attributes read back as null or 0, and each check below then leaves that view
        // alone.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleAttr);
        String name = a.getString(R.styleable.TitleAttr_title_name);
        if (name != null) {
            setTitle(name);
        }
        int leftImage = a.getResourceId(R.styleable.TitleAttr_title_left_image, 0);
        if (leftImage != 0) {
            setLeftImage(leftImage);
        }
        int rightImage = a.getResourceId(R.styleable.TitleAttr_title_right_image, 0);
        if (rightImage != 0) {
            // The right image and right text are independent, and both can be visible at once.
            mRightButtonIV.setImageResource(rightImage);
            mRightButtonIV.setVisibility(View.VISIBLE);
        }
        String rightText = a.getString(R.styleable.TitleAttr_title_right_text);
        if (rightText != null) {
            mRightButtonTV.setText(rightText);
            mRightButtonTV.setVisibility(View.VISIBLE);
        }
        // The TypedArray must be recycled once it has been read.
        a.recycle();
    }

    /** Shows the left button; a click finishes the activity. */
    public void setLeftToBack(final Activity activity) {
        mLeftButtonIV.setVisibility(View.VISIBLE);
        // Replaces any earlier click listener on the left button.
        mLeftButtonIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Changes only the image and visibility; without setLeftToBack this class gives the button no
     * click action.
     */
    public void setLeftImage(int resId) {
        mLeftButtonIV.setImageResource(resId);
        mLeftButtonIV.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        mTitleTV.setText(title);
    }

    public void setTitle(int resId) {
        mTitleTV.setText(resId);
    }

    public void setRightText(int resId) {
        mRightButtonTV.setText(resId);
        mRightButtonTV.setVisibility(View.VISIBLE);
    }
}

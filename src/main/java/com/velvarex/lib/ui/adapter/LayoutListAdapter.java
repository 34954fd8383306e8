/*
 * Adds only a public layoutId, stored for subclasses; nothing here inflates it, and subclasses
 * still provide getView.
 */
package com.velvarex.lib.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * A BaseListAdapter that is given the id of its row layout.
 */
public abstract class LayoutListAdapter<T> extends BaseListAdapter<T> {

    public int layoutId;

    public LayoutListAdapter(Context context, List<T> list, int layoutId) {
        super(context, list);
        this.layoutId = layoutId;
    }
}

/*
 * Like LayoutListAdapter, but the field is called resource; subclasses inflate it themselves in
 * getView.
 */
package com.velvarex.lib.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * A BaseListAdapter that is given the resource id of its row layout.
 */
public abstract class ResourceListAdapter<T> extends BaseListAdapter<T> {

    public int resource;

    public ResourceListAdapter(Context context, List<T> list, int resource) {
        super(context, list);
        this.resource = resource;
    }
}

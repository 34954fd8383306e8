/*
 * Adds nothing to BaseListAdapter except being abstract, so it is used only through subclasses.
 */
package com.velvarex.lib.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * A BaseListAdapter whose subclass inflates its own row layout.
 */
public abstract class SimpleListAdapter<T> extends BaseListAdapter<T> {

    public SimpleListAdapter(Context context, List<T> list) {
        super(context, list);
    }
}

/*
 * Supplies a new blank View for every TabHost tab, whatever its tag. A tab can then exist without
 * any content of its own.
 */
package com.velvarex.lib.utils;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

public class EmptyTabContentFactory implements TabHost.TabContentFactory {

    private Context context;

    public EmptyTabContentFactory(Context ctx) {
        this.context = ctx;

    }

    @Override
    public View createTabContent(String tag) {
        View emptyView = new View(this.context);
        return emptyView;
    }
}

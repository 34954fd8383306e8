/*
 * Thin app-side wrappers that pass list refresh and load-more handling for an MListView on to the
 * lib's ListViewUtils.
 */
package com.velvarex.checkhouse.utils;

import android.widget.BaseAdapter;

import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.lib.utils.ListViewUtils;

import java.util.List;

/** The app's list refresh over the lib's ListViewUtils. */
public class ListRefreshUtils {

    /** Shows the new rows, then (after the lib's short delay) ends the refresh or load-more. */
    public static void postLibRefreshDelayed(long lastTime, BaseAdapter adapter, MListView listView, List<?> list,
            boolean lastPage) {
        // The adapter is notified first, so the new rows are already in the list when the lib call
        // receives the list and lastPage.
        adapter.notifyDataSetChanged();
        ListViewUtils.refreshListDelayed(lastTime, listView, list, lastPage);
    }

    /** Load-more is on while the list holds more rows than fit on the screen. */
    public static void updateLibPullLoadState(MListView listView, List<?> list) {
        ListViewUtils.updatePullLoadEnable(listView, list);
    }
}

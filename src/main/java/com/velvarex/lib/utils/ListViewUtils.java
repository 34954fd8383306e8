/*
 * Posts list-finishing tasks to a Handler so a pull-to-refresh list stops its indicators, either
 * at once or after a short pause. Each delayed method computes the delay the same way. Each does
 * nothing when the list or the data is null. new Handler() binds to the calling thread's Looper,
 * so these must be called on a thread that has one.
 */
package com.velvarex.lib.utils;

import android.os.Handler;

import com.velvarex.lib.ui.widget.listview.MListView;

import java.util.List;

public class ListViewUtils {

    private static final int DELAY_MS = 500;

    public static void finishLoadDelayed(long newsLastUpdateTime, MListView mListView,
            List<?> listData) {
        long currentTimeMillis = System.currentTimeMillis();
        // The delay is 0 when more than 500 ms have passed since the given update time, else 500.
        // For example, an update 200 ms ago gives a 500 ms wait.
        long delayTime = currentTimeMillis - newsLastUpdateTime > DELAY_MS ? 0 : DELAY_MS;
        if (mListView != null && listData != null) {
            Handler handler = new Handler();
            handler.postDelayed(new ListFinishTask(mListView), delayTime);
        }
    }

    public static void refreshListDelayed(long newsLastUpdateTime, MListView mListView,
            List<?> listData, boolean lastPage) {
        long currentTimeMillis = System.currentTimeMillis();
        long delayTime = currentTimeMillis - newsLastUpdateTime > DELAY_MS ? 0 : DELAY_MS;
        if (mListView != null && listData != null) {
            Handler handler = new Handler();
            handler.postDelayed(new ListRefreshTask(mListView, lastPage, listData), delayTime);
        }
    }

    public static void refreshListWithCallbackDelayed(long newsLastUpdateTime, MListView mListView,
            List<?> listData, boolean lastPage, RefreshCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long delayTime = currentTimeMillis - newsLastUpdateTime > DELAY_MS ? 0 : DELAY_MS;
        if (mListView != null && listData != null) {
            Handler handler = new Handler();
            handler.postDelayed(
                    new ListRefreshCallbackTask(mListView, lastPage, listData, callback), delayTime);
        }
    }

    /**
     * 更新下拉加载更多功能状态
     */
    public static void updatePullLoadEnable(MListView mListView, List<?> listData) {
        // Load-more is on when the data is not empty and holds more items than the visible rows
        // minus the headers. For example, positions 0 to 9 with one header give 8. Then 9 items
        // enable load-more and 8 disable it.
        if (((mListView.getLastVisiblePosition() - mListView.getFirstVisiblePosition())
                - mListView.getHeaderViewsCount()) < listData.size() && listData.size() != 0) {
            mListView.setPullLoadEnable(true);
        } else {
            mListView.setPullLoadEnable(false);
        }
    }
}

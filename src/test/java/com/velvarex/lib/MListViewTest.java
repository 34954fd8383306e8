/*
 * Checks MListView's load-more footer under Robolectric: a listener counts onLoadMore calls, and
 * ListViewUtils.refreshListDelayed and finishLoadDelayed post replies that the test runs on the
 * main looper before it taps the footer. The steps must stay in this order, because each count
 * assertion builds on the loads counted before it.
 */
package com.velvarex.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velvarex.android.lib.R;
import com.velvarex.lib.ui.widget.listview.MListView;
import com.velvarex.lib.utils.ListViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MListViewTest {

    /**
     * Counts onLoadMore calls as a running total across all the steps, never reset between them.
     */
    int loads;

    /** A page loads on a footer tap, once at a time; after the last page (or finish) none does. */
    @Test
    public void loadMoreStopsOnTheLastPageAndRefreshWaitsForQuickReplies() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            rows.add("row " + i);
        }
        MListView list = new MListView(app);
        list.setAdapter(new ArrayAdapter<String>(app, android.R.layout.simple_list_item_1, rows));
        list.setListViewListener(new MListView.IListViewListener() {
            public void onRefresh() {
            }

            public void onLoadMore() {
                loads++;
            }
        });
        // The list's adapter ends with the footer row, so the view at the last position is the
        // footer whose hint and clicks are checked.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        TextView hint = (TextView) footer.findViewById(R.id.tv_footer_hint_textview);

        ListViewUtils.refreshListDelayed(0, list, rows, false);
        // Runs the posted reply before the taps; a request time of 0 lies far more than 500 ms
        // back, so nothing is held.
        shadowOf(Looper.getMainLooper()).idle();
        footer.performClick();
        // This tap comes while the first load is still open, so the count stays at 1.
        footer.performClick();
        assertEquals(1, loads);

        // A reply within 500 ms of the request is shown only after 500 ms.
        ListViewUtils.refreshListDelayed(System.currentTimeMillis(), list, rows, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, hint.getVisibility());
        // The reply lands only after 500 ms of looper time; with true the footer then shows the
        // no-data hint and taps load nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        footer.performClick();
        assertEquals(1, loads);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(app.getString(R.string.listview_footer_hint_nodata), hint.getText().toString());

        // A reply with false opens loading again, so one tap raises the count to 2.
        ListViewUtils.refreshListDelayed(0, list, rows, false);
        shadowOf(Looper.getMainLooper()).idle();
        footer.performClick();
        assertEquals(2, loads);

        // finishLoadDelayed closes loading as the last page does, so the tap leaves the count at
        // 2.
        ListViewUtils.finishLoadDelayed(0, list, rows);
        shadowOf(Looper.getMainLooper()).idle();
        footer.performClick();
        assertEquals(2, loads);
    }
}

/*
 * Checks two mine-tab screens. Feedback shows a sent message as a settled row, clears the input,
 * and shows the message again on a new screen. About shows the version string and some body text.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the mine tab: feedback keeps a sent reply in its conversation; about shows the version. */
@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTest {

    @Test
    public void sentFeedbackStaysInTheConversation() {
        Activity feedback = Screens.open(Screens.home(), R.id.miv_feed_back, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("楼盘信息很全");
        feedback.findViewById(R.id.sendBtn).performClick();
        ListView list = feedback.findViewById(R.id.feedback_list);
        // The row appears only once the send has gone through, so the list is polled until it has
        // one child.
        Screens.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("楼盘信息很全", ((TextView) row.findViewById(R.id.reply_content)).getText().toString());
        // synced: neither sending nor failed
        assertEquals(View.GONE, row.findViewById(R.id.reply_progressbar).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.reply_state_failed).getVisibility());
        // The input is emptied after a send, so it is ready for the next message.
        assertEquals("", ((EditText) feedback.findViewById(R.id.feedback_input)).getText().toString());

        // a new screen over the same device shows the conversation again
        Activity again = Robolectric.setupActivity(FeedbackActivity.class);
        // A count of one on a newly set up screen shows the message was kept beyond the first
        // screen's own list.
        assertEquals(1, ((ListView) again.findViewById(R.id.feedback_list)).getAdapter().getCount());
    }

    @Test
    public void aboutShowsTheInstalledVersion() {
        Activity about = Screens.open(Screens.home(), R.id.miv_about, AboutActivity.class);
        // The label is the about_version_code string followed directly by the version, expected
        // here as 1.0.
        assertEquals(about.getString(R.string.about_version_code) + "1.0",
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tv_content)).getText().length() > 0);
    }
}

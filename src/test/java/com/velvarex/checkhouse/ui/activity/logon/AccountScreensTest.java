/*
 * Checks the verify screen's resend countdown, and that the two create-account screens refuse an
 * empty code field. The shared helper clicks submit once with the field empty and once filled. It
 * resets the recorded toast before each click, so an earlier toast cannot satisfy the check.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /** An empty field is refused with the code toast; a filled one is taken without more ado. */
    private static void submitChecksTheField(Activity screen, int edit, int submit) {
        ShadowToast.reset();
        screen.findViewById(submit).performClick();
        assertEquals(screen.getString(R.string.code_not_null), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Screens.type(screen, edit, "123456");
        screen.findViewById(submit).performClick();
        // No toast at all may follow the filled submit, and the screen must stay open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void verifyCountsDownAndTheCreateScreensCheckTheirField() throws Exception {
        VerifyActivity verify = Robolectric.setupActivity(VerifyActivity.class);
        Button button = (Button) verify.findViewById(R.id.countdown_b);
        button.performClick();
        // Clicking makes the button unclickable at once, before its label changes.
        assertFalse(button.isClickable());
        Screens.waitFor(() -> "60秒后重新获取".equals(button.getText().toString()));
        // Over a second of wall time passes before the looper runs its queued work, and one tick
        // later the label must read 59.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("59秒后重新获取", button.getText().toString());

        submitChecksTheField(Robolectric.setupActivity(CreateAccountActivity.class), R.id.create_account_edit, R.id.submit_button);
        submitChecksTheField(Robolectric.setupActivity(ConfirmCreateActivity.class), R.id.confirm_create_edit, R.id.create_submit_b);
    }
}

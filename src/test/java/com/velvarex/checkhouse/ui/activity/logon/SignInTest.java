/*
 * Drives sign-in end to end under Robolectric. A fresh phone is registered, and LoginActivity is
 * opened from the home screen's rl_mine_info view. A code is then requested from both
 * CodeInputActivity and the login screen, a wrong code is refused, and the code read back through
 * sentCode signs the user in. The test then checks the info-level sign-in URLs in the log and the
 * stored account and chat preferences, and waits for the IM client's login.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import static com.velvarex.checkhouse.Screens.type;
import static com.velvarex.checkhouse.Screens.waitFor;
import static com.velvarex.checkhouse.ui.activity.logon.SignIn.sentCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.solbelix.imclient.IMServiceAPI;
import com.velvarex.checkhouse.ChatHost;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.XmppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ChatHost.App.class)
public class SignInTest {

    @Test
    public void newPhoneRegistersThenSignsInWithTheSentCodeAndNotAWrongOne() {
        String phone = SignIn.newPhone();
        SignIn.register(phone);
        // With the registration code gone, the wait on sentCode further down can only succeed on a
        // code sent for sign-in.
        assertNull("the registration code is used up", sentCode(phone));

        LoginActivity login = Screens.open(Screens.home(), R.id.rl_mine_info, LoginActivity.class);
        type(login, R.id.phone_edit, phone);
        // the code screen sends a sign-in code for the typed phone and counts down
        login.findViewById(R.id.log_code).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // setup() takes the activity through creation and resume, so its views exist before the
        // countdown view is clicked.
        CodeInputActivity codeInput = Robolectric.buildActivity(CodeInputActivity.class, next).setup().get();
        codeInput.findViewById(R.id.countdown_auth_code).performClick();
        waitFor(() -> sentCode(phone) != null);
        waitFor(() -> "60秒后重新获取".equals(codeInput.countdownView.getText().toString()));

        login.findViewById(R.id.send_code_b).performClick();
        waitFor(() -> "60秒后重新获取".equals(login.sendCodeButton.getText().toString()));
        // After a wrong code the activity must stay open, show the login_fail toast and store no
        // login.
        type(login, R.id.password_edit, "12345");
        login.findViewById(R.id.log_b).performClick();
        waitFor(() -> login.getString(R.string.login_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(new AccountPrefs().isLoggedIn());

        // The code is read only after the failed try, so the test relies on a wrong code leaving
        // the sent one usable.
        String code = sentCode(phone);
        type(login, R.id.password_edit, code);
        login.findViewById(R.id.log_b).performClick();
        // Finishing the login activity is what marks a successful sign-in here.
        waitFor(login::isFinishing);
        // the code goes in the request's body: no sign-in URL, each logged at info level, has it
        for (ShadowLog.LogItem url : ShadowLog.getLogs()) {
            if (url.msg.contains("login.action?")) {
                assertEquals(Log.INFO, url.type);
                assertFalse(url.msg, url.msg.contains("code=" + code));
            }
        }
        AccountPrefs account = new AccountPrefs();
        assertEquals(phone, account.getUsername(""));
        // The default name is 用户 followed by the phone from index 7: an 11-digit number ending
        // 1234 gives 用户1234.
        assertEquals("用户" + phone.substring(7), account.getTrueName(""));
        assertFalse(account.getAppKey("").isEmpty());
        assertEquals(phone, new XmppPrefs().getUsername(""));
        waitFor(() -> IMServiceAPI.getInstance().isLoggedIn());
    }
}

/*
 * Signs a fresh user in, then changes the nickname and avatar from the info screen. It checks that
 * both come back from the server on a later sign-in, and then signs out. The test builds or
 * answers each started screen itself, so it hands results between screens by calling
 * receiveResult. The last part reruns the application's start-up after sign-out to check that the
 * chat client stays logged out.
 */
package com.velvarex.checkhouse.ui.activity.mine;

import static com.velvarex.checkhouse.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.solbelix.imclient.IMServiceAPI;
import com.velvarex.checkhouse.ChatHost;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.ui.activity.logon.LoginActivity;
import com.velvarex.checkhouse.ui.activity.logon.SignIn;
import com.velvarex.checkhouse.ui.widget.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = ChatHost.App.class)
public class UserInfoTest {

    @Test
    public void nicknameAndAvatarChangeOnTheServerAndLogoutClearsTheAccount() {
        String phone = SignIn.newPhone();
        SignIn.register(phone);
        SignIn.signIn(phone);
        // With a user signed in, the mine tab's info row opens the info screen instead of login.
        UserInfoActivity info = Screens.open(Screens.home(), R.id.rl_mine_info, UserInfoActivity.class);
        assertEquals(phone, ((TextView) info.findViewById(R.id.user_mobile_tv)).getText().toString());

        info.findViewById(R.id.user_nick_rl).performClick();
        IntentForResult nickRequest = shadowOf(info).getNextStartedActivityForResult();
        // Built from the request intent, so the nickname screen starts as the info screen asked.
        ChangeNickActivity nick = Robolectric.buildActivity(ChangeNickActivity.class, nickRequest.intent).setup().get();
        ((EditText) nick.findViewById(R.id.et_my_nick)).setText("小王看房");
        nick.findViewById(R.id.right_text_view).performClick();
        waitFor(nick::isFinishing);
        // The result code is delivered back by hand, and the label is read only after that.
        shadowOf(info).receiveResult(nickRequest.intent, shadowOf(nick).getResultCode(), null);
        assertEquals("小王看房", ((TextView) info.findViewById(R.id.user_nick_detail_tv)).getText().toString());

        // the avatar: picked from the gallery, cropped, then saved and uploaded
        info.findViewById(R.id.user_image_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The gallery result carries the picked image's URI, which the crop request must forward
        // as its data.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals(picked, crop.getData());
        Bitmap cropped = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        // The crop returns a 90×90 bitmap in the "data" extra. Saving and upload finish off the
        // test thread, so the stored path is polled until it points at an upload on the server.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitFor(() -> new AccountPrefs().getPersonPath("").startsWith("http://m.velvarex.com/upload/"));
        String photo = new AccountPrefs().getPersonPath("");

        // signing in again brings both back from the stand-in
        SignIn.signIn(phone);
        assertEquals("小王看房", new AccountPrefs().getTrueName(""));
        assertEquals(photo, new AccountPrefs().getPersonPath(""));
        // A new info screen reads the restored account, not state left over from the first screen.
        UserInfoActivity again = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("小王看房", ((TextView) again.findViewById(R.id.user_nick_detail_tv)).getText().toString());

        ((TitleView) again.findViewById(R.id.titleView)).mRightButtonTV.performClick();
        assertFalse(new AccountPrefs().isLoggedIn());
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // a new start after sign-out (sign-in's chat login done) does not sign in to chat again
        waitFor(ChatHost::loginSettled);
        // Calling the application's onCreate again reruns its start-up code. The wait after it
        // lets any chat login it starts settle before the check.
        RuntimeEnvironment.getApplication().onCreate();
        waitFor(ChatHost::loginSettled);
        assertFalse(IMServiceAPI.getInstance().isLoggedIn());
    }
}

/*
 * Drives the app's start-up screens under Robolectric. A first run with no saved city sends
 * MainActivity straight to the city picker, and a Baidu location fix lets the user switch to the
 * located city. The home header shows the city's figures and offers an update check, and an opened
 * JPush notification lands on the messages tab. Tests that set a fix through LocationClient.setFix
 * rely on the @After method to clear it. Screens.next, Screens.home and Screens.waitFor carry each
 * test from one activity to the next and wait until the asserted state appears.
 */
package com.velvarex.checkhouse;

import static com.velvarex.checkhouse.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.home.SelectCityActivity;
import com.velvarex.checkhouse.ui.activity.mine.HouseCreditActivity;
import com.velvarex.checkhouse.ui.widget.SideBar;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start against the backend stand-in (stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs after every test, so a fix set by one test is not seen by the next.
     */
    @After
    public void noFix() {
        LocationClient.setFix(null);
    }

    @Test
    public void firstRunChoosesACityThenShowsHome() {
        // With no current city saved, MainActivity finishes during create, and the picker it
        // started becomes the next screen.
        assertTrue(Robolectric.buildActivity(MainActivity.class).create().get().isFinishing());
        SelectCityActivity select = Screens.next(SelectCityActivity.class);
        // The FIRST type marks the first-run case, as opposed to the change started from the home
        // screen in the next test.
        assertEquals(SelectCityActivity.SelectType.FIRST, select.getIntent().getSerializableExtra("type"));
        ListView list = (ListView) select.findViewById(R.id.sc_list);
        // The list fills asynchronously, so the test waits until all 11 rows are present before
        // touching the side bar.
        Screens.waitFor(() -> list.getCount() == 11);
        // the side bar: a letter shows its first city (N: 南京, row 5), '#' the top of the list
        SideBar bar = select.findViewById(R.id.sc_sidebar);
        // The touch y is the centre of one of 27 equal slots, with '#' as slot 0. With a bar
        // height of 270, letter 14 gives (14 + 0.5) * 270 / 27 = 145, inside slot 14, and letter 0
        // gives 5.
        for (int letter : new int[] {14, 0}) {
            bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, (letter + 0.5f) * bar.getHeight() / 27, 0));
            // Idling the main looper lets the scroll caused by the touch take effect before the
            // first visible row is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(letter == 0 ? 0 : 5, list.getFirstVisiblePosition());
        }
        // The loop starts at 1, so row 0 is never clicked. The matching row's view is built from
        // the adapter and its name view clicked, as a tap would.
        for (int i = 1; i < list.getCount(); i++)
            if (((CityBean) list.getItemAtPosition(i)).cityName.equals("杭州"))
                list.getAdapter().getView(i, null, list).findViewById(R.id.cityNameText).performClick();
        // Choosing a city brings MainActivity back. Its header shows the city at once, and the
        // average price follows once the home data loads.
        MainActivity main = Screens.next(MainActivity.class);
        assertEquals("杭州", text(main, R.id.tv_home_location));
        Screens.waitFor(() -> text(main, R.id.tv_listview_head_home_junjia).equals("28300元/平米"));
    }

    @Test
    public void changesToTheLocatedCity() {
        // The fix names 宁波市, while the picker's located-city title is expected to read 宁波.
        LocationClient.setFix(new BDLocation(29.87, 121.55, "宁波市", null, null, null, null));
        MainActivity main = Screens.home();
        main.findViewById(R.id.tv_home_location).performClick();
        // The location label starts the picker for a result, and this same intent is passed back
        // through receiveResult below.
        Intent change = shadowOf(main).getNextStartedActivityForResult().intent;
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, change).setup().get();
        GridView hot = (GridView) select.findViewById(R.id.hcv_grid);
        // The located title and the four hot cities arrive separately, so both are awaited
        // together.
        Screens.waitFor(() -> text(select, R.id.hcv_title).equals("宁波") && hot.getCount() == 4);
        assertEquals("北京", ((CityBean) hot.getItemAtPosition(0)).cityName);
        select.findViewById(R.id.hcv_title).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The picker was built as its own activity, so its result is handed to MainActivity by
        // hand. The data intent is null, so the assertion below shows the new city reaches the
        // home screen without any extras.
        shadowOf(main).receiveResult(change, Activity.RESULT_OK, null);
        assertEquals("宁波", text(main, R.id.tv_home_location));
        Screens.waitFor(() -> text(main, R.id.tv_listview_head_home_junjia).equals("23000元/平米"));
    }

    @Test
    public void homeShowsCityInfoAndChecksForAnUpdate() {
        MainActivity main = Screens.home();
        // The rise figure is awaited first; once it shows, the average price is asserted without
        // waiting.
        Screens.waitFor(() -> text(main, R.id.tv_listview_head_home_up).equals("+0.6%"));
        assertEquals("28300元/平米", text(main, R.id.tv_listview_head_home_junjia));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_listview_head_home_bang).getVisibility());
        main.findViewById(R.id.tv_listview_head_home_fangji).performClick();
        // The credit link only starts HouseCreditActivity, so the check reads the started intent
        // instead of building that screen.
        assertEquals(HouseCreditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.miv_update).performClick();
        // The update check answers asynchronously, so the dialog is polled for before its message
        // is read.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题，提升稳定性。", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void openingAPushNotificationShowsTheMessagesTab() {
        // A saved city id of 1 keeps MainActivity from finishing into the city picker, so it stays
        // running to receive the new intent.
        new LocationPrefs().setCurCityId(1);
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "7").putExtra(JPushInterface.EXTRA_EXTRA, "{\"offType\":2}");
        // The receiver starts an activity from the application context. The test waits for that
        // start and then reuses its intent twice.
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is delivered first as a new intent to the running activity, which must switch
        // to tab 1.
        running.newIntent(intent);
        assertEquals(1, ((TabHost) running.get().findViewById(android.R.id.tabhost)).getCurrentTab());
        // The same intent is then used for a cold start, which must show the session list instead
        // of the home tab's location label.
        MainActivity cold = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(cold.findViewById(R.id.lv_session).isShown());
        assertFalse(cold.findViewById(R.id.tv_home_location).isShown());
    }
}

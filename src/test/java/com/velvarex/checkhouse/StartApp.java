/*
 * A single JUnit run that launches the main activity and goes through the city choice when the
 * launcher closes itself. It waits for each screen's data and then prints that screen's visible
 * texts.
 */
package com.velvarex.checkhouse;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.home.SelectCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start (build/start.sh), not a test: surefire's name patterns leave it out of `mvn test`.
 * Runs the launcher under Robolectric through CheckHouseApplication against the running stand-ins
 * and prints what the screen shows: the city choice on a first run, then the home tab after the
 * located city (or else the first listed city) is picked. The device's location fix is the run's
 * setting start.location=latitude,longitude,city (none: no fix). ChatHost.App does the host's part
 * for the chat service before CheckHouseApplication binds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatHost.App.class)
public class StartApp {

    @Test
    public void start() {
        // An unset property splits into one empty part, so a fix needs exactly three parts;
        // "1.5,2.5" on its own gives none.
        String[] fix = System.getProperty("start.location", "").split(",");
        if (fix.length == 3)
            LocationClient.setFix(new BDLocation(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]), fix[2],
                    null, null, null, fix[2]));
        // Only created at first, so a launcher that finishes itself during creation goes no
        // further, and its successor activity is opened instead.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).create();
        Activity screen = launcher.get();
        if (!screen.isFinishing()) {
            launcher.start().resume().visible();
        } else {
            screen = Screens.next(SelectCityActivity.class);
            final ListView list = (ListView) screen.findViewById(R.id.sc_list);
            final TextView located = (TextView) screen.findViewById(R.id.hcv_title);
            // Waits for more than one list entry, because entry 1 is picked below, and, when a fix
            // was given, for the located title to become clickable.
            Screens.waitFor(() -> list.getCount() > 1 && (fix.length < 3 || located.hasOnClickListeners()));
            show(screen);
            // The located city is taken when its title is clickable; otherwise row 1's view is
            // built from the adapter and its city name view is clicked.
            View pick = located.hasOnClickListeners() ? located
                    : list.getAdapter().getView(1, null, list).findViewById(R.id.cityNameText);
            System.out.println("-- picks " + ((TextView) pick).getText());
            pick.performClick();
            screen = Screens.next(MainActivity.class);
        }
        final TextView price = (TextView) screen.findViewById(R.id.tv_listview_head_home_junjia);
        try {
            // waitFor throws AssertionError after 30 seconds; catching it lets the screen print
            // without a price.
            Screens.waitFor(() -> price.length() > 0);
        } catch (AssertionError noPriceForThisCity) {
            // a city without buildings has no average price: the screen shows without it
        }
        show(screen);
    }

    /**
     * Prints the screen's class name, then each visible text, indented, in view-tree order.
     */
    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(screen))
            System.out.println("   " + text);
    }
}

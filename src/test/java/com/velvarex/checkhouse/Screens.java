/*
 * Static helpers for Robolectric tests: they pump the main looper while waiting, turn the app's
 * next started intent into a live activity, and read text from views or type into them.
 */
package com.velvarex.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers for driving the app's screens: the started activities, the main looper, what shows. */
public final class Screens {

    /** Runs the main looper until the condition holds (the app's HTTP answers come on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked after each looper pass and before the deadline test, so it is
        // always tried at least once; it is polled every 20 ms for up to 30 seconds.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs the main-thread tasks queued so far, such as results posted back from
            // background threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates and shows the activity that the app started last, which must be of the given class. */
    public static <T extends Activity> T next(Class<T> type) {
        // Takes the next intent off the shadow's list of started activities; if none was started
        // it is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view of the screen and shows the screen that the click starts, of the given class. */
    public static <T extends Activity> T open(Activity from, int view, Class<T> type) {
        from.findViewById(view).performClick();
        return next(type);
    }

    /** The main screen with 杭州 (city 1 of the backend stand-in) as the stored city. */
    public static MainActivity home() {
        new LocationPrefs().setCurCityId(1);
        new LocationPrefs().setCurCityName("杭州");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static String text(Activity activity, int id) {
        // The view must be a TextView; any other type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers just as typing would.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the visible text views of the activity's window, in view-tree order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, because the recursion stops here.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped; the walk is depth-first, with each parent before its
            // children.
            if (text.length() > 0)
                out.add(text.toString());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}

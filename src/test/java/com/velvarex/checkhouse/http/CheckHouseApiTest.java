/*
 * Calls CheckHouseApi.getBuildDetail for a building id the backend does not know, then checks both
 * the bean handed to the callback and the toast shown. reply turns the callback interface into a
 * blocking call for the test.
 */
package com.velvarex.checkhouse.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.bean.home.HouseDetailBean;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** CheckHouseApi's error path against the backend stand-in (the screens' tests take the good paths). */
@RunWith(RobolectricTestRunner.class)
public class CheckHouseApiTest {

    /** Sends the request and runs the main looper until its task hands the bean to the callback. */
    @SuppressWarnings("unchecked")
    static <T> T reply(Consumer<ResultCallback> request) {
        // Slot 0 holds the result and slot 1 a flag set separately, so a null result still ends
        // the wait.
        Object[] box = new Object[2];
        request.accept(new ResultCallback() {
            @Override
            public <R> void callback(R obj) {
                box[0] = obj;
                box[1] = Boolean.TRUE;
            }
        });
        Screens.waitFor(() -> box[1] != null);
        return (T) box[0];
    }

    @Test
    public void aFailureKeepsItsCodeAndShowsTheServersMessage() {
        // Building 999 does not exist on the backend; the last argument is passed as 0.
        HouseDetailBean missing = reply(cb -> CheckHouseApi.getInstance().getBuildDetail(cb, 999, 0));
        // A failure keeps the server's code, -1 here, and leaves houseTypes empty rather than
        // null, so callers can iterate it.
        assertEquals(-1, missing.result);
        assertTrue(missing.houseTypes.isEmpty());
        assertEquals("楼盘不存在", ShadowToast.getTextOfLatestToast());
    }
}

package com.velvarex.checkhouse.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.bean.home.CityBean;
import com.velvarex.checkhouse.bean.home.CityList;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.bean.home.HouseDetailBean;
import com.velvarex.checkhouse.bean.logon.CodeBean;
import com.velvarex.checkhouse.bean.logon.LoginBean;
import com.velvarex.checkhouse.bean.logon.RegisterBean;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** CheckHouseApi's requests against the backend stand-in (stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
public class CheckHouseApiTest {

    private final CheckHouseApi api = CheckHouseApi.getInstance();

    /** Sends the request and runs the main looper until its task hands the bean to the callback. */
    @SuppressWarnings("unchecked")
    static <T> T reply(Consumer<ResultCallback> request) {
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
    public void repliesAreParsedAndAFailureKeepsItsCodeAndMessage() {
        CityList cities = reply(api::getCityList);
        assertEquals(0, cities.result);
        assertEquals(10, cities.list.size());
        int hot = 0;
        for (CityBean city : cities.list)
            hot += city.hot;
        assertEquals(4, hot);

        HouseDetailBean detail = reply(cb -> api.getBuildDetail(cb, 6, 0));
        assertEquals(0, detail.result);
        assertEquals("未来之光", detail.name);
        assertEquals(2, detail.houseTypes.size());
        assertEquals(2, detail.goldAgent.size());
        assertEquals(1, detail.house.get(0).type);
        assertEquals("2026-12-08", detail.house.get(0).updateTime);

        HouseDetailBean missing = reply(cb -> api.getBuildDetail(cb, 999, 0));
        assertEquals(-1, missing.result);
        assertTrue(missing.houseTypes.isEmpty());
        assertEquals("楼盘不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagingEndsWithTheShortLastPage() {
        HouseBean first = reply(cb -> api.getNewHouseList(cb, 1, 0, 0, 0, 0, 1, 10, null, 0));
        assertEquals(15, first.count);
        assertEquals(10, first.buildArray.size());
        HouseBean last = reply(cb -> api.getNewHouseList(cb, 1, 0, 0, 0, 0, 2, 10, null, 0));
        assertEquals(5, last.buildArray.size());
        assertFalse(first.buildArray.get(0).name.equals(last.buildArray.get(0).name));
        HouseBean beyond = reply(cb -> api.getNewHouseList(cb, 1, 0, 0, 0, 0, 3, 10, null, 0));
        assertTrue(beyond.buildArray.isEmpty());
    }

    @Test
    public void signInRefusesAWrongCodeAndTakesTheSentOne() throws Exception {
        String phone = String.format("139%08d", Math.floorMod(System.nanoTime(), 100000000L));
        assertEquals(0, ((CodeBean) reply(cb -> api.getCheckCode(phone, 2, cb))).result);
        String code = sentCode(phone);
        assertEquals(0, ((RegisterBean) reply(cb -> api.register(phone, code, cb))).result);

        assertEquals(0, ((CodeBean) reply(cb -> api.getCheckCode(phone, 3, cb))).result);
        LoginBean refused = reply(cb -> api.login(phone, "wrong", cb));
        assertEquals(1, refused.result);
        assertEquals("", refused.appKey);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_fail), ShadowToast.getTextOfLatestToast());

        String loginCode = sentCode(phone);
        LoginBean signedIn = reply(cb -> api.login(phone, loginCode, cb));
        assertEquals(0, signedIn.result);
        assertFalse(signedIn.appKey.isEmpty());
        assertEquals(phone, signedIn.userMobile);
    }

    /** The code that the stand-in last sent to the phone (its page for tests). */
    private static String sentCode(String phone) throws Exception {
        try (InputStream in = new URL("http://m.velvarex.com/test/sentCode?phone=" + phone).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }
}

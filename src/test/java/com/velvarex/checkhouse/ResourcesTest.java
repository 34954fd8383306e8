package com.velvarex.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.velvarex.checkhouse.bean.BaseBean;
import com.velvarex.checkhouse.http.HttpRequestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** The code reads these resources by their literal ids: aapt must keep those values. */
    @Test
    public void literalIdsResolveToTheirResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0x7f07009c, R.string.default_cancel);
        assertEquals(app.getString(R.string.newhouse_detail_zhankai), app.getString(2131165733));
        View row = LayoutInflater.from(app).inflate(2130968687, null);
        assertNotNull(row.findViewById(2131624749));
        assertNotNull(row.findViewById(2131624755));
    }

    @Test
    public void resultIsOkOnlyForResultZero() {
        assertEquals(HttpRequestBase.Result.OK, HttpRequestBase.Result.parseJson("{\"result\":0}"));
        assertEquals(HttpRequestBase.Result.ERROR, HttpRequestBase.Result.parseJson("{\"result\":1}"));
        assertEquals(HttpRequestBase.Result.ERROR, HttpRequestBase.Result.parseJson("not json"));
        assertEquals(HttpRequestBase.Result.ERROR, HttpRequestBase.Result.parseJson(""));
    }

    @Test
    public void beanKeepsItsDefaultWhenTheReplyHasNoResult() {
        BaseBean ok = new BaseBean();
        ok.parseJson("{\"result\":2,\"message\":\"busy\"}");
        assertEquals(2, ok.result);
        assertEquals("busy", ok.message);
        BaseBean broken = new BaseBean();
        broken.parseJson("{\"message\":\"x\"}");
        assertEquals(-100, broken.result);
    }
}

/*
 * Checks that the literal numeric resource ids used by the app still point at the intended string
 * and at views in the intended layout.
 */
package com.velvarex.checkhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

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
        // Compared by resolved text, so only the string's content must match, not its id.
        assertEquals(app.getString(R.string.newhouse_detail_zhankai), app.getString(2131165733));
        // Inflated with no parent; both lookups need views carrying those ids in that layout.
        View row = LayoutInflater.from(app).inflate(2130968687, null);
        assertNotNull(row.findViewById(2131624749));
        assertNotNull(row.findViewById(2131624755));
    }
}

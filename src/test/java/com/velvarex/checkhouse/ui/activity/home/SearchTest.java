/*
 * Checks that the search screen keeps one history for new houses and another for second-hand ones,
 * and that a search opens the list screen for its own type with the keyword. The shared main
 * activity lets open() start each fresh search screen the same way. assertOpened takes the next
 * intent from the application's queue, so each search must be checked right after its click and
 * before another screen starts.
 */
package com.velvarex.checkhouse.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Search from the home tab, against the backend stand-in: suggestions, a history per house type, the list it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The home screen that every later search screen is started from.
     */
    private MainActivity main;

    @Test
    public void keepsAHistoryPerTypeAndOpensThatTypesList() {
        main = Screens.home();
        SearchActivity news = Screens.open(main, R.id.et_home_search, SearchActivity.class);
        ((EditText) news.findViewById(R.id.ss_edit)).setText("文三");
        // Typing fills the list under the field from the server, so the test waits for it instead
        // of reading it at once.
        Screens.waitFor(() -> news.history.equals(Arrays.asList("翠湖天地", "文三雅苑")));
        news.findViewById(R.id.ss_button).performClick();
        assertOpened(NewHouseActivity.class, NewHouseActivity.HouseType.SEARCHHOUSE, "文三");

        // The second-hand history starts empty even though a new-house keyword was just saved,
        // which shows the two are kept apart.
        SearchActivity olds = open(SearchActivity.SearchType.OLDHOUSE);
        assertTrue(olds.history.isEmpty());
        ((EditText) olds.findViewById(R.id.ss_edit)).setText("学区");
        assertEquals("搜索", ((TextView) olds.findViewById(R.id.ss_button)).getText().toString());
        olds.findViewById(R.id.ss_button).performClick();
        assertOpened(OldHouseActivity.class, OldHouseActivity.OldHouseType.SEARCH, "学区");

        SearchActivity again = open(SearchActivity.SearchType.NEWHOUSE);
        assertEquals(Arrays.asList("文三"), again.history);
        assertEquals(View.VISIBLE, again.footerView.getVisibility());
        ((ListView) again.findViewById(R.id.ss_list)).performItemClick(again.footerView, 1, 0); // the footer row: nothing opens
        ((ListView) again.findViewById(R.id.ss_list)).performItemClick(null, 0, 0);
        assertOpened(NewHouseActivity.class, NewHouseActivity.HouseType.SEARCHHOUSE, "文三");
        SearchActivity cleared = open(SearchActivity.SearchType.NEWHOUSE);
        // The footer's button clears only the new-house history; the last line shows that the
        // second-hand one still holds "学区".
        cleared.footerView.findViewById(R.id.hf_button).performClick();
        assertTrue(open(SearchActivity.SearchType.NEWHOUSE).history.isEmpty());
        assertEquals(Arrays.asList("学区"), open(SearchActivity.SearchType.OLDHOUSE).history);
    }

    private SearchActivity open(SearchActivity.SearchType type) {
        SearchActivity.start(main, type);
        return Screens.next(SearchActivity.class);
    }

    /**
     * Reads the "type" and "title" extras that the list screens are started with. The intent is
     * consumed, so a second call sees the one after it.
     */
    private static void assertOpened(Class<?> screen, Enum<?> type, String keyword) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getSerializableExtra("type"));
        assertEquals(keyword, intent.getStringExtra("title"));
    }
}

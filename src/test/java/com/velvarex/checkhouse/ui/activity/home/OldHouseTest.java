/*
 * Drives the second-hand house screens end to end from the home tab: the list's paging, its three
 * filter popups, a keyword search that opens a second list, a house's summary and detail screens,
 * and the detail's call and share dialogs. Loading happens off the test thread, so each step waits
 * on the screen's own fields, such as houses or dataLoaded. Each Screens.next call takes the
 * activity that the previous click started, so the steps must stay in this order. The filters
 * stack, with each later pick narrowing the set left by the earlier ones.
 */
package com.velvarex.checkhouse.ui.activity.home;

import static com.velvarex.checkhouse.Screens.text;
import static com.velvarex.checkhouse.ui.activity.home.NewHousesTest.pick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Second-hand houses from the home tab, against the backend stand-in: Hangzhou's 15 second-hand houses. */
@RunWith(RobolectricTestRunner.class)
public class OldHouseTest {

    @Test
    public void listPagesFiltersSearchesAndShowsADetail() {
        OldHouseActivity list = Screens.open(Screens.home(), R.id.rl_listview_head_home_oldhouse, OldHouseActivity.class);
        // The first page holds ten houses. A count of 15 after the next click shows the second
        // page was appended to the first, not swapped in for it.
        Screens.waitFor(() -> list.houses.size() == 10);
        // the footer loads page 2, the last, once the list has shown page 1 (after 500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The last adapter position is the footer row, so building and clicking its view is what
        // asks for the next page.
        list.listView.getAdapter().getView(list.listView.getCount() - 1, null, list.listView).performClick();
        Screens.waitFor(() -> list.houses.size() == 15);

        list.findViewById(R.id.new_house_layout).performClick();
        pick(R.id.lv_popupwindow_quyu_left, "滨江区");
        pick(R.id.lv_popupwindow_quyu_right, "全部");
        // Waiting on the header label as well makes sure the chosen district was applied to the
        // screen, and not just that some reload happened to give four rows.
        Screens.waitFor(() -> list.houses.size() == 4 && text(list, R.id.new_house).equals("滨江区"));
        list.findViewById(R.id.search_layout).performClick();
        // This stacks on the district: 4 houses are there, 3 of them are above this price, then 1
        // of those has three rooms.
        pick(R.id.lv_popupwindow_jiage, "300万以上");
        Screens.waitFor(() -> list.houses.size() == 3);
        list.findViewById(R.id.all_house_layout).performClick();
        pick(R.id.lv_popupwindow_new, "三室");
        Screens.waitFor(() -> list.houses.size() == 1);
        assertEquals("钱塘印象", list.houses.get(0).buildName);

        list.findViewById(R.id.new_house_search).performClick();
        SearchActivity keyword = Screens.next(SearchActivity.class);
        ((EditText) keyword.findViewById(R.id.ss_edit)).setText("学区");
        // The keyword search opens a fresh list screen instead of filtering this one, so its
        // results are read from found.
        keyword.findViewById(R.id.ss_button).performClick();
        OldHouseActivity found = Screens.next(OldHouseActivity.class);
        Screens.waitFor(() -> found.houses.size() == 3);
        assertEquals("文三雅苑 学区两房", found.houses.get(0).title);

        // Position getHeaderViewsCount() is the first data row past any header views, so this
        // opens the first search result.
        found.listView.performItemClick(null, found.listView.getHeaderViewsCount(), 0);
        HouseDetailsActivity house = Screens.next(HouseDetailsActivity.class);
        Screens.waitFor(() -> house.dataLoaded);
        assertEquals("文三雅苑 学区两房", text(house, R.id.text_house_details_title));
        house.findViewById(R.id.rela_house_details_old_details).performClick();
        OldHouseDetailActivity detail = Screens.next(OldHouseDetailActivity.class);
        Screens.waitFor(() -> detail.dataLoaded);
        assertEquals("西湖区文三路120号", text(detail, R.id.old_house_detail_address));
        assertEquals("开发商：中天建设", text(detail, R.id.old_house_detail_developer));
        // its gold agent dials from the call dialog; the share dialog copies the link
        detail.findViewById(R.id.gold_agent_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_call_phoneCall).performClick();
        // The dial intent carries the gold agent's number as a tel: URI, read from the next
        // activity the detail screen started.
        assertEquals("tel:13900000002", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.iv_title_right_button).performClick();
        // Copy writes to the system clipboard, which is read back through the ClipboardManager
        // service.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.velvarex.com/build/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

/*
 * Drives the new-house screens from the home tab against the test backend for city 1: paging and
 * the three filter popups of the building list, a building's detail with two bookings that then
 * show in my booked houses, its rooms sorted by price with a room's detail, and the map's nearby
 * facilities. openList, openDetail, book, confirmWith and pick are package-level so GroupBuysTest
 * reuses them. Each step waits through Screens.waitFor for a count or text the backend's answer
 * produces before acting, and pick likewise waits for its popup and rows before choosing one.
 */
package com.velvarex.checkhouse.ui.activity.home;

import static com.velvarex.checkhouse.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.MapView;
import com.velvarex.checkhouse.ChatHost;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.ui.activity.location.LocationActivity;
import com.velvarex.checkhouse.ui.activity.location.LocationDetailActivity;
import com.velvarex.checkhouse.ui.activity.logon.SignIn;
import com.velvarex.checkhouse.ui.activity.mine.MyOrderHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** New houses from the home tab: the list, a building's detail (with my booked houses), its rooms and its map, against the backend stand-in (city 1, 杭州: 15 buildings). */
@RunWith(RobolectricTestRunner.class)
public class NewHousesTest {

    @Test
    public void newHouseListPagesAndFiltersByPriceAreaAndFeature() {
        // openList has waited for the first page of 10 of the 15 buildings the header reports.
        final NewHouseActivity list = openList();
        assertEquals("共找到15个楼盘", list.headerText.getText().toString());
        ListView rows = (ListView) list.findViewById(R.id.new_house_list_view);
        // The main looper is run a second ahead before the last row, which asks for the next page,
        // is clicked; the list then reaches 15, that is 10 plus 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).performClick();
        Screens.waitFor(() -> list.adapter.getCount() == 15);

        list.findViewById(R.id.all_house_layout).performClick();
        // The 2-3万 price filter leaves 5 buildings, and the tab takes the picked label.
        pick(R.id.lv_popupwindow_jiage, "2-3万");
        Screens.waitFor(() -> list.adapter.getCount() == 5 && !list.loadingDialog.isShowing());
        assertEquals("2-3万", list.allHouseTab.getText().toString());

        list.findViewById(R.id.new_house_layout).performClick();
        pick(R.id.lv_popupwindow_quyu_left, "滨江区");
        // A null label picks the first row of the right-hand list; with that district the list
        // holds 3 buildings.
        pick(R.id.lv_popupwindow_quyu_right, null);
        Screens.waitFor(() -> list.adapter.getCount() == 3 && !list.loadingDialog.isShowing());
        assertEquals("滨江区", list.newHouseTab.getText().toString());

        list.findViewById(R.id.search_layout).performClick();
        pick(R.id.lv_popupwindow_new, "低总价");
        // The 低总价 feature filter narrows the list to 2 buildings.
        Screens.waitFor(() -> list.adapter.getCount() == 2 && !list.loadingDialog.isShowing());
        assertEquals("低总价", list.searchTab.getText().toString());
    }

    @Test
    public void buildingDetailShowsTheStandInsDataAndABookingShowsInMyBookedHouses() {
        String phone = SignIn.newPhone();
        SignIn.register(phone);
        SignIn.signIn(phone);
        NewHouseDetailActivity detail = openDetail();
        assertEquals("0571-88880001", text(detail, R.id.salePhoneText));
        // The detail shows 3 house types for this building.
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.houseTypeContainer)).getChildCount());
        book(detail, phone);
        // The first booking answers the groupState_open toast and the second, with the same phone,
        // groupState_wrong.
        Screens.waitFor(() -> detail.getString(R.string.groupState_open).equals(ShadowToast.getTextOfLatestToast()));
        book(detail, phone);
        Screens.waitFor(() -> detail.getString(R.string.groupState_wrong).equals(ShadowToast.getTextOfLatestToast()));
        MyOrderHouseActivity booked = Screens.open(Screens.home(), R.id.miv_book_see, MyOrderHouseActivity.class);
        Screens.waitFor(() -> Screens.texts(booked).contains("翠湖天地"));
        // the next page is asked for by its number, and holds no booking again
        ListView rows = (ListView) booked.findViewById(R.id.my_order_house_lv);
        // The next page is asked for directly; the wait below holds until no background task runs
        // or waits, so its answer has come back.
        booked.onLoadMore();
        Screens.waitFor(ChatHost::noBackgroundTask);
        Screens.waitFor(() -> true);
        // Still one row, the booking made above: the second page added nothing.
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void roomsSortByPriceAndOpenARoomsDetail() {
        NewHouseDetailActivity detail = openDetail();
        // the interested houses: a reply's houses reach the list view at once
        InterestedHouseActivity interested = Screens.open(detail, R.id.interestLayout, InterestedHouseActivity.class);
        // The list's houses are loaded before one of them is reused for the callback below.
        Screens.waitFor(() -> interested.houses.size() > 0);
        HouseBean more = new HouseBean();
        more.result = 0;
        more.buildArray.add(interested.houses.get(0));
        // Fed one house on the test thread, the adapter and the ListView must agree on the count
        // right after.
        new InterestedHouseCallback(interested).callback(more);
        ListView similar = (ListView) interested.findViewById(R.id.houses_listview);
        assertEquals(similar.getAdapter().getCount(), similar.getCount());

        // a row under 在售房源 opens its room; with three rows the rooms entry shows
        ((ViewGroup) detail.findViewById(R.id.houseListContainer)).getChildAt(0).performClick();
        // The first row under 在售房源 opens a room priced 285万.
        HouseDetailsActivity first = Screens.next(HouseDetailsActivity.class);
        Screens.waitFor(() -> text(first, R.id.text_house_details_total_price).equals("285万"));
        // The rooms entry shows because the building has three rows.
        assertTrue(detail.findViewById(R.id.moreHouseLayout).isShown());
        detail.findViewById(R.id.moreHouseLayout).performClick();
        final NewHouseRoomActivity rooms = Screens.next(NewHouseRoomActivity.class);
        // The rooms screen loads the same 3 rooms.
        Screens.waitFor(() -> rooms.adapter.getCount() == 3);
        ListView list = (ListView) rooms.findViewById(R.id.new_house_room_list);
        // a page's rooms reach the list view at once, before a layout or a scroll can meet them
        OldHouseBean page = new OldHouseBean();
        page.result = 0;
        page.houseArray.add(rooms.houses.get(0));
        new NewHouseRoomCallback(rooms, true).callback(page);
        assertEquals(list.getAdapter().getCount(), list.getCount());
        rooms.findViewById(R.id.new_house_room_area_sort_bar).performClick();
        pick(R.id.lv_popupwindow_new, "价格从高到低");
        // After sorting high to low the first room is priced 458万, and the loading dialog must be
        // gone before the tab text is checked.
        Screens.waitFor(() -> rooms.houses.get(0).price.equals("458万") && !rooms.loadingDialog.isShowing());
        assertEquals("价格从高到低", rooms.areaSortText.getText().toString());

        // Clicking the first row after the headers opens that 458万 room.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        HouseDetailsActivity room = Screens.next(HouseDetailsActivity.class);
        Screens.waitFor(() -> text(room, R.id.text_house_details_total_price).equals("458万"));
    }

    @Test
    public void mapShowsNearbyFacilitiesOfACategory() {
        NewHouseDetailActivity detail = openDetail();
        detail.findViewById(R.id.locationRow).performClick();
        LocationActivity map = Screens.next(LocationActivity.class);
        final MapView view = (MapView) map.findViewById(R.id.bmapView);
        // The map starts with a single child; picking the bus category adds facility markers
        // beyond it.
        Screens.waitFor(() -> view.getChildCount() == 1);
        map.findViewById(R.id.mBtBus).performClick();
        Screens.waitFor(() -> view.getChildCount() > 1);
        // Clicking the first added marker shows the stop's name on the map and on its detail
        // screen.
        view.getChildAt(1).performClick();
        assertTrue(Screens.texts(map).contains("文三路学院路口公交站"));
        assertTrue(Screens.texts(Screens.open(map, R.id.mTvRight, LocationDetailActivity.class)).contains("文三路学院路口公交站"));
    }

    /** The home tab's new-house entry, with 杭州 as the current city; the first page loaded. */
    static NewHouseActivity openList() {
        final NewHouseActivity list = Screens.open(Screens.home(), R.id.rl_listview_head_home_newhouse, NewHouseActivity.class);
        // Returns once the first page of 10 buildings is in the adapter.
        Screens.waitFor(() -> list.adapter.getCount() == 10);
        return list;
    }

    /** The first building of the list, 翠湖天地, loaded. */
    static NewHouseDetailActivity openDetail() {
        NewHouseActivity list = openList();
        ListView rows = (ListView) list.findViewById(R.id.new_house_list_view);
        // Clicks the first building row past the header views.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        final NewHouseDetailActivity detail = Screens.next(NewHouseDetailActivity.class);
        // Waits for any name first, so the exact comparison runs only once the detail has loaded.
        Screens.waitFor(() -> text(detail, R.id.nameText).length() > 0);
        assertEquals("翠湖天地", text(detail, R.id.nameText));
        return detail;
    }

    static void book(NewHouseDetailActivity detail, String phone) {
        detail.findViewById(R.id.orderButton).performClick();
        confirmWith(phone);
    }

    /** Types the phone into the phone dialog that shows and confirms it. */
    static void confirmWith(String phone) {
        // Clears recorded toasts, so a wait on the latest toast sees only the answer to this
        // confirmation.
        ShadowToast.reset(); // the answer's toast is the next one
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_house_common_phone)).setText(phone);
        dialog.findViewById(R.id.tv_dialog_house_common_ok).performClick();
    }

    /** Picks the row with the given label (null: the first row) of the list listId in the popup that shows. */
    static void pick(final int listId, String label) {
        // Waits until the latest popup is showing and its list listId exists and has rows.
        Screens.waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(listId) != null
                    && ((ListView) popup.getContentView().findViewById(listId)).getCount() > 0;
        });
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(listId);
        int position = 0;
        // Rows are matched by the String.valueOf of their item; a label no row has runs position
        // past the end and getItem throws.
        while (label != null && !label.equals(String.valueOf(list.getAdapter().getItem(position))))
            position++;
        // The click gets a freshly built row view, with the position also used as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}

/*
 * Exercises group buys from the home and mine tabs: the group-buy list and its notice
 * subscription, applying for a group buy twice and finding it under my group buys, the
 * discount-house list, and the city subscription's phone check. Dialog answers are checked as
 * toasts: NewHousesTest.confirmWith clears the recorded toasts before confirming, and waitForToast
 * then polls until the latest toast has the expected text, so each check sees the answer to its
 * own request.
 */
package com.velvarex.checkhouse.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.logon.SignIn;
import com.velvarex.checkhouse.ui.activity.mine.GroupBuyingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Group buys, discount houses and the city subscription, with my group buys (my booked houses: NewHousesTest), against the backend stand-in, in Hangzhou (city 1). */
@RunWith(RobolectricTestRunner.class)
public class GroupBuysTest {

    /**
     * A toast shown before confirmWith's reset cannot satisfy this, since the reset clears the
     * latest toast.
     */
    private static void waitForToast(String text) {
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupBuyIsAppliedForAndShowsInMyGroupBuys() {
        String phone = SignIn.newPhone();
        SignIn.register(phone);
        SignIn.signIn(phone);

        MainActivity main = Screens.home();
        Activity list = Screens.open(main, R.id.rl_listview_head_home_tuangou, TuangouHouseActivity.class);
        ListView houses = list.findViewById(R.id.listview_house);
        // Waits until the adapter holds at least one house row beyond its header and footer views.
        Screens.waitFor(() -> houses.getAdapter().getCount() > houses.getHeaderViewsCount() + houses.getFooterViewsCount());
        // a page's houses reach the list view at once, before a layout or a scroll can meet them
        HouseBean page = new HouseBean();
        page.result = 0;
        page.buildArray.add(((TuangouHouseActivity) list).houses.get(0));
        // One house already in the list is fed straight into the callback on the test thread;
        // right after it, the adapter's count must equal the ListView's, or the list view was not
        // told of the new rows.
        new TuangouHouseResponseCallback((TuangouHouseActivity) list, false).callback(page);
        assertEquals(houses.getAdapter().getCount(), houses.getCount());

        // the list's notice subscription
        list.findViewById(R.id.layout_notice).performClick();
        // The subscription asks for a phone number in a dialog, which confirmWith fills in and
        // confirms.
        NewHousesTest.confirmWith(phone);
        waitForToast(list.getString(R.string.subscribe_success));

        // Position getHeaderViewsCount() is the first house row, past the header views.
        houses.performItemClick(null, houses.getHeaderViewsCount(), 0);
        TuangouDetailActiviy detail = Screens.next(TuangouDetailActiviy.class);
        // The title is read only once the detail is clickable, so an empty title means a loaded
        // detail without one.
        Screens.waitFor(() -> detail.clickEnabled);
        String title = ((TextView) detail.findViewById(R.id.tuan_title)).getText().toString();
        assertTrue(title.length() > 0);

        // applying for the group buy: a first time, then "already"
        detail.findViewById(R.id.layout_tip).performClick();
        NewHousesTest.confirmWith(phone);
        waitForToast(detail.getString(R.string.subscribe_success));
        // Applying again with the same phone must answer the second string, subscribe_success__1,
        // instead of the first.
        detail.findViewById(R.id.layout_tip).performClick();
        NewHousesTest.confirmWith(phone);
        waitForToast(detail.getString(R.string.subscribe_success__1));

        Activity mine = Screens.open(main, R.id.miv_group_buying, GroupBuyingActivity.class);
        Screens.waitFor(() -> Screens.texts(mine).contains(title));
        // The user is new from SignIn.newPhone and applied once, so the count shown is exactly 1.
        assertTrue(Screens.texts(mine).contains("您已报名1个团购"));
    }

    @Test
    public void discountHousesListOnOnePage() {
        Activity activity = Screens.open(NewHousesTest.openList(), R.id.discount, YouhuiHouseActivity.class);
        ListView list = activity.findViewById(R.id.listview_youhui_house);
        // the stand-in's three discount buildings, counted in the header
        Screens.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3);
        String header = ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString();
        assertTrue(header, header.contains("3"));
        // a row shows the discount price, with the price it replaces struck through
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The first row after the headers is checked for both prices.
        assertEquals("44100元/平米", ((TextView) row.findViewById(R.id.price_view)).getText().toString());
        assertEquals("45000元/平米", ((TextView) row.findViewById(R.id.youhui_price_view)).getText().toString());
    }

    @Test
    public void citySubscriptionShowsTheStateTheStandInAnswers() {
        String phone = SignIn.newPhone();
        new LocationPrefs().setCurCityId(1);
        SubscribeActivity subscribe = Robolectric.setupActivity(SubscribeActivity.class);
        ((EditText) subscribe.findViewById(R.id.fs_edit)).setText("1390000");
        // A 7-digit number is refused on the spot, so the toast is read at once without waiting.
        subscribe.findViewById(R.id.fs_submit).performClick();
        assertEquals(subscribe.getString(R.string.error_invalid_mobile), ShadowToast.getTextOfLatestToast());
        ((EditText) subscribe.findViewById(R.id.fs_edit)).setText(phone);
        subscribe.findViewById(R.id.fs_submit).performClick();
        // A full number goes to the backend, so the answer's toast is waited for.
        waitForToast(subscribe.getString(R.string.subscribe_success));
    }
}

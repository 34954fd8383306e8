package com.velvarex.checkhouse.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.prefs.LocationPrefs;
import com.velvarex.checkhouse.ui.activity.logon.SignIn;
import com.velvarex.checkhouse.ui.activity.mine.GroupBuyingActivity;
import com.velvarex.checkhouse.ui.activity.mine.MyOrderHouseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9, 10, 11 and 17 against the backend stand-in, in Hangzhou (city 1). */
@RunWith(RobolectricTestRunner.class)
public class GroupBuysTest {

    @Before
    public void inHangzhou() {
        new LocationPrefs().setCurCityId(1);
    }

    /** Types the phone into the open notice dialog and confirms it. */
    private static void confirmWith(String phone) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_house_common_phone)).setText(phone);
        dialog.findViewById(R.id.tv_dialog_house_common_ok).performClick();
    }

    private static void waitForToast(String text) {
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupBuyIsAppliedForAndShowsInMyGroupBuys() throws Exception {
        String phone = SignIn.newPhone();
        SignIn.register(phone);
        SignIn.signIn(phone);

        Activity list = Robolectric.setupActivity(TuangouHouseActivity.class);
        ListView houses = list.findViewById(R.id.listview_house);
        Screens.waitFor(() -> houses.getAdapter().getCount() > houses.getHeaderViewsCount() + houses.getFooterViewsCount());

        // the notice subscription: a first time, then "already"
        list.findViewById(R.id.layout_notice).performClick();
        confirmWith(phone);
        waitForToast(list.getString(R.string.subscribe_success));

        houses.performItemClick(null, houses.getHeaderViewsCount(), 0);
        TuangouDetailActiviy detail = Screens.next(TuangouDetailActiviy.class);
        Screens.waitFor(() -> detail.clickEnabled);
        String title = ((TextView) detail.findViewById(R.id.tuan_title)).getText().toString();
        assertTrue(title.length() > 0);

        detail.findViewById(R.id.layout_tip).performClick();
        confirmWith(phone);
        waitForToast(detail.getString(R.string.subscribe_success));
        detail.findViewById(R.id.layout_tip).performClick();
        confirmWith(phone);
        waitForToast(detail.getString(R.string.subscribe_success__1));

        Activity mine = Robolectric.setupActivity(GroupBuyingActivity.class);
        Screens.waitFor(() -> Screens.texts(mine).contains(title));
    }

    @Test
    public void bookingOnANewHouseShowsInMyBookedHouses() throws Exception {
        String phone = SignIn.newPhone();
        SignIn.register(phone);
        SignIn.signIn(phone);
        NewHouseDetailActivity detail = NewHousesTest.openDetail();
        NewHousesTest.book(detail, phone);
        Screens.waitFor(() -> detail.getString(R.string.groupState_open).equals(ShadowToast.getTextOfLatestToast()));

        Activity booked = Robolectric.setupActivity(MyOrderHouseActivity.class);
        Screens.waitFor(() -> Screens.texts(booked).contains("翠湖天地"));
    }

    @Test
    public void discountHousesListOnOnePage() {
        Activity activity = Robolectric.buildActivity(YouhuiHouseActivity.class,
                new android.content.Intent().putExtra("title", "优惠楼盘").putExtra("type", YouhuiHouseActivity.YouhuiHouseType.Youhui))
                .setup().get();
        ListView list = activity.findViewById(R.id.listview_youhui_house);
        // the stand-in's three discount buildings, counted in the header
        Screens.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3);
        String header = ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString();
        assertTrue(header, header.contains("3"));
    }

    @Test
    public void citySubscriptionShowsTheStateTheStandInAnswers() {
        String phone = SignIn.newPhone();
        SubscribeActivity subscribe = Robolectric.setupActivity(SubscribeActivity.class);
        ((EditText) subscribe.findViewById(R.id.fs_edit)).setText("1390000");
        subscribe.findViewById(R.id.fs_submit).performClick();
        assertEquals(subscribe.getString(R.string.error_invalid_mobile), ShadowToast.getTextOfLatestToast());
        ((EditText) subscribe.findViewById(R.id.fs_edit)).setText(phone);
        subscribe.findViewById(R.id.fs_submit).performClick();
        waitForToast(subscribe.getString(R.string.subscribe_success));
    }
}

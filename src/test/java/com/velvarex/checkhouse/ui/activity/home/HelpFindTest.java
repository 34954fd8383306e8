/*
 * Walks the help-me-find flow from the home tab, picking area, price and room type on their own
 * screens. pick starts each picker, taps the listed rows and feeds the picker's result back to
 * HelpFindActivity by hand, because each picker is built as a separate activity. The request is
 * then sent from FindingHouseActivity and caught by a smack connection logged in as the area's
 * agent. That agent's reply is sought under the saved record.
 */
package com.velvarex.checkhouse.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.velvarex.checkhouse.ChatHost;
import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.Screens;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.checkhouse.ui.activity.logon.SignIn;

import java.util.function.Predicate;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Help me find: area, price and room type picked on their screens, the request sent to
 * the area's agent (滨江区: agent3, a plain smack client here), saved as a record, and the agent's
 * reply shown among the replies for that record.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpFindTest {

    /** Opens the picker the caller started for a result, picks a row and hands the result back. */
    private static <T extends Activity> void pick(Activity caller, int rowView, Class<T> type,
                                                  Predicate<T> loaded, int... listAndRow) {
        // listAndRow holds pairs of list id and row. For the area picker, row 2 of the city list
        // is tapped and then row 2 of the area list.
        caller.findViewById(rowView).performClick();
        // The start is also removed from the plain started-activity queue, so it is not left there
        // for later reads of started activities.
        shadowOf(caller).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        T picker = Robolectric.buildActivity(type, started.intent).setup().get();
        Screens.waitFor(() -> loaded.test(picker));
        for (int i = 0; i < listAndRow.length; i += 2) {
            ListView list = picker.findViewById(listAndRow[i]);
            // populateItems lays out the list's children, so getChildAt returns a real row view to
            // pass with the click.
            shadowOf(list).populateItems();
            list.performItemClick(list.getChildAt(listAndRow[i + 1]), listAndRow[i + 1], 0);
        }
        // The picker must have finished itself after the last tap, which is when its result is
        // final.
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back under the original request intent,
        // as the system would on return.
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void requestGoesToTheAreasAgentsIsSavedAndShowsTheirReply() throws Exception {
        String phone = SignIn.newPhone();
        SignIn.register(phone);
        SignIn.signIn(phone);
        ChatHost.awaitLogin();
        MainActivity main = Screens.home();
        XMPPConnection agent = ChatHost.client("agent3", "agentpass3");
        PacketCollector inbox = agent.createPacketCollector(new MessageTypeFilter(Message.Type.chat));

        // The help entry is awaited as shown, since it becomes visible only after the home screen
        // has loaded.
        Screens.waitFor(() -> main.findViewById(R.id.rl_listview_head_home_bang).isShown());
        HelpFindActivity help = Screens.open(main, R.id.rl_listview_head_home_bang, HelpFindActivity.class);
        // dataReady must be true before the pickers are used, because their rows are only tapped
        // once it holds.
        Screens.waitFor(() -> help.dataReady);
        pick(help, R.id.area_row, QuyuActivity.class, q -> q.cityList.size() == 4,
                R.id.quyu_city_listview, 2, R.id.quyu_area_listview, 2); // 滨江区、浦沿
        // The price picker is ready once it has more than two options, because row 2 is tapped.
        pick(help, R.id.price_row, JiageActivity.class, j -> j.jiages.size() > 2, R.id.listview, 2);
        pick(help, R.id.roomtype_row, RoomActivity.class, r -> true, R.id.room_list, 2);
        help.findViewById(R.id.btn_do_next).performClick();

        FindingHouseActivity finding = Screens.next(FindingHouseActivity.class);
        // The true name is read before the search, and the assertion after it shows the search
        // leaves that name unchanged.
        String nickName = new AccountPrefs().getTrueName("");
        ((EditText) finding.findViewById(R.id.house_search_tag)).setText("翠湖天地");
        finding.findViewById(R.id.search_house_btn).performClick();
        assertEquals(nickName, new AccountPrefs().getTrueName(""));
        Message sent = null;
        // Polls up to 100 times, at 100 ms each, and lets main-thread work run between polls so
        // the app's send can proceed. Only a message from this user's phone is accepted.
        for (int i = 0; i < 100 && sent == null; i++) {
            Screens.waitFor(() -> true);
            Message m = (Message) inbox.nextResult(100);
            if (m != null && m.getFrom().startsWith(phone + "@")) sent = m;
        }
        // The body is assembled from the three picks: area, a 100-200万 price range and two rooms.
        assertEquals("你好，我想找滨江区、浦沿附近，100-200万二室的房子。求推荐", sent.getBody());
        // The label reports how many agents of the area the request went to.
        Screens.waitFor(() -> finding.cityLabel.getText().toString().equals("已发给滨江区的1位经纪人"));

        // The reply id includes the user's phone, so it is unique per run.
        agent.sendPacket(ChatHost.reply(sent.getFrom(), "helpfind-" + phone, "张伟", "浦沿有两套，可以约看", System.currentTimeMillis()));
        agent.disconnect();

        FindRecordActivity records = Screens.open(main, R.id.miv_find_record, FindRecordActivity.class);
        ListView recordList = records.findViewById(R.id.list_record);
        // The record shows the reply count once the reply has reached the app.
        Screens.waitFor(() -> Screens.texts(records).contains("1位经纪人回复"));
        assertTrue(Screens.texts(records).contains("杭州滨江区浦沿"));
        shadowOf(recordList).populateItems();
        // Record 0 is the one just saved, and opening it lists the agents who replied.
        recordList.performItemClick(recordList.getChildAt(0), 0, 0);
        AgentResponseActivity replies = Screens.next(AgentResponseActivity.class);
        Screens.waitFor(() -> Screens.texts(replies).contains("张伟"));
    }
}

/*
 * Loads chat contacts for the given usernames on a background thread and attaches agent details to
 * each one. Contacts come from the chat manager's message store, and each is matched to a stored
 * agent by using its username as a jid. Starting the loader registers a content observer on the
 * chat list URI and forces a load, so later changes there reload the list. Stopping the loader
 * unregisters the observer.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.bean.message.DroidContact;
import com.velvarex.checkhouse.db.AgentDao;
import com.velvarex.checkhouse.database.ChatListStore;
import com.velvarex.checkhouse.im.ChatManager;

import java.util.ArrayList;
import java.util.List;

public class ContactLoader extends AsyncTaskLoader {
    /**
     * Forces a reload when the chat list content changes. It is registered in onStartLoading and
     * removed in onStopLoading.
     */
    private ForceLoadContentObserver observer = new ForceLoadContentObserver();

    private ArrayList<String> usernames;

    public ContactLoader(Context context, ArrayList<String> usernames) {
        super(context);
        this.usernames = usernames;
    }

    public List<DroidContact> loadContacts() {
        List<DroidContact> contacts = ChatManager.getInstance().getMessageStore().getContacts(usernames);

        final AgentDao store =
                ChatManager.getInstance().getContactStore();

        for (DroidContact contact : contacts) {
            contact.setAgentBean(store.findByJid(contact.getUsername()));
            // 本地没有该经纪人信息时，用联系人信息构造一个
            if(contact.getAgentBean() == null){
                AgentBean tmp = new AgentBean();
                // With no stored agent, the contact's username fills both the mobile and jid
                // fields.
                tmp.setMobile(contact.getUsername());
                tmp.setAgentName(contact.getNickname());
                tmp.setAvatar(contact.getUserPic());
                tmp.setJid(contact.getUsername());
                contact.setAgentBean(tmp);
            }
        }
        return contacts;
    }

    public Object loadInBackground() {
        return loadContacts();
    }

    protected void onStartLoading() {
        super.onStartLoading();
        getContext().getContentResolver().registerContentObserver(ChatListStore.CONTENT_URI, true, observer);
        // Every start forces a fresh load rather than handing back an earlier result.
        forceLoad();
    }

    protected void onStopLoading() {
        super.onStopLoading();
        getContext().getContentResolver().unregisterContentObserver(observer);
    }
}

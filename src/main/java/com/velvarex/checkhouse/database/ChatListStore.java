/*
 * Reads and writes the conversation rows of the session table that DatabaseHelper creates. Each
 * write takes DatabaseHelper.lock around its database work and then notifies CONTENT_URI so that
 * observing lists reload. Callers may pass a full jid or a bare username, because key() reduces
 * both to the same session id.
 */
package com.velvarex.checkhouse.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.bean.message.DroidContact;
import com.velvarex.checkhouse.im.JidParserHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.velvarex.checkhouse.db.SessionColumns.*;

/**
 * The conversation list: one row per peer, keyed by the bare username (a jid's domain is cut off),
 * with the last message and the unread count. Writes notify observers of CONTENT_URI.
 */
public class ChatListStore {
    public static final Uri CONTENT_URI = Uri.parse("content://com.velvarex.im/session");
    /**
     * Taken from SessionManager when the store is constructed, so SessionManager must already hold
     * a context by then.
     */
    private final Context context = SessionManager.getInstance().getContext();

    private static String key(String jid) {
        // Both a full jid and its bare username give the same key, so both refer to the same row.
        return JidParserHolder.getJidParser().getUsername(jid);
    }

    private void notifyChange() {
        context.getContentResolver().notifyChange(CONTENT_URI, null);
    }

    private SQLiteDatabase db() {
        return DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Sent messages: the same as upsertContact.
     */
    public void saveContact(DroidContact contact, boolean unread) {
        upsertContact(contact, unread);
    }

    /**
     * Creates or updates the peer's row with the last message; a name or picture left null keeps
     * the stored one. unread adds one to the unread count.
     */
    public void upsertContact(DroidContact contact, boolean unread) {
        String username = key(contact.getUsername());
        ContentValues values = new ContentValues();
        values.put(COLUMN_CONTENT, contact.getLastMsgContent());
        values.put(COLUMN_CREATE_TIME, contact.getLastMsgTime());
        values.put(COLUMN_CONTENT_TYPE, contact.getMsgProto());
        if (contact.getNickname() != null) {
            values.put(COLUMN_USER_NAME, contact.getNickname());
        }
        if (contact.getUserPic() != null) {
            values.put(COLUMN_TALKER_AVATAR, contact.getUserPic());
        }
        // The update-or-insert and the increment run under one lock, so two writers cannot both
        // insert the same session id, which is UNIQUE in the table.
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = db();
            // update returns the number of rows changed; 0 means the peer has no row yet, so the
            // key is added and a row is inserted.
            if (db.update(TABLE_NAME, values, COLUMN_SESSION_ID + "=?", new String[]{username}) == 0) {
                values.put(COLUMN_SESSION_ID, username);
                db.insert(TABLE_NAME, null, values);
            }
            if (unread) {
                // The increment happens in SQL so it builds on the stored count. A new row starts
                // at the column default 0, so its first unread message makes it 1, and a count of
                // 2 becomes 3.
                db.execSQL("UPDATE " + TABLE_NAME + " SET " + COLUMN_UNREAD_NUM + "=" + COLUMN_UNREAD_NUM
                        + "+1 WHERE " + COLUMN_SESSION_ID + "=?", new Object[]{username});
            }
        }
        // Observers are notified after the lock is released, even when nothing changed.
        notifyChange();
    }

    public void setUnreadCount(String jid, int count) {
        update(jid, COLUMN_UNREAD_NUM, count);
    }

    public void updateLatestText(String username, String text) {
        update(username, COLUMN_CONTENT, text);
    }

    /**
     * Changes an existing row only; a peer with no row is left without one, though observers are
     * still notified.
     */
    private void update(String jid, String column, Object value) {
        ContentValues values = new ContentValues();
        // Stored as text; the column's INTEGER affinity turns "5" back into 5 when the column is
        // the unread count.
        values.put(column, String.valueOf(value));
        synchronized (DatabaseHelper.lock) {
            db().update(TABLE_NAME, values, COLUMN_SESSION_ID + "=?", new String[]{key(jid)});
        }
        notifyChange();
    }

    /**
     * The stored conversations with these peers (jids or usernames; null for all), newest first.
     */
    public List<DroidContact> getContacts(ArrayList<String> usernames) {
        String where = null;
        String[] args = null;
        // With null there is no where clause, so every row is returned.
        if (usernames != null) {
            args = new String[usernames.size()];
            StringBuilder in = new StringBuilder();
            for (int i = 0; i < args.length; i++) {
                args[i] = key(usernames.get(i));
                // One placeholder per name, for example "?,?,?" for three names, with the values
                // bound separately.
                in.append(i == 0 ? "?" : ",?");
            }
            where = COLUMN_SESSION_ID + " IN (" + in + ")";
        }
        List<DroidContact> contacts = new ArrayList<DroidContact>();
        synchronized (DatabaseHelper.lock) {
            Cursor c = db().query(TABLE_NAME, null, where, args, null, null, null);
            try {
                while (c.moveToNext()) {
                    DroidContact contact = new DroidContact();
                    // The username read back is the stored key, not the jid the caller passed in.
                    contact.setUsername(c.getString(c.getColumnIndex(COLUMN_SESSION_ID)));
                    contact.setNickname(c.getString(c.getColumnIndex(COLUMN_USER_NAME)));
                    contact.setUserPic(c.getString(c.getColumnIndex(COLUMN_TALKER_AVATAR)));
                    contact.setLastMsgContent(c.getString(c.getColumnIndex(COLUMN_CONTENT)));
                    contact.setLastMsgTime(c.getLong(c.getColumnIndex(COLUMN_CREATE_TIME)));
                    contact.setMsgProto(c.getString(c.getColumnIndex(COLUMN_CONTENT_TYPE)));
                    contact.setUnreadCount(c.getInt(c.getColumnIndex(COLUMN_UNREAD_NUM)));
                    contacts.add(contact);
                }
            } finally {
                DatabaseHelper.closeQuietly(null, c);
            }
        }
        Collections.sort(contacts);
        return contacts;
    }
}

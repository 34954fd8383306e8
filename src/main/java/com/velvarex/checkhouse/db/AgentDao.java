/*
 * Stores and looks up agent records in the agent table of the shared SQLite database, one row per
 * jid. toContentValues and cursorToBean map between AgentBean fields and the columns. findByJid
 * reads a row, while save and saveAll update a row by jid or insert it when none matched. Every
 * access holds DatabaseHelper.lock. Each successful write calls notifyChanged so that observers of
 * CONTENT_URI reload.
 */
package com.velvarex.checkhouse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.bean.home.AgentBean;
import com.velvarex.checkhouse.database.DatabaseHelper;

import java.util.List;

public class AgentDao {

    public static final String AUTHORITY = "com.velvarex.im";
    private static final String TABLE_NAME = "agent";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/agent");
    /**
     * Taken from the SessionManager when the DAO is created; used for both the database and the
     * content resolver.
     */
    protected Context context = SessionManager.getInstance().getContext();

    private ContentValues toContentValues(AgentBean agentBean) {
        ContentValues values = new ContentValues();
        // The jid is stored exactly as the bean holds it, so saved rows must already carry the
        // suffix that findByJid appends, or lookups miss them.
        String jid = agentBean.getJid();
        values.put("jid", jid);
        values.put("agentId", agentBean.getAgentId());
        values.put("agentName", agentBean.getAgentName());
        values.put("mobile", agentBean.getMobile());
        values.put("areaName", agentBean.getAreaName());
        values.put("agencyName", agentBean.getAgencyName());
        values.put("avatar", agentBean.getAvatar());
        return values;
    }

    /**
     * Reads the cursor's current row; the cursor must contain every column named here, as the
     * all-column query in findByJid does.
     */
    public AgentBean cursorToBean(Cursor cursor) {
        AgentBean info = new AgentBean();
        info.setJid(cursor.getString(cursor.getColumnIndex("jid")));
        info.setAgentId(cursor.getInt(cursor.getColumnIndex("agentId")));
        info.setAgentName(cursor.getString(cursor.getColumnIndex("agentName")));
        info.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
        info.setAreaName(cursor.getString(cursor.getColumnIndex("areaName")));
        info.setAgencyName(cursor.getString(cursor.getColumnIndex("agencyName")));
        info.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
        return info;
    }

    public AgentBean findByJid(String jid) {
        AgentBean agent = null;
        Cursor c = null;
        // A null or empty jid returns null at once, before the database is touched.
        if (TextUtils.isEmpty(jid)) return agent;
        // stored jids carry the IM service suffix
        jid = jid + "@maijipuim";
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = null;
            try {
                db = DatabaseHelper.getInstance(context).getReadableDatabase();
                c = db.query(TABLE_NAME, null, "jid = ?", new String[]{jid}, null, null, null);
                if (c != null) {
                    // If several rows share the jid, the loop keeps the last one; with no match,
                    // or when the query throws, the method returns null.
                    while (c.moveToNext()) {
                        agent = cursorToBean(c);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even after an exception, releasing the cursor and the database.
                DatabaseHelper.closeQuietly(db, c);
            }
        }
        return agent;
    }

    public void notifyChanged() {
        context.getContentResolver().notifyChange(CONTENT_URI, null);
    }

    public void save(AgentBean agentBean) {
        if (agentBean == null) return;
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            try {
                db.beginTransaction();
                ContentValues values = toContentValues(agentBean);
                // Update-then-insert: a count of 0 means no row had this jid, so a new row is
                // inserted; otherwise the existing row is overwritten.
                int count = db.update(TABLE_NAME, values, "jid=?", new String[]{agentBean.getJid()});
                if (count == 0) db.insert(TABLE_NAME, null, values);
                // Marks the transaction for commit; an exception before this line skips it, so
                // endTransaction rolls the write back.
                db.setTransactionSuccessful();
                notifyChanged();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Ends the transaction on every path, committing only if setTransactionSuccessful
                // ran.
                db.endTransaction();
                DatabaseHelper.closeQuietly(db, null);
            }
        }
    }

    public void saveAll(List<AgentBean> agentBeans) {
        if (agentBeans == null) return;
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            try {
                db.beginTransaction();
                // The whole list runs in one transaction, so one failing entry, such as a null
                // bean, rolls back every entry written before it. An empty list commits nothing
                // but still notifies.
                for (AgentBean agentBean : agentBeans) {
                    ContentValues values = toContentValues(agentBean);
                    int count = db.update(TABLE_NAME, values, "jid=?", new String[]{agentBean.getJid()});
                    if (count == 0) db.insert(TABLE_NAME, null, values);
                }
                db.setTransactionSuccessful();
                notifyChanged();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                DatabaseHelper.closeQuietly(db, null);
            }
        }
    }
}

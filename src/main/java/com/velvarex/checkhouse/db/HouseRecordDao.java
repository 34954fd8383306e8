/*
 * Keeps house records (house info, agent name, time and a count) in the houserecord table. saveAll
 * inserts rows, and getTotalCount sums the count column for one house. markCounted sets the count
 * of an agent's newest earlier record to 1, and getAll reads every row. saveAll, markCounted and
 * getTotalCount call notifyChanged so that observers of CONTENT_URI reload.
 */
package com.velvarex.checkhouse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.bean.message.HouseRecordBean;
import com.velvarex.checkhouse.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class HouseRecordDao {

    public static final String AUTHORITY = "com.velvarex.im";
    private static final String TABLE_NAME = "houserecord";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/houserecord");
    protected Context context = SessionManager.getInstance().getContext();

    /**
     * The id is left out, so inserts let the database assign it and the update in markCounted
     * keeps the row's existing id.
     */
    private ContentValues toContentValues(HouseRecordBean record) {
        ContentValues values = new ContentValues();

        values.put("houseinfo", record.getHouseinfo());
        values.put("agentName", record.getAgentName());
        values.put("time", record.getTime());
        values.put("count", record.getCount());
        return values;
    }

    /**
     * Adds up count across every row for the house, so rows with counts 0, 1 and 1 give 2. An
     * empty houseInfo returns 0 without running a query.
     */
    public int getTotalCount(String houseInfo) {
        int totalCount=0;
        if (TextUtils.isEmpty(houseInfo)) return totalCount;
        Cursor c = null;
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

        try {
            c = db.query(TABLE_NAME, new String[]{"count"}, "houseinfo=? ", new String[]{houseInfo}, null, null, null);

            while (c!=null&&c.moveToNext()){
                totalCount+=c.getInt(c.getColumnIndex("count"));
            }
            notifyChanged();
        } finally {
            DatabaseHelper.closeQuietly(db, c);
        }
        return  totalCount;
    }

    public HouseRecordBean cursorToBean(Cursor cursor) {
        HouseRecordBean info = new HouseRecordBean();
        // The id is read as a string, and markCounted passes it back as the where argument of its
        // update.
        info.setId(cursor.getString(cursor.getColumnIndex("id")));
        info.setHouseinfo(cursor.getString(cursor.getColumnIndex("houseinfo")));
        info.setAgentName(cursor.getString(cursor.getColumnIndex("agentName")));
        info.setTime(cursor.getString(cursor.getColumnIndex("time")));
        info.setCount(cursor.getInt(cursor.getColumnIndex("count")));
        return info;
    }


    public void notifyChanged() {
        context.getContentResolver().notifyChange(CONTENT_URI, null);
    }

    /**
     * Looks only at the single newest row (highest id) for the agent whose time is before the
     * given time; if rows 4 and 7 both qualify, row 7 is chosen. If that row already has count 1,
     * nothing changes, even when older rows still hold 0.
     */
    public void markCounted(String agentName, String time) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        Cursor c = null;
        try {

            c = db.rawQuery("select * from " + TABLE_NAME + " where agentName=?"+" and time<? "+" order by id desc limit 0,1", new String[]{agentName,time});
            if ( c!=null &&c.moveToNext()) {
                HouseRecordBean item = cursorToBean(c);
                if(item!=null&&item.getCount()==0) {
                    item.setCount(1);
                    db.update(TABLE_NAME, toContentValues(item), "id=?", new String[]{item.getId()});
                    notifyChanged();
                }
            }
        } finally {
            // Only the cursor is closed here, because the database handle is passed as null.
            DatabaseHelper.closeQuietly(null, c);
        }
    }

    /**
     * Every bean becomes a new row with no duplicate check, so saving the same record twice
     * doubles its weight in getTotalCount. All rows commit together or, on an exception, none do.
     */
    public void saveAll(List<HouseRecordBean> houseRecordBeans) {
        if (houseRecordBeans == null) return;
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            try {
                db.beginTransaction();
                for (HouseRecordBean record : houseRecordBeans) {
                    ContentValues values = toContentValues(record);
                    db.insert(TABLE_NAME, null, values);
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
    /**
     * Returns every row as a bean, in the order the query yields them; an empty table or a failed
     * query gives an empty list, never null.
     */
    public List<HouseRecordBean> getAll() {
        Cursor c = null;
        List<HouseRecordBean> items = new ArrayList<>();
        synchronized (DatabaseHelper.lock) {
            SQLiteDatabase db = null;
            try {
                db = DatabaseHelper.getInstance(context).getReadableDatabase();
                c = db.query(TABLE_NAME, null, null, null, null, null, null);
                if (c != null) {
                    while (c.moveToNext()) {
                        items.add(cursorToBean(c));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                DatabaseHelper.closeQuietly(db, c);
            }
        }
        return items;
    }
}

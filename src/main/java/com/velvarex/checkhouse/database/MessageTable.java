/*
 * Keeps chat messages in one SQLite table per user and maps its rows to and from DroidMsg. Every
 * method gets the shared DatabaseHelper and opens a database on each call, so no connection is
 * held between calls. readMessage, toContentValues and createTable each list the same columns, and
 * those three lists must change together. Inserts, deletes and msgstate updates call notifyChange
 * so that observers of CONTENT_URI can reload. The constructor creates the table, so a query never
 * runs against a missing table.
 */
package com.velvarex.checkhouse.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.bean.message.DroidMsg;

import java.util.LinkedList;
import java.util.List;

/****
 * 每个用户的消息存放在单独的表 msg_用户名 中
 */
public class MessageTable{
	/**
	 * Log tag, used only by the error log in updateMsg.
	 */
	private final String TAG =  MessageTable.class.getSimpleName();
	private final String TABLE_PREFIX ="msg_";
	/**
	 * Set once in the constructor; every statement below reads it.
	 */
	private String tableName ; 
	/**
	 * Taken from SessionManager; used to reach the ContentResolver and the DatabaseHelper.
	 */
	private Context context;
	
	public static final String AUTHORITY="com.velvarex.im";
	/**
	 * notifyChange signals this URI, so an observer must register on it to hear that messages
	 * changed.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
            + "/message");
	 
    /**
     * Tells observers of CONTENT_URI that the message data changed. Insert, delete and msgstate
     * updates call it.
     */
    private void notifyChange()    
    {    
    	// Passing null as the observer means no registered observer is left out of the
    	// notification.
    	context.getContentResolver().notifyChange(CONTENT_URI, null); //关键  
    }    
	
	/**
	 * The table name is "msg_" plus the user name, and the constructor creates that table if it
	 * does not already exist, so every query below can assume it exists. The name is concatenated
	 * into the SQL, not bound.
	 */
	public MessageTable(String userName){
		this.tableName = TABLE_PREFIX + userName;
		// SessionManager must already hold a context, because every method below depends on it.
		this.context= SessionManager.getInstance().getContext();
		createTable();
	}
	
	/**
	 * Reads the row the cursor is on, so the caller must first move the cursor onto a row. The
	 * query must return every column named here, which is why findByPacketId passes null columns
	 * and queryPage and findLatest use select *.
	 */
	private DroidMsg readMessage(Cursor c){
		DroidMsg message = new DroidMsg();
		message.setId(c.getString(c.getColumnIndex("id")));
		message.setPacketId(c.getString(c.getColumnIndex("packetId")));
		message.setContent(c.getString(c.getColumnIndex("content")));
		message.setCreateCST(c.getString(c.getColumnIndex("createCST")));
		message.setMsgFrom(c.getString(c.getColumnIndex("msgFrom")));
		message.setMsgTo(c.getString(c.getColumnIndex("msgTo")));
		// state is the only INTEGER column in createTable, so it is the only value read with
		// getInt.
		message.setState(c.getInt(c.getColumnIndex("state")));
		message.setMsgType(c.getString(c.getColumnIndex("msgType")));
		message.setTotalTime(c.getString(c.getColumnIndex("totalTime")));
		message.setMsgProto(c.getString(c.getColumnIndex("msgProto")));
		message.setMsgstate(c.getString(c.getColumnIndex("msgstate")));
		message.setUploadPath(c.getString(c.getColumnIndex("uploadPath")));
		message.setName(c.getString(c.getColumnIndex("name")));
		message.setUserPic(c.getString(c.getColumnIndex("userPic")));
		return message;
	}
	
	/**
	 * Leaves out "id" so that the INTEGER PRIMARY KEY is assigned by SQLite on insert.
	 */
	private ContentValues toContentValues(DroidMsg message) {
		ContentValues values = new ContentValues();
		values.put("packetId", message.getPacketId());
		values.put("content", message.getContent());
		values.put("createCST", message.getCreateCST());
		values.put("msgFrom", message.getMsgFrom());
		values.put("msgTo", message.getMsgTo());
		values.put("state", message.getState());
		values.put("msgType", message.getMsgType());
		values.put("totalTime", message.getTotalTime());
		values.put("msgProto", message.getMsgProto());
		values.put("msgstate", message.getMsgstate());
		values.put("uploadPath", message.getUploadPath());
		values.put("name", message.getName());
		values.put("userPic", message.getUserPic());
		return values;
	}
	
	/**
	 * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails. Observers
	 * are notified in either case.
	 */
	public long insertMsg(DroidMsg message){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getWritableDatabase();
		ContentValues values=toContentValues(message);
		long id = db.insert(tableName, null, values);
		notifyChange();
		return id;
	}
	
	/**
	 * Returns the first row with this packetId, or null when no row matches.
	 */
	public DroidMsg findByPacketId(String packetId){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getReadableDatabase();
		Cursor c= null;
		try {
			// Passing null columns selects every column, which readMessage needs. With no ORDER
			// BY, SQLite decides which row comes first when several rows share a packetId.
			c = db.query(tableName, null, "packetId=?", new String[]{packetId}, null, null, null);
			if(c == null) return null;
			// From the position before the first row, moveToNext lands on the first row; it
			// returns false only when no row matched.
			if(!c.moveToNext()) return null;
			
			return readMessage(c);
			
		} finally{
			// Runs on the early returns too, so the cursor is closed on every path.
			DatabaseHelper.closeQuietly(db, c);
		}
	}
	
	/**
	 * Rows come newest first by id. index is an offset in rows, not a page number: pageSize 20 and
	 * index 40 return rows 41 to 60. When is_reverse is set, each row is added at the head of the
	 * list, so the page comes out oldest first.
	 */
	public List<DroidMsg> queryPage(int pageSize,int index,boolean is_reverse){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getReadableDatabase();
		Cursor c = null;
		LinkedList<DroidMsg> list = new LinkedList<DroidMsg>();
		try {
			// SQLite reads "limit a,b" as offset a and count b, so index must be bound first and
			// pageSize second.
			String sql = "select * from "+tableName+" order by id desc limit ?,?";
			c= db.rawQuery(sql, new String[]{String.valueOf(index),String.valueOf(pageSize)});
			while(c!=null && c.moveToNext()){
				DroidMsg message = readMessage(c);
				if(is_reverse){
					list.addFirst(message);
				}else{
					list.add(message);
				}
			}
		} finally{
			DatabaseHelper.closeQuietly(db, c);
		}
		
		// Returns an empty list, never null, when there are no rows.
		return list;
	}
	
	public void createTable(){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getWritableDatabase();
		// IF NOT EXISTS makes repeated construction harmless, but it also means an existing table
		// keeps its old columns if a column is later added here.
		String createSql = "CREATE TABLE IF NOT EXISTS "+tableName+"(id INTEGER PRIMARY KEY,"
				 +"packetId TEXT"
				 +",content TEXT"
				 +",createCST TEXT"
				 +",msgFrom TEXT"
				 +",msgTo TEXT"
				 +",state INTEGER"
				 +",msgType TEXT"
				 +",totalTime TEXT"
				 +",msgProto TEXT"
				 +",msgstate TEXT"
				 +",uploadPath TEXT"
				 +",name TEXT"
				 +",userPic TEXT"
				 + " )";
		 db.execSQL(createSql);
	}
	
	/**
	 * All the updates run in one transaction, so they either all apply or none do. An empty list
	 * commits an empty transaction.
	 */
	public void updateStateBatch(List<String> packetIds, String state){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getWritableDatabase();
		try {
			db.beginTransaction();
			// One ContentValues is reused and cleared on each pass, so only msgstate is ever
			// written.
			ContentValues values = new ContentValues();
			for(int i=0;i<packetIds.size();i++){
				values.clear();
				values.put("msgstate", state);
				// A packetId that matches no row updates zero rows and does not stop the batch.
				db.update(tableName, values, "packetId=?", new String[]{
					packetIds.get(i)
				});
			}
			// Without this call, endTransaction rolls back every update in the batch.
			db.setTransactionSuccessful();
		} finally{
			db.endTransaction();
		};
		// Reached only when no exception escapes the loop, and it sends one notification for the
		// whole batch.
		notifyChange();
	}
	
	/**
	 * Matches only when both packetId and createCST are equal.
	 */
	public boolean existsByPacketIdAndTime(String packetId,String createCST){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getReadableDatabase();
		Cursor c = null;
		try {
			String[] columns = new String[]{"id"};
			// Only the id column is fetched, since the caller only needs to know whether a row
			// exists.
			c = db.query(tableName, columns, "packetId=? AND createCST=?", new String[]{packetId,createCST}, null, null, null);
			if(c== null) return false;
			// moveToFirst is true when at least one row matched.
			return c.moveToFirst();
		} finally{
			DatabaseHelper.closeQuietly(db, c);
		}
	}
	
	/**
	 * Overwrites every mapped column of the row that has this packetId. Observers are notified
	 * only when a row actually changed. Exceptions are logged and swallowed.
	 */
	public void updateMsg(DroidMsg message) {
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			ContentValues contentValues = toContentValues(message);
			String where = "packetId=?";
			// Every row that shares this packetId is overwritten. The id column is not in the
			// values, so row ids stay the same.
			String[] whereArgs = { message.getPacketId() };
			int result = db.update(tableName, contentValues, where, whereArgs);
			if(result>0){
				notifyChange();
			}
			
		} catch (Exception e) {
			Log.e(TAG, "", e);
		}
	}
	
	public void deleteById(String id){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getWritableDatabase();
		// The id is bound as a string. Observers are notified even when no row was deleted.
		db.delete(tableName, "id=?", new String[]{id});
		notifyChange();
	}
	
	public void updateMsgState(String packetId,String msgState){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getWritableDatabase();
		String sql = "update "+tableName+" set msgstate=? where packetId=?";
		// Has the same effect as one pass of updateStateBatch, but runs outside a transaction and
		// always notifies.
		db.execSQL(sql, new String[]{msgState,packetId});
		notifyChange();
	}
	
	/**
	 * Deletes every row in this user's table but keeps the table. Returns false if the delete
	 * throws.
	 */
	public boolean clearAll(){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getWritableDatabase();
		try{
		db.beginTransaction();
		// A null where clause deletes every row.
		db.delete(tableName, null, null);
		db.setTransactionSuccessful();
		// The finally block runs before this return, so endTransaction commits the delete.
		return true;
		} catch(Exception e){
			e.printStackTrace();
			// setTransactionSuccessful was skipped, so endTransaction rolls the delete back.
			return false;
		}finally{
			db.endTransaction();
			DatabaseHelper.closeQuietly(db, null);
		}
	}
	
	/**
	 * Returns the row with the highest id, or null when the table is empty.
	 */
	public DroidMsg findLatest(){
		DatabaseHelper dbHelp = DatabaseHelper.getInstance(context);
		SQLiteDatabase db = dbHelp.getReadableDatabase();
		Cursor c= null;
		try {
			
			// LIMIT 0,1 means offset 0 and count 1. Given the descending order, this is the row
			// with the largest id.
			String sql ="SELECT * FROM "+tableName+" ORDER BY id DESC LIMIT 0,1";
			
			c = db.rawQuery(sql, null);
			if(c == null) return null;
			if(!c.moveToNext()) return null;
			
			return readMessage(c);
			
		} finally{
			// Only the cursor is passed here; the database argument is null.
			DatabaseHelper.closeQuietly(null, c);
		}
		
	}
}

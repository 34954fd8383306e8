/*
 * Column names for the session table; BaseColumns adds _ID and _COUNT. The talker, content and
 * time names match MessageColumns, while unread_num, is_top and notify_open appear only here.
 */
package com.velvarex.checkhouse.db;

import android.provider.BaseColumns;

public interface SessionColumns extends BaseColumns {

    public static final String TABLE_NAME = "session";
    public static final String COLUMN_SESSION_ID = "session_id";
    public static final String COLUMN_TALKER_PHONE = "talker_phone";
    public static final String COLUMN_USER_NAME = "user_name";
    public static final String COLUMN_TALKER_AVATAR = "talker_avatar";
    public static final String COLUMN_CREATE_TIME = "create_time";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_CONTENT_TYPE = "content_type";
    public static final String COLUMN_UNREAD_NUM = "unread_num";
    public static final String COLUMN_IS_TOP = "is_top";
    public static final String COLUMN_NOTIFY_OPEN = "notify_open";
}

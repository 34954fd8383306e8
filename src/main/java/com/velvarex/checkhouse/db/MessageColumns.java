/*
 * Column names for the message table; extending BaseColumns adds the _ID and _COUNT names. Several
 * names, such as session_id, talker_phone and content_type, repeat those in SessionColumns, while
 * state, send_type, length and talker_sex appear only here.
 */
package com.velvarex.checkhouse.db;

import android.provider.BaseColumns;

public interface MessageColumns extends BaseColumns {

    public static final String TABLE_NAME = "message";
    public static final String COLUMN_TALKER_PHONE = "talker_phone";
    public static final String COLUMN_USER_NAME = "user_name";
    public static final String COLUMN_TALKER_AVATAR = "talker_avatar";
    public static final String COLUMN_TALKER_SEX = "talker_sex";
    public static final String COLUMN_SESSION_ID = "session_id";
    public static final String COLUMN_CREATE_TIME = "create_time";
    public static final String COLUMN_STATE = "state";
    public static final String COLUMN_SEND_TYPE = "send_type";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_LENGTH = "length";
    public static final String COLUMN_CONTENT_TYPE = "content_type";
}

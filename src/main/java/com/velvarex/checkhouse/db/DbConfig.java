/*
 * Database file name, schema version and account table name for the database code.
 */
package com.velvarex.checkhouse.db;

public class DbConfig {

    public static final int DB_VERSION = 204;
    public static final String DB_NAME = "checkhuse.db3";
    public static final String TABLE_ACCOUNT = "account";
}

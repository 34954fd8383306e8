/*
 * Holds the rob_client table name; BaseColumns supplies the name of its _ID column.
 */
package com.velvarex.checkhouse.db;

import android.provider.BaseColumns;

public final class RobClientColumns implements BaseColumns {

    public static final String TABLE_NAME = "rob_client";
}

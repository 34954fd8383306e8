/*
 * Holds the custom push message permission name as one constant.
 */
package com.velvarex.checkhouse;

public final class PushPermissions {

	public static final String JPUSH_PERMISSION = "com.velvarex.checkhouse.permission.JPUSH_MESSAGE";

}

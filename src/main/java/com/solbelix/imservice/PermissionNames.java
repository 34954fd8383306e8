/*
 * Holds a single Android permission name as a string constant.
 */
package com.solbelix.imservice;

public final class PermissionNames {
    public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
}

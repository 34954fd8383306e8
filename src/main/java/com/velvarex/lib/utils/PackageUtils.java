/*
 * Reads this app's own package details from PackageManager: its PackageInfo, its version code and
 * name, and a string from the application meta-data. It also returns the telephony device ID.
 * Lookups use the context's own package name. When a package lookup fails, it returns null or 0
 * rather than an exception.
 */
package com.velvarex.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class PackageUtils {

    public static PackageInfo getPackageInfo(Context ctx) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getMetaDataString(Context ctx, String key) {
        String ret = null;
        // A null context or key, missing meta-data, or a key that is absent or not a string all
        // give null.
        if (ctx != null && key != null) {
            try {
                ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(
                        ctx.getPackageName(),
                        PackageManager.GET_META_DATA);
                Bundle bundle = null;
                if (ai != null) {
                    bundle = ai.metaData;
                }
                if (bundle != null) {
                    ret = bundle.getString(key);
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        return ret;
    }

    public static int getVersionCode(Context ctx) {
        PackageInfo packageInfo = getPackageInfo(ctx);
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        // 0 means the version is unknown because PackageInfo could not be read.
        return 0;
    }

    public static String getVersionName(Context ctx) {
        PackageInfo packageInfo = getPackageInfo(ctx);
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return null;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the READ_PHONE_STATE permission and throws SecurityException without
        // it.
        String deviceId = tm.getDeviceId();
        return deviceId;
    }

}

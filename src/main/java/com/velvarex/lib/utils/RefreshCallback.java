/*
 * Notified by ListRefreshCallbackTask after the list's refresh state and load-more flag are
 * updated.
 */
package com.velvarex.lib.utils;

public interface RefreshCallback {
    void onFinished();
}

/*
 * Logs the scanned path and the content Uri that the media scanner returns for each file requested
 * by FileUtils.scanFile.
 */
package com.velvarex.lib.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        LogUtils.logVerboseWithTag("ExternalStorage", "Scanned " + path + ":");
        LogUtils.logVerboseWithTag("ExternalStorage", "-> uri=" + uri);
    }
}

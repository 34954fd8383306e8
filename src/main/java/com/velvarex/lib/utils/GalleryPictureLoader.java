/*
 * Lists, on a background thread, the paths of MediaStore images stored under one folder and sends
 * them as a List of String to a Handler, with the what code given at construction.
 */
package com.velvarex.lib.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

final class GalleryPictureLoader implements Runnable {

    final String galleryPath;
    final Context context;
    final Handler handler;
    final int what;

    GalleryPictureLoader(String galleryPath, Context context, int what, Handler handler) {
        this.galleryPath = galleryPath;
        this.context = context;
        this.what = what;
        this.handler = handler;
    }


    @Override
    public void run() {
        List<String> list = new ArrayList<String>();
        Cursor cursor = null;
        String selection = null;
        String[] selectionArgs = null;
        String[] columns = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA};
        // With galleryPath + "/%", "/sdcard/DCIM" matches "/sdcard/DCIM/a.jpg" and
        // "/sdcard/DCIM/x/b.jpg", but not "/sdcard/DCIM2/c.jpg".
        selection = MediaStore.Images.Media.DATA + " like ?";
        selectionArgs = new String[]{galleryPath + "/%"};
        String selectStr = "";
        selectStr = selectStr + selection;

        LogUtils.logVerboseWithTag("queryGalleryPicture", "galleryPath:" + galleryPath);
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selectStr, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    int cols = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String _url = cursor.getString(cols);
                    // Inserting at index 0 reverses the cursor order; no sort order is passed, so
                    // that order is the provider's default.
                    list.add(0, _url);
                } while (cursor.moveToNext());
            }

            // The message is sent only when the query succeeds, and an empty list is sent when
            // nothing matches. If anything throws, the stack trace is printed and the handler gets
            // no message.
            Message message = new Message();
            message.what = this.what;
            message.obj = list;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


}

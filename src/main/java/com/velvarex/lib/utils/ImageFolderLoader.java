/*
 * Lists image folders (MediaStore buckets) on a background thread, one ImageFolderInfo per bucket
 * with a sample image path, the bucket name and the image count. The list goes to a Handler as a
 * Message with the what code given at construction.
 */
package com.velvarex.lib.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.velvarex.lib.core.ImageFolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ImageFolderLoader implements Runnable {

    final Activity activity;
    final int what;
    final Handler handler;

    ImageFolderLoader(Activity context, int what, Handler handler) {
        this.activity = context;
        this.what = what;
        this.handler = handler;
    }

    @Override
    public void run() {
        List<ImageFolderInfo> foldersInfos = new ArrayList<ImageFolderInfo>();
        ContentResolver resolver = activity.getContentResolver();
        String[] projection = new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                "COUNT(1) AS count"};
        Cursor cursor = null;
        try {
            // The selection closes the WHERE clause early to group the images by bucket.
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, "0==0) GROUP BY (bucket_id", null,
                    "date_modified");
            // Each row is one bucket. COUNT(1) counts that bucket's images, and with SQLite
            // grouping the non-aggregated _ID and DATA come from one image within the group.
            if (cursor != null && cursor.moveToFirst()) {
                int imgid = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int albumIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int countIndex = cursor.getColumnIndex("count");
                do {
                    int imgidc = cursor.getInt(imgid);
                    String path = cursor.getString(pathIndex);
                    int albumId = cursor.getInt(albumIdIndex);
                    String name = cursor.getString(nameIndex);
                    int count = cursor.getInt(countIndex);
                    ImageFolderInfo p = new ImageFolderInfo();
                    p.path = path;
                    p.fileName = name;
                    // pisNum receives the per-bucket image count from the grouped query.
                    p.pisNum = count;
                    // External storage root, compared below with the sample image's parent folder.
                    String filePath = Environment.getExternalStorageDirectory().getPath();
                    // Skips the bucket that is the storage root folder itself.
                    String parent = path == null ? null : new File(path).getParent();
                    // A null path gives a null parent, which never equals the root, so such a
                    // bucket is kept.
                    if (!filePath.equals(parent)) {
                        // Inserting at index 0 reverses the date_modified order of the rows in the
                        // result.
                        foldersInfos.add(0, p);
                    }
                } while (cursor.moveToNext());
            }


            // Sent even when there are no rows, with an empty list; not sent if the query throws.
            Message message = new Message();
            message.what = this.what;
            message.obj = foldersInfos;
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

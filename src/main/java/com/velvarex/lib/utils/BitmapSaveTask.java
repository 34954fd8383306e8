/*
 * Writes a bitmap to a file path as PNG on whatever thread runs it, then can ask MediaScanUtils to
 * scan the saved path. run creates the missing parent folders and the file, then compresses
 * through a buffered stream. Its finally block recycles the bitmap and closes both streams, so the
 * bitmap cannot be drawn after the task runs, even when writing failed.
 */
package com.velvarex.lib.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class BitmapSaveTask implements Runnable {

    final Bitmap bitmap;
    final String filePath;
    final Activity activity;
    final boolean notifyGallery;

    BitmapSaveTask(String path, Bitmap b, boolean notifyGallery, Activity activity) {
        this.filePath = path;
        this.bitmap = b;
        this.notifyGallery = notifyGallery;
        this.activity = activity;
    }

    @Override
    public void run() {
        File imageFile = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            imageFile = new File(this.filePath);
            if (!imageFile.getParentFile().exists()) {
                imageFile.getParentFile().mkdirs();
            }
            imageFile.createNewFile();
            if (imageFile != null) {
                fos = new FileOutputStream(imageFile);
                bos = new BufferedOutputStream(fos);
            }
            if (bos != null) {
                // Quality 100 is passed, but PNG is lossless and ignores the quality value.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            this.bitmap.recycle();
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan runs after the streams are closed, and also after a failed write, because an
        // IOException is only printed.
        if (this.notifyGallery && this.activity != null) {
            MediaScanUtils.scanFile(activity, filePath);
        }

    }

}

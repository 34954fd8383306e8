/*
 * Static helpers for external storage: checking whether it is mounted and how much space is free,
 * turning a file or content Uri into a File, creating folders and files, and starting the camera
 * with a new JPEG file as its target. Image listings run on new threads (ImageFolderLoader,
 * GalleryPictureLoader), which send their result as a Message carrying the caller's what code to
 * the given Handler. scanFile asks the media scanner to index a finished image. Mount state is
 * read from Environment on each call, and no state is kept between calls.
 */
package com.velvarex.lib.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.MediaStore;

import com.velvarex.lib.storage.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class FileUtils {

    /**
     * Returns free bytes on external storage as available blocks times block size, e.g. 1000
     * blocks of 4096 bytes gives 4096000. Returns 0 when storage is not mounted or StatFs throws a
     * RuntimeException.
     */
    public static long getAvailableSize() {
        long size = 0;

        if (FileUtils.isExternalStorageMounted()) {
            try {
                String sdcard = Environment.getExternalStorageDirectory()
                        .toString();
                StatFs statFs = new StatFs(sdcard);
                long blockSize = statFs.getBlockSize();
                long blocks = statFs.getAvailableBlocks();
                size = blocks * blockSize;
            } catch (RuntimeException e) {
            }
        }

        return size;
    }

    /**
     * Returns null for a null uri. A file scheme, matched ignoring case, maps straight to its
     * path. Any other scheme, including unexpected ones that are only logged, is queried through
     * the content resolver for the DATA column, and the first row's path is used. The result stays
     * null when there is no row or the path is null.
     */
    public static File getFile(Activity activity, Uri uri) {
        File file = null;

        if (uri != null) {
            LogUtils.logInfoFormat("getFile", "getFile - uri: " + uri);
            final String scheme = uri.getScheme();
            if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
                file = new File(uri.getPath());
            } else {
                if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                    LogUtils.logErrorWithTag("getFile", "getFile - scheme: " + scheme);
                }
                Cursor cursor = null;
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    cursor = activity.getContentResolver().query(uri, proj,
                            null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String path = cursor.getString(0);
                        if (path != null) {
                            file = new File(path);
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                if (file == null) {
                    LogUtils.logErrorWithTag("getFile", "getFile - fail");
                }
            }
        }

        return file;
    }

    /**
     * Prefers Android/data/<package>/files on external storage when it is mounted and falls back
     * to the internal files dir. Null is returned only when both fail, and that case is logged.
     */
    public static File getAppFilesDir(Context context) {
        File appFilesDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            appFilesDir = FileUtils.getExternalFilesDir(context);
        }

        if (appFilesDir == null) {
            appFilesDir = context.getFilesDir();
        }

        if (appFilesDir == null) {
            LogUtils.logError("Can't define system files directory! The app should be re-installed.");
        }

        return appFilesDir;
    }

    /**
     * Uses a random UUID as the prefix and imageFileName as the suffix, so a ".jpeg" suffix gives
     * a name of the form <uuid><digits>.jpeg. createTempFile throws IOException when the file
     * cannot be created in storageDir.
     */
    public static File createImageFile(File storageDir, String imageFileName) throws IOException {
        File image = File.createTempFile(
                UUID.randomUUID().toString(), /* prefix */
                imageFileName, /* suffix */
                storageDir /* directory */
        );

        LogUtils.logWarnWithTag("createImageFile", "createImageFile:" + image.getAbsolutePath());
        return image;
    }

    /**
     * Returns null when storage is not mounted. Otherwise it creates missing folders and deletes
     * any file of the same name, so the result is a newly created empty file.
     */
    public static File createFile(String dir, String fileName) throws IOException {
        File file = null;

        if (FileUtils.isExternalStorageMounted()) {
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            file = new File(dir, fileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        }

        return file;
    }

    /**
     * Returns the absolute path of the empty JPEG that the camera app is asked to write into. The
     * caller keeps this path to read the photo when the result for requestCode arrives. Returns
     * null when no activity handles ACTION_IMAGE_CAPTURE, storage is not mounted, the camera dir
     * is not a directory, or creating the file or launching throws.
     */
    public static String takePhoto(Activity activity, int requestCode) {
        final String tag = "takePhotoInternal";
        String imagePath = null;
        File imageFile = null;

        LogUtils.logVerboseWithTag(tag, "takePhotoInternal");

        // Check if it is available to take photo.
        if (!isIntentAvailable(activity, MediaStore.ACTION_IMAGE_CAPTURE)) {
            LogUtils.logDebugWithTag(tag, "IMAGE_CAPTURE intent invalid");
            return null;
        }

        // Check if external storage is mounted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            LogUtils.logDebugWithTag(tag, "ExternalStorage not mounted");
            return null;
        }

        File photoDir = new File(StoragePaths.cameraDir);
        // The isDirectory test below covers both a folder that already existed and one just
        // created.
        photoDir.mkdirs();

        // Check if directory created or not.
        if (photoDir.isDirectory()) {
            try {
                imageFile = FileUtils.createImageFile(photoDir, ".jpeg");
                // The file Uri goes in EXTRA_OUTPUT so the camera app writes the full image to
                // this file.
                Uri intentUri = Uri.fromFile(imageFile);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("return-data", true);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, intentUri);

                activity.startActivityForResult(intent, requestCode);

                // The path is set only after startActivityForResult returns normally.
                imagePath = imageFile.getAbsolutePath();
            } catch (Exception e) {
                LogUtils.logThrowable(tag, "Fail to takePhoto", e);

                // Removes the empty placeholder so a failed launch leaves no stray file behind.
                if (imageFile != null) {
                    imageFile.delete();
                }
            }
        } else {
            LogUtils.logDebugWithTag(tag, "Fail to create default camera dir");
        }

        return imagePath;
    }

    /**
     * Starts a new thread on each call. The folder list arrives on the handler as a Message whose
     * what equals the given code.
     */
    public static void loadImageFolders(Activity context, Handler handler, int what) {
        new Thread(new ImageFolderLoader(context, what, handler)).start();
    }

    /**
     * Skips a null path and any file of length 0. File.length also returns 0 for a missing file,
     * so an empty placeholder from takePhoto is skipped too.
     */
    public static void scanFile(Activity context, String imagePath) {
        if (imagePath == null || new File(imagePath).length() == 0) {
            return;
        }

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        // 通过File的形式构建
        File f = new File(imagePath);

        // 通过file的形式传递
        Uri contentUri = Uri.fromFile(f);

        // 将uri发送出去
        mediaScanIntent.setData(contentUri);

        // The scan is requested twice, by broadcast and through MediaScannerConnection; the
        // listener only logs the outcome.
        context.sendBroadcast(mediaScanIntent);

        MediaScannerConnection.scanFile(context, new String[]{f.toString()}, null, new MediaScanListener());
    }

    /**
     * Runs the query on a new thread. The list of paths is delivered to the handler with the given
     * what code.
     */
    public static void queryGalleryPicture(Context context, String galleryDir, Handler handler, int what) {
        new Thread(new GalleryPictureLoader(galleryDir, context, what, handler)).start();
    }

    /**
     * Does not check mount state or catch StatFs exceptions. The test is strict, so a size exactly
     * equal to the free space returns false.
     */
    public static boolean hasEnoughSpace(long size) {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long blocks = statFs.getAvailableBlocks();
        long availableSize = blocks * blockSize;
        return size < availableSize;
    }

    /**
     * True when at least one activity matches the action with MATCH_DEFAULT_ONLY, which means an
     * implicit intent with that action can be started.
     */
    public static boolean isIntentAvailable(Context context, String action) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        List<ResolveInfo> resolveInfo =
                packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * True whenever storage is mounted, with the directory created first if it is missing; false
     * otherwise.
     */
    public static boolean makeDir(String dir) {
        boolean success = false;

        if (FileUtils.isExternalStorageMounted()) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            success = true;
        }

        return success;
    }

    /**
     * Builds <external root>/Android/data/<package>/files by hand and creates it if missing.
     * Returns null when mkdirs fails, so getAppFilesDir falls back to internal storage.
     */
    private static File getExternalFilesDir(Context context) {
        File rawSdcardDir = Environment.getExternalStorageDirectory();
        File system = new File(rawSdcardDir, "Android");
        File data = new File(system, "data");
        File app = new File(data, context.getPackageName());

        File sysFiles = new File(app, "files");

        if (!sysFiles.exists()) {
            if (!sysFiles.mkdirs()) {
                LogUtils.logError("Unable to create external files directory");
                sysFiles = null;
            }
        }

        return sysFiles;
    }

    /**
     * Only the exact MEDIA_MOUNTED state counts, so read-only storage is reported as not mounted.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return
                state.equals(Environment.MEDIA_MOUNTED);
    }
}

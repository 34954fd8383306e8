/*
 * Holds the listener and the uploaded path that the steps of one head-image change share.
 * updateHeadImage only starts the save step. Each later step reports failure through the listener,
 * which may be null and is checked before each call.
 */
package com.velvarex.checkhouse.utils;

import android.graphics.Bitmap;

import com.velvarex.checkhouse.bean.mine.UpdataImageBean;
import com.velvarex.checkhouse.common.StoragePaths;
import com.velvarex.checkhouse.http.CheckHouseApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Changes the user's head image: saves the bitmap under StoragePaths.headDir
 * (SaveHeadImageTask), uploads it (UploadImageUrlTask), then stores the uploaded path in the
 * user's info (UpdateUserInfoCallback), reporting to the listener.
 */
public class UpdateHeadImage {

    public interface OnUpdateHeadImageListener {
        void onSuccessed(String path);

        void onFailed(ResultCode code);
    }

    public enum ResultCode {
        FAIL_SAVE_IMAGE_TO_SYSTEM, UPDATE_USER_INFO_FAIL, CURRENT_USER_IS_LOGINED, CONNECT_NET_FAIL
    }

    /**
     * Package-private, as is imagePath, so code in the same package can read and set them.
     */
    OnUpdateHeadImageListener listener;
    /** The uploaded image's path on the server, set once the upload succeeds. */
    String imagePath;

    public void setOnUpdateHeadImageListener(OnUpdateHeadImageListener listener) {
        this.listener = listener;
    }

    public void updateHeadImage(String fileName, Bitmap bitmap) {
        new SaveHeadImageTask(this, new File(StoragePaths.headDir, fileName), bitmap).execute();
    }

    boolean saveBitmapToFile(File file, Bitmap bitmap) {
        // Missing directories are created first; if the file still can't be opened, the
        // IOException path returns false.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 has no effect; the result is false when the
            // bitmap could not be written.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /** The uploaded path, or null after telling the listener why not (no reply, or refused). */
    String uploadImage(File file) {
        UpdataImageBean bean = CheckHouseApi.getInstance().uploadImage(file.getAbsolutePath());
        if (bean.imgPath != null && bean.imgPath.length() > 0 && bean.result == 0) {
            return bean.imgPath;
        }
        if (listener != null) {
            // A null path is taken as no reply, and any other failure as a refused update: a
            // result of 1 with a path gives UPDATE_USER_INFO_FAIL.
            listener.onFailed(bean.imgPath == null ? ResultCode.CONNECT_NET_FAIL : ResultCode.UPDATE_USER_INFO_FAIL);
        }
        return null;
    }
}

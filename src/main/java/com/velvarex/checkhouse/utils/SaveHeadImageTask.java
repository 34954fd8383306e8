/*
 * Writes the bitmap to the image file on a pool thread through the owner's saveBitmapToFile, then
 * starts UploadImageUrlTask, which reads the owner and the file from this task.
 */
package com.velvarex.checkhouse.utils;

import android.graphics.Bitmap;

import com.velvarex.lib.core.AsyncBackgroundTask;

import java.io.File;

class SaveHeadImageTask extends AsyncBackgroundTask<Void, Void, Void> {

  final UpdateHeadImage    owner;
  final File               imageFile;
  final Bitmap             bitmap;

  SaveHeadImageTask(UpdateHeadImage owner, File imageFile, Bitmap bitmap) {
    this.owner = owner;
    this.imageFile = imageFile;
    this.bitmap = bitmap;
  }

  @Override
  protected Void doInBackground(Void... params) {
    if (!owner.saveBitmapToFile(imageFile, bitmap)) {
      if (owner.listener != null) {
        // This call runs on the pool thread, not on the handler's thread.
        owner.listener.onFailed(UpdateHeadImage.ResultCode.FAIL_SAVE_IMAGE_TO_SYSTEM);
      }
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    new UploadImageUrlTask(this).execute();
  }

}

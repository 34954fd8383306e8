/*
 * Uploads the saved file on a pool thread through the owner's uploadImage; a non-null result
 * becomes the owner's imagePath and is sent, with the account's stored name, to
 * CheckHouseApi.updateInfo, whose reply UpdateUserInfoCallback handles.
 */
package com.velvarex.checkhouse.utils;

import com.velvarex.checkhouse.http.CheckHouseApi;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.lib.core.AsyncBackgroundTask;

class UploadImageUrlTask extends AsyncBackgroundTask<Void, Void, String> {

  final SaveHeadImageTask saveTask;

  UploadImageUrlTask(SaveHeadImageTask task) {
    saveTask = task;
  }

  @Override
  protected String doInBackground(Void... params) {
    return saveTask.owner.uploadImage(saveTask.imageFile);
  }

  @Override
  protected void onPostExecute(String result) {
    // A null result stops the chain here.
    if (result != null) {
      // Stored before updateInfo so the success callback can report it.
      saveTask.owner.imagePath = result;
      AccountPrefs account = new AccountPrefs();
      String userName = account.getTrueName("");
      CheckHouseApi.getInstance().updateInfo(userName, result, new UpdateUserInfoCallback(this));
    }
  }

}

/*
 * Handles the server reply to the user-info update that UploadImageUrlTask sends, and reports the
 * outcome to the owner's listener. A null response or a nonzero result reports
 * UPDATE_USER_INFO_FAIL; otherwise state -1 fails the same way, state 1 reports
 * CURRENT_USER_IS_LOGINED, and state 0 passes the owner's imagePath to onSuccessed. Any other
 * state reports nothing, and every report is skipped when the listener is null.
 */
package com.velvarex.checkhouse.utils;

import com.velvarex.checkhouse.bean.mine.UpDataInfoBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.lib.utils.LogUtils;

class UpdateUserInfoCallback implements ResultCallback {

  final UploadImageUrlTask uploadTask;

  UpdateUserInfoCallback(UploadImageUrlTask task) {
    uploadTask = task;
  }

  @Override
  public <T> void callback(T response) {
    if (response == null) {
      if (uploadTask.saveTask.owner.listener != null) {
        uploadTask.saveTask.owner.listener.onFailed(UpdateHeadImage.ResultCode.UPDATE_USER_INFO_FAIL);
      }
      return;
    }

    // A reply of any other type throws ClassCastException here.
    UpDataInfoBean bean = (UpDataInfoBean) response;
    if (bean.result != 0) {
      if (uploadTask.saveTask.owner.listener != null) {
        uploadTask.saveTask.owner.listener.onFailed(UpdateHeadImage.ResultCode.UPDATE_USER_INFO_FAIL);
      }
      return;
    }
    if (bean.state == -1) {
      if (uploadTask.saveTask.owner.listener != null) {
        uploadTask.saveTask.owner.listener.onFailed(UpdateHeadImage.ResultCode.UPDATE_USER_INFO_FAIL);
      }
    } else if (bean.state == 1) {
      if (uploadTask.saveTask.owner.listener != null) {
        LogUtils.logInfoFormat("zhangsan", "更新图片地址到服务时，发生用户名在其他登陆错误");
        uploadTask.saveTask.owner.listener
            .onFailed(UpdateHeadImage.ResultCode.CURRENT_USER_IS_LOGINED);
      }
    } else if (bean.state == 0) {
      if (uploadTask.saveTask.owner.listener != null) {
        uploadTask.saveTask.owner.listener.onSuccessed(uploadTask.saveTask.owner.imagePath);
      }
    }

  }

}

package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.lib.utils.LogUtils;

/**
 * Handles the area-list reply of HelpFindActivity: it closes the loading dialog and sets dataReady
 * from the result code. On success it takes the areaId of the first area whose name occurs inside
 * the stored located district.
 */
class AreaListCallback implements ResultCallback {
    final HelpFindActivity activity;

    AreaListCallback(HelpFindActivity helpFindActivity) {
        this.activity = helpFindActivity;
    }

    @Override // com.velvarex.checkhouse.http.ResultCallback
    public <T> void callback(T response) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        // A null response leaves dataReady and areaId unchanged.
        if (response != null) {
            QuyuBean quyuBean = (QuyuBean) response;
            if (quyuBean.result == 0) {
                this.activity.dataReady = true;
                String area = this.activity.cityStore.getLocDistrict("");
                // The first match wins and returns at once; if no name matches, areaId keeps its
                // earlier value. Example: a district string "East Lake District" contains an area
                // named "East Lake", so that area's id is taken.
                for (int i = 0; i < quyuBean.areaArray.size(); i++) {
                    if (area.contains(quyuBean.areaArray.get(i).areaName)) {
                        this.activity.areaId = quyuBean.areaArray.get(i).areaId;
                        LogUtils.logInfoFormat("mydebug---", "区域 ： " + this.activity.areaId + " , " + quyuBean.areaArray.get(i).areaName);
                        return;
                    }
                }
                return;
            }
            this.activity.dataReady = false;
        }
    }
}

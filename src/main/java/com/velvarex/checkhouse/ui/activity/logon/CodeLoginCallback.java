/*
 * Completes the phone login started by CodeInputActivity: after dismissing a showing loading
 * dialog it casts the result to LoginBean and, only when that is non-null with result 0, stores
 * the account fields in AccountPrefs and the jid and XMPP password in XmppPrefs, applies the
 * config built by LoginConfigBuilder, and finishes the activity.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import com.velvarex.checkhouse.bean.logon.LoginBean;
import com.velvarex.checkhouse.im.LoginConfigBuilder;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.XmppPrefs;

class CodeLoginCallback implements ResultCallback {
    final CodeInputActivity activity;

    CodeLoginCallback(CodeInputActivity codeInputActivity) {
        activity = codeInputActivity;
    }

    @Override
    public <T> void callback(T result) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // A result of any other type fails this cast with a ClassCastException.
        LoginBean bean = (LoginBean) result;
        if (bean != null && bean.result == 0) {

            AccountPrefs accountPrefs = new AccountPrefs();
            accountPrefs.setUsername(bean.userMobile);
            accountPrefs.setAppKey(bean.appKey);
            accountPrefs.setTrueName(bean.nickName);
            accountPrefs.setCityId(bean.userCityId);
            accountPrefs.setDistrictId(bean.userAreaId);
            accountPrefs.setPersonPath(bean.userPhoto);

            XmppPrefs xmppPrefs = new XmppPrefs();
            xmppPrefs.setCredentials(bean.jid, bean.xmppPass);

            new LoginConfigBuilder(bean).buildAppConfig().apply();
            activity.finish();
        }
    }
}

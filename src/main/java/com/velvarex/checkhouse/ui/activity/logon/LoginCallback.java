/*
 * Finishes LoginActivity's password login: dismisses a showing loading dialog, then, only for a
 * non-null LoginBean with result 0, saves the profile to AccountPrefs and the XMPP credentials to
 * XmppPrefs, applies the LoginConfigBuilder config, and finishes the activity.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import com.velvarex.checkhouse.bean.logon.LoginBean;
import com.velvarex.checkhouse.im.LoginConfigBuilder;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.prefs.AccountPrefs;
import com.velvarex.checkhouse.prefs.XmppPrefs;

class LoginCallback implements ResultCallback {
    final LoginActivity activity;

    LoginCallback(LoginActivity loginActivity) {
        activity = loginActivity;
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
            // Unlike CodeLoginCallback, this path also stores the mobile number as the account,
            // alongside the username.
            accountPrefs.setAccount(bean.userMobile);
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

/*
 * Copies login fields onto the shared SessionManager singleton.
 */
package com.velvarex.checkhouse.im;

import com.velvarex.checkhouse.SessionManager;
import com.velvarex.checkhouse.bean.logon.LoginBean;

public class LoginConfigBuilder {

	private LoginBean loginBean;

	public LoginConfigBuilder(LoginBean loginBean) {
		this.loginBean = loginBean;
	}

	/**
	 * It returns the same singleton it changed rather than a new config, so the new values apply
	 * app-wide.
	 */
	public SessionManager buildAppConfig() {
		SessionManager appConfig = SessionManager.getInstance();
		appConfig.setUserName(loginBean.nickName);
		appConfig.setToken(loginBean.xmppPass);
		appConfig.setAlias(loginBean.userMobile);
		appConfig.setUserKey(loginBean.userPhoto);
		return appConfig;
	}
}

package com.umeng.socialize.weixin.controller;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's WeChat handler: keeps the app id and the Moments flag; with
 * no WeChat to reach, adding it to the SDK changes nothing.
 */
public class UMWXHandler {
    final String appId, appSecret;
    boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void addToSocialSDK() {
    }
}

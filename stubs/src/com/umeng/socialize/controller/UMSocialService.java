package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for the Umeng share SDK's UMSocialService: no share platform can be reached, so a
 * post reports start and completion (status 200) to its listener at once and goes nowhere.
 */
public class UMSocialService {
    private static final int STATUS_DONE = 200;

    private final SocializeEntity entity = new SocializeEntity();

    UMSocialService() {
    }

    /**
     * Ignored here; Umeng's SDK keeps this content for the next post.
     */
    public void setShareMedia(BaseShareContent media) {
    }

    public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, STATUS_DONE, entity);
    }
}

/*
 * Receives the start and completion callbacks for every post ShareHelper makes; both bodies are
 * empty, so a share result triggers no action in the app.
 */
package com.velvarex.checkhouse.common;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class ShareListener implements SnsPostListener {

    final ShareHelper shareHelper;

    ShareListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, SocializeEntity socializeEntity) {

    }
}

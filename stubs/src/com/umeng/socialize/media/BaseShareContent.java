package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's share content: what a post shares (title, text, image,
 * link). The common type of the Sina, WeChat and Moments contents.
 */
public abstract class BaseShareContent {
    String title, shareContent, targetUrl;
    UMImage shareImage;

    public void setTitle(String title) { this.title = title; }
    public void setShareContent(String shareContent) { this.shareContent = shareContent; }
    public void setShareImage(UMImage shareImage) { this.shareImage = shareImage; }
    public void setTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
}

package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's share content: what a post shares (title, text, image,
 * link). The common type of the Sina, WeChat and Moments contents; the stand-in's posts go
 * nowhere, so it keeps none of it.
 */
public abstract class BaseShareContent {
    public void setTitle(String title) { }
    public void setShareContent(String shareContent) { }
    public void setShareImage(UMImage shareImage) { }
    public void setTargetUrl(String targetUrl) { }
}

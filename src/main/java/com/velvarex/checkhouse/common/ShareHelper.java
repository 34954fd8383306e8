/*
 * Shares a title, text, image and link to SINA, Weixin chat or Weixin moments through the Umeng
 * social SDK. One lazily created instance owns a single UMSocialService. Each share method builds
 * the content type for its target, sets it as the service's share media and then posts it. Every
 * result goes to the same ShareListener. The two Weixin methods also register a Weixin handler
 * with the SDK on each call before posting.
 */
package com.velvarex.checkhouse.common;

import android.content.Context;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.utils.TextUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper {

    /**
     * Shared by all three share methods; postShare sends whatever media was last passed to
     * setShareMedia on this service.
     */
    public final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * One listener instance receives the callbacks for every post made by this helper.
     */
    private SnsPostListener postListener = new ShareListener(this);

    private ShareHelper() {
    }

    private static ShareHelper instance;

    /**
     * Created lazily under the class lock; the second null check keeps two racing threads from
     * each building a helper.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    public void shareToSina(Context context, String title, String text, String picUrl, String url){
        SinaShareContent socialContent = new SinaShareContent();
        socialContent.setTitle(title);
        socialContent.setShareContent(text);
        // When TextUtil.isEmpty reports no picture URL, the app logo drawable is shared instead,
        // so each post carries an image.
        if(TextUtil.isEmpty(picUrl)){
            socialContent.setShareImage(new UMImage(context, R.drawable.logo));
        }else{
            socialContent.setShareImage(new UMImage(context, picUrl));
        }
        socialContent.setTargetUrl(url);
        // Must come before postShare, since the service posts the media set here.
        socialService.setShareMedia(socialContent);
        socialService.postShare(context, SHARE_MEDIA.SINA, postListener);
    }
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public void shareToWeixin(Context context, String title, String text, String picUrl, String url){
        // A new handler is built and added to the SDK on every call, using the Weixin id and
        // secret constants declared above.
        UMWXHandler wxHandler = new UMWXHandler(context, WX_APP_ID, WX_APP_SECRET);
        wxHandler.addToSocialSDK();

        WeiXinShareContent wxShareContent = new WeiXinShareContent();
        wxShareContent.setTitle(title);
        wxShareContent.setShareContent(text);
        if(TextUtil.isEmpty(picUrl)){
            wxShareContent.setShareImage(new UMImage(context, R.drawable.logo));
        }else{
            wxShareContent.setShareImage(new UMImage(context, picUrl));
        }

        wxShareContent.setTargetUrl(url);
        socialService.setShareMedia(wxShareContent);
        socialService.postShare(context, SHARE_MEDIA.WEIXIN, postListener);
    }

    public void shareToWeixinCircle(Context context, String title, String text, String picUrl, String url){
        UMWXHandler wxCircleHandler = new UMWXHandler(context, WX_APP_ID, WX_APP_SECRET);
        // setToCircle(true) makes this handler target Weixin moments instead of a chat; otherwise
        // it is set up like the handler in shareToWeixin.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        CircleShareContent wxMediaContent = new CircleShareContent();
        wxMediaContent.setTitle(title);
        wxMediaContent.setShareContent(text);
        if(TextUtil.isEmpty(picUrl)){
            wxMediaContent.setShareImage(new UMImage(context, R.drawable.logo));
        }else{
            wxMediaContent.setShareImage(new UMImage(context, picUrl));
        }
        wxMediaContent.setTargetUrl(url);
        socialService.setShareMedia(wxMediaContent);
        socialService.postShare(context, SHARE_MEDIA.WEIXIN_CIRCLE, postListener);
    }
}

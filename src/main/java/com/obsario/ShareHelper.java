/*
 * Static glue between the app and the library's sharing helper. share builds the share content and
 * target list, opens the share board with a ShareCallback, and that callback's outcome comes back
 * through notifyShareResult to TingjianlaActivity.forwardCode. openBrowser only hands the URL to
 * LogUtils.reportControl.
 */
package com.obsario;

import android.app.Activity;
import android.content.Context;

import com.tornevel.eagle.model.SnsBean;
import com.tornevel.eagle.util.LogUtils;
import com.obsario.module.h5.view.TingjianlaActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class ShareHelper {
    public static void openBrowser(Context context,String url){
        LogUtils.reportControl(context,url);
    }
    public static void share(Activity activity, String title, String content,String imgUrl,
                             String url,String[] mediaArr) {
        SnsBean sns = new SnsBean(title, content, imgUrl, url);
        SHARE_MEDIA[] shareMedia = null;
        // Each name must match a SHARE_MEDIA constant exactly, or valueOf throws; a null or empty
        // array falls back to two default targets.
        if(mediaArr!= null && mediaArr.length > 0){
            shareMedia = new SHARE_MEDIA[mediaArr.length];
            for(int index = 0;index<mediaArr.length;index++){
                shareMedia[index] = SHARE_MEDIA.valueOf(mediaArr[index]);
            }
        }else{
            shareMedia = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        }
        UMSocialService mController = com.tornevel.eagle.advert.ShareHelper.share(activity, sns,shareMedia);
        // Any board already shown is dismissed before a new one opens.
        mController.dismissShareBoard();
        mController.openShare(activity, com.tornevel.eagle.advert.ShareHelper
                .getPostListener(activity, new ShareCallback()));
    }
    public static void notifyShareResult(int result) {
        TingjianlaActivity.forwardCode(result);
    }
    public static void dismissShare(Activity activity) {
        // The activity argument is not used; dismissal goes straight to the library.
        com.tornevel.eagle.advert.ShareHelper.dismissShare();
    }
}

/*
 * Wraps the WeChat SDK. Each call builds and registers an IWXAPI with APP_ID and checks that the
 * WeChat app is installed, showing a toast and stopping if it is not. It then sends either an
 * authorisation request or a web-page share request. Results arrive asynchronously, and nothing is
 * returned to the caller.
 */
package com.prirovio.driver.utils.share;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.prirovio.driver.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and web page sharing. WeChat answers a login at wxapi.WXEntryActivity.
 */
public class WXUtils {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * Returns null after a toast when WeChat is missing, and both senders stop on null.
     */
    private static IWXAPI getInstalledApi(Activity activity) {
        IWXAPI api = getApi(activity);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
            return null;
        }
        return api;
    }

    public static void loginWithWeiXin(Activity activity) {
        IWXAPI api = getInstalledApi(activity);
        if (api != null) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for the user's profile, and WeChat echoes state back in its
            // answer so the answer can be matched to this request.
            req.scope = "snsapi_userinfo";
            req.state = "driver_login";
            api.sendReq(req);
        }
    }

    /**
     * Shares a web page; scene 0 is a chat, 1 the moments.
     */
    public static void wechatShare(Activity activity, int scene, String url, String title, String description, Resources resources, String imageUrl) {
        IWXAPI api = getInstalledApi(activity);
        if (api != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp tags the request so that its answer can be matched to it.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Any scene other than 0 shares to moments, not only 1.
            req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }
    }
}

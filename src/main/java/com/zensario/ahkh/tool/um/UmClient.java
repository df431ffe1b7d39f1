/*
 * Wrapper over the Umeng share API. init is called once with the Application, then login fetches
 * the user's WeChat profile and maps the result onto the UmengLogin callbacks.
 */
package com.zensario.ahkh.tool.um;

import android.app.Activity;
import android.app.Application;

import com.umeng.socialize.SHARE_MEDIA;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

/**
 * 友盟第三方登录
 */
public final class UmClient {

    public static void init(Application application, boolean logEnable) {
        UMShareAPI.init(application, logEnable);
    }

    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        // The request always targets SHARE_MEDIA.WEIXIN; platform is only passed back to the
        // listener.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // Profile keys map to LoginData fields: gender to sex, uid to id, iconurl to
                // avatar and accessToken to token. Any key missing from data gives null.
                listener.onSucceed(platform, new UmengLogin.LoginData(data.get("name"), data.get("gender"), data.get("uid"),
                        data.get("iconurl"), data.get("accessToken"), data.get("unionid"), data.get("openid")));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                listener.onError(platform, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                listener.onCancel(platform);
            }
        });
    }
}

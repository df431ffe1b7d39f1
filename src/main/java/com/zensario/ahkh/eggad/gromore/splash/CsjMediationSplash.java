/*
 * Loads a splash ad through TTAdNative. When rendering succeeds, it adds a full-size FrameLayout
 * over the activity content, shows the ad there, and removes that layer when the ad closes. Load
 * and render results go to a CsjSplashAdListener.
 */
package com.zensario.ahkh.eggad.gromore.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 穿山甲（聚合）开屏：渲染成功后铺满页面展示，关闭时移除
 */
public class CsjMediationSplash {

    public void createCsjSplash(Activity activity, String adId, CsjSplashAdListener listener) {
        new TTAdNative(activity).loadSplashAd(adId, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                listener.onSplashLoadFail(error);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                FrameLayout container = new FrameLayout(activity);
                // addContentView puts the layer on top of the existing content instead of
                // replacing it, so removing the layer on close reveals the page again.
                activity.addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ad.setSplashAdListener((splashAd, closeType) -> {
                    ((ViewGroup) container.getParent()).removeView(container);
                    listener.onSplashAdClose(splashAd, closeType);
                });
                listener.onSplashRenderSuccess(ad);
                ad.showSplashView(container);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                listener.onSplashRenderFail(ad, error);
            }
        });
    }
}

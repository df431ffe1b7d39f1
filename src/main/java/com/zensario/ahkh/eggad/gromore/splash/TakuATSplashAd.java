/*
 * Loads an AnyThink splash ad for a placement and shows it in the caller's container as soon as it
 * loads. Load, failure, display and dismissal are reported through LoadToBidSplashListens.
 */
package com.zensario.ahkh.eggad.gromore.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * Taku 开屏：构造时加载，加载成功后展示在 container 中
 */
public class TakuATSplashAd {

    public TakuATSplashAd(String posId, LoadToBidSplashListens listens, Activity activity, FrameLayout container) {
        // The array lets the listener call show on the ATSplashAd while it is still being
        // constructed, which a plain local variable would not allow.
        ATSplashAd[] splashAd = new ATSplashAd[1];
        splashAd[0] = new ATSplashAd(activity, posId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                listens.onSuccess();
                splashAd[0].show(activity, container);
            }

            @Override
            public void onNoAdError(AdError adError) {
                // Passes the SDK's code and description through unchanged.
                listens.onFail(adError.getCode(), adError.getDesc());
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                listens.onShow();
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo) {
                listens.onClose();
            }
        });
        splashAd[0].loadAd();
    }
}

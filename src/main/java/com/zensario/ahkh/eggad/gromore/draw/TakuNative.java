/*
 * Requests one AnyThink native ad for a placement. When the ad arrives, it is rendered into the
 * given native view using the caller's self-render layout; failures are only logged.
 */
package com.zensario.ahkh.eggad.gromore.draw;

import android.app.Activity;
import android.view.View;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;

import timber.log.Timber;

/**
 * Taku 信息流（自渲染）：加载后渲染到 nativeView 里的 selfRenderView
 */
public class TakuNative {

    public void loadAd(Activity activity, String posId, ATNativeView nativeView, View selfRenderView) {
        // A one-element array lets the listener reach the ATNative that is still being
        // constructed, because a local variable cannot be read in its own initializer.
        ATNative[] atNative = new ATNative[1];
        atNative[0] = new ATNative(activity, posId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                NativeAd nativeAd = atNative[0].getNativeAd();
                if (nativeAd != null) {
                    nativeAd.renderAdContainer(nativeView, selfRenderView);
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Timber.d("taku native fail " + adError.getFullErrorInfo());
            }
        });
        atNative[0].makeAdRequest();
    }
}

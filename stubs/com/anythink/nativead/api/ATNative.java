/*
 * Stand-in for Taku's (AnyThink) native ad loader: an ad service that is not rebuilt.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import adsim.AdSim;

public class ATNative {

    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        if (AdSim.fills(placementId)) {
            AdSim.post(() -> {
                nativeAd = new NativeAd(context, placementId);
                listener.onNativeAdLoaded();
            });
        } else {
            AdSim.post(() -> listener.onNativeAdLoadFail(AdError.noFill()));
        }
    }

    /** The loaded ad, taken once; null when none is loaded. */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}

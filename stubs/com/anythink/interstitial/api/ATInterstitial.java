/*
 * Stand-in for Taku's (AnyThink) interstitial ad: an ad service that is not rebuilt.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

import adsim.AdSim;

public class ATInterstitial {

    private final String placementId;
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    /** The extras go to the ad network's server, which is not rebuilt. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        if (AdSim.fills(placementId)) {
            AdSim.post(listener::onInterstitialAdLoaded);
        } else {
            AdSim.post(() -> listener.onInterstitialAdLoadFail(AdError.noFill()));
        }
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        ATAdInfo info = new ATAdInfo(placementId, AdSim.nextId(placementId));
        AdSim.post(() -> listener.onInterstitialAdShow(info), () -> listener.onInterstitialAdClose(info));
    }
}

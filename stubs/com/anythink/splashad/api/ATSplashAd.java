/*
 * Stand-in for Taku's (AnyThink) splash ad: an ad service that is not rebuilt. Shows a placeholder
 * in the container, then dismisses it.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import adsim.AdSim;

public class ATSplashAd {

    private final String placementId;
    private final ATSplashAdListener listener;

    /**
     * The context goes unused in this stub; the SDK's splash ad needs it to load.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (AdSim.fills(placementId)) {
            AdSim.post(listener::onAdLoaded);
        } else {
            AdSim.post(() -> listener.onNoAdError(AdError.noFill()));
        }
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = new ATAdInfo(placementId, AdSim.nextId(placementId));
        View adView = AdSim.adView(activity, placementId);
        AdSim.post(AdSim.showIn(container, adView, () -> listener.onAdShow(info)),
                AdSim.removeFrom(container, adView, () -> listener.onAdDismiss(info)));
    }
}

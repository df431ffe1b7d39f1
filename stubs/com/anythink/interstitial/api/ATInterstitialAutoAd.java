/*
 * Stand-in for Taku's (AnyThink) interstitial auto-load: loads each given placement and reports it.
 */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import adsim.AdSim;

public final class ATInterstitialAutoAd {

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        if (placementIds == null) {
            return;
        }
        for (String placementId : placementIds) {
            AdSim.post(() -> {
                if (AdSim.fills(placementId)) {
                    listener.onInterstitialAutoLoaded(placementId);
                } else {
                    listener.onInterstitialAutoLoadFail(placementId, AdError.noFill());
                }
            });
        }
    }
}

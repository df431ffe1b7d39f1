/*
 * Stand-in for ToBid's (WindMill) interstitial ad: an ad service that is not rebuilt.
 */
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import adsim.AdSim;

public class WMInterstitialAd {

    private final String placementId;
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, String placementId, String userId) {
        this.placementId = placementId;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AdSim.fills(placementId)) {
            AdSim.post(() -> listener.onInterstitialAdLoadSuccess(placementId));
        } else {
            AdSim.post(() -> listener.onInterstitialAdLoadError(WindMillError.noFill(), placementId));
        }
    }

    public void show(Activity activity) {
        AdInfo info = new AdInfo(AdSim.nextId(placementId));
        AdSim.post(() -> listener.onInterstitialAdPlayStart(info), () -> listener.onInterstitialAdClosed(info));
    }
}

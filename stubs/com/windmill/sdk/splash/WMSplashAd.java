/*
 * Stand-in for ToBid's (WindMill) splash ad: an ad service that is not rebuilt. Without a container
 * (the app never gives one) it shows full screen on its own (here: only the callbacks).
 */
package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import adsim.AdSim;

public class WMSplashAd {

    private final String placementId;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, String placementId, WMSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        if (!AdSim.fills(placementId)) {
            AdSim.post(() -> listener.onSplashAdFailToLoad(WindMillError.noFill(), placementId));
            return;
        }
        AdInfo info = new AdInfo(AdSim.nextId(placementId));
        AdSim.post(() -> listener.onSplashAdSuccessLoad(placementId), () -> listener.onSplashAdSuccessPresent(info),
                () -> listener.onSplashClosed(info));
    }
}

/*
 * Stand-in for ToBid's (WindMill) splash ad: an ad service that is not rebuilt. Without a container
 * it shows full screen on its own (here: only the callbacks).
 */
package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import adsim.AdSim;

public class WMSplashAd {

    private final Activity activity;
    private final String placementId;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, String placementId, WMSplashAdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        if (!AdSim.fills(placementId)) {
            AdSim.post(() -> listener.onSplashAdFailToLoad(WindMillError.noFill(), placementId));
            return;
        }
        AdInfo info = new AdInfo(placementId, AdSim.nextId(placementId));
        View adView = AdSim.adView(activity, placementId);
        AdSim.post(() -> listener.onSplashAdSuccessLoad(placementId), () -> {
            if (container != null) {
                container.addView(adView);
            }
            listener.onSplashAdSuccessPresent(info);
        }, () -> {
            if (container != null) {
                container.removeView(adView);
            }
            listener.onSplashClosed(info);
        });
    }
}

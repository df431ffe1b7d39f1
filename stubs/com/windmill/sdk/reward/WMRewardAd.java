/*
 * Stand-in for ToBid's (WindMill) rewarded ad: an ad service that is not rebuilt. Showing reports
 * play start, the reward (with a transaction id), then close.
 */
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import adsim.AdSim;

public class WMRewardAd {

    private final String placementId;
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, String placementId, String userId) {
        this.placementId = placementId;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AdSim.fills(placementId)) {
            AdSim.post(() -> listener.onVideoAdLoadSuccess(placementId));
        } else {
            AdSim.post(() -> listener.onVideoAdLoadError(WindMillError.noFill(), placementId));
        }
    }

    public void show(Activity activity) {
        AdInfo info = new AdInfo(AdSim.nextId(placementId));
        AdSim.post(() -> listener.onVideoAdPlayStart(info), () -> listener.onVideoRewarded(info),
                () -> listener.onVideoAdClosed(info));
    }
}

/*
 * Stand-in for Taku's (AnyThink) rewarded video ad: an ad service that is not rebuilt. Showing
 * reports play start, play end, the reward, then close.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import adsim.AdSim;

public class ATRewardVideoAd {

    private final String placementId;
    private ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    /** The extras go to the ad network's server, which is not rebuilt. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        if (AdSim.fills(placementId)) {
            AdSim.post(listener::onRewardedVideoAdLoaded);
        } else {
            AdSim.post(() -> listener.onRewardedVideoAdFailed(AdError.noFill()));
        }
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId, AdSim.nextId(placementId));
        AdSim.post(() -> listener.onRewardedVideoAdPlayStart(info), () -> listener.onRewardedVideoAdPlayEnd(info),
                () -> listener.onReward(info), () -> listener.onRewardedVideoAdClosed(info));
    }
}

/*
 * Stand-in for ToBid's (WindMill) rewarded ad listener.
 */
package com.windmill.sdk.reward;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMRewardAdListener {

    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(WindMillError error, String placementId);

    void onVideoAdPlayStart(AdInfo adInfo);

    /** The reward; adInfo carries its transaction id. */
    void onVideoRewarded(AdInfo adInfo);

    void onVideoAdClosed(AdInfo adInfo);
}

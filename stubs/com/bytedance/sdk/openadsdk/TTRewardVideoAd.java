/*
 * Stand-in for CSJ's (Pangle) rewarded video: showing reports show, the reward (its extra info
 * holds a transaction id under REWARD_EXTRA_KEY_TRANS_ID), then close.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.MediationRewardManager;

import adsim.AdSim;

public class TTRewardVideoAd {

    public static final String REWARD_EXTRA_KEY_TRANS_ID = "trans_id";

    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and plays no video. The reward always arrives as valid with type 0, and
     * onVideoError is never called, unlike the SDK.
     */
    public void showRewardVideoAd(Activity activity) {
        Bundle extra = new Bundle();
        extra.putString(REWARD_EXTRA_KEY_TRANS_ID, AdSim.nextId(codeId));
        AdSim.post(listener::onAdShow, () -> listener.onRewardArrived(true, 0, extra), listener::onAdClose);
    }

    public MediationRewardManager getMediationManager() {
        return new MediationRewardManager();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}

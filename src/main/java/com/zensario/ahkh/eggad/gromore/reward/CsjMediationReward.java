/*
 * Loads a reward video ad through TTAdNative and shows it on the activity once it loads, passing
 * each event to a CsjRewardAdListener. The reward callback is repackaged so listeners find the
 * transaction id under a fixed key.
 */
package com.zensario.ahkh.eggad.gromore.reward;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲（聚合）激励广告：加载成功后直接展示
 */
public class CsjMediationReward {

    public void createCsjReward(Activity activity, String adId, String userId, CsjRewardAdListener listener) {
        new TTAdNative(activity).loadRewardVideoAd(adId, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The loaded ad is handed out before the interaction listener is set and before
                // the ad is shown.
                listener.onRewardVideoAdLoad(ad);
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose();
                    }

                    @Override
                    public void onVideoError() {
                        listener.onVideoError();
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // A copy is made so the SDK's bundle stays unchanged; the copy keeps every
                        // original entry and adds transId, read from REWARD_EXTRA_KEY_TRANS_ID.
                        Bundle bundle = new Bundle(extraInfo);
                        bundle.putString("transId", extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_TRANS_ID));
                        listener.onRewardArrived(isRewardValid, rewardType, bundle);
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }
}

/*
 * Callbacks from CsjMediationReward; onRewardVideoAdLoad and onAdClose have empty defaults, and
 * the rest must be implemented.
 */
package com.zensario.ahkh.eggad.gromore.reward;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲激励广告回调；extraInfo 中 "transId" 为本次奖励的交易号
 */
public interface CsjRewardAdListener {

    /**
     * Receives load errors from TTAdNative.
     */
    void onError(int code, String msg);

    void onAdShow();

    default void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    }

    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

    void onVideoError();

    default void onAdClose() {
    }
}

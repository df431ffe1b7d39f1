/*
 * Callbacks from ToBidMediationReward; onSuccess fires when the reward is granted.
 */
package com.zensario.ahkh.eggad.gromore.reward;

import com.zensario.ahkh.bean.RewardBean;

/**
 * ToBid 激励广告回调
 */
public interface ToBidRewardAdListener {

    void onSuccess(RewardBean rewardBean);

    void onShow();

    void onClose();

    void onFail(String msg);
}

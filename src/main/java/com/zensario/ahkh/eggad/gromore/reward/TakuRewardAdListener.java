/*
 * Reward-ad callbacks; onSuccess carries the reward record whose transaction id ShowAdManager
 * keeps until close.
 */
package com.zensario.ahkh.eggad.gromore.reward;

import com.zensario.ahkh.bean.RewardBean;

/**
 * Taku 激励广告回调
 */
public interface TakuRewardAdListener {

    void onSuccess(RewardBean rewardBean);

    void onFail(String desc, String platformMsg);

    void onShow();

    void onClose();
}

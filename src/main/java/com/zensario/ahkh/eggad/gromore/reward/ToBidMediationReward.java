/*
 * Loads a WindMill reward ad and shows it on the given activity once it loads. Display, reward,
 * close and load failure go to a ToBidRewardAdListener; there is no separate load-success
 * callback.
 */
package com.zensario.ahkh.eggad.gromore.reward;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.zensario.ahkh.bean.RewardBean;

/**
 * ToBid 激励广告：构造时加载，加载成功后直接展示
 */
public class ToBidMediationReward {

    public ToBidMediationReward(Activity activity, String posId, String userId, ToBidRewardAdListener listener) {
        WMRewardAd rewardAd = new WMRewardAd(activity, posId, userId);
        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                rewardAd.show(activity);
            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                // The failure is flattened to code:message; for example, code 500 with message
                // nofill gives "500:nofill".
                listener.onFail(error.getErrorCode() + ":" + error.getMessage());
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                listener.onShow();
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo) {
                // The reward record carries the placement id and the SDK's transaction id for this
                // reward.
                RewardBean rewardBean = new RewardBean();
                rewardBean.setPostId(posId);
                rewardBean.setTransIdRewarded(adInfo.getTransId());
                listener.onSuccess(rewardBean);
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                listener.onClose();
            }
        });
        // Loading starts only after the listener is attached.
        rewardAd.loadAd();
    }
}

/*
 * Loads a WindMill interstitial for a placement and user id, shows it as soon as it loads, and
 * reports each stage through LoadToBidInsertListens.
 */
package com.zensario.ahkh.eggad.gromore.insert;

import com.blankj.utilcode.util.ActivityUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.models.AdInfo;

/**
 * ToBid 插屏：构造时加载，加载成功后在当前页面展示
 */
public class ToBidInterstitial {

    public ToBidInterstitial(String posId, String userId, LoadToBidInsertListens listens) {
        // The ad is built on whichever activity is on top at construction time.
        WMInterstitialAd interstitialAd = new WMInterstitialAd(ActivityUtils.getTopActivity(), posId, userId);
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                listens.onSuccess();
                // The top activity is read again here, so the ad shows on whichever screen is in
                // front when loading finishes, not necessarily the one it was built on.
                interstitialAd.show(ActivityUtils.getTopActivity());
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError error, String placementId) {
                listens.onFail(error.getErrorCode() + ":" + error.getMessage());
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                listens.onShow();
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                listens.onClose();
            }
        });
        interstitialAd.loadAd();
    }
}

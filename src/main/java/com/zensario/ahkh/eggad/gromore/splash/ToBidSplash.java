/*
 * Creates a WindMill splash ad on the top activity and asks it to load and show in one call. Load,
 * failure, presentation and close are passed to LoadToBidSplashListens.
 */
package com.zensario.ahkh.eggad.gromore.splash;

import com.blankj.utilcode.util.ActivityUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;

/**
 * ToBid 开屏：构造时加载并全屏展示
 */
public class ToBidSplash {

    public ToBidSplash(String posId, LoadToBidSplashListens listens) {
        new WMSplashAd(ActivityUtils.getTopActivity(), posId, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                // onSuccess reports loading only; display arrives separately through onShow.
                listens.onSuccess();
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError error, String placementId) {
                // The numeric error code becomes a String to fit onFail; for example, 40001
                // becomes "40001".
                listens.onFail(String.valueOf(error.getErrorCode()), error.getMessage());
            }

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                listens.onShow();
            }

            @Override
            public void onSplashClosed(AdInfo adInfo) {
                listens.onClose();
            }
        }).loadAdAndShow(null);
    }
}

/*
 * Loads a full-screen video ad through TTAdNative and shows it on the given activity as soon as it
 * loads. Load errors, display and close go to a CsjInsertAdListener.
 */
package com.zensario.ahkh.eggad.gromore.insert;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 穿山甲（聚合）插屏：加载成功后直接展示
 */
public class CsjMediationInsert {

    public void createCsjReward(Activity activity, String adId, CsjInsertAdListener listener) {
        new TTAdNative(activity).loadFullScreenVideoAd(adId, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The interaction listener is set before showFullScreenVideoAd, so it is in place
                // when the ad appears.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}

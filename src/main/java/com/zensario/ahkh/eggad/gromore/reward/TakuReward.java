/*
 * Loads an AnyThink rewarded video for a placement and plays it as soon as the load completes,
 * reporting results to a TakuRewardAdListener. The constructor stores the ids, attaches the event
 * listener, sets the local extras carrying the user id, and only then calls load, so every load
 * callback reaches the listener. A granted reward becomes a RewardBean holding the placement id,
 * eCPM and show id. Load and play failures both go to onFail with the SDK description and platform
 * message; play start maps to onShow and close to onClose. The context must be an Activity,
 * because the loaded callback casts it to show the ad.
 */
package com.zensario.ahkh.eggad.gromore.reward;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.zensario.ahkh.bean.RewardBean;

import java.util.HashMap;
import java.util.Map;

public class TakuReward {
    private ATRewardVideoAd mRewardVideoAd;
    private String TAG = "demo_ad";
    /**
     * mPosId is copied into every RewardBean, and mUserId supplies the user_id extra sent with the
     * load.
     */
    private String transId = "", mUserId = "", mPosId;
    private Context mContext;
    public TakuReward(Context context, String userId, String posId, TakuRewardAdListener rewardAdListener) {
        mContext = context;
        mPosId = posId;
        mUserId = userId;
        // One ad object per instance; it is created, given a listener and loaded only in this
        // constructor.
        mRewardVideoAd = new ATRewardVideoAd(context, posId);
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + b);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                //下载二次确认回调，用户点击开始下载时回调
                Log.i(TAG, "onDownloadConfirm: " + atAdInfo.toString());
            }

            // Builds the reward record from the callback's ad info: the eCPM is turned into text
            // with String.valueOf, and the show id serves as the rewarded transaction id.
            @Override
            public void onReward(ATAdInfo entity) {
                //激励成功，发放奖励
                Log.e(TAG, "onReward------>:\n" + entity.toString());
                RewardBean rewardBean = new RewardBean();
                rewardBean.setPostId(mPosId);
                rewardBean.setECPM(String.valueOf(entity.getEcpm()));
                rewardBean.setTransIdRewarded(entity.getShowId());
                rewardAdListener.onSuccess(rewardBean);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                //加载成功后直接展示
                Log.i(TAG, "onRewardedVideoAdLoaded");
                // Shows the ad right away using the construction context cast to Activity; a
                // context that is not an Activity throws a ClassCastException here.
                mRewardVideoAd.show((Activity) context);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                //加载失败
                Log.i(TAG, "onRewardedVideoAdFailed error:" + adError.getFullErrorInfo());
                // Load failures and playback failures share onFail with the same two arguments, so
                // the listener cannot tell them apart by the call alone.
                rewardAdListener.onFail(adError.getDesc(),adError.getPlatformMSG());
            }

            //播放回调
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                //播放开始
                rewardAdListener.onShow();
                Log.i(TAG, "onRewardedVideoAdPlayStart--------->:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                //播放结束
                Log.i(TAG, "onRewardedVideoAdPlayEnd----->:\n" + entity.toString());

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                //播放失败
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
                rewardAdListener.onFail(adError.getDesc(),adError.getPlatformMSG());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                //广告关闭
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
                // onClose is reported for every close, whether or not onReward fired earlier.
                rewardAdListener.onClose();
                // Clearing mUserId does not change the extras already set for this load, because
                // the map took the string when the constructor ran.
                mUserId = "";
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                //广告点击回调
                Log.i(TAG, "onRewardedVideoAdPlayClicked:-------》\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
            }

            // Second-play failures are only logged and are not reported to the listener.
            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + entity.toString());
            }

            //再次奖励校验回调-成功
            @Override
            public void onAgainReward(ATAdInfo entity) {
                Log.i(TAG, "onAgainReward:" + entity.toString());
            }

            //再次奖励校验回调-失败
            @Override
            public void onAgainRewardFailed(ATAdInfo entity) {
            }

            // A reward failure is ignored, so the listener gets neither onSuccess nor onFail from
            // it.
            @Override
            public void onRewardFailed(ATAdInfo atAdInfo) {
            }


        });

        // The extras carry the user id given to the constructor, plus the fixed value "taku" for
        // extra_data and user_custom_data.
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("user_id", mUserId);
        extraMap.put("extra_data", "taku");
        extraMap.put("user_custom_data", "taku");

        mRewardVideoAd.setLocalExtra(extraMap);
        mRewardVideoAd.load();
    }

}

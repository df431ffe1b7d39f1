/*
 * Callbacks that ShowAdManager uses to report errors and display for reward and feed ads, and the
 * close of reward ads.
 */
package com.zensario.ahkh.eggad.zyn;

import com.zensario.ahkh.eggad.zyn.task.adbidding.AdBiddingBean;

/**
 * ShowAdManager 的广告回调
 */
public interface KhAdLoadListens {

    void onError(int code, String msg);

    /** 广告关闭；bean 为广告位与本次奖励的交易号（未获得奖励时为空） */
    void onAdClose(AdBiddingBean bean);

    /** 广告已展示；adSourceType 为广告平台（getAppAdStyle 的取值） */
    void success(Object object, int adSourceType);
}

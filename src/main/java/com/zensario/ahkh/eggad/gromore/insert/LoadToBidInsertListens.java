/*
 * Callbacks for one ToBidInterstitial: load success or failure, then display and close.
 */
package com.zensario.ahkh.eggad.gromore.insert;

/**
 * ToBid 插屏回调：一次加载并展示，由 ToBidInterstitial 回调
 */
public interface LoadToBidInsertListens {
    void onSuccess();

    void onFail(String msg);

    void onShow();

    void onClose();
}

package com.zensario.ahkh.eggad.gromore.insert;

/**
 * Callbacks for one interstitial load-and-show cycle, reported by ToBidInterstitial.
 */
public interface LoadToBidInsertListens {
    void onSuccess();

    void onFail(String msg);

    void onShow();

    void onClose();
}

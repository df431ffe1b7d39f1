/*
 * Callbacks an interstitial loader uses to report its load, display and close outcomes.
 */
package com.zensario.ahkh.eggad.gromore.insert;

public interface LoadTakuInsertListens {
    void onSuccess();

    void onFail(String msg);

    void onShow();

    void onClose();
}

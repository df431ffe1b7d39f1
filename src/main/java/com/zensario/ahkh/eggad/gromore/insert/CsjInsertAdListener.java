/*
 * Callbacks that CsjMediationInsert passes on from its full-screen video ad.
 */
package com.zensario.ahkh.eggad.gromore.insert;

/**
 * 穿山甲插屏回调
 */
public interface CsjInsertAdListener {

    void onAdShow();

    void onAdClose();

    void onError(int code, String msg);
}

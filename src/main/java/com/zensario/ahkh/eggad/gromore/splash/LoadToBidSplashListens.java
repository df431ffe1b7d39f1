/*
 * ToBidSplash and TakuATSplashAd call these as their splash loads, shows and closes.
 */
package com.zensario.ahkh.eggad.gromore.splash;

/**
 * 开屏广告回调（ToBid 与 Taku 共用）
 */
public interface LoadToBidSplashListens {

    void onShow();

    void onSuccess();

    void onClose();

    void onFail(String errorCode, String msg);
}

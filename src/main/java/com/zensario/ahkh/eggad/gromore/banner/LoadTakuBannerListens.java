/*
 * TakuTTBannerManagerHolder calls these as its banner loads and shows.
 */
package com.zensario.ahkh.eggad.gromore.banner;

/**
 * Taku 横幅回调：onTakuInit 在开始加载时，onTakutartSuccess 在展示后
 */
public interface LoadTakuBannerListens {

    void onTakutartSuccess();

    void onTakuStartFail(String msg);

    void onTakuInit();
}

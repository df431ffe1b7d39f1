/*
 * TOBIDBanner calls these as its banner loads and shows.
 */
package com.zensario.ahkh.eggad.gromore.banner;

/**
 * ToBid 横幅回调：onCsjInit 在开始加载时，onCsjStartSuccess 在展示后
 */
public interface LoadTobidBannerListens {

    void onCsjStartSuccess();

    void onCsjStartFail(String msg);

    void onCsjInit();
}

/*
 * Stand-in for the Zy ad network's show listener (com.zytip.infomercial.zy): every call optional.
 */
package com.zytip.infomercial.zy.adlistener;

public interface ZyGetAdListener {

    default void callLoadSuccess(double ecpm) {
    }

    default void callLoadFail(int code, String msg) {
    }

    default void callShowFail(int code, String msg) {
    }

    default void callAdShow(int ecpm) {
    }

    default void callAdClick() {
    }

    default void callAdClose() {
    }

    default void callRewardVerify(ZyRewardBean rewardBean) {
    }

    default void callAdObject(Object ad, int width, int height, String extra) {
    }
}

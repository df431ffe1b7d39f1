package com.zensario.ahkh.manager;

/**
 * 宿主页面的回调
 */
public interface JsCallBackListener {

    /**
     * 回到主页
     */
    void goHome();
}

package com.zensario.ahkh.eggad.gromore.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 穿山甲开屏回调：加载与渲染，以及关闭
 */
public interface CsjSplashAdListener extends TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {
}

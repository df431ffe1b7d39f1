/*
 * Callback for the end of ad SDK initialisation: either the config with its init flags, or an
 * error code and message.
 */
package com.zensario.ahkh.eggad.zyn.task.listener;

import com.zensario.ahkh.bean.SdkAppIdBean;

/**
 * 广告 SDK 初始化结果
 */
public interface SdkInitListener {

    void onEnd(SdkAppIdBean data);

    void onFail(int code, String msg);
}

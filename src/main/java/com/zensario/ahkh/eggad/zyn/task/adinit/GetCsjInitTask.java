/*
 * Initialises TTAdSdk with the appid from the shared config and records the outcome in that
 * config. The task reports success whether init worked or not, so the chain always moves on, and
 * the flag carries the real result.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zensario.ahkh.bean.SdkAppIdBean;
import com.zensario.ahkh.eggad.zyn.task.base.AbstractTask;

/**
 * @描述: 获取穿山甲初始化任务
 */
public class GetCsjInitTask extends AbstractTask {

    @Override
    public String getName() {
        return "\u7a7f\u5c71\u7532sdk\u521d\u59cb\u5316\u4efb\u52a1";
    }

    @Override
    public void doTask() {
        SdkAppIdBean sdkConfig = getTaskParam().getObject("ad_sdk_init_data", SdkAppIdBean.class);
        // Init is asynchronous: the task ends only when one of these callbacks runs, not when
        // doTask returns.
        TTAdSdk.init(Utils.getApp(), sdkConfig.getCsjAppid(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                callBack(sdkConfig, true);
            }

            @Override
            public void fail(int code, String message) {
                log("fail " + code + " " + message);
                callBack(sdkConfig, false);
            }
        });
    }

    /**
     * Shared end of both callbacks. It stores the flag, writes the config back under
     * ad_sdk_init_data for the next task, then notifies success even when isSuccess is false.
     */
    private void callBack(SdkAppIdBean sdkConfig, boolean isSuccess) {
        sdkConfig.setInitCsj(isSuccess);
        getTaskParam().put("ad_sdk_init_data", sdkConfig);
        notifyTaskSucceed();
    }
}

/*
 * Initialises KsAdSDK with the appid from the shared config, stores the result as the Ks init flag
 * and passes the config on to the next task.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.blankj.utilcode.util.Utils;
import com.kwad.sdk.api.KsAdSDK;
import com.zensario.ahkh.bean.SdkAppIdBean;
import com.zensario.ahkh.eggad.zyn.task.base.AbstractTask;

/**
 * @描述: 获取快手初始化任务
 */
public class GetKsInitTask extends AbstractTask {

    @Override
    public String getName() {
        return "\u5feb\u624bsdk\u521d\u59cb\u5316\u4efb\u52a1";
    }

    @Override
    public void doTask() {
        SdkAppIdBean sdkConfig = getTaskParam().getObject("ad_sdk_init_data", SdkAppIdBean.class);
        // KsAdSDK.init returns its result synchronously, so no callback is needed, and a false
        // result still lets the chain continue.
        sdkConfig.setInitKs(KsAdSDK.init(Utils.getApp(), sdkConfig.getKusiahouAppid()));
        getTaskParam().put("ad_sdk_init_data", sdkConfig);
        notifyTaskSucceed();
    }
}

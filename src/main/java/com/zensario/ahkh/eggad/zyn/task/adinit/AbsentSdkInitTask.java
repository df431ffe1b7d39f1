package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.zensario.ahkh.bean.SdkAppIdBean;
import com.zensario.ahkh.eggad.zyn.task.base.AbstractTask;

import java.util.function.BiConsumer;

/**
 * 本构建中没有该广告平台的 SDK：记为未初始化，任务链继续
 */
abstract class AbsentSdkInitTask extends AbstractTask {

    private final String name;
    private final BiConsumer<SdkAppIdBean, Boolean> initResult;

    AbsentSdkInitTask(String name, BiConsumer<SdkAppIdBean, Boolean> initResult) {
        this.name = name;
        this.initResult = initResult;
    }

    @Override
    public String getName() {
        return name + "sdk\u521d\u59cb\u5316\u4efb\u52a1";
    }

    @Override
    public void doTask() {
        SdkAppIdBean sdkConfig = getTaskParam().getObject("ad_sdk_init_data", SdkAppIdBean.class);
        log("no " + name + " SDK in this build, not initialised");
        initResult.accept(sdkConfig, false);
        getTaskParam().put("ad_sdk_init_data", sdkConfig);
        notifyTaskSucceed();
    }
}

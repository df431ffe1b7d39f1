/*
 * Stands in the init task chain for an ad platform whose SDK is not in this build. Each subclass
 * supplies a display name and the SdkAppIdBean setter for its init flag, and doTask sets that flag
 * to false and passes the shared config on.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.zensario.ahkh.bean.SdkAppIdBean;
import com.zensario.ahkh.eggad.zyn.task.base.AbstractTask;

import java.util.function.BiConsumer;

/**
 * 本构建中没有该广告平台的 SDK：记为未初始化，任务链继续
 */
abstract class AbsentSdkInitTask extends AbstractTask {

    private final String mName;
    /**
     * A setter on SdkAppIdBean, given as a method reference by each subclass, that records this
     * platform's init result.
     */
    private final BiConsumer<SdkAppIdBean, Boolean> mInitResult;

    AbsentSdkInitTask(String name, BiConsumer<SdkAppIdBean, Boolean> initResult) {
        this.mName = name;
        this.mInitResult = initResult;
    }

    @Override
    public String getName() {
        return mName + "sdk\u521d\u59cb\u5316\u4efb\u52a1";
    }

    @Override
    public void doTask() {
        SdkAppIdBean sdkConfig = getTaskParam().getObject("ad_sdk_init_data", SdkAppIdBean.class);
        log("no " + mName + " SDK in this build, not initialised");
        mInitResult.accept(sdkConfig, false);
        // The config is written back under the same key, and success is notified, so later tasks
        // see the false flag and the chain keeps going.
        getTaskParam().put("ad_sdk_init_data", sdkConfig);
        notifyTaskSucceed();
    }
}

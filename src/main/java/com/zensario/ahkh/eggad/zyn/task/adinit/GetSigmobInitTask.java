/*
 * Initialises WindMillAd with the appid from the shared config, stores the result as the Sigmob
 * init flag and passes the config on.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.blankj.utilcode.util.Utils;
import com.windmill.sdk.WindMillAd;
import com.zensario.ahkh.bean.SdkAppIdBean;
import com.zensario.ahkh.eggad.zyn.task.base.AbstractTask;

/**
 * @描述: 获取sigmob（ToBid）初始化任务
 */
public class GetSigmobInitTask extends AbstractTask {

    @Override
    public String getName() {
        return "sigmobsdk\u521d\u59cb\u5316\u4efb\u52a1";
    }

    @Override
    public void doTask() {
        SdkAppIdBean sdkConfig = getTaskParam().getObject("ad_sdk_init_data", SdkAppIdBean.class);
        // WindMillAd.init returns a boolean synchronously; a false result is recorded, but the
        // task still succeeds and the chain continues.
        sdkConfig.setInitSigmob(WindMillAd.init(Utils.getApp(), sdkConfig.getSigmobAppid()));
        getTaskParam().put("ad_sdk_init_data", sdkConfig);
        notifyTaskSucceed();
    }
}

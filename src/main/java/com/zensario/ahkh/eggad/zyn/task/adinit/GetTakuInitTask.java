/*
 * One step of the ad init chain. It reads the shared config bean, calls ATSDK.init with the stored
 * app id and key, records the outcome in the bean and marks the step done. A 3-second delayed
 * check records a failure if no outcome was recorded first.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.anythink.core.api.ATSDK;
import com.blankj.utilcode.util.Utils;
import com.zensario.ahkh.base.action.HandlerAction;
import com.zensario.ahkh.bean.SdkAppIdBean;
import com.zensario.ahkh.eggad.zyn.task.base.AbstractTask;

import timber.log.Timber;

/**
 * @描述: 获取Taku初始化任务
 */
public class GetTakuInitTask extends AbstractTask implements HandlerAction {
    /**
     * Starts true and is cleared by the first callBack, so the delayed check fires only when
     * doTask never reached its own callBack.
     */
    private boolean isTimeOut = true;

    @Override
    public String getName() {
        return "Takusdk\u521d\u59cb\u5316\u4efb\u52a1";
    }

    @Override
    public void doTask() throws Exception {
        SdkAppIdBean sdkConfig= getTaskParam().getObject("ad_sdk_init_data",SdkAppIdBean.class);
        // Armed before the SDK calls, at 3 seconds, well inside the 10-second limit that
        // AdInitTask puts on the whole chain.
        postDelayed(() -> {
            if (isTimeOut) {
                log("Takusdk\u521d\u59cb\u5316\u8d85\u65f6");
                callBack(sdkConfig,false);
            }

        }, 3 * 1000);
        String takuappid = sdkConfig.getTakuAppid();
        String takuappkey = sdkConfig.getTakuAppkey();
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(Utils.getApp());
        Timber.d("DAZHUJIE----222--->"+takuappid+"<---->"+takuappkey);
        ATSDK.setPersonalizedAdStatus(1); //UserConsentAgree
        ATSDK.init(Utils.getApp(), takuappid, takuappkey);
        callBack(sdkConfig,true);
    }

    private void callBack(SdkAppIdBean sdkConfig,boolean isSuccess) {
        isTimeOut = false;
        // The Taku result is written to the Taku init flag of the shared bean.
        sdkConfig.setInitTaku(isSuccess);
        getTaskParam().put("ad_sdk_init_data", sdkConfig);
        // Called for both outcomes, so a failed init does not stop later tasks. The failure shows
        // only in the bean flag.
        notifyTaskSucceed();
    }

}

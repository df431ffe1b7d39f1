/*
 * Baidu slot in the init chain, built on AbsentSdkInitTask with setInitBd.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.zensario.ahkh.bean.SdkAppIdBean;

/**
 * @描述: 获取百度初始化任务
 */
public class GetBdInitTask extends AbsentSdkInitTask {

    public GetBdInitTask() {
        super("百度", SdkAppIdBean::setInitBd);
    }
}

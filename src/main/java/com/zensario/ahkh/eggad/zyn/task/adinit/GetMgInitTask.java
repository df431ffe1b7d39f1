/*
 * Mango slot in the init chain, built on AbsentSdkInitTask with setInitMg.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.zensario.ahkh.bean.SdkAppIdBean;

/**
 * @描述: 获取芒果初始化任务
 */
public class GetMgInitTask extends AbsentSdkInitTask {

    public GetMgInitTask() {
        super("芒果", SdkAppIdBean::setInitMg);
    }
}

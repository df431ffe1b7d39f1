/*
 * Ylh slot in the init chain, built on AbsentSdkInitTask with setInitYlh.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.zensario.ahkh.bean.SdkAppIdBean;

/**
 * @描述: 获取优量汇初始化任务
 */
public class GetYlhInitTask extends AbsentSdkInitTask {

    public GetYlhInitTask() {
        super("优量汇", SdkAppIdBean::setInitYlh);
    }
}

/*
 * Xw slot in the init chain, built on AbsentSdkInitTask with setInitXw.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.zensario.ahkh.bean.SdkAppIdBean;

/**
 * @描述: 获取喜闻初始化任务
 */
public class GetXwInitTask extends AbsentSdkInitTask {

    public GetXwInitTask() {
        super("喜闻", SdkAppIdBean::setInitXw);
    }
}

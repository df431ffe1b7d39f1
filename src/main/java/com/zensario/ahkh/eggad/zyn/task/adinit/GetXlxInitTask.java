/*
 * Xlx slot in the init chain, built on AbsentSdkInitTask with setInitXlx.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.zensario.ahkh.bean.SdkAppIdBean;

/**
 * @描述: 获取星理想初始化任务
 */
public class GetXlxInitTask extends AbsentSdkInitTask {

    public GetXlxInitTask() {
        super("星理想", SdkAppIdBean::setInitXlx);
    }
}

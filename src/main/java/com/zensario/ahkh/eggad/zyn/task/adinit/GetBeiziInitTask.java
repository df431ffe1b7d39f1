/*
 * Beizi slot in the init chain, built on AbsentSdkInitTask with setInitBeizi.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.zensario.ahkh.bean.SdkAppIdBean;

/**
 * @描述: 获取呗子初始化任务
 */
public class GetBeiziInitTask extends AbsentSdkInitTask {

    public GetBeiziInitTask() {
        super("呗子", SdkAppIdBean::setInitBeizi);
    }
}

/*
 * Base for the ad init tasks. It adds a success notification that carries no result, and debug
 * logging tagged with the task name.
 */
package com.zensario.ahkh.eggad.zyn.task.base;

import com.xuexiang.xtask.core.step.impl.AbstractTaskStep;

import timber.log.Timber;

/**
 * 任务链中的一个任务
 */
public abstract class AbstractTask extends AbstractTaskStep {

    /**
     * 任务完成，执行下一个任务
     */
    public void notifyTaskSucceed() {
        // The result is null because the tasks shown here pass their data through getTaskParam
        // instead.
        notifyTaskSucceed(null);
    }

    public void log(String msg) {
        Timber.d(getName() + " : " + msg);
    }
}

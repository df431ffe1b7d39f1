/*
 * Stand-in for XTask's AbstractTaskStep (com.xuexiang.xtask, not served): a step of a chain. The
 * chain runs doTask() on the main thread (the only thread type) and goes on when the step notifies
 * success.
 */
package com.xuexiang.xtask.core.step.impl;

import com.xuexiang.xtask.api.TaskChainEngine;
import com.xuexiang.xtask.core.ThreadType;
import com.xuexiang.xtask.core.param.ITaskParam;
import com.xuexiang.xtask.core.param.ITaskResult;
import com.xuexiang.xtask.core.step.ITaskStep;

public abstract class AbstractTaskStep implements ITaskStep {

    private TaskChainEngine engine;

    public abstract void doTask() throws Exception;

    /**
     * Ignored in this stub, unlike XTask, which runs the step on that thread.
     */
    public AbstractTaskStep setThreadType(ThreadType threadType) {
        return this;
    }

    public ITaskParam getTaskParam() {
        return engine.getTaskParam();
    }

    public void notifyTaskSucceed(ITaskResult result) {
        engine.onStepSucceed(this);
    }

    public void setEngine(TaskChainEngine engine) {
        this.engine = engine;
    }
}

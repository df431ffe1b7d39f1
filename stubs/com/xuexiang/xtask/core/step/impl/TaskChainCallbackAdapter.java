/*
 * Stand-in for XTask's TaskChainCallbackAdapter (com.xuexiang.xtask, not served).
 */
package com.xuexiang.xtask.core.step.impl;

import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.param.ITaskResult;
import com.xuexiang.xtask.core.step.ITaskChainCallback;

public abstract class TaskChainCallbackAdapter implements ITaskChainCallback {

    @Override
    public void onTaskChainCompleted(ITaskChainEngine engine, ITaskResult result) {
    }
}

/*
 * Stand-in for XTask's chain callback (com.xuexiang.xtask, not served): called on the main thread
 * when the chain completes.
 */
package com.xuexiang.xtask.core.step;

import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.param.ITaskResult;

public interface ITaskChainCallback {

    void onTaskChainCompleted(ITaskChainEngine engine, ITaskResult result);
}

/*
 * Stand-in for XTask's ITaskResult (com.xuexiang.xtask, not served).
 */
package com.xuexiang.xtask.core.param;

public interface ITaskResult {

    IDataStore getDataStore();
}

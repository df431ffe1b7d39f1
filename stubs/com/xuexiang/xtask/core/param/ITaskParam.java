/*
 * Stand-in for XTask's ITaskParam (com.xuexiang.xtask, not served).
 */
package com.xuexiang.xtask.core.param;

public interface ITaskParam extends IDataStore {
}

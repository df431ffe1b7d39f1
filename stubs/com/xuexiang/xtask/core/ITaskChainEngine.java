/*
 * Stand-in for XTask's ITaskChainEngine (com.xuexiang.xtask, not served).
 */
package com.xuexiang.xtask.core;

public interface ITaskChainEngine {

    String getName();

    void cancel();
}

/*
 * Stand-in for XTask's ITaskStep (com.xuexiang.xtask, not served).
 */
package com.xuexiang.xtask.core.step;

public interface ITaskStep {

    String getName();
}

/*
 * Stand-in for XTask's ThreadType (com.xuexiang.xtask, not served): where a step runs.
 */
package com.xuexiang.xtask.core;

public enum ThreadType {
    /** the main thread */
    MAIN,
    /** a background thread */
    ASYNC
}

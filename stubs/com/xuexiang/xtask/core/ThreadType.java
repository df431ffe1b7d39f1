/*
 * Stand-in for XTask's ThreadType (com.xuexiang.xtask, not served): where a step runs (here every
 * step runs on the main thread).
 */
package com.xuexiang.xtask.core;

public enum ThreadType {
    /** the main thread */
    MAIN
}

/*
 * Stand-in for XTask's ICancelable (com.xuexiang.xtask, not served).
 */
package com.xuexiang.xtask.thread.pool.cancel;

public interface ICancelable {

    void cancel();
}

/*
 * Gives any implementer main-thread posting through one Handler shared by all of them.
 */
package com.zensario.ahkh.base.action;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler 意图
 */
public interface HandlerAction {

    Handler HANDLER = new Handler(Looper.getMainLooper());

    default boolean post(Runnable runnable) {
        // A delay of 0 still queues the task behind work already waiting on the main thread
        // instead of running it now.
        return postDelayed(runnable, 0);
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        return HANDLER.postDelayed(runnable, delayMillis);
    }
}

/*
 * Stand-in for XTask (com.xuexiang.xtask, not served): named task chains that can be cancelled by
 * name, and a fixed-delay schedule. The schedule runs on the main looper.
 */
package com.xuexiang.xtask;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xtask.api.TaskChainEngine;
import com.xuexiang.xtask.thread.pool.cancel.ICancelable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class XTask {

    private static final Map<String, TaskChainEngine> CHAINS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static TaskChainEngine getTaskChain(String name) {
        TaskChainEngine engine = new TaskChainEngine(name);
        CHAINS.put(name, engine);
        return engine;
    }

    /** Cancels the running chain of that name; false when there is none. */
    public static boolean cancelTaskChain(String name) {
        TaskChainEngine engine = CHAINS.remove(name);
        if (engine == null) {
            return false;
        }
        engine.cancel();
        return true;
    }

    /** A chain that has ended leaves the registry. */
    public static void forget(TaskChainEngine engine) {
        CHAINS.remove(engine.getName(), engine);
    }

    public static ICancelable scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, TimeUnit unit) {
        Runnable[] tick = new Runnable[1];
        tick[0] = () -> {
            task.run();
            MAIN.postDelayed(tick[0], unit.toMillis(delay));
        };
        MAIN.postDelayed(tick[0], unit.toMillis(initialDelay));
        return () -> MAIN.removeCallbacks(tick[0]);
    }
}

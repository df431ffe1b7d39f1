/*
 * Stand-in for XTask's TaskChainEngine (com.xuexiang.xtask, not served): runs its steps in order on
 * the main thread, passing one param store from step to step; when the last step succeeds the
 * callback gets the store as the result (on the main thread). A step that throws ends the chain
 * silently; a cancelled chain runs no further step.
 */
package com.xuexiang.xtask.api;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xtask.XTask;
import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.param.ITaskParam;
import com.xuexiang.xtask.core.param.impl.TaskParam;
import com.xuexiang.xtask.core.step.ITaskChainCallback;
import com.xuexiang.xtask.core.step.ITaskStep;
import com.xuexiang.xtask.core.step.impl.AbstractTaskStep;
import com.xuexiang.xtask.core.step.impl.TaskChainCallbackAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskChainEngine implements ITaskChainEngine {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final List<AbstractTaskStep> steps = new ArrayList<>();
    private TaskParam taskParam = new TaskParam();
    private ITaskChainCallback callback = new TaskChainCallbackAdapter() {};
    private volatile boolean cancelled;
    private volatile int current = -1;

    public TaskChainEngine(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TaskChainEngine setTaskParam(TaskParam taskParam) {
        this.taskParam = taskParam;
        return this;
    }

    public ITaskParam getTaskParam() {
        return taskParam;
    }

    public TaskChainEngine addTask(ITaskStep step) {
        AbstractTaskStep taskStep = (AbstractTaskStep) step;
        taskStep.setEngine(this);
        steps.add(taskStep);
        return this;
    }

    public TaskChainEngine setTaskChainCallback(ITaskChainCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        runStep(0);
    }

    public void cancel() {
        cancelled = true;
    }

    /** Called by a step that has done its work (a second call from the same step is ignored). */
    public synchronized void onStepSucceed(AbstractTaskStep step) {
        if (steps.indexOf(step) == current) {
            runStep(current + 1);
        }
    }

    private void runStep(int index) {
        if (cancelled) {
            return;
        }
        current = index;
        if (index >= steps.size()) {
            XTask.forget(this);
            MAIN.post(() -> callback.onTaskChainCompleted(this, taskParam));
            return;
        }
        AbstractTaskStep step = steps.get(index);
        MAIN.post(() -> {
            try {
                step.doTask();
            } catch (Exception e) {
                cancelled = true;
                XTask.forget(this);
            }
        });
    }
}

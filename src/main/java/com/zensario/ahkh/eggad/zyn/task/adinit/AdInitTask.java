/*
 * Runs ad SDK initialization one run at a time through a single shared instance. A run reads the
 * stored SDK config bean and builds an XTask chain named after the run's start time. The chain
 * gets one init task for each network whose ids are filled in, and then it is started. The
 * listener gets onEnd with the bean as the tasks left it, or onFail when a run is already busy or
 * when 10 seconds pass first, in which case the chain is cancelled. The isRun, timeOut and
 * startTime fields are shared by initAdnTask, the delayed timeout check and the chain's completion
 * callback.
 */
package com.zensario.ahkh.eggad.zyn.task.adinit;

import com.blankj.utilcode.util.StringUtils;
import com.xuexiang.xtask.XTask;
import com.xuexiang.xtask.api.TaskChainEngine;
import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.ThreadType;
import com.xuexiang.xtask.core.param.ITaskResult;
import com.xuexiang.xtask.core.param.impl.TaskParam;
import com.xuexiang.xtask.core.step.impl.TaskChainCallbackAdapter;
import com.zensario.ahkh.base.action.HandlerAction;
import com.zensario.ahkh.bean.SdkAppIdBean;
import com.zensario.ahkh.eggad.zyn.task.listener.SdkInitListener;
import com.zensario.ahkh.manager.MMkvManager;

import timber.log.Timber;

/**
 * @描述: 广告自动初始化
 */
public class AdInitTask implements HandlerAction {

    //做任务时间限制，超过10秒还没有触发回调就属于超时
    private long startTime;
    /**
     * True from the start of a run until its chain completes or its timeout fires. While it is
     * true, any further initAdnTask call fails at once instead of starting a second chain.
     */
    private boolean isRun;
    /**
     * Set by chain completion so the 10-second timeout callback becomes a no-op; each run resets it
     * to false when it starts.
     */
    private boolean timeOut;

    /**
     * Private, so the holder's instance is the only one, and its flags guard every caller alike.
     */
    private AdInitTask() {

    }

    /**
     * 获得广告初始化任务管理器
     * @return 广告初始化任务管理器
     */
    public static AdInitTask getInstance() {
        // The holder class is loaded only on the first call, so the instance is created lazily,
        // and the JVM's class initialization creates it exactly once.
        return AdInitTaskControllerHolder.mInstance;
    }

    /**
     * 广告单例创建
     */
    private static class AdInitTaskControllerHolder {
        private static final AdInitTask mInstance = new AdInitTask();
    }

    /**
     * 初始化广告
     */

    public void initAdnTask( final SdkInitListener sdkInitListener) {
        // A busy run rejects the new listener with code 0 and leaves startTime alone, so the
        // running chain and its timeout keep their state.
        if (isRun) {
            sdkInitListener.onFail(0,"\u4efb\u52a1\u6267\u884c\u4e2d");
            return;
        }

        // These fields are set before the timeout is posted and before the chain is built, because
        // both of them read startTime: the chain is named by it and the timeout compares against
        // it.
        isRun = true;
        timeOut = false;
        startTime = System.currentTimeMillis();
        // 本次运行的开始时间，早先运行的超时回调不作用于本次运行
        final long runStartTime = startTime;

        // 加载超时控制
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the chain finished first, timeOut is already true and the listener gets only
                // onEnd, not also onFail; a later run has started if startTime has moved on.
                if (!timeOut && runStartTime == startTime) {
                    // On timeout, the guard is freed so a new run can start, and the chain is
                    // cancelled under the same start-time name it was created with. For example, a
                    // run started at 1000 ms built chain "1000". If a new run began at 12000 ms,
                    // the old check sees runStartTime 1000 differ from startTime 12000 and does
                    // nothing.
                    isRun = false;
                    XTask.cancelTaskChain(String.valueOf(startTime));
                    sdkInitListener.onFail(0,"\u521d\u59cb\u5316\u8d85\u65f6");
                }
            }
        }, 10 * 1000);

        // Runs after the timeout is posted, so the 10-second limit also covers building the chain.
        initSdkStart(sdkInitListener);
    }

    /**
     * Adds each network's task only when its app id, and for three networks also its secret, is
     * non-blank after trimming. All tasks are set to run on the main thread, in the order they
     * were added.
     */
    private void initSdkStart(final SdkInitListener sdkInitListener) {
        //获取广告参数
        SdkAppIdBean sdkConfig=MMkvManager.getSdkConfig();
        Timber.d("\u9177\u5e7b\u4efb\u52a1\u6267\u884c :"+sdkConfig.toString());
        // Keyed by the run's start time in milliseconds, which is also the key the timeout uses to
        // cancel this chain.
        TaskChainEngine taskChain = XTask.getTaskChain(String.valueOf(startTime));
        // 任务链参数传递
        taskChain.setTaskParam(TaskParam.get("ad_sdk_init_data", sdkConfig));
        //链接各个sdk启动任务
        //快手
        if (!StringUtils.isTrimEmpty(sdkConfig.getKusiahouAppid())){
            taskChain.addTask(new GetKsInitTask().setThreadType(ThreadType.MAIN));
        }
        //百度
        if (!StringUtils.isTrimEmpty(sdkConfig.getBaiduAppid())){
            taskChain.addTask(new GetBdInitTask().setThreadType(ThreadType.MAIN));
        }
        //优量汇
        if (!StringUtils.isTrimEmpty(sdkConfig.getYlhAppid())){
            taskChain.addTask(new GetYlhInitTask().setThreadType(ThreadType.MAIN));
        }
        //sigmob
        if (!StringUtils.isTrimEmpty(sdkConfig.getSigmobAppid())){
            taskChain.addTask(new GetSigmobInitTask().setThreadType(ThreadType.MAIN));
        }
        //穿山甲
        if (!StringUtils.isTrimEmpty(sdkConfig.getCsjAppid())){
            taskChain.addTask(new GetCsjInitTask().setThreadType(ThreadType.MAIN));
        }
        //喜闻
        if (!StringUtils.isTrimEmpty(sdkConfig.getXwAppid())&&!StringUtils.isTrimEmpty(sdkConfig.getXwSecret())){
            taskChain.addTask(new GetXwInitTask().setThreadType(ThreadType.MAIN));
        }
        //星理想
        if (!StringUtils.isTrimEmpty(sdkConfig.getXlxAppid())&&!StringUtils.isTrimEmpty(sdkConfig.getXlxSecret())){
            taskChain.addTask(new GetXlxInitTask().setThreadType(ThreadType.MAIN));
        }
        //芒果
        if (!StringUtils.isTrimEmpty(sdkConfig.getMgAppid())&&!StringUtils.isTrimEmpty(sdkConfig.getMgSecret())){
            taskChain.addTask(new GetMgInitTask().setThreadType(ThreadType.MAIN));
        }
        //呗子
        if (!StringUtils.isTrimEmpty(sdkConfig.getBeiziAppid())){
            taskChain.addTask(new GetBeiziInitTask().setThreadType(ThreadType.MAIN));
        }
        //TAKU
        if (!StringUtils.isTrimEmpty(sdkConfig.getTakuAppid())){
            Timber.d("DAZHUJIE------->"+sdkConfig.getTakuAppid()+"<---->"+sdkConfig.getTakuAppkey());
            taskChain.addTask(new GetTakuInitTask().setThreadType(ThreadType.MAIN));
        }

        // 任务链回调
        taskChain.setTaskChainCallback(new TaskChainCallbackAdapter() {
            @Override
            public void onTaskChainCompleted(ITaskChainEngine engine, ITaskResult result) {
                timeOut = true;
                // Releasing the guard here lets the next initAdnTask call start at once, without
                // waiting for the 10-second timer.
                isRun = false;
                // The elapsed time uses the shared startTime field, which still holds this run's
                // start, because no new run can begin while isRun is true.
                Timber.d("\u9177\u5e7b\u4efb\u52a1\u6267\u884c :\u603b\u5171\u8017\u65f6:"+(System.currentTimeMillis() - startTime)+"ms");
                // Read back from the result's data store rather than from the captured sdkConfig,
                // so the listener gets whatever the tasks last put under the key.
                SdkAppIdBean sdkInitData = result.getDataStore().getObject("ad_sdk_init_data", SdkAppIdBean.class);
                Timber.d("\u9177\u5e7b\u4efb\u52a1\u6267\u884c :"+sdkInitData.toString());
                sdkInitListener.onEnd(sdkInitData);
            }

        });
        // The callback is set before start, so the completion of the chain cannot be missed.
        taskChain.start();
    }


}

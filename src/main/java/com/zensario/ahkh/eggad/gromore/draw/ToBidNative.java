/*
 * Loads a native feed ad through the WindMill SDK and puts its view into a container the caller
 * supplies, optionally reloading on a timer. ToBidNativeAuto schedules repeated calls to
 * createToBidFeed. Each successful load hands the SDK result to showNativeAd, which takes the
 * first ad, wires its listeners through bindListener and, for express ads, renders it into the
 * container. Render success swaps the container content for the rendered view, a render error
 * hides the container, and a dislike selection empties it. The scheduled task is kept in a field
 * so that a new schedule or onDestroy can cancel the previous one.
 */
package com.zensario.ahkh.eggad.gromore.draw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.kongzue.dialogx.dialogs.PopTip;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.xuexiang.xtask.XTask;
import com.xuexiang.xtask.thread.pool.cancel.ICancelable;
import com.zensario.ahkh.manager.MMkvManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ToBidNative {

    /**
     * Prefix added to the Timber log lines written by the load and listener callbacks.
     */
    private final static String TAG = "TOBIDNativeAD";

    /**
     * Latest non-empty ad list from a successful load; a null or empty result leaves the previous
     * list in place.
     */
    private List<WMNativeAdData> nativeAdDataList = null;
    /**
     * Handle of the current refresh schedule, shared by ToBidNativeAuto, the scheduled task itself
     * and onDestroy.
     */
    private ICancelable cancelable = null;

    /**
     * Starts periodic reloading into adContainer using the refresh interval, in seconds, from the
     * app config; each tick calls createToBidFeed with an empty user id.
     */
    public void ToBidNativeAuto(Activity activity, String posId, ViewGroup adContainer) {
        int autoRefreshAd = MMkvManager.getAppIdConfig().getAutoRefreshAd();
        // 刷新间隔小于60秒时不自动刷新
        if (autoRefreshAd < 60) {
            // An interval below 60, say 30, returns before the cancel below, so no new load starts
            // and any schedule from an earlier call is left as it was.
            return;
        }
        // 再次调用时先停止上一轮刷新
        if (cancelable != null) {
            cancelable.cancel();
        }
        // With an interval of 90, the first tick runs with no initial delay and later ticks follow
        // 90 seconds apart; the returned handle replaces the old one so that later calls and
        // onDestroy stop this schedule.
        cancelable = XTask.scheduleWithFixedDelay(() -> {
            // If any argument is null, the task cancels its own schedule through the shared field
            // instead of loading.
            if (activity == null || adContainer == null || posId == null) {
                //取消任务
                Timber.d("自动刷新 - 参数异常 终止");
                if (cancelable != null) {
                    cancelable.cancel();
                }
            } else {
                // Loads only while both the activity window and the container's window have focus;
                // otherwise this tick is skipped but the schedule keeps running, so the next tick
                // tries again.
                if (activity.hasWindowFocus() && adContainer.hasWindowFocus()) {
                    Timber.d("自动刷新 - ");
                    createToBidFeed(adContainer, "", posId);
                } else {
                    Timber.d("自动刷新 - 非活跃 终止");
                }
            }
        }, 0, autoRefreshAd, TimeUnit.SECONDS);
    }

    /**
     * Requests one load for posId and, on success, passes the result to showNativeAd; userID goes
     * into the request and into the custom options forwarded with it.
     */
    public void createToBidFeed(final ViewGroup adContainer, String userID, String posId) {
        //定义透传给广告的自定义参数
        Map<String, Object> customOption = new HashMap<>();
        //广告宽度，单位px
        customOption.put("ad_key_width", 0);
        //广告高度，单位px
        customOption.put("ad_key_height", 0);
        //用户id
        customOption.put("user_id", userID);
        WMNativeAdRequest request = new WMNativeAdRequest(posId, userID, 1, customOption);
        WMNativeAd nativeAd = new WMNativeAd(adContainer.getContext(), request);
        // The callbacks capture the container and the ad object so that the success path can read
        // the SDK's list and show the ad in the same container.
        nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
            /**
             * 广告拉取失败
             */
            @Override
            public void onError(WindMillError windMillError, String placementId) {
                // On failure, the user sees a toast with the SDK error code, and the container is
                // left untouched.
                PopTip.show("加载失败!" + windMillError.getErrorCode());
                Timber.d(TAG + "-onError-" + windMillError.getMessage() + "<---->" + windMillError.getErrorCode());
            }

            /**
             * 广告拉取成功，调用展示
             */
            @Override
            public void onFeedAdLoad(String placementId) {
                List<WMNativeAdData> nativeAdDataList = nativeAd.getNativeADDataList();
                if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
                    ToBidNative.this.nativeAdDataList = nativeAdDataList;
                }
                // The top activity from ActivityUtils, not a caller's activity, is what the
                // dislike dialog gets; this also runs when the list is empty, and showNativeAd
                // then returns without changes.
                showNativeAd(adContainer, nativeAd, ActivityUtils.getTopActivity());
            }
        });
    }

    /**
     * Shows only the first ad of the list and does nothing for a null or empty list. Listeners are
     * bound before render so that the render success or error callback has a listener in place
     * when render runs.
     */
    private void showNativeAd(ViewGroup adContainer, WMNativeAd nativeAd, Activity activity) {
        List<WMNativeAdData> nativeAdDataList = nativeAd.getNativeADDataList();
        if ((nativeAdDataList == null) || (nativeAdDataList.size() <= 0)) {
            return;
        }
        WMNativeAdData wmNativeAdData = nativeAdDataList.get(0);
        bindListener(wmNativeAdData, adContainer, activity);
        // Express ads are rendered here and their view is added at once, replacing existing
        // children; other ads get no view from this method.
        if (wmNativeAdData.isExpressAd()) {
            wmNativeAdData.render();
            View expressAdView = wmNativeAdData.getExpressAdView();
            if (adContainer != null) {
                adContainer.removeAllViews();
                adContainer.addView(expressAdView);
            }
        }

    }

    /**
     * Attaches the interaction, dislike and, depending on the ad, media and download listeners to
     * one ad. Only render success, render error, video error and dislike selection act; the other
     * callbacks are empty.
     */
    private void bindListener(WMNativeAdData wmNativeAdData, final ViewGroup adContainer, Activity activity) {
        wmNativeAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            /**
             * 广告被点击事件
             *
             * @param adInfo 广告信息
             */
            @Override
            public void onADClicked(AdInfo adInfo) {
            }

            /**
             * 广告展示事件
             *
             * @param adInfo 广告信息
             */
            @Override
            public void onADExposed(AdInfo adInfo) {
            }

            /**
             * 广告渲染回调
             *
             * @param view 广告渲染完成后的广告view，放入广告容器
             */
            @Override
            public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
                Timber.d(TAG + "-onADRenderSuccess-");
                // Render success makes the container visible and replaces any earlier ad view with
                // the rendered one, so repeated refreshes keep a single child.
                adContainer.setVisibility(View.VISIBLE);
                if (adContainer != null) {
                    if (adContainer.getChildCount() > 0) {
                        adContainer.removeAllViews();
                    }
                    adContainer.addView(view);
                }
            }

            @Override
            public void onADError(AdInfo adInfo, WindMillError error) {
                // A render error hides the container, and it stays gone until a later render
                // succeeds.
                adContainer.setVisibility(View.GONE);
                Timber.d(TAG + "-onADError-" + error.getMessage());
            }
        });
        //自渲染视频播放
        if (wmNativeAdData.getAdPatternType() == 4) {
            wmNativeAdData.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                /**
                 * 自渲染视频广告开始播放
                 */
                @Override
                public void onVideoStart() {
                }

                /**
                 * 自渲染视频广告暂停播放
                 */
                @Override
                public void onVideoPause() {
                }

                /**
                 * 自渲染视频广告恢复播放
                 */
                @Override
                public void onVideoResume() {
                }

                /**
                 * 自渲染视频播放完成
                 */
                @Override
                public void onVideoCompleted() {
                }

                /**
                 * 自渲染视频加载成功回调
                 */
                @Override
                public void onVideoLoad() {
                }

                /**
                 * 自渲染视频广告播放出错
                 */
                @Override
                public void onVideoError(WindMillError error) {
                    Timber.d(TAG + "-onVideoError-" + error.getMessage());
                }

            });
        }

        //App下载listener
        if (wmNativeAdData.getInteractionType() == 1) {

            wmNativeAdData.setDownloadListener(new WMNativeAdData.AppDownloadListener() {
                /**
                 * 下载开始
                 * @param totalBytes 文件总大小
                 * @param currBytes 当前下载大小
                 * @param fileName 文件名
                 * @param appName appName
                 */
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                /**
                 * 下载暂停
                 * @param totalBytes 文件总大小
                 * @param currBytes 当前下载大小
                 * @param fileName 文件名
                 * @param appName appName
                 */
                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                /**
                 * 下载失败
                 * @param totalBytes 文件总大小
                 * @param currBytes 当前下载大小
                 * @param fileName 文件名
                 * @param appName appName
                 */
                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                /**
                 * 下载完成
                 * @param totalBytes 文件总大小
                 * @param fileName 文件名
                 * @param appName appName
                 */
                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                /**
                 * 安装完成
                 * @param fileName 文件名
                 * @param appName appName
                 */
                @Override
                public void onInstalled(String fileName, String appName) {
                }

                /**
                 * 空闲
                 */
                @Override
                public void onIdle() {
                }
            });
        }

        //设置自定义关闭按钮点击listener
        wmNativeAdData.setDislikeInteractionCallback(activity, new WMNativeAdData.DislikeInteractionCallback() {
            /**
             * 点击选择不喜欢展示的原因后回调
             * @param position 选中的不喜欢当前物料的原因
             * @param value 内容
             * @param enforce 是否强制
             */
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason clears the ad from the container without hiding the
                // container or stopping the refresh schedule.
                if (adContainer != null && adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
            }

            /**
             * 点击 reshow选项
             */
            @Override
            public void onCancel() {
            }

            /**
             * 展示不喜欢dialog回调
             */
            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Stops the refresh schedule if one was started; an ad already shown stays in the container.
     */
    public void onDestroy() {
        if (cancelable != null) {
            cancelable.cancel();
        }
    }
}

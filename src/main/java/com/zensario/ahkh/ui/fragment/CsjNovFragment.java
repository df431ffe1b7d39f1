/*
 * Hosts a novel-reader widget from the nov SDK inside a fragment and supplies it with ad views,
 * reward-ad unlocking and chapter lock state. initData either uses a default config (page id
 * 10086) or fetches one from the server by page id. checkCsjInit then waits for TTVideoManager to
 * start before initFull builds the NovReaderConfig, creates the widget and swaps its fragment into
 * fl_container. lockMap is shared state: onEnter seeds every chapter as true, onUnlockEnd sets
 * unlocked chapters to false, and the locker interceptor and onChapterSelected read it. Each ad
 * slot takes the mediation path or the LoadZyAdManager path according to the stored app ad style.
 */
package com.zensario.ahkh.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.iface.INovBannerAdProvider;
import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor;
import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider;
import com.bytedance.sdk.nov.api.iface.INovMiddlePageAdProvider;
import com.bytedance.sdk.nov.api.iface.INovReaderListener;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.api.widget.AbsNovBannerView;
import com.bytedance.sdk.nov.api.widget.AbsNovLineView;
import com.bytedance.sdk.nov.api.widget.AbsNovPageView;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.czhj.sdk.common.ClientMetadata;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.TitleBarFragment;
import com.zensario.ahkh.eggad.gromore.banner.CsjBannerAdListener;
import com.zensario.ahkh.eggad.gromore.banner.CsjMediationBanner;
import com.zensario.ahkh.eggad.gromore.feed.CsjFeedAdListener;
import com.zensario.ahkh.eggad.gromore.feed.CsjMediationFeed;
import com.zensario.ahkh.eggad.gromore.reward.CsjMediationReward;
import com.zensario.ahkh.eggad.gromore.reward.CsjRewardAdListener;
import com.zensario.ahkh.http.api.TabHomeInfoApi;
import com.zensario.ahkh.http.model.HttpData;
import com.zensario.ahkh.manager.LoadZyAdManager;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.manager.TTVideoManager;
import com.zensario.ahkh.ui.activity.TabHomeActivity;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;
import com.zytip.infomercial.zy.adlistener.ZyRewardBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import timber.log.Timber;

/**
 * The fragment lifecycle drives setup: initView reads the page id, initData starts loading, and
 * the widget's own fragment is forwarded resume and pause.
 */
public final class CsjNovFragment extends TitleBarFragment<TabHomeActivity> {

    public static CsjNovFragment newInstance() {
        return new CsjNovFragment();
    }

    public static final String TAG = "CsjNovFragment";//log的tag

    /**
     * Read from the "page_id_to_info" argument, defaulting to 0; 10086 skips the network request,
     * and any other value is sent as the id of the config request.
     */
    private int mPageId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    @Override
    protected void initView() {
        mPageId = getInt("page_id_to_info", 0);
    }

    @Override
    protected void initData() {
        // A fresh map is made on every initData call, before any reader callback can touch it, so
        // chapter states from an earlier load are dropped.
        lockMap = new LinkedHashMap<>();
        // With 10086 no config is fetched: a default-constructed Bean is used, so every ad id and
        // interval comes from its field defaults and the integral view is not started.
        if (mPageId == 10086) {
            //展示广告-初始化
            checkCsjInit(new TabHomeInfoApi.Bean());
        }else {

            // Any other id posts TabHomeInfoApi with that id, passing this fragment as the
            // request's owner.
            TabHomeInfoApi tabHomeInfoApi = new TabHomeInfoApi();
            tabHomeInfoApi.setId(mPageId);
            EasyHttp.post(this)
                    .api(tabHomeInfoApi)
                    .request(new OnHttpListener<HttpData<TabHomeInfoApi.Data>>() {

                        @Override
                        public void onHttpSuccess(HttpData<TabHomeInfoApi.Data> result) {
                            // A null result or null data stops here with a toast, and the reader
                            // is then never created on this screen.
                            if (result == null || result.getData() == null) {
                                toast("获取配置文件失败 null");
                                return;
                            }
                            // The config arrives as a JSON string nested inside the response data,
                            // so it is parsed a second time into a Bean; an empty config comes as
                            // "{}", the default Bean, as for 10086.
                            TabHomeInfoApi.Bean infoData = GsonFactory.getSingletonGson().fromJson(result.getData().getJson(), TabHomeInfoApi.Bean.class);
                            if (infoData.isShow_integral()) {
                                // This tag is the current thread's CPU time in milliseconds. It
                                // only varies from call to call.
                                String tag = "" + SystemClock.currentThreadTimeMillis();
                                // integral_time is in seconds and multiplied by 1000, so a value
                                // of 30 becomes 30000 ms for initIntegralView.
                                initIntegralView(getActivity(), infoData.getIntegral_time() * 1000, tag); // 自定义时间，单位为毫秒
                            }
                            //展示广告-初始化
                            checkCsjInit(infoData);
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // A failed request also leaves the reader uncreated; only the message
                            // is shown.
                            toast("获取配置文件失败" + throwable.getMessage());
                        }
                    });
        }

    }

    /**
     * The reader is not built until TTVideoManager reports a successful start, so initFull runs
     * only from onCsjStartSuccess; on failure only the message is toasted.
     */
    private void checkCsjInit(TabHomeInfoApi.Bean infoData) {
        TTVideoManager.init(new TTVideoManager.InitCsjVideoListens() {
            @Override
            public void onCsjStartSuccess() {
                // Any exception thrown while building the config or the widget is caught here and
                // shown as a toast instead of leaving the start callback.
                try {
                    initFull(infoData);
                }catch (Exception e){
                    toast(e);
                }
            }

            @Override
            public void onCsjStartFail(String msg) {
                toast(msg);
            }
        });
    }


    /**
     * Maps a chapter id string to a Boolean: true means still locked, false means unlocked. At
     * runtime it is a LinkedHashMap, so iteration follows insertion order, which
     * findFirstLockedChapterId depends on.
     */
    private HashMap<String, Boolean> lockMap;


    /**
     * Builds the whole reader config from infoData, creates the story-home widget from it and
     * places the widget's fragment in fl_container; every provider closes over the same infoData,
     * so later callbacks read these values.
     */
    private void initFull(TabHomeInfoApi.Bean infoData) {
        NovReaderConfig config = new NovReaderConfig();
        // Custom mode pairs with onShowCustomAd below, where the app loads and shows the reward ad
        // itself and reports the show and the reward back through customAdCallback.
        config.setRewardAdMode(NovReaderConfig.NovRewardAdMode.MODE_CUSTOM);
        // 解锁章节监听
        config.setUnlockListener(new INovUnlockListener() {
            @Override
            public void onUnlockStart(NovStory novStory, NovPage novPage) {

            }

            @Override
            public void onUnlockEnd(boolean isSuccess, UnlockErrorStatus status, NovStory novStory, NovPage novPage) {
                if (isSuccess && novPage != null) {
                    Timber.d("onUnlockEnd  isSuccess");
                    // Setting false records the chapter as unlocked, and the putIfAbsent in
                    // onEnter will not reset it to locked afterwards.
                    lockMap.put(novPage.getChapterId(), false);
                }else {
                    Timber.d("onUnlockEnd  error");
                }
            }

            @Override
            public void onShowCustomAd(CustomAdCallback customAdCallback) {
                Timber.d("onShowCustomAd ");
                // Ad style 1 uses the mediation reward ad; any other value goes through
                // LoadZyAdManager's configure, load and show chain.
                if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
                    new CsjMediationReward().createCsjReward(getActivity(), infoData.getNov_reward_ad_id(), "", new CsjRewardAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            toast("播放失败");
                        }
                        @Override
                        public void onAdShow() {
                            // Reads the ad stored by onRewardVideoAdLoad, so this depends on the
                            // load being reported before the show; the ecpm of the shown ad is
                            // passed to the reader.
                            customAdCallback.onShow(mTtRewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
                        }
                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                            // Kept in a field so that onAdShow can read the mediation ecpm.
                            mTtRewardVideoAd = ttRewardVideoAd;//关联
                        }
                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            // The result follows isRewardValid; rewardType is not read.
                            customAdCallback.onRewardVerify(new NovRewardAdResult(isRewardValid, new HashMap<>()));
                        }
                        @Override
                        public void onVideoError() {
                            toast("播放失败");
                        }
                    });
                }else {
                    // Three steps, each started only from the previous step's callLoadSuccess: set
                    // the reward config for the ad id, load, then show. A failure at any step only
                    // toasts, and customAdCallback gets no call.
                    new LoadZyAdManager().setAdConfigReward(getActivity(), infoData.getNov_reward_ad_id(), "", "", new ZyLoadAdListener() {
                        @Override
                        public void callLoadSuccess() {
                            new LoadZyAdManager().loadReward(getActivity(), new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    new LoadZyAdManager().ShowReward(getActivity(), "", "", new ZyGetAdListener() {
                                        @Override
                                        public void callAdShow(int ecpm) {
                                            // The int ecpm is turned into a string for the
                                            // callback, e.g. 150 becomes "150".
                                            customAdCallback.onShow(ecpm + "");
                                        }

                                        @Override
                                        public void callShowFail(int code, String msg) {
                                            toast("播放失败");
                                        }

                                        @Override
                                        public void callLoadFail(int code, String msg) {
                                            toast("播放失败");
                                        }

                                        @Override
                                        public void callRewardVerify(ZyRewardBean rewardBean) {
                                            // Any reward verification from this path is reported
                                            // as valid; the ZyRewardBean is not read.
                                            customAdCallback.onRewardVerify(new NovRewardAdResult(true, new HashMap<>()));
                                        }
                                    });

                                }

                                @Override
                                public void callLoadFail(int code, String msg) {
                                    toast("播放失败");
                                }
                            });
                        }
                        @Override
                        public void callLoadFail(int code, String msg) {
                            toast("播放失败");
                        }
                    });
                }
            }

        });

        config.setLockerInterceptor(new INovLockerInterceptor() {
            @Override
            public boolean onInterceptPage(NovPage page) {
                // Returns true only when the chapter is stored as false (unlocked); a stored true,
                // or a chapter absent from lockMap, gives false.
                return Boolean.FALSE.equals(lockMap.get(page.getChapterId()));
            }
        });

        config.setReaderListener(new INovReaderListener() {
            @Override
            public void onEnter(Map<String, ?> map) {
                Timber.d(TAG + "onEnter " + map);
             // 使用 map 中的 key 获取 value
                Object storyInfo = map.get("storyInfo");
                if (storyInfo instanceof NovStory) {
                    NovStory info = (NovStory) storyInfo;
                    if (info != null) {
                        // 遍历并初始化 lockMap，已解锁的章节保持解锁
                        for (int i = 1; i < info.getTotal() + 1; i++) {
                            lockMap.putIfAbsent(i + "", true);
                        }
                    }
                }
            }

            @Override
            public void onExit(Map<String, ?> map) {
                Timber.d(TAG + "onExit " + map);
            }

            @Override
            public void onPageSelected(Map<String, ?> map) {
                Timber.d(TAG + "onPageSelected " + map);
            }

            @Override
            public boolean isDelegateBackPressed() {
                return false;
            }

            @Override
            public void onBackPressed(Activity activity, NovStory novStory, INovBackCallback iNovBackCallback) {

            }

            @Override
            public Pair<Boolean, String> onChapterSelected(Map<String, ?> map) {

                // Returns the stored state of the selected chapter and the first locked chapter id
                // while any chapter is still true, and returns null once every stored chapter is
                // false or the map is empty. With "1" false and "2", "3" true, selecting "3" gives
                // (true, "2"); an id not in lockMap gives a null first value.
                String chapterId = (String) map.get("chapterId");
                // "First" follows insertion order, which onEnter makes chapter order.
                String firstKey = findFirstLockedChapterId(lockMap);
                if (firstKey != null) {
                    Timber.d("onChapterSelected Pair");
                    return new Pair<>(lockMap.get(chapterId), firstKey);
                } else {
                    Timber.d("onChapterSelected null");
                    return null;
                }
            }

            @Override
            public void onBookEnd(Map<String, ?> map) {

            }
        });

        //可以直接为小说阅读页插入运营位广告
        config.setMiddleLineAdProvider(new INovMiddleLineAdProvider() {
            @Override
            public AbsNovLineView getView() {
                //广告加载
                Timber.d(TAG + "是否插入段间广告");
                // A blank line-ad id returns no view; otherwise a 340dp container is returned at
                // once, and the ad fills it later from its load callbacks.
                if (StringUtils.isTrimEmpty(infoData.getNov_line_native_ad_id())) {
                    Timber.d(TAG + "是否插入段间广告 广告位为空");
                    return null;
                }
                // 容器 Layout
                AbsNovLineView feedLay = new AbsNovLineView(requireActivity()) {
                    @Override
                    public void updateByTheme(int theme) {

                    }

                    @Override
                    public int getRealMeasureHeight() {
                        return SizeUtils.dp2px(340);
                    }
                };
                feedLay.setVisibility(View.VISIBLE);
                // A generated id gives each new container its own view id.
                feedLay.setId(ClientMetadata.generateViewId());
                if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
                    // The listener overrides nothing, so this ad's load results are not observed
                    // here.
                    new CsjMediationFeed().createCsjFeedAuto(getActivity(), infoData.getNov_line_native_ad_id(), feedLay, new CsjFeedAdListener() {

                    });
                }else{
                    new LoadZyAdManager().setAdConfigFeed(getActivity(), infoData.getNov_line_native_ad_id(), new ZyLoadAdListener() {
                        @Override
                        public void callLoadSuccess() {
                            new LoadZyAdManager().loadFeed(getActivity(), new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    new LoadZyAdManager().ShowFeed(getActivity(), feedLay, new ZyGetAdListener() {
                                    });
                                }
                            });
                        }
                    });
                }
                return feedLay;
            }

            @Override
            public Integer getInsertInterval(int position) {
                // Both values come straight from the config and the position argument is not read,
                // so every interval is the same.
                return infoData.getInsert_interval();
            }

            @Override
            public int getStartLineNumber() {
                return infoData.getStart_line_number();
            }
        });


        config.setMiddlePageAdProvider(new INovMiddlePageAdProvider() {


            @Override
            public int getPageInterval() {
                // Chapter-page ads follow the same pattern as line ads, with their own ad id and a
                // page interval taken from the config.
                return infoData.getPage_interval();
            }

            @Override
            public AbsNovPageView getView() {
                Timber.d("是否插入章节间广告");
                if (StringUtils.isTrimEmpty(infoData.getNov_page_native_ad_id())) {
                    return null;
                }
                // 容器 Layout
                AbsNovPageView feedLay = new AbsNovPageView(requireActivity()) {
                    @Override
                    public void updateByTheme(int theme) {

                    }

                    @Override
                    public int getRealMeasureHeight() {
                        return SizeUtils.dp2px(340);
                    }
                };
                feedLay.setVisibility(View.VISIBLE);
                feedLay.setId(ClientMetadata.generateViewId());
                if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
                    new CsjMediationFeed().createCsjFeedAuto(getActivity(), infoData.getNov_page_native_ad_id(), feedLay, new CsjFeedAdListener() {

                    });
                }else{
                    new LoadZyAdManager().setAdConfigFeed(getActivity(), infoData.getNov_page_native_ad_id(), new ZyLoadAdListener() {
                        @Override
                        public void callLoadSuccess() {
                            new LoadZyAdManager().loadFeed(getActivity(), new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    new LoadZyAdManager().ShowFeed(getActivity(), feedLay, new ZyGetAdListener() {
                                    });
                                }
                            });
                        }
                    });
                }
                return feedLay;
            }
        });



        config.setBannerViewAdProvider(new INovBannerAdProvider() {
            @Override
            public AbsNovBannerView getView() {
                // A blank banner id means no banner view is supplied at all.
                if (StringUtils.isTrimEmpty(infoData.getNov_banner_ad_id())) {
                    Timber.d(TAG + "--Banner getView == null");
                    return null;
                }
                Timber.d(TAG + "--创建banners视图");
                // 业务逻辑
                AbsNovBannerView bannerView = new AbsNovBannerView(requireActivity()) {
                    @Override
                    public void updateByTheme(int theme) {

                    }

                    @Override
                    public int getRealMeasureHeight() {
                        return SizeUtils.dp2px(75);
                    }
                };
                //广告位
                View view = View.inflate(getActivity(), R.layout.story_view_reader_banner, null);
                FrameLayout bannerFl = view.findViewById(R.id.csjNovBanner);
                //找到并且加载到这个父容器里面
                bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                bannerView.addView(view);
                if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
                    Timber.d(TAG + "--穿山甲 加载");
                    new CsjMediationBanner().createCsjFeed(getActivity(), infoData.getNov_banner_ad_id(), bannerFl, new CsjBannerAdListener() {


                    });
                }else{
                    Timber.d(TAG + "--自研 加载");
                    new LoadZyAdManager().setAdConfigBanner(getActivity(), infoData.getNov_banner_ad_id(), new ZyLoadAdListener() {
                        @Override
                        public void callLoadSuccess() {
                            new LoadZyAdManager().loadBanner(getActivity(), new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    // ShowBanner takes only the target container, unlike the feed
                                    // and reward show calls, which also take the activity.
                                    new LoadZyAdManager().ShowBanner(bannerFl, new ZyGetAdListener() {
                                    });
                                }
                            });
                        }
                    });
                }
                return bannerView;
            }
        });

        // 3. 创建组件与配置
        NovWidgetHomeParams widgetParams = new NovWidgetHomeParams(config);
        // 4. 创建小说阅读
        novWidget = Objects.requireNonNull(NovSdk.factory()).createStoryHome(widgetParams);
        // 5. 将视图添加到容器
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, novWidget.getFragment()).commitAllowingStateLoss();
    }
    /**
     * Written by the mediation reward listener when the ad loads and read when it shows.
     */
    private TTRewardVideoAd mTtRewardVideoAd;


    /**
     * Returns the first key, in the map's order, whose value is true; a false value is skipped.
     * Unboxing getValue() is safe here because only true and false are ever stored.
     */
    private String findFirstLockedChapterId(HashMap<String, Boolean> map) {
        // Walks the entries from the start on every chapter selection, so the cost grows with the
        // number of chapters.
        for (HashMap.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {
                return entry.getKey(); // 返回第一个值为 true 的 Key
            }
        }
        return null; // 没有值为 true 的 Key 时返回 null
    }

    @Override
    public void onClick(View view) {
        // No view ids are handled, so every click falls into the empty default.
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base-class setting: status bar handling is on here exactly when the base
        // default is off.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected ImmersionBar getStatusBarConfig() {
        // Extends the base ImmersionBar config so the content fits system windows under a white
        // status bar.
        return super.getStatusBarConfig()
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff");  // 设置状态栏颜色
    }

    /**
     * Null until initFull succeeds, which is why the lifecycle methods below check it before use.
     */
    private IDJXWidget novWidget;

    // 销毁小说控件
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (novWidget != null) {
            // Releases the widget when this fragment is destroyed.
            novWidget.destroy();
        }
    }

    // 恢复小说控件
    @Override
    public void onResume() {
        super.onResume();
        if (novWidget != null) {
            // Forwards this fragment's resume to the reader's fragment, as onPause below does for
            // pause.
            novWidget.getFragment().onResume();
        }
    }

    // 暂停小说控件
    @Override
    public void onPause() {
        super.onPause();
        if (novWidget != null) {
            novWidget.getFragment().onPause();
        }
    }

}

/*
 * Hosts a novel reader widget and feeds it ad views and an ad-based chapter unlock flow. initData
 * picks a config: a default Bean when the page id is 10086, otherwise one parsed from a JSON
 * string in an HTTP response. checkCsjInit then waits for TTVideoManager to finish starting before
 * initFull builds a NovReaderConfig and places the reader's fragment in fl_container. lockMap is
 * the shared lock state, mapping chapter id to true (locked) or false (unlocked). The reader's
 * onEnter fills it, onUnlockEnd updates it, and the locker interceptor and onChapterSelected read
 * it. Each ad slot picks its loading path from the app's ad style: style 1 uses the mediation
 * classes and any other value uses the three-step LoadZyAdManager chain.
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
import com.zensario.ahkh.ui.activity.VideoNewActivity;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;
import com.zytip.infomercial.zy.adlistener.ZyRewardBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import timber.log.Timber;

public final class CsjNovNewFragment extends TitleBarFragment<VideoNewActivity>{
    /**
     * Reward ad handed over by onRewardVideoAdLoad on the style 1 path; onAdShow later reads its
     * show eCPM from it, so that path needs the load callback to arrive before the show callback.
     */
    private TTRewardVideoAd mTtRewardVideoAd;
    public static CsjNovNewFragment newInstance() {
        return new CsjNovNewFragment();
    }

    public static final String TAG = "CsjNovNewFragment";
    /**
     * Chapter id to locked flag. It is declared as HashMap but built as a LinkedHashMap, so
     * iteration follows insertion order, and findFirstLockedChapterId depends on that order.
     */
    private HashMap<String, Boolean> lockMap;

    /**
     * Page id from the fragment arguments, 0 when the "page_id_to_info" key is absent; initData
     * uses it to choose between the default config and the HTTP request.
     */
    private int mPageId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    @Override
    protected void initView() {
        // initData reads mPageId, so this must run before it.
        mPageId = getInt("page_id_to_info", 0);
    }

    @Override
    protected void initData() {
        // lockMap is created here, before the reader widget exists, because the reader callbacks
        // that use it are only registered later in initFull.
        lockMap = new LinkedHashMap<>();
        // 页面 id 为 10086 时使用默认配置，不请求接口
        if (mPageId == 10086) {
            checkCsjInit(new TabHomeInfoApi.Bean());
        } else {
            // Posts the home-info request with id 47; the parsed Bean then goes through the same
            // checkCsjInit path as the default one.
            EasyHttp.post(this)
                    .api(new TabHomeInfoApi().setId(47))
                    .request(new OnHttpListener<HttpData<TabHomeInfoApi.Data>>() {
                        @Override
                        public void onHttpSuccess(HttpData<TabHomeInfoApi.Data> dataHttpData) {
                            // With a null response or null data the only result is a toast, and
                            // the reader is never built.
                            if (dataHttpData != null && dataHttpData.getData() != null) {
                                TabHomeInfoApi.Data result = dataHttpData.getData();
                                // The config arrives as a JSON string inside the response and is
                                // parsed into a Bean here; an empty config comes as "{}", the
                                // default Bean, as for 10086.
                                TabHomeInfoApi.Bean bean = GsonFactory.getSingletonGson().fromJson(result.getJson(), TabHomeInfoApi.Bean.class);

                                // The configured integral time is multiplied by 1000 before it is
                                // passed on, so 30 becomes 30000; the last argument is the current
                                // thread CPU time as a string.
                                if (bean.isShow_integral()) {//开启功能
                                    initIntegralView(getActivity(), bean.getIntegral_time() * 1000, "" + SystemClock.currentThreadTimeMillis());
                                }
                                // Runs whether or not the integral feature is on; show_integral
                                // only controls the extra call above.
                                checkCsjInit(bean);

                            } else {
                                toast("获取配置文件失败 null");
                            }

                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {

                            toast("获取配置文件失败" + throwable.getMessage());

                        }
                    });
        }


    }

    /**
     * Builds the reader only after TTVideoManager reports a successful start; a start failure
     * shows its message as a toast. Any exception thrown while building the reader is caught and
     * shown as a toast rather than escaping the callback.
     */
    private void checkCsjInit(TabHomeInfoApi.Bean infoData) {
        //穿山甲初始化完成 , 在初始化。
        TTVideoManager.init(new TTVideoManager.InitCsjVideoListens() {
            @Override
            public void onCsjStartSuccess() {
                try {
                    initFull(infoData);
                } catch (Exception e) {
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
     * Assembles every reader option in one NovReaderConfig, then creates the story home widget
     * from it. Until this finishes, novWidget stays null, and the lifecycle forwards below do
     * nothing.
     */
    private void initFull(TabHomeInfoApi.Bean infoData) {
        NovReaderConfig config = new NovReaderConfig();
        // 使用自定义激励视频，需要配置类型
        config.setRewardAdMode(NovReaderConfig.NovRewardAdMode.MODE_CUSTOM);
        // Unlock results feed lockMap, so later interceptor and chapter-selection checks see the
        // new state.
        config.setUnlockListener(new INovUnlockListener() {
            @Override
            public void onUnlockEnd(boolean isSuccess, UnlockErrorStatus status, NovStory story, NovPage unlockPage) {
                if (isSuccess && unlockPage != null) {
                    Timber.d("onUnlockEnd  isSuccess");
                    // 标记该章节已解锁
                    lockMap.put(unlockPage.getChapterId(), false);
                } else {
                    Timber.d("onUnlockEnd  error");
                }
            }

            @Override
            public void onShowCustomAd(CustomAdCallback customAdCallback) {
                Timber.d("onShowCustomAd " );
                if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
                    new CsjMediationReward().createCsjReward(
                            getActivity(), infoData.getNov_reward_ad_id(), "",
                            new CsjRewardAdListener() {
                                @Override
                                public void onError(int code, String msg) {
                                    toast("播放失败");
                                }

                                @Override
                                public void onAdShow() {

                                    // The eCPM comes from mTtRewardVideoAd, which is stored by
                                    // onRewardVideoAdLoad below, not from a parameter of this
                                    // callback.
                                    customAdCallback.onShow(mTtRewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
                                }

                                @Override
                                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                                    mTtRewardVideoAd =ttRewardVideoAd;
                                }

                                @Override
                                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                    // The reader is told whether the reward is valid.
                                    customAdCallback.onRewardVerify(new NovRewardAdResult(isRewardValid, new HashMap<>()));
                                }

                                @Override
                                public void onVideoError() {
                                    toast("播放失败");
                                }
                            }
                    );
                } else {
                    new LoadZyAdManager().setAdConfigReward(
                            getActivity(), infoData.getNov_reward_ad_id(), "", "",
                            new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    new LoadZyAdManager().loadReward(getActivity(),
                                            new ZyLoadAdListener() {
                                                @Override
                                                public void callLoadSuccess() {
                                                    new LoadZyAdManager().ShowReward(getActivity(), "", "", new ZyGetAdListener() {
                                                        @Override
                                                        public void callAdShow(int ecpm) {
                                                            // The integer eCPM is turned into a string for the
                                                            // reader callback, so 120 is sent as "120".
                                                            customAdCallback.onShow(ecpm + "");
                                                        }

                                                        @Override
                                                        public void callShowFail(int errorCode, String message) {
                                                            toast("播放失败");
                                                        }

                                                        @Override
                                                        public void callLoadFail(int errorCode, String message) {
                                                            toast("播放失败");
                                                        }

                                                        @Override
                                                        public void callRewardVerify(ZyRewardBean rewarded) {
                                                            // On this path the reader is always told the reward
                                                            // is valid; the contents of the ZyRewardBean are not
                                                            // looked at.
                                                            customAdCallback.onRewardVerify(new NovRewardAdResult(true, new HashMap<>()));
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void callLoadFail(int errorCode, String message) {
                                                    toast("播放失败");
                                                }
                                            }
                                    );
                                }

                                @Override
                                public void callLoadFail(int errorCode, String message) {
                                    toast("播放失败");
                                }
                            });
                }
            }

            // Left empty; unlock state changes only when onUnlockEnd reports success.
            @Override
            public void onUnlockStart(NovStory story, NovPage unlockPage) {

            }
        });
        config.setLockerInterceptor(new INovLockerInterceptor() {
            // 章节在 lockMap 中标记为已解锁（false）时返回 true
            @Override
            public boolean onInterceptPage(NovPage chapter) {
                // Boolean.FALSE.equals also copes with ids missing from the map. For example, with
                // {"1":true,"2":false}, chapter "2" gives true, while "1" and an unknown "5" both
                // give false.
                return Boolean.FALSE.equals(lockMap.get(chapter.getChapterId()));
            }
        });
        config.setReaderListener(new INovReaderListener() {
            @Override
            public void onEnter(Map<String, ?> paramMap) {
                Timber.d(TAG + "onEnter " + paramMap);

                // 进入阅读器时，将尚未解锁的章节标记为未解锁
                if (paramMap.containsKey("storyInfo")) {
                    Object storyInfo = paramMap.get("storyInfo");
                    if (storyInfo instanceof NovStory) {
                        NovStory novStory = (NovStory) storyInfo;
                        if (novStory != null) {
                            // Marks ids 1 through total inclusive. For example, total 3 gives "1",
                            // "2" and "3". Entering again keeps earlier unlocks.
                            for (int i = 1; i < novStory.getTotal() + 1; i++) {
                                // Ids are built as decimal strings, so lookups only match when the
                                // reader's chapter ids use the same format. putIfAbsent keeps any
                                // false stored by onUnlockEnd.
                                lockMap.putIfAbsent("" + i, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onExit(Map<String, ?> paramMap) {
                Timber.d(TAG + "onExit " + paramMap);

            }

            @Override
            public void onPageSelected(Map<String, ?> paramMap) {
                Timber.d(TAG + "onPageSelected " + paramMap);
            }

            @Override
            public Pair<Boolean, String> onChapterSelected(Map<String, ?> paramMap) {
                // The cast assumes the value under "chapterId" is a String. When the key is
                // absent, chapterId is null and the lookup below returns null.
                String chapterId = (String) paramMap.get("chapterId");
                // Returns null when no chapter is locked. Otherwise the pair holds the selected
                // chapter's flag (null if unknown) and the first locked id. For example, with
                // {"1":false,"2":true,"3":true}, selecting "3" gives (true, "2").
                String lockedChapterId = findFirstLockedChapterId(lockMap);
                if (lockedChapterId != null) {
                    Timber.d("onChapterSelected Pair");
                    return new Pair<>(lockMap.get(chapterId), lockedChapterId);
                }
                Timber.d("onChapterSelected null");
                return null;
            }

            @Override
            public void onBookEnd(Map<String, ?> paramMap) {
            }

            @Override
            public boolean isDelegateBackPressed() {
                // Returns false, and onBackPressed below does nothing.
                return false;
            }

            @Override
            public void onBackPressed(Activity activity, NovStory novStory, INovBackCallback iNovBackCallback) {

            }
        });

        // 段间插入信息流广告配置
        config.setMiddleLineAdProvider(new INovMiddleLineAdProvider() {
            @Override
            public int getStartLineNumber() {
                // The start line and the interval come straight from the config Bean;
                // getInsertInterval ignores position, so every gap uses the same interval.
                return infoData.getStart_line_number();
            }

            @Override
            public Integer getInsertInterval(int position) {
                return infoData.getInsert_interval();
            }

            @Override
            public AbsNovLineView getView() {
                Timber.d(TAG +  "是否插入段间广告");
                // isTrimEmpty is true for null, empty and whitespace-only ids; in each of those
                // cases no line ad view is supplied.
                if (StringUtils.isTrimEmpty(infoData.getNov_line_native_ad_id())) {
                    Timber.d(TAG +  "是否插入段间广告 广告位为空");
                    return null;
                }
                // The view reports a fixed height of 340dp converted to pixels, and updateByTheme
                // is empty, so theme changes leave the ad container unchanged.
                AbsNovLineView absNovLineView = new AbsNovLineView(requireActivity()) {
                    @Override
                    public int getRealMeasureHeight() {
                        return SizeUtils.dp2px(340);
                    }

                    @Override
                    public void updateByTheme(int theme) {

                    }
                };
                absNovLineView.setVisibility(View.VISIBLE);
                // A generated id gives each inserted container its own view id.
                absNovLineView.setId(ClientMetadata.generateViewId());

                // The container is returned at once while the ad fills it later; style 1 uses an
                // empty feed listener, and the other style shows only after both its config and
                // load steps succeed.
                if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
                    new CsjMediationFeed().createCsjFeedAuto(
                            getActivity(), infoData.getNov_line_native_ad_id(), absNovLineView,
                            new CsjFeedAdListener() {

                            }
                    );
                } else {
                    new LoadZyAdManager().setAdConfigFeed(
                            getActivity(), infoData.getNov_line_native_ad_id(),
                            new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    new LoadZyAdManager().loadFeed(getActivity(), new ZyLoadAdListener() {
                                        @Override
                                        public void callLoadSuccess() {
                                            new LoadZyAdManager().ShowFeed(getActivity(), absNovLineView, new ZyGetAdListener() {

                                            });
                                        }
                                    });
                                }
                            }
                    );
                }

                return absNovLineView;
            }
        });

        // 章节间插入广告配置
        config.setMiddlePageAdProvider(new INovMiddlePageAdProvider() {
            @Override
            public int getPageInterval() {
                // The chapter-gap interval is also taken unchanged from the config Bean.
                return infoData.getPage_interval();
            }

            @Override
            public AbsNovPageView getView() {
                Timber.d("是否插入章节间广告");
                // A blank page ad id means no page ad view is supplied, the same rule as for line
                // ads.
                if (StringUtils.isTrimEmpty(infoData.getNov_page_native_ad_id())) {
                    return null;
                }

                // Same fixed 340dp height and empty theme handling as the line ad container.
                AbsNovPageView absNovPageView = new AbsNovPageView(requireActivity()) {
                    @Override
                    public int getRealMeasureHeight() {
                        return SizeUtils.dp2px(340);
                    }

                    @Override
                    public void updateByTheme(int theme) {

                    }
                };
                absNovPageView.setVisibility(View.VISIBLE);
                absNovPageView.setId(ClientMetadata.generateViewId());

                // The ad loads asynchronously into absNovPageView after the view has already been
                // returned to the reader.
                if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
                    new CsjMediationFeed().createCsjFeedAuto(
                            getActivity(), infoData.getNov_page_native_ad_id(), absNovPageView,
                            new CsjFeedAdListener() {

                            }
                    );
                } else {
                    new LoadZyAdManager().setAdConfigFeed(
                            getActivity(), infoData.getNov_page_native_ad_id(),
                            new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    new LoadZyAdManager().loadFeed(getActivity(), new ZyLoadAdListener() {
                                        @Override
                                        public void callLoadSuccess() {
                                            new LoadZyAdManager().ShowFeed(getActivity(), absNovPageView, new ZyGetAdListener() {

                                            });
                                        }
                                    });
                                }
                            }
                    );
                }

                return absNovPageView;
            }
        });

        // 章尾banner组件配置
        config.setBannerViewAdProvider(new INovBannerAdProvider() {
            @Override
            public AbsNovBannerView getView() {

                // A blank banner ad id gives null, so no end-of-chapter banner view is supplied.
                if (StringUtils.isTrimEmpty(infoData.getNov_banner_ad_id())) {
                    Timber.d(TAG + "--Banner getView == null");
                    return null;
                }
                Timber.d(TAG + "--创建banners视图");
                // The banner container reports 75dp, smaller than the 340dp line and page
                // containers.
                AbsNovBannerView bannerView = new AbsNovBannerView(requireActivity()) {
                    @Override
                    public int getRealMeasureHeight() {
                        return SizeUtils.dp2px(75);
                    }

                    @Override
                    public void updateByTheme(int theme) {

                    }
                };
                // The banner layout is inflated with no parent and added to the banner view; the
                // ad itself goes into its csjNovBanner frame, not into the banner view directly.
                View layout = View.inflate(getActivity(), R.layout.story_view_reader_banner, null);
                FrameLayout fl = layout.findViewById(R.id.csjNovBanner);
                // MATCH_PARENT in both directions makes the banner view fill the space the reader
                // gives it.
                bannerView
                        .setLayoutParams(
                                new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT
                                )
                        );
                bannerView.addView(layout);
                if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {
                    Timber.d(TAG + "--穿山甲 加载");
                    // The style 1 banner renders into the inner frame fl with an empty listener.
                    new CsjMediationBanner().createCsjFeed(
                            getActivity(), infoData.getNov_banner_ad_id(), fl,
                            new CsjBannerAdListener() {

                            }
                    );
                } else {
                    Timber.d(TAG + "--自研 加载");
                    new LoadZyAdManager().setAdConfigBanner(
                            getActivity(), infoData.getNov_banner_ad_id(),
                            new ZyLoadAdListener() {
                                @Override
                                public void callLoadSuccess() {
                                    new LoadZyAdManager().loadBanner(getActivity(), new ZyLoadAdListener() {
                                        @Override
                                        public void callLoadSuccess() {
                                            // Unlike the feed calls, ShowBanner receives only the
                                            // target frame, not the activity.
                                            new LoadZyAdManager().ShowBanner(fl, new ZyGetAdListener() {

                                            });
                                        }
                                    });
                                }
                            }
                    );
                }

                return bannerView;
            }
        });

        // requireNonNull throws if the SDK factory is null; that exception reaches the catch in
        // checkCsjInit and becomes a toast.
        novWidget = Objects.requireNonNull(NovSdk.factory()). createStoryHome(new NovWidgetHomeParams(config));

        // The widget is created from an asynchronous callback, and commitAllowingStateLoss lets
        // the transaction go through even after the fragment's state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, novWidget.getFragment()).commitAllowingStateLoss();
    }

    /**
     * Set only in initFull; each lifecycle forward checks it for null first.
     */
    private IDJXWidget novWidget;

    /**
     * Returns the key of the first true entry in insertion order, which onEnter makes chapter
     * order. Unboxing assumes there are no null values; only true and false are ever stored.
     */
    private String findFirstLockedChapterId(HashMap<String, Boolean> map) {
        // The loop returns the first true entry it meets; if no entry is true, null is returned.
        for (HashMap.Entry<String, Boolean> entry : map.entrySet()) {
            // 返回第一个值为 true 的章节
            if (entry.getValue()) {
                return entry.getKey();
            }
        }
        return null;
    }
    
    @Override
    public void onClick(View view) {
        // No view ids are handled; every click falls to the empty default branch.
        switch (view.getId()) {
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The widget is destroyed after super.onDestroy and only if initFull got far enough to
        // create it.
        if (novWidget != null) {
            novWidget.destroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (novWidget != null) {
            // Resume is passed to the widget's fragment explicitly, after this fragment's own
            // onResume.
            novWidget.getFragment().onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (novWidget != null) {
            // Pause is passed to the widget's fragment the same way, after this fragment's own
            // onPause.
            novWidget.getFragment().onPause();
        }

    }

    // 与父类的状态栏开关相反
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected ImmersionBar getStatusBarConfig() {
        // The parent's status bar config is extended with fitsSystemWindows and a white status bar
        // colour.
        return super.getStatusBarConfig()
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff");
    }

}

/*
 * Shows the short-drama SDK's drama home feed inside this tab fragment, set up from a per-page
 * config. initData either takes a default Bean (page id 10086) or posts TabHomeInfoApi for
 * mPageId, parses the Bean from the response, and may start the integral view. The Bean then goes
 * to checkCsjInit, which starts the SDK through TTVideoManager. Only on success does initFull
 * build the widget and place its fragment in fl_container. The lifecycle overrides forward to
 * mIDPWidget, which stays null until that success callback, so each one checks it first.
 */
package com.zensario.ahkh.ui.fragment;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXDramaDetailDelegate;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.TitleBarFragment;
import com.zensario.ahkh.http.api.TabHomeInfoApi;
import com.zensario.ahkh.http.model.HttpData;
import com.zensario.ahkh.manager.TTVideoManager;
import com.zensario.ahkh.ui.activity.TabHomeActivity;

import java.util.Map;

public final class CsjDramaHotFragment extends TitleBarFragment<TabHomeActivity> {
    public static final String TAG = "CsjDramaHotFragment";
    /**
     * Set only in initFull after the SDK has started; null before then and after a failed start.
     */
    private IDJXWidget mIDPWidget;
    public static CsjDramaHotFragment newInstance() {
        return new CsjDramaHotFragment();
    }

    private int mPageId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    @Override
    protected void initView() {
        // Reads the int under page_id_to_info, with 0 as the default; initData depends on this
        // value, so it must be read before initData runs.
        mPageId = getInt("page_id_to_info",0);
    }


    @Override
    protected void initData() {
        // Page id 10086 skips the request: a default-constructed Bean goes straight to the SDK
        // start, and the integral view is not started.
        if (mPageId == 10086){
            TabHomeInfoApi.Bean infoData = new TabHomeInfoApi.Bean();
            checkCsjInit(infoData);
        }else {
            // The request uses mPageId as the config id; the Bean arrives asynchronously, so the
            // widget is built only after this callback.
            EasyHttp.post(this)
                    .api(new TabHomeInfoApi().setId(mPageId))
                    .request(new OnHttpListener<HttpData<TabHomeInfoApi.Data>>() {
                        @Override
                        public void onHttpSuccess(HttpData<TabHomeInfoApi.Data> result) {
                            if (result!=null&&result.getData()!=null){
                                // The config arrives as a JSON string inside the response data and
                                // is parsed again here; an empty config comes as "{}", so the page
                                // runs with the default Bean, as for 10086.
                                TabHomeInfoApi.Bean infoData = GsonFactory.getSingletonGson().fromJson(result.getData().getJson(), TabHomeInfoApi.Bean.class);
                                if (infoData.isShow_integral()){
                                    // The integral time is multiplied by 1000 before it is passed
                                    // on, e.g. 30 becomes 30000; the last argument is the thread's
                                    // CPU time in milliseconds, turned into a string.
                                    initIntegralView(getActivity(),infoData.getIntegral_time()*1000,""+SystemClock.currentThreadTimeMillis());
                                }
                                checkCsjInit(infoData);
                            }else {
                                // A null result or null data ends here with a toast, so neither
                                // the SDK start nor the widget happens.
                                toast("获取配置文件失败 null");
                            }
                        }
                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // On failure the exception message is appended to the toast, and no
                            // widget is created.
                            toast("获取配置文件失败"+throwable.getMessage());
                        }
                    });
        }

    }

    /**
     * The Bean is captured by the start listener and used only once onCsjStartSuccess fires; a
     * failure just shows the message.
     */
    private void checkCsjInit( TabHomeInfoApi.Bean infoData) {
        TTVideoManager.init(new TTVideoManager.InitCsjVideoListens() {
            @Override
            public void onCsjStartSuccess() {
                initFull(infoData);
            }
            @Override
            public void onCsjStartFail(String msg) {
                toast(msg);
            }
        });
    }
    private void initFull(TabHomeInfoApi.Bean infoData) {
        // Unlocking uses MODE_SPECIFIC, with the free episode count taken from the Bean.
        DJXDramaDetailConfig djxDramaDetailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, infoData.getCsj_drama_free_set(), new IDJXDramaUnlockListener() {
            @Override
            public void showCustomAd(DJXDrama djxDrama, CustomAdCallback customAdCallback) {

            }

            @Override
            public void unlockFlowEnd(DJXDrama djxDrama, UnlockErrorStatus unlockErrorStatus, Map<String, ?> map) {

            }

            @Override
            public void unlockFlowStart(DJXDrama djxDrama, UnlockCallback unlockCallback, Map<String, ?> map) {

            }
        });
        // Keeps both the top and bottom info bars of the detail screen visible.
        djxDramaDetailConfig.hideTopInfo(false)
                .hideBottomInfo(false);
        // Builds the drama home with no page title and a back button only when the Bean asks for
        // one. Its enter delegate replaces the SDK's own detail screen.
        mIDPWidget = DJXSdk.factory().createDramaHome(DJXWidgetDramaHomeParams.obtain(djxDramaDetailConfig)
                .listener(new IDJXDramaHomeListener() {
                    @Override
                    public void onItemClick(DJXDrama djxDrama, Map<String, Object> map) {
                    }
                })
                .showPageTitle(false)
                .setEnterDelegate(new IDJXDramaDetailDelegate() {
                    @Override
                    public void onEnter(Context context, DJXDrama djxDrama, int index) {
                        // Opens SpecificDramaPlayActivity with the selected drama serialized to
                        // JSON; the callback's context and index are not used.
                        SpecificDramaPlayActivity.start(getActivity(), GsonFactory.getSingletonGson().toJson(djxDrama));
                    }
                })
                .showBackBtn(infoData.isShow_back())
        );
        // Marks the widget fragment as visible before it is attached.
        mIDPWidget.getFragment().setUserVisibleHint(true);
        // This runs from asynchronous callbacks that may arrive after the host has saved its
        // state, when a plain commit would throw, so commitAllowingStateLoss is used. The replace
        // call swaps out any fragment already in fl_container.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container,mIDPWidget.getFragment()).commitAllowingStateLoss();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the widget's resources; this is skipped when the SDK never started.
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The widget's fragment receives resume and pause from here rather than on its own.
        if (mIDPWidget != null) {
            mIDPWidget.getFragment().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIDPWidget != null) {
            mIDPWidget.getFragment().onPause();
        }
    }
    /**
     * Returns the opposite of the base class's setting.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用浸入式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected ImmersionBar getStatusBarConfig() {
        // Extends the base status-bar config so content sits below the status bar, which is
        // painted white.
        return super.getStatusBarConfig()
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff");
    }

}

/*
 * Hosts the short-drama SDK's drama home feed in a tab fragment, driven by a config Bean. For page
 * id 10086, initData uses a default Bean. For any other id it posts TabHomeInfoApi with the fixed
 * id 47, parses the Bean, and may start the integral view. checkCsjInit then starts the SDK via
 * TTVideoManager, and initFull runs only in its success callback to build the widget and put its
 * fragment into fl_container. The lifecycle overrides forward to mIDPWidget, which is null until
 * that point, hence their null checks.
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

public final class CsjDramaHotNewFragment extends TitleBarFragment<TabHomeActivity> {
    public static final String TAG = "CsjDramaHotNewFragment";
    /**
     * Set only when the SDK start succeeds; null before that and after a failed start.
     */
    private IDJXWidget mIDPWidget;
    public static CsjDramaHotNewFragment newInstance() {
        return new CsjDramaHotNewFragment();
    }

    private int mPageId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    @Override
    protected void initView() {
        // Reads the int under page_id_to_info, 0 if missing; only the 10086 check in initData uses
        // it, so it must be set before initData runs.
        mPageId = getInt("page_id_to_info",0);
    }


    @Override
    protected void initData() {
        // With 10086 no request is sent, and a default Bean goes straight to the SDK start without
        // the integral view.
        if (mPageId == 10086){
            TabHomeInfoApi.Bean infoData = new TabHomeInfoApi.Bean();
            checkCsjInit(infoData);
        }else {
            // The config id here is always 47 for any mPageId other than 10086; the widget is
            // built only once this asynchronous response arrives.
            EasyHttp.post(this)
                    .api(new TabHomeInfoApi().setId(47))
                    .request(new OnHttpListener<HttpData<TabHomeInfoApi.Data>>() {
                        @Override
                        public void onHttpSuccess(HttpData<TabHomeInfoApi.Data> result) {
                            if (result!=null&&result.getData()!=null){
                                // The data carries a JSON string that is parsed again into a Bean
                                // before its fields are read; an empty config comes as "{}", the
                                // default Bean, as for 10086.
                                TabHomeInfoApi.Bean infoData = GsonFactory.getSingletonGson().fromJson(result.getData().getJson(), TabHomeInfoApi.Bean.class);
                                if (infoData.isShow_integral()){
                                    // Integral time is scaled by 1000 before it is passed on, e.g.
                                    // 20 becomes 20000; the tag argument is the current thread's
                                    // CPU time in milliseconds, as a string.
                                    initIntegralView(getActivity(),infoData.getIntegral_time()*1000,""+SystemClock.currentThreadTimeMillis());
                                }
                                checkCsjInit(infoData);
                            }else {
                                // A missing result or missing data stops here with a toast: no SDK
                                // start and no widget.
                                toast("获取配置文件失败 null");
                            }
                        }
                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // The failure message is appended to the toast, and the page stays
                            // without a widget.
                            toast("获取配置文件失败"+throwable.getMessage());
                        }
                    });
        }

    }

    /**
     * The Bean is captured by the start listener and reaches initFull only on onCsjStartSuccess;
     * on failure only the message is shown.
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
        // Uses MODE_SPECIFIC unlocking, with the number of free episodes read from the Bean.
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
        // Both info bars of the detail view stay shown.
        djxDramaDetailConfig.hideTopInfo(false)
                .hideBottomInfo(false);
        // Hides the page title and shows a back button only if the Bean asks for one. Entering a
        // drama goes through the delegate below instead of the SDK's own detail page.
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
                        // The chosen drama is passed as JSON to SpecificDramaPlayActivity; the
                        // callback's context and index are ignored.
                        SpecificDramaPlayActivity.start(getActivity(), GsonFactory.getSingletonGson().toJson(djxDrama));
                    }
                })
                .showBackBtn(infoData.isShow_back())
        );
        // The visibility hint is set on the widget fragment before it is added.
        mIDPWidget.getFragment().setUserVisibleHint(true);
        // This runs from async callbacks that can land after the host has saved its state, where
        // commit would throw, so commitAllowingStateLoss is used. The replace call discards any
        // earlier fragment in fl_container.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container,mIDPWidget.getFragment()).commitAllowingStateLoss();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the widget only if the SDK start ever created it.
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are handed on to the widget fragment by hand.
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
     * Returns the inverse of the base class setting.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用浸入式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected ImmersionBar getStatusBarConfig() {
        // Adds fitsSystemWindows so content starts below the status bar, and paints the bar white.
        return super.getStatusBarConfig()
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff");
    }

}

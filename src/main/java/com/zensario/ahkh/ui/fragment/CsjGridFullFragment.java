/*
 * Shows a full-screen video grid whose setup depends on a per-page id taken from the fragment
 * arguments. Page 10086 skips the network and starts the video SDK with a default config bean. Any
 * other id first posts a config request; on success it may start an integral timer, then starts
 * the SDK. Once TTVideoManager reports the SDK ready, initGridFull builds the grid widget and
 * mounts its fragment as a child. Resume, pause and destroy are then forwarded to that widget.
 */
package com.zensario.ahkh.ui.fragment;

import android.os.SystemClock;
import android.view.View;

import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.IDPWidget;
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

import java.util.List;
import java.util.Map;

public final class CsjGridFullFragment extends TitleBarFragment<TabHomeActivity> {

    /**
     * Stays null until the SDK start succeeds and initGridFull runs, so every lifecycle forward
     * below checks it first.
     */
    private IDPWidget mIDPWidget;
    public static final String TAG = "CsjGridFullFragment";
    /**
     * Both the config request id and the choice to skip that request come from this value.
     */
    private int mPageId;

    public static CsjGridFullFragment newInstance() {
        return new CsjGridFullFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    @Override
    protected void initView() {
        // If the "page_id_to_info" argument is absent this falls back to 0, which is not 10086, so
        // the config request is still sent with id 0.
        mPageId = getInt("page_id_to_info", 0);
    }

    @Override
    protected void initData() {

        // 该页面 id 不请求配置，直接初始化
        if(mPageId==10086){
            checkCsjInit(new TabHomeInfoApi.Bean());
        }else{
            // The request is bound to this fragment as its lifecycle owner, and the page id is the
            // only parameter set on the API object.
            EasyHttp.post(this).api(new TabHomeInfoApi().setId(mPageId)).request(new OnHttpListener<HttpData<TabHomeInfoApi.Data>>() {

                @Override
                public void onHttpSuccess(HttpData<TabHomeInfoApi.Data> result) {
                    if(result!=null&&result.getData()!=null){
                        // The config arrives as a JSON string inside the data object and is parsed
                        // again here; an empty config comes as "{}", the default bean, as for
                        // 10086.
                        TabHomeInfoApi.Bean bean = GsonFactory.getSingletonGson().fromJson(result.getData().getJson(), TabHomeInfoApi.Bean.class);

                        if (bean.isShow_integral()) {
                            // The integral time is multiplied by 1000, so 30 becomes 30000. The
                            // last argument is this thread's CPU time in milliseconds, turned into
                            // a string.
                            initIntegralView(getActivity(),bean.getIntegral_time()*1000,SystemClock.currentThreadTimeMillis()+"");
                        }
                        checkCsjInit(bean);
                    }else{
                        // When the result or its data is null, the SDK is never started, so the
                        // grid never appears.
                        toast("获取配置文件失败 null");
                    }
                }
                @Override
                public void onHttpFail(Throwable throwable) {
                    // A failed request only shows a toast. No retry is made and mIDPWidget stays
                    // null.
                    toast("获取配置文件失败"+throwable.getMessage());
                }
            });
        }
    }

    // 先初始化然后设置数据
    private void checkCsjInit(TabHomeInfoApi.Bean bean) {
        // The bean is not read inside this method; the SDK start proceeds the same way for any
        // config.
        TTVideoManager.init(new TTVideoManager.InitCsjVideoListens() {
            @Override
            public void onCsjStartSuccess() {
                // Creating the grid only inside the success callback ensures the widget is never
                // built before the SDK is ready.
                initGridFull();
            }

            @Override
            public void onCsjStartFail(String errorMessage) {
                // On failure only the message is shown, and the container is left empty.
                toast(errorMessage);
            }
        });
    }

    private void initGridFull() {

        // The grid is built with card style 2, and its ad listener does nothing when an ad is
        // shown.
        mIDPWidget = DPSdk.factory().createGrid(DPWidgetGridParams.obtain().cardStyle(2).adListener(new IDPAdListener() {
            @Override
            public void onDPAdShow(Map<String, Object> map) {

            }
        }).listener(new IDPGridListener() {
            @Override
            public void onDPRequestStart(Map<String, Object> map) {
            }

            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                }
            }

            @Override
            public void onDPRequestFail(int code, String message, Map<String, Object> map) {
            }

            @Override
            public void onDPReportResult(boolean isJumpToMarket, Map<String, Object> map) {
            }

            @Override
            public void onDPClickAuthorName(Map<String, Object> map) {
            }

            @Override
            public void onDPClickLike(boolean isLiked, Map<String, Object> map) {
            }

            @Override
            public void onDPClickComment(Map<String, Object> map) {
            }

            @Override
            public void onDPClickShare(Map<String, Object> map) {
            }

            @Override
            public void onDPClickAvatar(Map<String, Object> map) {
            }

            @Override
            public void onDPGridItemClick(Map<String, Object> map) {
            }

            @Override
            public void onDPVideoContinue(Map<String, Object> map) {
                // The loading indicator is shown on play and on continue. It is hidden only on
                // pause, so completion and over leave it as it was.
                startLoading();
            }

            @Override
            public void onDPVideoCompletion(Map<String, Object> map) {
            }

            @Override
            public void onDPVideoPause(Map<String, Object> map) {
                stopLoading();
            }

            @Override
            public void onDPVideoOver(Map<String, Object> map) {
            }

            @Override
            public void onDPVideoPlay(Map<String, Object> map) {
                startLoading();
            }

            @Override
            public void onDPRefreshFinish() {
            }

            @Override
            public void onDPPageStateChanged(DPPageState dpPageState) {
            }

            @Override
            public void onDPClientShow(Map<String, Object> map) {
            }

        }));
        // The child fragment manager nests the widget's fragment inside this one.
        // commitAllowingStateLoss lets the commit run even if the SDK callback arrives after state
        // was saved, but the transaction may then be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container, mIDPWidget.getFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIDPWidget != null) {
            // Releases the widget's resources. The check above covers the case where the SDK start
            // failed or never finished.
            mIDPWidget.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIDPWidget != null) {
            // The widget's fragment gets its resume from here, so its playback follows this
            // fragment's visibility.
            mIDPWidget.getFragment().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIDPWidget != null) {
            // Forwarding the pause stops the widget when this fragment is paused, mirroring
            // onResume.
            mIDPWidget.getFragment().onPause();
        }
    }

    // 与父类的状态栏开关相反
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected ImmersionBar getStatusBarConfig() {
        return super.getStatusBarConfig()
                // 不要把整个布局顶上去了
                .fitsSystemWindows(true)
                // 设置状态栏颜色为白色
                .statusBarColor("#ffffff");
    }
}

/*
 * Shows a two-column video grid from DPSdk, set up through the same chain as the quiz page.
 * initView reads the page id, and initData either uses a default Bean for id 10086 or posts
 * TabHomeInfoApi and parses its JSON config. After TTVideoManager reports success, the grid is
 * created and its fragment placed in fl_container. Grid video events switch the loading indicator,
 * the other grid and ad callbacks do nothing, and the lifecycle overrides forward to the widget
 * once it exists.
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

public final class CsjFullFragment extends TitleBarFragment<TabHomeActivity> {
    public static final String TAG = "CsjFullFragment";

    /**
     * Page id from the fragment arguments, with 0 as the fallback; it is set in initView and read
     * in initData.
     */
    private int mPageId;
    public static CsjFullFragment newInstance() {
        return new CsjFullFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    @Override
    protected void initView() {
        mPageId = getInt("page_id_to_info",0);
    }

    @Override
    protected void initData() {
        // 10086 skips the request and uses a freshly constructed Bean.
        if (mPageId==10086){
            checkCsjInit(new TabHomeInfoApi.Bean());
        }else{
            EasyHttp.post(this)
                    .api(new TabHomeInfoApi().setId(mPageId))
                    .request(new OnHttpListener<HttpData<TabHomeInfoApi.Data>>() {

                        @Override
                        public void onHttpSuccess(HttpData<TabHomeInfoApi.Data> result) {
                            // Without a result or data only a toast appears and the grid is never
                            // created, leaving mIDPWidget null.
                            if (result!=null&&result.getData()!=null){
                                // The shared Gson instance parses the json field of data into a
                                // Bean.
                                TabHomeInfoApi.Bean bean = GsonFactory.getSingletonGson().fromJson(result.getData().getJson(), TabHomeInfoApi.Bean.class);
                                if (bean.isShow_integral()){
                                    // The integral time is scaled by 1000, so 15 becomes 15000,
                                    // and the current thread's CPU time in milliseconds is passed
                                    // as a string.
                                    initIntegralView(getActivity(),bean.getIntegral_time()*1000,SystemClock.currentThreadTimeMillis()+"");
                                }
                                // The grid is set up whether or not the integral view was started.
                                checkCsjInit(bean);
                            }else {
                                toast("获取配置文件失败 null");
                            }
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            toast("获取配置文件失败"+throwable.getMessage());
                        }
                    });
        }
    }

    private void checkCsjInit(TabHomeInfoApi.Bean infoData) {
        // Grid creation waits for TTVideoManager to report success; a failure is only toasted.
        TTVideoManager.init(new TTVideoManager.InitCsjVideoListens() {
            @Override
            public void onCsjStartSuccess() {
                initGridFull(infoData);
            }

            @Override
            public void onCsjStartFail(String message) {
                toast(message);
            }
        });
    }

    /**
     * Null until initGridFull runs; each lifecycle override checks it before forwarding.
     */
    private IDPWidget mIDPWidget;

    private void initGridFull(TabHomeInfoApi.Bean infoData){
        // Only card style 2 and the two listeners are set on the grid parameters.
        mIDPWidget = DPSdk.factory().createDoubleFeed(DPWidgetGridParams.obtain()
                // 设置卡片样式
                .cardStyle(2)
                .listener(new IDPGridListener() {
                    @Override
                    public void onDPRequestStart(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> adModels) {
                        if (adModels==null){
                            return;
                        }

                        for (int i = 0; i < adModels.size(); i++) {
                        }
                    }

                    @Override
                    public void onDPRequestFail(int code, String message, Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPClientShow(Map<String, Object> extraInfo) {

                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> extraInfo) {
                        // Play and continue call startLoading and pause calls stopLoading; over
                        // and completion do nothing.
                        startLoading();
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> extraInfo) {
                        stopLoading();
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> extraInfo) {
                        startLoading();
                    }

                    @Override
                    public void onDPPageStateChanged(DPPageState dpPageState) {
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> extraInfo) {

                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> extraInfo) {

                    }

                    @Override
                    public void onDPClickLike(boolean isLiked, Map<String, Object> extraInfo) {

                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> extraInfo) {

                    }

                    @Override
                    public void onDPClickShare(Map<String, Object> extraInfo) {

                    }

                    @Override
                    public void onDPGridItemClick(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPRefreshFinish() {
                    }

                    @Override
                    public void onDPReportResult(boolean isJumpToMarket, Map<String, Object> extraInfo) {

                    }
                })
                // 设置广告监听
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdShow(Map<String, Object> extraInfo) {
                    }
                }));
        // The grid fragment replaces the contents of fl_container as a child fragment.
        // commitAllowingStateLoss lets a late async commit go through after state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mIDPWidget.getFragment()).commitAllowingStateLoss();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Super runs first, and the widget is destroyed only if it was created.
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are passed to the grid's fragment so its playback follows this
        // fragment.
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

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting, as the quiz page does.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected ImmersionBar getStatusBarConfig() {
        // Starts from the base configuration, then fits system windows and paints the status bar
        // white.
        return super.getStatusBarConfig()
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff");
    }
}

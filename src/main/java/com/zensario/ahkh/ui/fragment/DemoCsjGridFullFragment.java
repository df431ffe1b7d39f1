/*
 * Shows a full-screen grid of DPSdk content inside the layout's fl_container. initView reads the
 * page id from the arguments. initData then either uses a default TabHomeInfoApi.Bean for id
 * 10086, or posts the id to TabHomeInfoApi and parses the returned JSON into a Bean, possibly
 * starting the integral view. A usable config then goes through checkCsjInit, whose success
 * callback builds the grid widget and installs its fragment as a child. mIDPWidget stays null
 * until that callback runs; the resume, pause and destroy overrides use it to forward lifecycle
 * events to the widget.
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

/**
 * @Description: 全屏网格页
 */
public final class DemoCsjGridFullFragment extends TitleBarFragment<TabHomeActivity> {


    /**
     * Takes no arguments, so page_id_to_info has to be put on the returned fragment's arguments
     * separately; without it, initView's getInt call falls back to 0 and that id is posted to the
     * config API.
     */
    public static DemoCsjGridFullFragment newInstance() {
        return new DemoCsjGridFullFragment();
    }

    /**
     * Null until the CSJ start success callback builds the grid, which may never happen if the
     * start or the config request fails; each lifecycle override below checks for null before
     * touching it.
     */
    private IDPWidget mIDPWidget;

    /**
     * Read in initView and consumed in initData, so initView has to run first; the value 10086
     * skips the network request entirely.
     */
    private int mPageId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    @Override
    protected void initView() {
        mPageId = getInt("page_id_to_info",0);
    }

    public static final String TAG = "DemoCsjGridFullFragment";

    @Override
    protected void initData() {
        // The 10086 path builds a Bean with its no-argument constructor and never calls
        // initIntegralView, whatever defaults that Bean has.
        if (mPageId==10086){
            checkCsjInit(new TabHomeInfoApi.Bean());
        }else{
            // The config arrives asynchronously, so the grid is only built after the response and
            // after the CSJ start callback, both of which can come late in the fragment's life.
            EasyHttp.post(this)
                    .api(new TabHomeInfoApi().setId(mPageId))
                    .request(new OnHttpListener<HttpData<TabHomeInfoApi.Data>>() {
                        @Override
                        public void onHttpSuccess(HttpData<TabHomeInfoApi.Data> result) {
                            // A null envelope or null data only shows a toast; no SDK start is
                            // attempted and the container stays empty.
                            if (result!=null&&result.getData()!=null){
                                // getJson() gives "{}" for an empty config, so the default Bean is
                                // used, as for 10086.
                                TabHomeInfoApi.Bean bean = GsonFactory.getSingletonGson().fromJson(result.getData().getJson(), TabHomeInfoApi.Bean.class);
                                if (bean.isShow_integral()){
                                    // The integral time is multiplied by 1000 before it is passed,
                                    // so a configured 15 becomes 15000; the third argument is the
                                    // current thread's CPU time in milliseconds, turned into a
                                    // string.
                                    initIntegralView(getActivity(),bean.getIntegral_time()*1000,SystemClock.currentThreadTimeMillis()+"");
                                }
                                checkCsjInit(bean);
                            }else{
                                toast("获取配置文件失败 null");
                            }
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // Network and parse failures end here with a toast carrying the
                            // throwable's message; nothing is retried and mIDPWidget stays null.
                            toast("获取配置文件失败"+throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Starts the CSJ SDK through TTVideoManager.init and builds the grid only from
     * onCsjStartSuccess; onCsjStartFail just shows the SDK's message, leaving the page without
     * content.
     */
    private void checkCsjInit(TabHomeInfoApi.Bean bean) {
        TTVideoManager.init(new TTVideoManager.InitCsjVideoListens() {
            @Override
            public void onCsjStartSuccess() {
                initGridFull();
            }

            @Override
            public void onCsjStartFail(String msg) {
                toast(msg);
            }
        });
    }

    private void initGridWidget() {

    }

    private void initGridFull() {
        // Creates the grid widget from DPWidgetGridParams and stores it so the lifecycle overrides
        // can reach it; among the grid callbacks, only play, pause and continue have any effect.
        mIDPWidget = DPSdk.factory().createGrid(DPWidgetGridParams.obtain()
                .cardStyle(2)
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdShow(Map<String, Object> map) {

                    }
                })
                .listener(new IDPGridListener() {
                    @Override
                    public void onDPClientShow(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPReportResult(boolean isJumpToMarket, Map<String, Object> map) {

                    }


                    @Override
                    public void onDPPageStateChanged(DPPageState dpPageState) {

                    }

                    @Override
                    public void onDPRequestFail(int code, String message, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {
                        // The SDK can report success with a null list, so returning early keeps
                        // list.size() from throwing.
                        if (list == null) {
                            return;
                        }
                        for (int i = 0; i < list.size(); ++i) {

                        }
                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickShare(Map<String, Object> map) {

                    }


                    // Play and continue call startLoading while pause calls stopLoading, so the
                    // loading state follows whether a video is currently running; completion and
                    // over leave it unchanged.
                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        startLoading();
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        stopLoading();
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        startLoading();
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickLike(boolean isLiked, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRefreshFinish() {

                    }

                    @Override
                    public void onDPGridItemClick(Map<String, Object> map) {

                    }
                }));
        // replace swaps out any grid fragment already in fl_container instead of stacking a second
        // one; commitAllowingStateLoss is needed because this runs from async callbacks, and a
        // plain commit throws IllegalStateException once the host's state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mIDPWidget.getFragment()).commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The widget is released only if it was built; when the config or the SDK start failed
        // there is nothing to destroy.
        if (mIDPWidget!=null){
            mIDPWidget.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The widget's fragment receives onResume and onPause directly from these overrides, in
        // step with this fragment; before the grid exists the null check makes both a no-op.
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


}

/*
 * Shows a Kuaishou feed page (KsFeedPage) inside fl_container, with an optional back button. The
 * page id read in initView picks the config. Id 10086 shows the back button and uses a default
 * TabHomeInfoApi.Bean. Any other id is posted to TabHomeInfoApi, and the returned JSON is parsed
 * into a Bean that may start the integral view and reveal the back button. initFull then loads the
 * feed page for the bean's ks_draw_video_pos_id, ties its video events to the loading state and
 * installs its fragment as a child. mKsFeedPage is shared with onBackPressed, which lets the page
 * handle back first.
 */
package com.zensario.ahkh.ui.fragment;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsScene;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.TitleBarFragment;
import com.zensario.ahkh.http.api.TabHomeInfoApi;
import com.zensario.ahkh.http.model.HttpData;
import com.zensario.ahkh.other.KsConfig;
import com.zensario.ahkh.ui.activity.TabHomeActivity;

/**
 * @Description: 信息流视频列表
 */
public final class KsFeedVideosFragment extends TitleBarFragment<TabHomeActivity> {

    public static final String TAG = "KsFeedVideosFragment";

    public static KsFeedVideosFragment newInstance() {
        return new KsFeedVideosFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    /**
     * Made visible and clickable only for page id 10086 or when the config's show_back flag is
     * true; otherwise its visibility is whatever the layout sets.
     */
    private ImageView back;

    /**
     * Read in initView and consumed in initData, so initView has to run first.
     */
    private int mPageId;

    /**
     * Stays null when KsAdSDK.haseInit() is false or the config request fails; onBackPressed
     * checks for that before asking the page.
     */
    private KsFeedPage mKsFeedPage;
    @Override
    protected void initView() {
        mPageId = getInt("page_id_to_info",0);
        back = findViewById(R.id.back);
    }

    @Override
    protected void initData() {
        if (mPageId==10086){
            back.setVisibility(View.VISIBLE);
            // The click routes through this fragment's onBackPressed, so the feed page gets the
            // first chance to consume back before the base class does.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            initFull(new TabHomeInfoApi.Bean());
        }else{
            // Other ids load the config asynchronously, so initFull runs only after the response
            // arrives.
            EasyHttp.post(this)
                    .api(new TabHomeInfoApi().setId(mPageId))
                    .request(new OnHttpListener<HttpData<TabHomeInfoApi.Data>>() {
                        @Override
                        public void onHttpSuccess(HttpData<TabHomeInfoApi.Data> result) {
                            if (result!=null&&result.getData()!=null){
                                // An empty config comes as "{}", the default bean, as for 10086.
                                TabHomeInfoApi.Bean bean = GsonFactory.getSingletonGson().fromJson(result.getData().getJson(), TabHomeInfoApi.Bean.class);
                                if (bean.isShow_integral()){
                                    // Integral time is scaled by 1000, so 20 becomes 20000; the
                                    // third argument is the thread's CPU time in milliseconds as a
                                    // string.
                                    initIntegralView(getActivity(),bean.getIntegral_time()*1000,SystemClock.currentThreadTimeMillis()+"");
                                }
                                // Unlike the 10086 path, the back button depends on the server
                                // flag here.
                                if (bean.isShow_back()){
                                    back.setVisibility(View.VISIBLE);
                                    back.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            onBackPressed();
                                        }
                                    });
                                }
                                initFull(bean);
                            }else{
                                toast("获取配置文件失败 null");
                            }
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // A failed request only shows a toast with the throwable's message; no
                            // feed page is loaded.
                            toast("获取配置文件失败"+throwable.getMessage());
                        }
                    });
        }

    }

    private void initFull(TabHomeInfoApi.Bean bean) {
        // If the SDK reports it is not initialised, only a toast is shown and mKsFeedPage stays
        // null.
        if (KsAdSDK.haseInit()){
            // The scene's position id comes from the bean, so for 10086 it is whatever the default
            // Bean's getter returns.
            KsScene kSScene = KsConfig.createKSSceneBuilder(bean.getKs_draw_video_pos_id())
                    .build();
            mKsFeedPage = KsConfig.getLoadManager().loadFeedPage(kSScene);
            mKsFeedPage.setVideoListener(new KsContentPage.VideoListener() {
        
                /**
                 * 当前视频开始播放
                 * @param contentItem 当前视频对应的contentItem
                 */
                @Override
                public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                    // Start, resume and completion call startLoading, while pause and error call
                    // stopLoading, so after a completed video the loading state stays on.
                    startLoading();
                }
        
                /**
                 * 当前视频播放暂停
                 * @param contentItem 当前视频对应的contentItem
                 */
                @Override
                public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                    stopLoading();
                }
        
                /**
                 * 当前视频播放恢复
                 * @param contentItem 当前视频对应的contentItem
                 */
                @Override
                public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                    startLoading();
                }
        
                /**
                 * 当前视频播放完成
                 *
                 * @param contentItem 当前视频对应的contentItem
                 */
                @Override
                public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                    startLoading();
                }
        
                /**
                 * 当前视频播放发生错误
                 *
                 * @param contentItem 当前视频对应的contentItem
                 */
                @Override
                public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
                    stopLoading();
                }
            });
            // replace keeps at most one feed fragment in fl_container; commitAllowingStateLoss
            // avoids the IllegalStateException a plain commit would throw if the async config
            // response lands after the state was saved.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mKsFeedPage.getFragment()).commitAllowingStateLoss();
        }else{
            toast("未初始化");
        }
    }

    @Override
    public boolean onBackPressed() {
        // 如果onBackPressed的返回值为true，则表示sdk消耗了返回事件，那么外部不应该继续处理返回事件
        if (mKsFeedPage != null && mKsFeedPage.onBackPressed()) {
            return true;
        }
        // When there is no page, or the page does not consume the event, the base class decides.
        return super.onBackPressed();
    }

    /**
     * 与父类的默认值相反
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected ImmersionBar getStatusBarConfig() {
        // Builds on the parent's ImmersionBar config, adding fitsSystemWindows and a white #ffffff
        // status bar so content is laid out below the status bar.
        return super.getStatusBarConfig()
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff");
    }
}

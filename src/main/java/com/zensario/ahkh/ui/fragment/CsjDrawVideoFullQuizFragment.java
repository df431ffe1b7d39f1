/*
 * Shows a full-screen vertical video feed in quiz mode, where each video carries a two-option
 * question and answering it opens a reward prompt. Setup runs as a chain: initView reads the page
 * id, initData either builds a default Bean or posts TabHomeInfoApi and parses its JSON config,
 * checkCsjInit waits for TTVideoManager to report success, and only then does initCsjView create
 * the widget and place its fragment in draw_style1_frame. The widget reference and the last
 * reported page position live in fields shared by the quiz click handler and the lifecycle
 * overrides. Those overrides forward resume, pause and destroy to the widget once it exists.
 */
package com.zensario.ahkh.ui.fragment;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPQuizHandler;
import com.bytedance.sdk.dp.IDPWidget;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.FullScreenDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.TitleBarFragment;
import com.zensario.ahkh.base.BaseDialog;
import com.zensario.ahkh.eggad.gromore.draw.ToBidNative;
import com.zensario.ahkh.eggad.gromore.feed.CsjFeedAdListener;
import com.zensario.ahkh.eggad.gromore.feed.CsjMediationFeed;
import com.zensario.ahkh.http.api.TabHomeInfoApi;
import com.zensario.ahkh.http.model.HttpData;
import com.zensario.ahkh.manager.LoadZyAdManager;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.manager.TTVideoManager;
import com.zensario.ahkh.ui.activity.TabHomeActivity;
import com.zensario.ahkh.ui.dialog.MessageDialog;
import com.zensario.ahkh.widget.view.SmartTextView;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CsjDrawVideoFullQuizFragment extends TitleBarFragment<TabHomeActivity>  {

    public static final String TAG = "CsjDrawVideoFullQuizFragment";
    private static final String INTENT_HOME_CONFIG = "INTENT_HOME_CONFIG";

    /**
     * Page id read from the fragment arguments in initView, with 0 passed as the fallback;
     * initData branches on it to decide whether to fetch a config.
     */
    private int mPageId;

    public static CsjDrawVideoFullQuizFragment newInstance() {
        return new CsjDrawVideoFullQuizFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_csj_draw_video_full_qui;
    }

    @Override
    protected void initView() {
        // initData reads mPageId, so this value has to be set before initData runs.
        mPageId = getInt("page_id_to_info",0);
    }

    @Override
    protected void initData() {
        // Page id 10086 skips the network request and builds the widget from a freshly constructed
        // Bean, so every flag keeps that Bean's default.
        if (mPageId==10086){
            checkCsjInit(new TabHomeInfoApi.Bean());
        }else{
            // Any other id is sent in a TabHomeInfoApi post, and the widget is only built from
            // inside the success callback.
            EasyHttp.post(this)
                    .api(new TabHomeInfoApi().setId(mPageId))
                    .request(new OnHttpListener<HttpData<TabHomeInfoApi.Data>>() {

                        @Override
                        public void onHttpSuccess(HttpData<TabHomeInfoApi.Data> result) {
                            // A null result or null data only shows a toast, so the widget is
                            // never created and the lifecycle overrides below find mIDPWidget null
                            // and do nothing.
                            if (result!=null&&result.getData()!=null){
                                // The config arrives as a JSON string inside the data object and
                                // is parsed into a Bean. An empty config comes as "{}", the default
                                // Bean, as for 10086.
                                TabHomeInfoApi.Bean bean = GsonFactory.getSingletonGson().fromJson(result.getData().getJson(), TabHomeInfoApi.Bean.class);
                                // The integral time is multiplied by 1000 before it is passed on,
                                // so 30 becomes 30000. The last argument is the current thread's
                                // CPU time in milliseconds, turned into a string.
                                if (bean.isShow_integral()){
                                    initIntegralView(getActivity(),bean.getIntegral_time()*1000,SystemClock.currentThreadTimeMillis()+"");
                                }
                                // Widget setup goes ahead whether or not the integral view was
                                // started.
                                checkCsjInit(bean);
                            }else {
                                toast("获取配置文件失败 null");
                            }
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // A failed request only toasts the exception message; there is no
                            // retry and no widget.
                            toast("获取配置文件失败"+throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Defers building the widget until TTVideoManager reports a successful start; on failure its
     * message is toasted and nothing is created.
     */
    private void checkCsjInit(TabHomeInfoApi.Bean infoData) {
        TTVideoManager.init(new TTVideoManager.InitCsjVideoListens() {
            @Override
            public void onCsjStartSuccess() {
                initCsjView(infoData);
            }

            @Override
            public void onCsjStartFail(String message) {
                toast(message);
            }
        });
    }


    /**
     * Null until initCsjView runs; the quiz click and every lifecycle forward check it before use.
     */
    private IDPWidget mIDPWidget;
    /**
     * Position from the most recent page change that carried extra info; the quiz click jumps to
     * mPos + 1.
     */
    private int mPos;
    private String mRewardInfo;

    /**
     * 初始化答题模式的沉浸式视频页面
     */
    private void initCsjView(TabHomeInfoApi.Bean infoData) {
        // Creates the draw widget with ad offset 0, quiz mode 1 and a 48 title top margin, and
        // hides the close button when show_back is false. The draw listener handles quiz binding
        // and the loading state, while every ad listener callback here is empty.
        mIDPWidget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain().adOffset(0)
                // 设置答题模式
                .quizMode(1)
                // 自定义标题部分的顶部边距
                .titleTopMargin(48)
                // 是否隐藏关闭按钮
                .hideClose(!infoData.isShow_back(), null)
                .listener(new IDPDrawListener() {

                    @Override
                    public void onDPPageChange(int position) {
                    }

                    @Override
                    public void onDPReportResult(boolean isJumpToMarket) {

                    }

                    @Override
                    public void onDPReportResult(boolean isJumpToMarket, Map<String, Object> extraInfo) {

                    }

                    @Override
                    public void onDPPageChange(int position, Map<String, Object> extraInfo) {
                        // Page changes without extra info are ignored, so mPos keeps its previous
                        // value.
                        if (extraInfo==null){
                            return;
                        }
                        mPos= position;
                    }

                    @Override
                    public void onDPRefreshFinish() {

                    }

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
                    public View onCreateQuizView(ViewGroup parent) {
                        // Inflates the quiz layout without attaching it to parent; onQuizBindData
                        // then looks up quiz_option0, quiz_option1 and cap in the view it is
                        // handed.
                        return LayoutInflater.from(parent.getContext()).inflate(R.layout.media_layout_quiz, parent, false);
                    }

                    @Override
                    public void onQuizBindData(View quizView, List<String> quizOptions, int correctOptionIndex, int clickOptionIndex, IDPQuizHandler quizHandler, Map<String, Object> quizInfo) {
                        // Only two buttons are bound, and the loop reads quizOptions.get(0) and
                        // get(1), so the options list needs at least two entries.
                        super.onQuizBindData(quizView, quizOptions, correctOptionIndex, clickOptionIndex, quizHandler, quizInfo);
                        Button optionButton0 = quizView.findViewById(R.id.quiz_option0);
                        Button optionButton1 = quizView.findViewById(R.id.quiz_option1);
                        final List<Button> optionList = new ArrayList<>();
                        optionList.add(optionButton0);
                        optionList.add(optionButton1);

                        TextView caption = quizView.findViewById(R.id.cap);
                        // is_cap has to be present in quizInfo and hold an Integer for this cast.
                        // A value of 1 gives the subtitled caption and any other value gives the
                        // no-subtitle caption.
                        int isCap = (int) quizInfo.get("is_cap");
                        String capString = isCap == 1 ? "#有字幕 " : "#无字幕 ";
                        caption.setText(capString);

                        for (int i = 0; i < optionList.size(); i++) {
                            // Each button's answer background is chosen up front. With
                            // correctOptionIndex 1, button 0 gets the error selector and button 1
                            // gets the ok selector.
                            boolean isRight = (correctOptionIndex == i);
                            int resId = (isRight ? R.drawable.selector_quzi_button_ok : R.drawable.selector_quzi_button_error);
                            Button optionButton = optionList.get(i);
                            optionButton.setText(quizOptions.get(i));
                            // Every button starts from the default selector, so only a clicked or
                            // already chosen option ends up coloured.
                            optionButton.setBackgroundResource(R.drawable.selector_quzi_button_default);
                            // Copy of the loop index for the click handler, which reports it to
                            // the quiz handler as the chosen option.
                            int finalI = i;
                            optionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A click toasts right or wrong, opens the reward prompt,
                                    // recolours only the clicked button, reports its index and
                                    // then moves the widget to the next page.
                                    if (isRight) {
                                        Toast.makeText(quizView.getContext(), "回答正确", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(quizView.getContext(), "回答错误", Toast.LENGTH_SHORT).show();
                                    }
                                    showReward();

                                    // Both buttons are reset before the clicked one is coloured,
                                    // so clicking the other option afterwards still leaves exactly
                                    // one highlighted.
                                    for (Button btn : optionList) {
                                        btn.setBackgroundResource(R.drawable.selector_quzi_button_default);
                                    }
                                    optionButton.setBackgroundResource(resId);
                                    // 上报所选的选项
                                    quizHandler.reportResult(finalI);
                                    if (mIDPWidget!=null){
                                        // Goes one page past the last recorded position. If no
                                        // page change with extra info has arrived yet, mPos is 0
                                        // and this jumps to page 1.
                                        mIDPWidget.setCurrentPage(mPos+1);
                                    }
                                }
                            });
                            // When the bind reports an option that was already chosen, that button
                            // shows its ok or error background at once; an index other than 0 or 1
                            // colours neither button.
                            if (clickOptionIndex == i) {
                                optionButton.setBackgroundResource(resId);
                            }
                        }
                    }


                    @Override
                    public void onDPVideoPlay(Map<String, Object> extraInfo) {
                        // Play and continue call startLoading and pause calls stopLoading; the
                        // over and completion callbacks leave the loading state unchanged.
                        startLoading();
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> extraInfo) {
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
                    public void onDPClickLike(boolean isLiked, Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPClickShare(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPPageStateChanged(DPPageState dpPageState) {
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPClose() {

                    }
                })
                .adListener(new IDPAdListener() {

                    @Override
                    public void onDPAdRequest(Map<String, Object> extraInfo) {

                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPAdRequestFail(int code, String message, Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPAdClicked(Map<String, Object> extraInfo) {

                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> extraInfo) {
                    }
                }));
        // The widget's fragment replaces the contents of draw_style1_frame as a child fragment.
        // commitAllowingStateLoss lets the commit go through even if this async callback arrives
        // after the state was saved.
        getChildFragmentManager().beginTransaction().replace(R.id.draw_style1_frame, mIDPWidget.getFragment()).commitAllowingStateLoss();
    }

    /**
     * 奖励
     */
    private void showReward() {
        // With no native ad id configured, a plain MessageDialog offers the reward. Otherwise a
        // full-screen dialog shows the same texts and also fills adShowView with a native ad.
        if(StringUtils.isTrimEmpty (MMkvManager.getAppIdConfig().getNativeAdId())){

            new MessageDialog.Builder(getActivity())
                    .setMessage("您有待领取的奖励")
                    // 确定按钮文本
                    .setConfirm("获取奖励")
                    // 取消按钮文本
                    .setCancel("放弃奖励")
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Confirm calls loadAdReward and then dismisses; cancel only
                            // dismisses.
                            loadAdReward();
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else {
            FullScreenDialog.show(new OnBindView<FullScreenDialog>(R.layout.ad_show_msg) {

                @Override
                public void onBind(FullScreenDialog dialog, View v) {
                    FrameLayout adShowView = v.findViewById(R.id.adDialogShow);
                    SmartTextView cancel = v.findViewById(R.id.dialogCancel);
                    AppCompatTextView confirm = v.findViewById(R.id.dialogConfirm);
                    AppCompatTextView message = v.findViewById(R.id.dialogMessage);
                    ImageView close = v.findViewById(R.id.close);
                    // The close icon is hidden, so this dialog is left only through the cancel or
                    // confirm texts.
                    close.setVisibility(View.GONE);
                    message.setText("您有待领取的奖励");
                    confirm.setText("获取奖励");
                    cancel.setText("放弃奖励");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadAdReward();
                            dialog.dismiss();
                        }
                    });
                    // Repeats the outer check, so it always holds when this branch is reached.
                    if (!StringUtils.isTrimEmpty(MMkvManager.getAppIdConfig().getNativeAdId())){
                        // appAdStyle picks the loader: 1 uses CsjMediationFeed, 2 uses ToBidNative
                        // with the top activity, and any other value goes through LoadZyAdManager.
                        if (MMkvManager.getAppIdConfig().getAppAdStyle()==1){
                            new CsjMediationFeed().createCsjFeedAuto(getActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), adShowView, new CsjFeedAdListener() {
                            });
                        }else{
                            if (MMkvManager.getAppIdConfig().getAppAdStyle()==2){
                                new ToBidNative().ToBidNativeAuto(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(),adShowView);
                            }else{
                                // The third path chains three steps, each started only from the
                                // previous step's success callback: configure with the native ad
                                // id, then load the feed, then show it in adShowView.
                                new LoadZyAdManager().setAdConfigFeed(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), new ZyLoadAdListener() {
                                    @Override
                                    public void callLoadSuccess() {
                                        new LoadZyAdManager().loadFeed(getActivity(), new ZyLoadAdListener() {
                                            @Override
                                            public void callLoadSuccess() {
                                                new LoadZyAdManager().ShowFeed(getActivity(),adShowView,  new ZyGetAdListener() {
                                                });
                                            }
                                        });
                                    }
                                });
                            }

                        }
                    }

                }
            });
        }
    }
    private void loadAdReward() {
    }

    private void loadAdInt() {
    }

    /**
     * Appends a comma after every item and then deletes the last character, so ["a","b"] gives
     * "a,b". A null or empty list returns "" before that deletion could run on an empty builder.
     */
    private static String listToString(List<String> strings) {
        if (strings == null || strings.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : strings) {
            sb.append(item);
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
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
        // Super runs first, and the widget is destroyed only if initCsjView ever built it.
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the widget's fragment by hand, so the embedded player
        // follows this fragment's lifecycle.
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
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected ImmersionBar getStatusBarConfig() {
        return super.getStatusBarConfig();
    }


}

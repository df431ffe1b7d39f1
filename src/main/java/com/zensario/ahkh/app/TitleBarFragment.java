/*
 * Base fragment that inflates a subclass layout, runs its setup once the view exists, and can show
 * a countdown overlay on the activity's content view. startLoading and stopLoading resume and
 * pause that countdown, keeping the remaining time in mIntegralLeft between calls. When the
 * countdown reaches zero, a request claims the coins and the overlay shows the outcome. onDestroy
 * pauses the countdown and removes the overlay.
 */
package com.zensario.ahkh.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.zensario.ahkh.R;
import com.zensario.ahkh.action.ToastAction;
import com.zensario.ahkh.http.api.AddCoinDrawApi;
import com.zensario.ahkh.http.model.HttpData;

/**
 * 带状态栏配置的 Fragment 业务基类
 */
public abstract class TitleBarFragment<A extends AppActivity> extends Fragment implements ToastAction, View.OnClickListener {

    private View mRootView;
    private ImmersionBar mImmersionBar;
    /**
     * Non-null only while a countdown is running; startLoading and stopLoading both test it.
     */
    private CountDownTimer mIntegralTimer;
    /**
     * The overlay lives in the activity's content view, not in this fragment's layout.
     */
    private TextView mIntegralView;
    /** 倒计时剩余的毫秒数，暂停时保存 */
    private long mIntegralLeft;
    /** 倒计时结束的时间点（SystemClock.elapsedRealtime） */
    private long mIntegralEnd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that findViewById works from initView onward.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar setup is applied again on each resume, but only when a subclass opts in by
        // overriding isStatusBarEnabled.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pausing cancels the timer first, so no tick or finish fires against the view that is
        // being removed.
        stopLoading();
        if (mIntegralView != null) {
            ((ViewGroup) mIntegralView.getParent()).removeView(mIntegralView);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public int getInt(String key, int defaultValue) {
        Bundle arguments = getArguments();
        // A missing arguments bundle or a missing key both fall back to defaultValue.
        return arguments == null ? defaultValue : arguments.getInt(key, defaultValue);
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    /**
     * 视频播放：继续积分倒计时（没有倒计时或已结束时什么都不做）
     */
    public void startLoading() {
        // Prevents two timers from running at once, and prevents a restart after a claim, which
        // sets the remainder to 0.
        if (mIntegralTimer != null || mIntegralLeft <= 0) {
            return;
        }
        // The end moment is recorded so that stopLoading can compute the remainder from elapsed
        // real time rather than from the last tick.
        mIntegralEnd = SystemClock.elapsedRealtime() + mIntegralLeft;
        mIntegralTimer = new CountDownTimer(mIntegralLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4001 ms left shows 5, while 4000 ms shows 4.
                mIntegralView.setText(getString(R.string.integral_countdown, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Clearing the timer and the remainder first turns later startLoading calls into
                // no-ops, so each countdown makes one claim.
                mIntegralTimer = null;
                mIntegralLeft = 0;
                claimIntegral(mIntegralView);
            }
        }.start();
    }

    /**
     * 视频暂停：暂停积分倒计时
     */
    public void stopLoading() {
        if (mIntegralTimer != null) {
            mIntegralTimer.cancel();
            mIntegralTimer = null;
            // Keeps at least 1 ms so that a pause right at the end still counts as unfinished; for
            // example, an end at 10000 and a pause at 10050 give 1, and the next startLoading
            // finishes almost at once and claims.
            mIntegralLeft = Math.max(1, mIntegralEnd - SystemClock.elapsedRealtime());
        }
    }

    /**
     * 是否在此 Fragment 使用沉浸式
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    protected ImmersionBar getStatusBarConfig() {
        // Created lazily and then reused, so each resume re-applies the same configuration object.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        return mImmersionBar;
    }

    /**
     * 返回键：子类已处理时返回 true，否则关闭页面
     */
    public boolean onBackPressed() {
        // Always reports the press as handled, so AppActivity's loop stops at this fragment.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 页面上的积分倒计时，结束时领取本页的金币
     */
    public void initIntegralView(Activity activity, int timeMillis, String tag) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A second call replaces the earlier overlay: its countdown is paused and its view is
        // removed before the new one is added.
        if (mIntegralView != null) {
            stopLoading();
            content.removeView(mIntegralView);
        }
        TextView integralView = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_integral, content, false);
        integralView.setTag(tag);
        // Placed in the top end corner of the content frame, so it floats over the fragment's own
        // layout.
        content.addView(integralView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mIntegralView = integralView;
        // A timeMillis of 0 or less makes startLoading do nothing, so no claim is made.
        mIntegralLeft = timeMillis;
        startLoading();
    }

    private void claimIntegral(TextView integralView) {
        EasyHttp.post(TitleBarFragment.this)
                .api(new AddCoinDrawApi().setKey())
                .request(new OnHttpListener<HttpData<AddCoinDrawApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<AddCoinDrawApi.Bean> result) {
                        // A response with no body or no data is shown the same way as a network
                        // failure.
                        if (result == null || result.getData() == null) {
                            integralView.setText(R.string.integral_failed);
                            return;
                        }
                        // Shows the coin amount from the response through the integral_got string.
                        integralView.setText(getString(R.string.integral_got, result.getData().getJinbi()));
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        integralView.setText(R.string.integral_failed);
                    }
                });
    }
}

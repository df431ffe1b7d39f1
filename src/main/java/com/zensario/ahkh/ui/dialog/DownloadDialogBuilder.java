/*
 * Provides the common builder for the download dialogs. It uses one update layout with a name, a
 * content text, a progress bar, an action button and a close button. Subclasses supply onAction,
 * which calls download to fetch a URL into a file through a shared OkHttpClient. The transfer runs
 * on OkHttp's callback thread, and each view update and listener call is posted through
 * HandlerAction.HANDLER. listenResumed and create work as a pair: listenResumed registers an
 * activity-resume watcher, and the dismiss listener set in create removes it.
 */
package com.zensario.ahkh.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.zensario.ahkh.R;
import com.zensario.ahkh.base.BaseDialog;
import com.zensario.ahkh.base.action.HandlerAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载类对话框的公共部分：版本名、说明、进度条、操作按钮与关闭按钮
 */
public abstract class DownloadDialogBuilder<B extends DownloadDialogBuilder<?>> extends BaseDialog.Builder<B> {

    /**
     * A single static client, so all dialogs share one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    final TextView mNameView;
    final TextView mContentView;
    final ProgressBar mProgressView;
    final TextView mActionView;
    /**
     * Keeps the activity and callback registered by listenResumed so that dismissal can unregister
     * them.
     */
    private Activity mResumedActivity;
    private Utils.ActivityLifecycleCallbacks mResumedCallbacks;

    DownloadDialogBuilder(Context context) {
        super(context);
        setContentView(R.layout.dialog_update);
        mNameView = findViewById(R.id.tv_update_name);
        mContentView = findViewById(R.id.tv_update_content);
        mProgressView = findViewById(R.id.pb_update_progress);
        mActionView = findViewById(R.id.tv_update_update);
        setOnClickListener(R.id.tv_update_close, (dialog, view) -> dialog.dismiss());
        // The action button delegates to the subclass; the close button only dismisses.
        setOnClickListener(R.id.tv_update_update, (dialog, view) -> onAction(dialog));
    }

    /** 操作按钮被点击 */
    abstract void onAction(BaseDialog dialog);

    @SuppressWarnings("unchecked")
    public B setVersionName(String name) {
        mNameView.setText(name);
        return (B) this;
    }

    /**
     * 强制更新时隐藏关闭按钮，也不能取消
     */
    public B setForceUpdate(boolean force) {
        findViewById(R.id.tv_update_close).setVisibility(force ? View.GONE : View.VISIBLE);
        // The return value comes from setCancelable, so force true also blocks back-key and
        // outside-touch dismissal, alongside hiding the close button.
        return setCancelable(!force);
    }

    @SuppressWarnings("unchecked")
    public B setUpdateLog(CharSequence text) {
        mContentView.setText(text);
        return (B) this;
    }

    /**
     * 下载到 file，进度显示在进度条上；下载期间操作按钮不可用，失败后按钮变为重试
     */
    void download(int position, String name, String url, File file, DownLoadNewAppDialog.DownloadListener listener) {
        // The button is disabled and progress reset before the request, so double presses can't
        // start parallel downloads. The start event fires at once on the calling thread.
        mActionView.setEnabled(false);
        mProgressView.setProgress(0);
        listener.onSingleDownloadStart(position, name);
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is treated as an I/O failure, so it shares the
                        // delete-and-retry path below.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    // Creates any missing parent directories for the target file.
                    file.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int count; (count = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, count);
                            done += count;
                            // Progress is a whole percentage. For example, 50000 of 200000 bytes
                            // gives 50000·100/200000 = 25. An unknown length (contentLength −1) or
                            // zero keeps progress at 0, and multiplying in long avoids int
                            // overflow.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Progress is posted once per 8 KB chunk read.
                            HandlerAction.HANDLER.post(() -> {
                                mProgressView.setProgress(progress);
                                listener.onSingleDownloadProgress(position, progress);
                            });
                        }
                    }
                    // Posted only after both streams close, so the file is complete when listeners
                    // get it. The button is re-enabled, but its text is left for the subclass to
                    // change.
                    HandlerAction.HANDLER.post(() -> {
                        mActionView.setEnabled(true);
                        listener.onSingleDownloadSuccess(position, file);
                    });
                } catch (IOException e) {
                    // A partly written file is removed, so a retry starts from scratch.
                    file.delete();
                    failed(e);
                }
            }

            private void failed(IOException e) {
                HandlerAction.HANDLER.post(() -> {
                    mActionView.setEnabled(true);
                    // Every failure, whether network, HTTP status or write, ends with the button
                    // enabled and labelled retry.
                    mActionView.setText(R.string.download_retry);
                    listener.onSingleDownloadFailed(position, e);
                });
            }
        });
    }

    /**
     * 应用 packName 安装后、页面回到前台时通知一次；对话框关闭后不再通知
     */
    void listenResumed(Activity activity, String packName, DownLoadLifeFileListener listener) {
        mResumedActivity = activity;
        mResumedCallbacks = new Utils.ActivityLifecycleCallbacks() {
            // The mReported flag limits the notification to one per registration, even across many
            // resumes.
            private boolean mReported;

            @Override
            public void onActivityResumed(Activity resumed) {
                // Runs on every resume of the watched activity. It fires only once packName is
                // installed, so returning from a cancelled installer does nothing.
                if (!mReported && AppUtils.isAppInstalled(packName)) {
                    mReported = true;
                    listener.onActivityResumed();
                }
            }
        };
        ActivityUtils.addActivityLifecycleCallbacks(activity, mResumedCallbacks);
    }

    @Override
    public BaseDialog create() {
        BaseDialog dialog = super.create();
        // The dismiss listener is set on the built dialog, so only dialogs created through this
        // create() unregister the watcher.
        dialog.setOnDismissListener(d -> {
            if (mResumedCallbacks != null) {
                ActivityUtils.removeActivityLifecycleCallbacks(mResumedActivity, mResumedCallbacks);
            }
        });
        return dialog;
    }
}

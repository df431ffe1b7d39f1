/*
 * Downloads several apps one after another in a single dialog. A press on the action button starts
 * at index 0 of the URL list. Each success or failure moves on to the next index, and passing the
 * end fires onAllDownloadComplete and dismisses the dialog. DownloadListener, declared here, is
 * also the callback type that the shared download method uses for every download dialog.
 */
package com.zensario.ahkh.ui.dialog;

import android.app.Activity;

import com.zensario.ahkh.R;
import com.zensario.ahkh.base.BaseDialog;
import com.zensario.ahkh.other.AppConfig;

import java.io.File;
import java.util.List;

/**
 * 依次下载多个应用
 */
public final class DownLoadNewAppDialog {

    public static final class Builder extends DownloadDialogBuilder<Builder> {

        private final Activity mActivity;
        /**
         * Starts as a no-op listener, so the forwarding calls below need no null check.
         */
        private DownloadListener mListener = new DownloadListener() {};
        private List<String> mNameList;
        private List<String> mUrlList;

        public Builder(Activity activity) {
            super(activity);
            mActivity = activity;
            mActionView.setText(R.string.download_start);
        }

        public Builder addDownLoadFileLifeListener(String packName, DownLoadLifeFileListener listener) {
            listenResumed(mActivity, packName, listener);
            return this;
        }

        public Builder addDownloadListener(DownloadListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setDownloadNameList(List<String> list) {
            mNameList = list;
            return this;
        }

        public Builder setDownloadUrlList(List<String> list) {
            mUrlList = list;
            return this;
        }

        @Override
        void onAction(BaseDialog dialog) {
            // Each press restarts from the first item.
            downloadFrom(0);
        }

        /**
         * 一个接一个地下载，全部结束后关闭
         */
        private void downloadFrom(int position) {
            // The URL list's size sets the count, so the name list must have at least as many
            // entries. An empty URL list completes and dismisses on the first press. Example with
            // three URLs where the second fails: 0 succeeds, 1 fails, 2 succeeds, then 3 ≥ 3
            // completes.
            if (position >= mUrlList.size()) {
                mListener.onAllDownloadComplete();
                dismiss();
                return;
            }
            String name = mNameList.get(position);
            // The content view shows the current item's name, replacing any update log.
            mContentView.setText(name);
            download(position, name, mUrlList.get(position), new File(AppConfig.getDownloadPath(name)), new DownloadListener() {
                @Override
                public void onSingleDownloadStart(int position, String downloadName) {
                    mListener.onSingleDownloadStart(position, downloadName);
                }

                @Override
                public void onSingleDownloadProgress(int position, int progress) {
                    mListener.onSingleDownloadProgress(position, progress);
                }

                @Override
                public void onSingleDownloadSuccess(int position, File file) {
                    mListener.onSingleDownloadSuccess(position, file);
                    // Recursion goes through the async callback, not the call stack, because each
                    // step starts only after the previous download's callback runs.
                    downloadFrom(position + 1);
                }

                @Override
                public void onSingleDownloadFailed(int position, Throwable cause) {
                    mListener.onSingleDownloadFailed(position, cause);
                    // A failure still advances, so "all complete" means every item was attempted,
                    // not that every one succeeded. The base class has already switched the button
                    // to retry, and the next download disables it again.
                    downloadFrom(position + 1);
                }
            });
        }
    }

    /**
     * Every method has an empty default, so callers override only the events they need.
     */
    public interface DownloadListener {

        default void onSingleDownloadStart(int position, String downloadName) {
        }

        default void onSingleDownloadProgress(int position, int progress) {
        }

        default void onSingleDownloadSuccess(int position, File file) {
        }

        default void onSingleDownloadFailed(int position, Throwable cause) {
        }

        default void onAllDownloadComplete() {
        }
    }
}

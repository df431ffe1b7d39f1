/*
 * Provides a dialog that downloads one app package, installs it, and then lets the user open that
 * app. Its Builder relies on the shared DownloadDialogBuilder for the HTTP transfer and the
 * progress bar. A boolean flag switches the action button from its download role to its open role.
 * Opening is left to a DownLoadOpenListener, which receives the package name.
 */
package com.zensario.ahkh.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.zensario.ahkh.R;
import com.zensario.ahkh.base.BaseDialog;
import com.zensario.ahkh.other.AppConfig;

import java.io.File;

/**
 * 下载应用对话框：下载、安装，然后打开应用
 */
public final class DownLoadAppDialog {

    public static final class Builder extends DownloadDialogBuilder<Builder> {

        /**
         * The activity is kept apart from the Context given to super, because lifecycle listening
         * needs an Activity.
         */
        private final Activity mActivity;
        private DownLoadOpenListener mOpenListener;
        private String mDownloadName;
        private String mDownloadUrl;
        private String mAppPackName;
        /**
         * Set only after a successful download. A failed download leaves it false, so the retry
         * button downloads again.
         */
        private boolean mDownloaded;

        public Builder(Context context, Activity activity) {
            super(context);
            mActivity = activity;
            mActionView.setText(R.string.download_start);
        }

        public Builder addDownLoadFileLifeListener(String packName, DownLoadLifeFileListener listener) {
            // Registers a resume watcher that is removed when the dialog is dismissed.
            listenResumed(mActivity, packName, listener);
            return this;
        }

        public Builder addDownLoadOpenListener(DownLoadOpenListener listener) {
            mOpenListener = listener;
            return this;
        }

        public Builder setDownloadName(String name) {
            mDownloadName = name;
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        public Builder setAppPackName(String packName) {
            mAppPackName = packName;
            return this;
        }

        /**
         * 先下载并安装，下载完成后按钮用来打开应用
         */
        @Override
        void onAction(BaseDialog dialog) {
            // First press: the file is saved under AppConfig.getDownloadPath(mDownloadName), using
            // position 0 because only one file is fetched. Only the success callback is
            // overridden; progress and failure UI come from the base class.
            if (!mDownloaded) {
                download(0, mDownloadName, mDownloadUrl, new File(AppConfig.getDownloadPath(mDownloadName)), new DownLoadNewAppDialog.DownloadListener() {
                    @Override
                    public void onSingleDownloadSuccess(int position, File file) {
                        // The flag and button text change before the installer launches, so the
                        // next press, for example after returning from the installer, dismisses
                        // and opens instead.
                        mDownloaded = true;
                        mActionView.setText(R.string.download_open);
                        AppUtils.installApp(file);
                    }
                });
                return;
            }
            // Second press: dismissing also unregisters any resume watcher, and the open listener
            // is optional.
            dialog.dismiss();
            if (mOpenListener != null) {
                mOpenListener.onSuccess(mAppPackName);
            }
        }
    }
}

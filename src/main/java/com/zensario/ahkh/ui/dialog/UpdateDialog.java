/*
 * Provides an app-update dialog. The first press downloads the APK named by the URL's last path
 * segment into the download directory and starts the installer. Later presses reinstall the saved
 * file without downloading again.
 */
package com.zensario.ahkh.ui.dialog;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.zensario.ahkh.R;
import com.zensario.ahkh.base.BaseDialog;
import com.zensario.ahkh.other.AppConfig;

import java.io.File;

/**
 * 升级对话框：下载新版本安装包后安装
 */
public final class UpdateDialog {

    public static final class Builder extends DownloadDialogBuilder<Builder> {

        private String mDownloadUrl;
        /**
         * Set on the first successful download and never cleared.
         */
        private File mApkFile;

        public Builder(Context context) {
            super(context);
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        @Override
        void onAction(BaseDialog dialog) {
            // Reopens the installer, for example after the user backed out of it, without another
            // download.
            if (mApkFile != null) {
                AppUtils.installApp(mApkFile);
                return;
            }
            // For a URL ending in "/app-2.apk", the file is named "app-2.apk", and that name is
            // also passed as the download name. mDownloadUrl must be set beforehand.
            File file = new File(AppConfig.getDownloadPath(Uri.parse(mDownloadUrl).getLastPathSegment()));
            download(0, file.getName(), mDownloadUrl, file, new DownLoadNewAppDialog.DownloadListener() {
                @Override
                public void onSingleDownloadSuccess(int position, File file) {
                    mActionView.setText(R.string.update_install);
                    mApkFile = file;
                    AppUtils.installApp(file);
                }
            });
        }
    }
}

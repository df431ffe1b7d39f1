package com.zensario.ahkh.ui.dialog;

/**
 * 页面回到前台（例如从安装界面返回）
 */
public interface DownLoadLifeFileListener {

    /**
     * Called at most once per registration, and only after the watched package is installed.
     */
    void onActivityResumed();
}

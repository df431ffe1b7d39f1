/*
 * Callback that receives the installed app's package name when the user chooses to open it.
 */
package com.zensario.ahkh.ui.dialog;

/**
 * 下载完成后打开应用
 */
public interface DownLoadOpenListener {

    void onSuccess(String packName);
}

/*
 * Static shortcuts to app-wide values and actions. They are backed by the Application instance
 * held by Utils and by Android device and package APIs.
 */
package com.zensario.ahkh.other;

import android.app.Application;
import android.os.Environment;
import android.os.Process;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * App 配置管理类
 */
public final class AppConfig {

    public static Application getApp() {
        return Utils.getApp();
    }

    /**
     * 结束所有页面并杀死进程
     */
    public static void appKill() {
        ActivityUtils.finishAllActivities();
        // All activities are finished before the process is killed; no code after killProcess runs
        // in this process.
        Process.killProcess(Process.myPid());
    }

    /**
     * 重启应用
     */
    public static void appRestart() {
        AppUtils.relaunchApp();
    }

    public static String getUniqueDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    public static String getPackageName() {
        return getApp().getPackageName();
    }

    public static String getAndroidId() {
        return DeviceUtils.getAndroidID();
    }

    /**
     * 下载文件的保存路径（应用自己的存储目录）
     */
    public static String getDownloadPath(String fileName) {
        // Points into the Downloads folder of the app's external files directory. If that
        // directory is unavailable, getExternalFilesDir returns null and the path is just
        // fileName.
        return new File(getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName).getPath();
    }

    public static boolean isLogEnable() {
        // Returns true only when the app is built as debuggable.
        return AppUtils.isAppDebug();
    }
}

package com.zensario.ahkh.other;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用包工具：检测应用是否安装
 */
public final class PackageUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details. A missing package throws
            // NameNotFoundException, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

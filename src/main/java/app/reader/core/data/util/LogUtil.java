/*
 * Sends every message to Android's debug-level log under the tag the caller passes.
 */
package app.reader.core.data.util;

import android.util.Log;

/**
 * 日志工具
 */
public final class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}

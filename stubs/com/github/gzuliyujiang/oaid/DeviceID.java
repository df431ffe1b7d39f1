/*
 * Stand-in for Android_CN_OAID's DeviceID (com.github.gzuliyujiang.oaid, not served): the OAID
 * comes from a phone maker's device service, and this device has none, so the getter reports an
 * error.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID service on this device"));
    }
}

/*
 * Stand-in for Sigmob's ClientMetadata (com.czhj.sdk.common): a fresh view id.
 */
package com.czhj.sdk.common;

import android.view.View;

public final class ClientMetadata {

    public static int generateViewId() {
        return View.generateViewId();
    }
}

/*
 * Stand-in for Umeng's sign-in listener (com.umeng.socialize).
 */
package com.umeng.socialize;

import java.util.Map;

public interface UMAuthListener {

    void onComplete(SHARE_MEDIA media, int action, Map<String, String> data);

    void onError(SHARE_MEDIA media, int action, Throwable t);

    void onCancel(SHARE_MEDIA media, int action);
}

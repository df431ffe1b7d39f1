/*
 * Stand-in for the novel SDK's lock interceptor: true lets the page be read without unlocking.
 */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.model.NovPage;

public interface INovLockerInterceptor {

    boolean onInterceptPage(NovPage page);
}

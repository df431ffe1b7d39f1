/*
 * Stand-in for the novel SDK's reader home params.
 */
package com.bytedance.sdk.nov.api.params;

public class NovWidgetHomeParams {

    public final NovReaderConfig config;

    public NovWidgetHomeParams(NovReaderConfig config) {
        this.config = config;
    }
}

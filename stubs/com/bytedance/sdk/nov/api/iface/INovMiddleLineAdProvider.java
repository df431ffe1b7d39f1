/*
 * Stand-in for the novel SDK's between-lines ad provider.
 */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovLineView;

public interface INovMiddleLineAdProvider {

    AbsNovLineView getView();

    Integer getInsertInterval(int position);

    int getStartLineNumber();
}

/*
 * Stand-in for the content SDK's (DP) draw (vertical video) listener: every call optional; the
 * default quiz binding does nothing.
 */
package com.bytedance.sdk.dp;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPDrawListener implements IDPGridListener {

    public void onDPPageChange(int position) {
    }

    public void onDPPageChange(int position, Map<String, Object> extraInfo) {
    }

    public void onDPReportResult(boolean isJumpToMarket) {
    }

    public View onCreateQuizView(ViewGroup parent) {
        return null;
    }

    public void onQuizBindData(View quizView, List<String> quizOptions, int correctOptionIndex, int clickOptionIndex,
                               IDPQuizHandler quizHandler, Map<String, Object> quizInfo) {
    }

    public void onDPClose() {
    }
}

/*
 * Stand-in for the content SDK's (DP) grid listener: every call optional.
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPGridListener {

    default void onDPRequestStart(Map<String, Object> extraInfo) {
    }

    default void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    default void onDPRequestFail(int code, String message, Map<String, Object> extraInfo) {
    }

    default void onDPClientShow(Map<String, Object> extraInfo) {
    }

    default void onDPGridItemClick(Map<String, Object> extraInfo) {
    }

    default void onDPRefreshFinish() {
    }

    default void onDPReportResult(boolean isJumpToMarket, Map<String, Object> extraInfo) {
    }

    default void onDPVideoCompletion(Map<String, Object> extraInfo) {
    }

    default void onDPVideoOver(Map<String, Object> extraInfo) {
    }

    default void onDPVideoPlay(Map<String, Object> extraInfo) {
    }

    default void onDPVideoPause(Map<String, Object> extraInfo) {
    }

    default void onDPVideoContinue(Map<String, Object> extraInfo) {
    }

    default void onDPPageStateChanged(DPPageState state) {
    }

    default void onDPClickAvatar(Map<String, Object> extraInfo) {
    }

    default void onDPClickAuthorName(Map<String, Object> extraInfo) {
    }

    default void onDPClickLike(boolean isLiked, Map<String, Object> extraInfo) {
    }

    default void onDPClickComment(Map<String, Object> extraInfo) {
    }

    default void onDPClickShare(Map<String, Object> extraInfo) {
    }
}

/*
 * Stand-in for the content SDK's (DP) page state.
 */
package com.bytedance.sdk.dp;

public enum DPPageState {
}

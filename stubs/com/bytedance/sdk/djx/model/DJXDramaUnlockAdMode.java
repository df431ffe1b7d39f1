/*
 * Stand-in for the drama SDK's (DJX) unlock ad mode.
 */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON, MODE_SPECIFIC
}

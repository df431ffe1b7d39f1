/*
 * Stand-in for Umeng's platform list (com.umeng.socialize).
 */
package com.umeng.socialize;

public enum SHARE_MEDIA {
    WEIXIN
}

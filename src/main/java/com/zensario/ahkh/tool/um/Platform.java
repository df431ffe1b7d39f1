/*
 * Third-party login platforms; WECHAT is the only value.
 */
package com.zensario.ahkh.tool.um;

/**
 * 第三方登录平台
 */
public enum Platform {
    WECHAT
}

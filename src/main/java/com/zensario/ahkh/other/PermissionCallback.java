package com.zensario.ahkh.other;

import com.hjq.permissions.OnPermissionCallback;

/**
 * 权限申请回调
 */
public abstract class PermissionCallback implements OnPermissionCallback {
}

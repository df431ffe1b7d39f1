/*
 * Wraps every method marked @Permissions: it requests the listed permissions from the top activity
 * and runs the original method only from the grant callback, once all of them are granted.
 */
package com.zensario.ahkh.aop;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.XXPermissions;
import com.zensario.ahkh.other.PermissionCallback;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.util.List;

import timber.log.Timber;

/**
 * 权限申请切面：先申请 @Permissions 列出的权限，全部授予后才执行方法
 */
@Aspect
public class PermissionsAspect {

    @Around("execution(@com.zensario.ahkh.aop.Permissions * *(..)) && @annotation(permissions)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) {
        // The request is bound to whichever activity is on top at the moment the annotated method
        // is called.
        Activity activity = ActivityUtils.getTopActivity();
        XXPermissions.with(activity)
                .permission(permissions.value())
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        // If any permission is refused, the method body is skipped and the caller
                        // gets no signal.
                        if (!allGranted) {
                            return;
                        }
                        try {
                            // This may run after the caller has already returned, so any return
                            // value is dropped, and a throw is only logged with the method
                            // signature.
                            joinPoint.proceed();
                        } catch (Throwable throwable) {
                            Timber.e(throwable, "%s", joinPoint.getSignature());
                        }
                    }
                });
    }
}

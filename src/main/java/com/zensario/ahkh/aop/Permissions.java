/*
 * Runtime-retained method annotation naming the permissions that PermissionsAspect must obtain
 * before the annotated method may run.
 */
package com.zensario.ahkh.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法运行前要申请的权限
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permissions {

    String[] value();
}

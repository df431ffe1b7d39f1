/*
 * Stand-in for Tencent Turing's (anti-fraud SDK) device info provider.
 */
package com.tencent.turingfd.sdk.tianyu;

public interface ITuringDeviceInfoProvider {

    String getImei();

    String getImsi();

    String getAndroidId();
}

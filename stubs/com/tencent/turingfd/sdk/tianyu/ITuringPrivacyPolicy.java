/*
 * Stand-in for Tencent Turing's (anti-fraud SDK) privacy policy callback.
 */
package com.tencent.turingfd.sdk.tianyu;

public interface ITuringPrivacyPolicy {

    boolean userAgreement();
}

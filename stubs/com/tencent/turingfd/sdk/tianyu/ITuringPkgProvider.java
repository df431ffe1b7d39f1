/*
 * Stand-in for Tencent Turing's (anti-fraud SDK) installed-package provider.
 */
package com.tencent.turingfd.sdk.tianyu;

import java.util.List;

public interface ITuringPkgProvider {

    List<String> getPkgs();
}

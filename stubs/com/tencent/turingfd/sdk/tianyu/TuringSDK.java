/*
 * Stand-in for Tencent Turing (anti-fraud SDK, com.tencent.turingfd.sdk.tianyu): a service that is
 * not rebuilt. The config's providers and settings take effect nowhere; init() succeeds (0) once the
 * user agreed to the privacy policy, and answers -1 otherwise.
 */
package com.tencent.turingfd.sdk.tianyu;

import android.content.Context;

public final class TuringSDK {

    private final Builder builder;

    private TuringSDK(Builder builder) {
        this.builder = builder;
    }

    public static Builder createConf(Context context, ITuringPrivacyPolicy privacyPolicy) {
        return new Builder(privacyPolicy);
    }

    public int init() {
        return builder.privacyPolicy.userAgreement() ? 0 : -1;
    }

    public static final class Builder {

        private final ITuringPrivacyPolicy privacyPolicy;

        private Builder(ITuringPrivacyPolicy privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public Builder channel(int channel) {
            return this;
        }

        public Builder turingDeviceInfoProvider(ITuringDeviceInfoProvider provider) {
            return this;
        }

        public Builder turingPkgProvider(ITuringPkgProvider provider) {
            return this;
        }

        public Builder enableClickRisk() {
            return this;
        }

        public TuringSDK build() {
            return new TuringSDK(this);
        }
    }
}

/*
 * Stand-in for Taku's (AnyThink) ATShowConfig: the scenario and custom extra go to the ad network's
 * server, which is not rebuilt.
 */
package com.anythink.core.api;

public class ATShowConfig {

    public static class Builder {

        public Builder scenarioId(String scenarioId) {
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}

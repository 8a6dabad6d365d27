// Stand-in for the ads and sign-in SDK's configuration: it holds the values it is given. The app
// id is kept as given.
package com.ss.union.gamecommon;

import com.ss.union.gamecommon.model.PrivacyTime;

/**
 * Each Builder fills one LGConfig that it creates up front, and build returns that same object, so
 * calls made after build still change it.
 */
public class LGConfig {

    String appID;
    int loginMode;
    String channel;
    boolean showFailToast;
    String appName;
    String appCompanyName;
    PrivacyTime privacyStartTime;
    PrivacyTime privacyUpdateTime;
    String appCompanyRegisterAddress;
    boolean enableFloatBall;
    boolean debug;

    public static class Builder {

        private final LGConfig config = new LGConfig();

        public Builder appID(String appID) {
            config.appID = appID;
            return this;
        }

        public Builder loginMode(int loginMode) {
            config.loginMode = loginMode;
            return this;
        }

        public Builder mChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder showFailToast(boolean showFailToast) {
            config.showFailToast = showFailToast;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appCompanyName(String appCompanyName) {
            config.appCompanyName = appCompanyName;
            return this;
        }

        public Builder appPrivacyTime(PrivacyTime startTime, PrivacyTime updateTime) {
            config.privacyStartTime = startTime;
            config.privacyUpdateTime = updateTime;
            return this;
        }

        public Builder appCompanyRegisterAddress(String address) {
            config.appCompanyRegisterAddress = address;
            return this;
        }

        public Builder enableFloatBall(boolean enableFloatBall) {
            config.enableFloatBall = enableFloatBall;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public LGConfig build() {
            return config;
        }
    }
}

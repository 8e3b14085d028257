// 替身：小米广告聚合 SDK 不在此重建。SDK 配置，Builder 记下所设的值。
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {
    public boolean debug;
    public boolean staging;

    public static class Builder {
        private final MIMOAdSdkConfig mConfig = new MIMOAdSdkConfig();

        public Builder setDebug(boolean debug) {
            mConfig.debug = debug;
            return this;
        }

        public Builder setStaging(boolean staging) {
            mConfig.staging = staging;
            return this;
        }

        public MIMOAdSdkConfig build() {
            return mConfig;
        }
    }
}

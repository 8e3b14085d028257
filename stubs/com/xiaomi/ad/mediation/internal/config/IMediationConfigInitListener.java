// 替身：小米广告聚合 SDK 不在此重建。初始化回调。
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}

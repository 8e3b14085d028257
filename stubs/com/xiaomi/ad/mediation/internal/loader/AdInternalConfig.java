// 替身：小米广告聚合 SDK 不在此重建。广告请求的参数，只有工程读写的字段。
package com.xiaomi.ad.mediation.internal.loader;

public class AdInternalConfig {
    public String adPositionId;
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int adCount = 1;
    public boolean isExpress;
    public int videoOrientation;
    public String userId;
}

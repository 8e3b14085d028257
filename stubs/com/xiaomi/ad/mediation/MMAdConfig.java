// 替身：小米广告聚合 SDK 不在此重建。请求配置：AdInternalConfig 的字段，加上各类广告的容器与 Activity。
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

public class MMAdConfig extends AdInternalConfig {

    public static class Orientation {
        public static final int ORIENTATION_VERTICAL = 1;
        public static final int ORIENTATION_HORIZONTAL = 2;
    }

    public ViewGroup bannerContainer;
    public Activity bannerActivity;
    public Activity insertActivity;
    public ViewGroup splashContainer;

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public void setBannerActivity(Activity activity) {
        bannerActivity = activity;
    }

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public void setSplashContainer(ViewGroup container) {
        splashContainer = container;
    }
}

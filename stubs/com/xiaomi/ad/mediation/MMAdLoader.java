// 替身：小米广告聚合 SDK 不在此重建。各类加载器的共同部分：在主线程回一条广告，或在关掉填充时回 MMAdError。
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class MMAdLoader<L> {

    public static final int ERROR_NO_FILL = 204;

    // 仅供测试：关掉填充，load 回错误
    public static boolean sFill = true;

    protected final String mTagId;
    protected L mListener;

    protected MMAdLoader(Context context, String tagId) {
        mTagId = tagId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, L listener) {
        mListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sFill) {
                    onLoaded(config);
                } else {
                    onLoadError(new MMAdError(ERROR_NO_FILL, "no fill: " + mTagId));
                }
            }
        });
    }

    protected abstract void onLoaded(MMAdConfig config);

    protected abstract void onLoadError(MMAdError error);
}

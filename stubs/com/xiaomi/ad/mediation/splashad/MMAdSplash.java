// 替身：小米广告聚合 SDK 不在此重建。开屏广告：在配置的容器里放一个普通的广告视图，倒计时 COUNTDOWN_MILLIS 后关闭。
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdSplash extends MMAdLoader<MMAdSplash.SplashAdInteractionListener> {

    public static final long COUNTDOWN_MILLIS = 5000;


    public MMAdSplash(Context context, String tagId) {
        super(context, tagId);
    }

    @Override
    protected void onLoaded(MMAdConfig config) {
        TextView view = new TextView(config.splashContainer.getContext());
        view.setText("广告 " + mTagId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClick();
            }
        });
        config.splashContainer.addView(view);
        mListener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mListener.onAdDismissed();
            }
        }, COUNTDOWN_MILLIS);
    }

    @Override
    protected void onLoadError(MMAdError error) {
        mListener.onError(error);
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdSkip();

        void onError(MMAdError error);
    }
}

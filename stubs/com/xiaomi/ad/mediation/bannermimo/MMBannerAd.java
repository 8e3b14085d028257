// 替身：小米广告聚合 SDK 不在此重建。Banner 广告：在配置的容器里放一个普通的广告视图。
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {

    private final MMAdConfig mConfig;
    private final String mTagId;
    private TextView mView;

    MMBannerAd(MMAdConfig config, String tagId) {
        mConfig = config;
        mTagId = tagId;
    }

    public void show(final AdBannerActionListener listener) {
        mView = new TextView(mConfig.bannerContainer.getContext());
        mView.setText("广告 " + mTagId);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        mConfig.bannerContainer.addView(mView);
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null) {
            mConfig.bannerContainer.removeView(mView);
            mView = null;
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String errMsg);
    }
}

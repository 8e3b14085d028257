// 替身：小米广告聚合 SDK 不在此重建。Banner 加载器。
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdLoader<MMAdBanner.BannerAdListener> {

    public MMAdBanner(Context context, String tagId) {
        super(context, tagId);
    }

    @Override
    protected void onLoaded(MMAdConfig config) {
        mListener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config, mTagId)));
    }

    @Override
    protected void onLoadError(MMAdError error) {
        mListener.onBannerAdLoadError(error);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}

// 替身：小米广告聚合 SDK 不在此重建。全屏插屏加载器。
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader<MMAdFullScreenInterstitial.FullScreenInterstitialAdListener> {

    public MMAdFullScreenInterstitial(Context context, String tagId) {
        super(context, tagId);
    }

    @Override
    protected void onLoaded(MMAdConfig config) {
        mListener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(mTagId));
    }

    @Override
    protected void onLoadError(MMAdError error) {
        mListener.onFullScreenInterstitialAdLoadError(error);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}

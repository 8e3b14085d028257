// 替身：小米广告聚合 SDK 不在此重建。全屏插屏广告。
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.MMDialogAd;

public class MMFullScreenInterstitialAd extends MMDialogAd {

    private FullScreenInterstitialAdInteractionListener mListener;

    MMFullScreenInterstitialAd(String tagId) {
        super(tagId);
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    @Override
    protected void onShown() {
        mListener.onAdShown(this);
    }

    @Override
    protected void onClicked() {
        mListener.onAdClicked(this);
    }

    @Override
    protected void onClosed() {
        mListener.onAdClosed(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
    }
}

// 替身：小米广告聚合 SDK 不在此重建。激励视频：对话框里放满 VIDEO_MILLIS 后视频完成、发放奖励，返回键关闭。
package com.xiaomi.ad.mediation.rewardvideoad;

import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMDialogAd;

public class MMRewardVideoAd extends MMDialogAd {

    public static final long VIDEO_MILLIS = 15000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RewardVideoAdInteractionListener mListener;

    private final Runnable mComplete = new Runnable() {
        @Override
        public void run() {
            mListener.onAdVideoComplete(MMRewardVideoAd.this);
            mListener.onAdReward(MMRewardVideoAd.this);
        }
    };

    MMRewardVideoAd(String tagId) {
        super(tagId);
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    @Override
    protected void onShown() {
        mListener.onAdShown(this);
        mHandler.postDelayed(mComplete, VIDEO_MILLIS);
    }

    @Override
    protected void onClicked() {
        mListener.onAdClicked(this);
    }

    @Override
    protected void onClosed() {
        mHandler.removeCallbacks(mComplete);
        mListener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }
}

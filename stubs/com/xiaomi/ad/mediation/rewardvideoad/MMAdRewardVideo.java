// 替身：小米广告聚合 SDK 不在此重建。激励视频加载器。
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader<MMAdRewardVideo.RewardVideoAdListener> {

    public MMAdRewardVideo(Context context, String tagId) {
        super(context, tagId);
    }

    @Override
    protected void onLoaded(MMAdConfig config) {
        mListener.onRewardVideoAdLoaded(new MMRewardVideoAd(mTagId));
    }

    @Override
    protected void onLoadError(MMAdError error) {
        mListener.onRewardVideoAdLoadError(error);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}

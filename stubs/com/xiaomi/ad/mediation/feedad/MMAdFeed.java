// 替身：小米广告聚合 SDK 不在此重建。原生（信息流）广告加载器。
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdFeed extends MMAdLoader<MMAdFeed.FeedAdListener> {

    public MMAdFeed(Context context, String tagId) {
        super(context, tagId);
    }

    @Override
    protected void onLoaded(MMAdConfig config) {
        mListener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(mTagId)));
    }

    @Override
    protected void onLoadError(MMAdError error) {
        mListener.onFeedAdLoadError(error);
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }
}

// 替身：小米广告聚合 SDK 不在此重建。原生广告：标题、描述、图片地址由广告位生成；注册的视图被点击时记下并报告点击。
package com.xiaomi.ad.mediation.feedad;

import android.util.Log;
import android.view.View;

public class MMFeedAd {

    public static final String TAG = "MMFeedAd";

    private final String mTagId;
    private View mClickView;

    MMFeedAd(String tagId) {
        mTagId = tagId;
    }

    public String getTitle() {
        return "广告 " + mTagId;
    }

    public String getDescription() {
        return "广告位 " + mTagId + " 的推广内容";
    }

    public String getImageUrl() {
        return "https://example.com/ad/" + mTagId + ".png";
    }

    public void registerView(View clickView, final FeedAdInteractionListener listener) {
        mClickView = clickView;
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "click " + mTagId);// 代替向广告平台上报点击
                listener.onAdClicked(MMFeedAd.this);
            }
        });
        listener.onAdShown(this);
    }

    public void destroy() {
        if (mClickView != null) {
            mClickView.setOnClickListener(null);
            mClickView = null;
        }
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);
    }
}

/*
 * Plays rewarded videos, using one loaded ahead of time when there is one. preLoadRewardVideo only
 * loads and keeps the result. init plays the kept ad, or sets showWhenLoaded and loads so that the
 * load callback plays it. showAd takes the kept ad out of the field, so each preloaded ad plays
 * once and the next request loads a new one. Reward, close and failure calls go to the game as
 * scripts, and load and playback events go to analytics.
 */
package miAd.rewardvideoad;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import miAd.AdManager;
import miAd.Constants;

import org.cocos2dx.javascript.AppActivity;

public class RewardVideoActivity {

    private static final String TAG = "RewardVideoActivity";

    private MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd mRewardVideoAd;// 预加载好的视频
    private boolean showWhenLoaded = false;// 加载完成后直接播放

    /*** 预加载激励视频 ***/
    public void preLoadRewardVideo() {
        loadAd();
    }

    /*** 播放激励视频，没有预加载好的就加载后播放 ***/
    public void init() {
        if (mRewardVideoAd != null) {
            showAd();
        } else {
            // Set before loading so the load callback knows to play; a preload leaves it false and
            // only stores the ad.
            showWhenLoaded = true;
            loadAd();
        }
    }

    private void loadAd() {
        // A new loader is built on every load.
        mAdRewardVideo = new MMAdRewardVideo(AdManager.activity.getApplication(), Constants.REWARD_VIDEO_POS_ID);
        mAdRewardVideo.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1920;
        adConfig.imageHeight = 1080;
        adConfig.viewWidth = 1920;
        adConfig.viewHeight = 1080;
        adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                mRewardVideoAd = ad;
                AppActivity.umEvent("video_event", "拉取成功_" + AdManager.VideoPos);
                if (showWhenLoaded) {
                    showAd();
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // Only a pending play request tells the game about the failure; a failed preload
                // shows up in analytics only. Clearing the flag keeps a later successful load from
                // starting playback unasked.
                if (showWhenLoaded) {
                    showWhenLoaded = false;
                    AppActivity.evalString("loadRewardVideoAdFail()");
                }
                AppActivity.umEvent("video_event", "拉取失败_" + AdManager.VideoPos + "_" + error.errorCode);
            }
        });
    }

    private void showAd() {
        // Cleared before playing so a later preload result is stored rather than played; the field
        // is emptied so this ad cannot be shown twice.
        showWhenLoaded = false;
        MMRewardVideoAd rewardVideoAd = mRewardVideoAd;
        mRewardVideoAd = null;
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                AppActivity.umEvent("video_event", "视频显示_" + AdManager.VideoPos);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                AppActivity.umEvent("video_event", "视频点击_" + AdManager.VideoPos);
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                // The field was emptied in showAd, so this callback is where the played ad gets
                // released.
                ad.onDestroy();
                AppActivity.evalString("closeRewardVideoAd()");
                AppActivity.umEvent("video_event", "视频关闭_" + AdManager.VideoPos);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                //视频播放完成
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad) {
                // The game grants the reward on this call, which arrives apart from the close
                // callback.
                AppActivity.evalString("onRewardVideoAdReward()");
                AppActivity.umEvent("video_event", "发放奖励_" + AdManager.VideoPos);
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                AppActivity.evalString("loadRewardVideoAdFail()");
                AppActivity.umEvent("video_event", "显示失败_" + AdManager.VideoPos + "_" + error.errorCode);
            }
        });
        rewardVideoAd.showAd(AdManager.activity);
    }
}

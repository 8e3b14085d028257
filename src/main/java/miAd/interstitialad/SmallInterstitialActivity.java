/*
 * Loads a full-screen interstitial from one fixed ad slot through the mediation SDK and shows it
 * once loaded, for a Cocos2d-x game. init creates the LiveData holders and a single loader, and
 * requestAd attaches a fresh listener and config and starts the load. The load callback stores the
 * ad and calls showAd, which sets interaction callbacks and displays it in mActivity. Close and
 * failure events reach the game's JavaScript on the GL thread, and closing asks the game to show
 * its banner again.
 */
package miAd.interstitialad;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import miAd.AdManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SmallInterstitialActivity {
    /**
     * The only ad slot id; every request goes to it, whatever isImage and isHorizontal are.
     */
    private static String VER_AD_TAG_ID = "YOUR_VER_AD_TAG_ID";

    private static String TAG = "SmallInterstitialActivity";

    private MMAdFullScreenInterstitial mHorInterstitialAd, mVerInterstitialAd, mHorFullScreenInterstitialAd, mVerFullScreenInterstitialAd;
    private MutableLiveData<MMAdError>      mAdError;
    private MutableLiveData<MMFullScreenInterstitialAd> mAd;
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener;
    /**
     * Kept for destroyInterstitialAd after mAd has been cleared on show, so the closed ad can
     * still be destroyed.
     */
    private MMFullScreenInterstitialAd mLoadedAd = null;

    private Activity mActivity;

    /**
     * Must run before requestAd, getAd or getAdError, because it creates the LiveData holders and
     * the loader. It needs AdManager.activity to be set.
     */
    public void init() {
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        mVerInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(), VER_AD_TAG_ID);
        mVerInterstitialAd.onCreate();
        // 只有这一个广告位，图片或视频、横竖屏都用这一个加载器
        mHorInterstitialAd = mHorFullScreenInterstitialAd = mVerFullScreenInterstitialAd = mVerInterstitialAd;
    }

    /**
     * Observe this object to know status of VerInterstitialAd
     */
    public MutableLiveData<MMFullScreenInterstitialAd> getAd()
    {
        return mAd;
    }

    /**
     * Observe this object to know about ad load errors
     */
    public MutableLiveData<MMAdError> getAdError()
    {
        return mAdError;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void requestAd(boolean isImage, boolean isHorizontal) {
        // The listener is rebuilt on every request. It shows the ad the moment it loads.
        mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if (mmFullScreenInterstitialAd == null) {
                    // A null ad is turned into an error with code -100 and is not shown.
                    mAdError.setValue(new MMAdError(-100));
                }else {
                    mAd.setValue(mmFullScreenInterstitialAd);
                    mLoadedAd = mmFullScreenInterstitialAd;
                    showAd();
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);

                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Load failures call the same loadInterstitialAdFail hook as the regular
                        // interstitial, while render failures below call
                        // loadSmallInterstitialAdFail.
                        Cocos2dxJavascriptJavaBridge.evalString("loadInterstitialAdFail()");
                    }
                });

            }
        };

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // The sizes stay portrait 1080x1920 for horizontal requests too. setActivity must come
        // first, because mActivity is read here.
        adConfig.setInsertActivity(mActivity);

        if (!isImage) {

            if (isHorizontal) {
                mHorFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            } else {
                mVerFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
                // This shows an earlier loaded ad still held in mAd, if there is one. Otherwise it
                // returns at once and the load callback shows the new ad.
                showAd();
            }

        } else {

            if (isHorizontal) {
                mHorInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            } else {
                mVerInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
                showAd();
            }
        }
    }

    public void showAd() {
        // Nothing to show until an ad has been loaded
        if (getAd().getValue() == null) {
            return;
        }
        getAd().getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String errMsg) {
                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("loadSmallInterstitialAdFail()");
                    }
                });

            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // The loaded ad is destroyed first, then the game is asked to bring its banner
                // back.
                destroyInterstitialAd();
                ((AppActivity) AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("showBannerAgain()");
                    }
                });
            }

            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // Clearing mAd makes further showAd calls return early until a new ad loads.
                getAd().setValue(null);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                //视频播放跳过
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                //视频播放完成
            }
        });

        getAd().getValue().showAd(mActivity);

    }

    public void destroyInterstitialAd()
    {
        // Does nothing if no ad has loaded yet.
        if (mLoadedAd != null) {
            mLoadedAd.onDestroy();
        }
    }
}

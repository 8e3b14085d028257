/*
 * Loads a full-screen interstitial through the mediation SDK and shows it as soon as it arrives,
 * for a Cocos2d-x game. init picks the image or video ad slot from its type and creates one
 * loader. requestAd builds a listener and config and starts the load. The load callback stores the
 * ad in mAd and mLoadedAd and calls showAd, which attaches interaction callbacks and displays it
 * in mActivity. Results reach the game's JavaScript through Cocos2dxJavascriptJavaBridge on the GL
 * thread, and analytics go through AppActivity.umEvent tagged with AdManager.InterPos.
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

public class InterstitialActivity {
    private static String VER_IMAGE_AD_TAG_ID = "YOUR_VER_IMAGE_AD_TAG_ID";
    private static String VER_VIDEO_AD_TAG_ID = "YOUR_VER_VIDEO_AD_TAG_ID";

    private static String TAG = "InterstitialActivity";

    /**
     * All four fields end up pointing to the one loader created in init, so every branch of
     * requestAd loads from the same ad slot.
     */
    private MMAdFullScreenInterstitial mHorInterstitialAd, mVerInterstitialAd, mHorFullScreenInterstitialAd, mVerFullScreenInterstitialAd;
    private MutableLiveData<MMAdError>      mAdError;
    private MutableLiveData<MMFullScreenInterstitialAd> mAd;
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener;
    /**
     * Keeps the last loaded ad for destroyInterstitialAd. Unlike mAd, it is not cleared when the
     * ad is shown, so the closed ad can still be destroyed.
     */
    private MMFullScreenInterstitialAd mLoadedAd = null;

    private Activity mActivity;

    /**
     * Set by init. 1 picks the image slot and the image JavaScript hooks, and any other value
     * picks the video ones, while the analytics labels treat only 2 as video.
     */
    private int adType = 1;

    /**
     * Must run before requestAd, getAd or getAdError, because it creates the LiveData holders and
     * the loader. It reads AdManager.activity, so that must already be set.
     */
    public void init(int type) {
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        adType = type;
        if (type == 1) {
            mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(), VER_IMAGE_AD_TAG_ID);
        } else {
            mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(), VER_VIDEO_AD_TAG_ID);
        }
        mVerFullScreenInterstitialAd.onCreate();
        // 图片或视频的广告位已由 type 选定，横竖屏都用这一个加载器
        mHorInterstitialAd = mVerInterstitialAd = mHorFullScreenInterstitialAd = mVerFullScreenInterstitialAd;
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
        // A new listener is built on every request. It shows the ad as soon as it arrives and
        // reports failures to JavaScript.
        mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if (mmFullScreenInterstitialAd == null) {
                    // A null ad is reported as an error with code -100 instead of being shown.
                    mAdError.setValue(new MMAdError(-100));
                }else {
                    mAd.setValue(mmFullScreenInterstitialAd);
                    mLoadedAd = mmFullScreenInterstitialAd;
                    showAd();

                }


                    // The pull-success event is logged after either branch above. It uses the
                    // video label with AdManager.InterPos when adType is 2, and the image label
                    // otherwise.
                    if (adType == 2) {
                        AppActivity.umEvent("interad_event", "插屏视频拉取成功_"+AdManager.InterPos);
                    }  else {
                        AppActivity.umEvent("interad_event", "插屏图拉取成功");
                    }

            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);

                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // This runs on the engine's GL thread via runOnGLThread, so the JavaScript
                        // hook is evaluated there; type 1 gets the image hook.
                        if (adType == 1) {
                            Cocos2dxJavascriptJavaBridge.evalString("loadInterstitialAdFail()");
                        } else {
                            Cocos2dxJavascriptJavaBridge.evalString("loadInterstitialVideoAdFail()");
                        }
                    }
                });

                    // The event text joins the type label, AdManager.InterPos, the SDK error code
                    // and the error message with underscores.
                    AppActivity.umEvent("interad_event", (adType == 2 ? "插屏视频拉取失败_" : "插屏图拉取失败_")+AdManager.InterPos+"_"+mmAdError.errorCode+"_"+mmAdError.errorMessage);

            }
        };

        // The sizes are portrait 1080x1920 whatever isHorizontal is. setInsertActivity takes
        // mActivity, so setActivity must be called before requestAd.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(mActivity);

        if (!isImage) {

            if (isHorizontal) {
                mHorFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            } else {
                mVerFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
                // This shows an earlier loaded ad still held in mAd, if there is one. Otherwise it
                // returns at once and the load callback does the showing.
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
                AppActivity.umEvent("interad_event", "显示失败_"+AdManager.InterPos);

                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("loadInterstitialAdFail()");
                    }
                });

            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                AppActivity.umEvent("interad_event", "点击插屏_" + AdManager.InterPos);
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // The loaded ad is destroyed before the game is told the interstitial closed.
                destroyInterstitialAd();
                ((AppActivity) AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adType == 1) {
                            Cocos2dxJavascriptJavaBridge.evalString("closeInterstitialAd()");
                        } else {
                            Cocos2dxJavascriptJavaBridge.evalString("closeInterstitialVideoAd()");
                        }
                    }
                });
            }

            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // Clearing mAd once the ad is shown makes later showAd calls return early, so the
                // same ad is not shown twice.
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

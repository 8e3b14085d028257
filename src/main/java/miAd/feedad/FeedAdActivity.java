/*
 * Loads one native ad for a slot chosen by type 1 to 5 and passes its title, description and image
 * URL to the game as a script call. init picks the container view, position id and game-side name
 * by type, then starts the load. A successful load keeps the first ad and registers the container
 * for impression and click tracking. Failures call the matching Fail function and are counted in
 * analytics; hideNativeAdVance releases the held ad.
 */
package miAd.feedad;

import android.view.View;

import com.fyhd.brotherqiang.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.json.JSONObject;

import java.util.List;

import miAd.AdManager;
import miAd.Constants;

import org.cocos2dx.javascript.AppActivity;

public class FeedAdActivity {

    private static final String TAG = "FeedAdActivity";
    // 按类型 1~5：原生、Banner原生、插屏原生、icon原生、开屏原生
    private static final int[] CONTAINER_IDS = {R.id.view_ad_container, R.id.view_bad_container,
            R.id.view_iad_container, R.id.view_cad_container, R.id.view_sad_container};
    private static final String[] POS_IDS = {Constants.NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID,
            Constants.NATIVE_640X320_TEXT_IMG_POS_ID, Constants.NATIVE_320X210_TEXT_IMG_POS_ID,
            Constants.NATIVE_512X512_TEXT_ICON_POS_ID, Constants.NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID2};
    private static final String[] AD_NAMES = {"NativeAd", "BannerNativeAd", "InterNativeAd", "IconNativeAd", "SplashNativeAd"};

    private View mContainer;
    private MMAdFeed mAdFeed;
    private MMFeedAd mFeedAd;
    private String mAdName;

    public void init(int type, boolean isHorizontal) {
        // type is 1-based, so 2 picks index 1: the Banner native container and position id, and
        // the name BannerNativeAd; values outside 1 to 5 throw ArrayIndexOutOfBoundsException.
        mContainer = AdManager.activity.findViewById(CONTAINER_IDS[type - 1]);
        mAdName = AD_NAMES[type - 1];
        mAdFeed = new MMAdFeed(AdManager.activity.getApplication(), POS_IDS[type - 1]);
        mAdFeed.onCreate();
        loadAd();
    }

    private void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.adCount = 1;
        mAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                // A null or empty list calls neither the load nor the fail function in the game.
                if (ads != null && ads.size() > 0) {
                    mFeedAd = ads.get(0);
                    showAd();
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                System.out.println("mediation ，原生广告拉取失败" + error);
                // For type 2 this runs loadBannerNativeAdFail() in the game.
                AppActivity.evalString("load" + mAdName + "Fail()");
                AppActivity.umEvent("native_event", "拉取失败_" + AdManager.NativePos + "_" + error.errorCode);
            }
        });
    }

    private void showAd() {
        // 游戏点击经 onTouch* 点到容器，算作广告点击
        mFeedAd.registerView(mContainer, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd ad) {
                AppActivity.umEvent("native_event", "拉取成功_" + AdManager.NativePos);
            }

            @Override
            public void onAdClicked(MMFeedAd ad) {
                AppActivity.umEvent("native_event", "点击原生_" + AdManager.NativePos);
            }
        });
        // 交给游戏绘制：标题、描述、图片
        AppActivity.evalString("load" + mAdName + "(" + JSONObject.quote(mFeedAd.getTitle()) + ","
                + JSONObject.quote(mFeedAd.getDescription()) + "," + JSONObject.quote(mFeedAd.getImageUrl()) + ")");
    }

    public void hideNativeAdVance() {
        // A second call, or one before any load, does nothing; after it, touches on the container
        // no longer register as clicks.
        if (mFeedAd != null) {
            mFeedAd.destroy();
            mFeedAd = null;
        }
    }
}

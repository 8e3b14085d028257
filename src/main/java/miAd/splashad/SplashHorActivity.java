/*
 * Activity that loads a landscape splash ad into its own container and finishes once the ad is
 * dismissed, skipped or fails, leaving the activity beneath it on screen. The SDK draws into the
 * container passed through setSplashContainer. Shows, clicks and failures are counted in
 * analytics, and no game script is called.
 */
package miAd.splashad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.fyhd.brotherqiang.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import miAd.Constants;

import org.cocos2dx.javascript.AppActivity;

/*** 横版开屏广告，结束后回到游戏 ***/
public class SplashHorActivity extends Activity {

    private static final String TAG = "SplashHorActivity";

    private FrameLayout mContainer;
    private MMAdSplash mAdSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_hor);
        mContainer = findViewById(R.id.splash_ad_container);
        // Built with this activity and loaded in onCreate, so the ad starts as soon as the layout
        // exists.
        mAdSplash = new MMAdSplash(this, Constants.LAND_SPLASH_POS_ID);
        mAdSplash.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        adConfig.setSplashContainer(mContainer);
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                AppActivity.umEvent("splash_event", "开屏显示");
            }

            @Override
            public void onAdClick() {
                AppActivity.umEvent("splash_event", "开屏点击");
            }

            @Override
            public void onAdDismissed() {
                // Dismissal and skip both finish, so whichever one the SDK reports ends the
                // splash.
                finish();
            }

            @Override
            public void onAdSkip() {
                finish();
            }

            @Override
            public void onError(MMAdError error) {
                System.out.println("mediation ，开屏广告显示失败" + error);
                AppActivity.umEvent("splash_event", "拉取失败_" + error.errorCode);
                // Finishing on error keeps a failed load from leaving an empty screen in front of
                // the game.
                finish();
            }
        });
    }
}

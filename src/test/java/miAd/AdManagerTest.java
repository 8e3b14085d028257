/*
 * Robolectric tests of AdManager's static ad entry points on a running AppActivity, judged by what
 * the game hears and what appears on screen. Scripts sent to the game are read back from the log
 * under the JS bridge's tag. Native ad clicks come from the log under MMFeedAd's tag. Dialogs,
 * toasts and container children show which ads are on screen. MMAdLoader.sFill decides whether
 * loads return an ad. Timed steps, such as the video length and the splash countdown, are driven
 * by advancing the main looper's clock.
 */
package miAd;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.fyhd.brotherqiang.mi.R;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import miAd.splashad.SplashHorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Startup posts work, such as the reward video preload, that must finish before each test
        // begins.
        idle();
    }

    @After
    public void fillOn() {
        // sFill is static, so a test that turns it off must not leave it off for the tests that
        // follow.
        MMAdLoader.sFill = true;
    }

    private static void idle() {
        // AdManager posts its work to the main thread; running the queue makes the effects visible
        // to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        // Logs build up over the whole test, so callers take the last item or a sublist to look at
        // newer entries.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    // 游戏 JavaScript 听到的
    private static List<String> heard() {
        return logged(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static String lastHeard() {
        List<String> heard = heard();
        // Throws when nothing has been heard, which fails the test.
        return heard.get(heard.size() - 1);
    }

    @Test
    public void bannerShowsTakesClicksAndGoes() {
        ViewGroup container = activity.findViewById(R.id.ad_container);
        AdManager.showBanner("home");
        idle();
        assertEquals(1, container.getChildCount());
        // The banner view is added to ad_container, and the game is told it loaded.
        assertEquals("loadBanner()", lastHeard());
        container.getChildAt(0).performClick();
        assertEquals("onBannerClicked()", lastHeard());

        AdManager.hideBanner();
        idle();
        // hideBanner removes the view, and destroyBanner after a fresh show does the same.
        assertEquals(0, container.getChildCount());
        AdManager.showBanner("home");
        idle();
        AdManager.destroyBanner();
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void smallBannerShowsAndHides() {
        ViewGroup container = activity.findViewById(R.id.smallad_container);
        AdManager.hideSmallBanner();// 显示前不做什么
        idle();
        AdManager.showSmallBanner();
        idle();
        assertEquals(1, container.getChildCount());
        AdManager.hideSmallBanner();
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialsShowAndTellTheGameOnClose() {
        // Each show call is paired by index with the script the game should hear when that ad
        // closes; closing the small interstitial asks the game to show its banner again.
        Runnable[] shows = {() -> AdManager.showInterstitial("level"), () -> AdManager.showInterstitialVideo("level"),
                () -> AdManager.showSmallInterstitial("level")};
        String[] closes = {"closeInterstitialAd()", "closeInterstitialVideoAd()", "showBannerAgain()"};
        for (int i = 0; i < shows.length; i++) {
            shows[i].run();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.cancel();// 返回键关闭
            idle();
            assertFalse(dialog.isShowing());
            assertEquals(closes[i], lastHeard());
            // Reset so that getLatestDialog in the next pass can only return the next ad's dialog.
            ShadowDialog.reset();
        }
    }

    @Test
    public void interstitialsLoadAsImageOrVideoInEitherOrientation() {
        AdManager.showInterstitial("level");
        AdManager.showSmallInterstitial("level");
        idle();
        boolean[] both = {false, true};
        for (boolean isImage : both) {
            for (boolean isHorizontal : both) {
                // Each call shows another dialog, whatever the image and orientation choice.
                AdManager.interstitialActivity.requestAd(isImage, isHorizontal);
                AdManager.smallInterstitialActivity.requestAd(isImage, isHorizontal);
                idle();
            }
        }
        // Two dialogs from the first shows, plus two for each of four combinations: 2 + 4 × 2 =
        // 10.
        assertEquals(2 + 8, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rewardVideoRewardsWhenCompleteThenCloses() {
        AdManager.showRewardVideo("revive");
        idle();
        // The loading toast appears even though the video preloaded at startup is the one played.
        assertEquals("正在加载视频", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is rewarded before the video has run its full length.
        assertFalse(heard().contains("onRewardVideoAdReward()"));

        // Advancing the clock by the video length lets it complete and grant the reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMRewardVideoAd.VIDEO_MILLIS));
        assertEquals("onRewardVideoAdReward()", lastHeard());
        dialog.cancel();
        idle();
        assertEquals("closeRewardVideoAd()", lastHeard());

        // 预加载的已用掉，这次现加载现播放
        AdManager.showRewardVideo("revive");
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A different dialog is showing, so the second video was loaded fresh and then played.
        assertFalse(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void splashShowsThenReturnsToGame() {
        // The splash is started by a delayed task, which has run after one simulated second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SplashHorActivity splash = Robolectric.buildActivity(SplashHorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        ViewGroup container = splash.findViewById(R.id.splash_ad_container);
        // The splash ad is drawn into the container, and the activity stays open until the
        // countdown ends.
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdSplash.COUNTDOWN_MILLIS));
        // After the countdown the ad reports dismissal and the activity finishes.
        assertTrue(splash.isFinishing());

        MMAdLoader.sFill = false;
        splash = Robolectric.buildActivity(SplashHorActivity.class).setup().get();
        idle();
        // With no fill the load fails and the activity finishes at once.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nativeAdsAreHandedToTheGameTakeTouchesAndHide() {
        showAllNativeAds();
        idle();
        String[] names = {"NativeAd", "BannerNativeAd", "InterNativeAd", "IconNativeAd", "SplashNativeAd"};
        String[] posIds = {Constants.NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID, Constants.NATIVE_640X320_TEXT_IMG_POS_ID,
                Constants.NATIVE_320X210_TEXT_IMG_POS_ID, Constants.NATIVE_512X512_TEXT_ICON_POS_ID,
                Constants.NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID2};
        for (int i = 0; i < names.length; i++) {
            // JSONObject.quote escapes slashes, so the expected URL has a backslash before each
            // slash.
            assertTrue(heard().contains("load" + names[i] + "(\"广告 " + posIds[i] + "\",\"广告位 " + posIds[i]
                    + " 的推广内容\",\"https:\\/\\/example.com\\/ad\\/" + posIds[i] + ".png\")"));
        }

        touchAll();
        // One touch per type gives one click per position id, in call order.
        assertEquals(clicks(posIds[0], posIds[1], posIds[2], posIds[3], posIds[4]), logged(MMFeedAd.TAG));

        AdManager.hideNativeAdVance();
        AdManager.hideBannerNativeAd();
        touchAll();
        // Clicks from earlier touches stay in the log, so only the new entries at indexes 5 to 7
        // are compared; hidden ads no longer register clicks.
        assertEquals(clicks(posIds[2], posIds[3], posIds[4]), logged(MMFeedAd.TAG).subList(5, 8));
        AdManager.hideInterNativeAd();
        touchAll();
        // Entries 8 and 9 show that only the icon and splash native ads still take touches.
        assertEquals(clicks(posIds[3], posIds[4]), logged(MMFeedAd.TAG).subList(8, 10));
    }

    private static void showAllNativeAds() {
        AdManager.createNativeAdVance("a");
        AdManager.showBannerNativeAd("b");
        AdManager.showInterNativeAd("c");
        AdManager.showIconNativeAd("d");
        AdManager.showSplashNativeAd("e");
    }

    private static void touchAll() {
        AdManager.onTouchAd();
        AdManager.onTouchBannerNativeAd();
        AdManager.onTouchInterNativeAd();
        AdManager.onTouchIconNativeAd();
        AdManager.onTouchSplashNativeAd();
        idle();
    }

    private static List<String> clicks(String... posIds) {
        List<String> clicks = new ArrayList<>();
        for (String posId : posIds) clicks.add("click " + posId);
        return clicks;
    }

    @Test
    public void failedLoadsAreToldToTheGame() {
        AdManager.showRewardVideo("revive");// 用掉预加载的视频
        idle();
        ShadowDialog.getLatestDialog().cancel();
        // From here every load fails, and with the preloaded video used up the reward video has to
        // fail too.
        MMAdLoader.sFill = false;
        AdManager.showBanner("home");
        AdManager.showInterstitial("level");
        AdManager.showInterstitialVideo("level");
        AdManager.showSmallInterstitial("level");
        AdManager.showRewardVideo("revive");
        showAllNativeAds();
        idle();
        assertTrue(heard().containsAll(Arrays.asList("loadBannerFail()", "loadInterstitialAdFail()",
                "loadInterstitialVideoAdFail()", "loadRewardVideoAdFail()", "loadNativeAdFail()", "loadBannerNativeAdFail()",
                "loadInterNativeAdFail()", "loadIconNativeAdFail()", "loadSplashNativeAdFail()")));
        // Two of the calls above end in loadInterstitialAdFail(), while the interstitial video has
        // its own failure script.
        assertEquals(2, Collections.frequency(heard(), "loadInterstitialAdFail()"));
    }
}

/*
 * Checks how AdSlotHelper.createAdSlot turns an MMAdConfig into an AdSlot, run under Robolectric
 * for a real Context and screen density. Plain fields are copied, the express size depends on
 * density, and orientation and user id depend on the ad type string.
 */
package c.c.a.a.n;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.xiaomi.ad.mediation.MMAdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdSlotHelperTest {

    /**
     * Returns a fresh config on each call, so one test's edits never reach another.
     */
    private static MMAdConfig config() {
        MMAdConfig config = new MMAdConfig();
        config.adPositionId = "slot";
        config.supportDeeplink = true;
        config.imageWidth = 640;
        config.imageHeight = 320;
        config.adCount = 3;
        config.userId = "player";
        config.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        return config;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void expressSizeIsViewSizeOrImageSizeThroughDipToPx() {
        MMAdConfig config = config();
        AdSlot slot = AdSlotHelper.createAdSlot(RuntimeEnvironment.getApplication(), config, "AD_TYPE_BANNER");
        assertEquals("slot", slot.codeId);
        assertTrue(slot.supportDeepLink);
        assertEquals(640, slot.imageWidth);
        assertEquals(320, slot.imageHeight);
        assertEquals(3, slot.adCount);
        // Without isExpress, no express width is set.
        assertEquals(0, slot.expressWidth);

        config.isExpress = true;
        config.viewHeight = 100;
        // No viewWidth is set, so the width comes from imageWidth: 640 pixels divided by density
        // 2; the given viewHeight of 100 is kept as is.
        slot = AdSlotHelper.createAdSlot(RuntimeEnvironment.getApplication(), config, "AD_TYPE_BANNER");
        assertEquals(320, slot.expressWidth);// 密度 2
        assertEquals(100, slot.expressHeight);
    }

    @Test
    public void orientationAndUserIdFollowTheStyle() {
        MMAdConfig config = config();
        AdSlot slot = AdSlotHelper.createAdSlot(RuntimeEnvironment.getApplication(), config, "AD_TYPE_FULL_SCREEN_INTERSTITIAL");
        // A horizontal full-screen interstitial gives 2, and its user id is not passed on.
        assertEquals(2, slot.orientation);
        assertNull(slot.userID);

        config.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        slot = AdSlotHelper.createAdSlot(RuntimeEnvironment.getApplication(), config, "AD_TYPE_REWARD_VIDEO");
        // A vertical reward video gives 1, and it does carry the user id.
        assertEquals(1, slot.orientation);
        assertEquals("player", slot.userID);

        slot = AdSlotHelper.createAdSlot(RuntimeEnvironment.getApplication(), config, "AD_TYPE_BANNER");
        // A banner gets 0 whatever the config's orientation.
        assertEquals(0, slot.orientation);
    }
}

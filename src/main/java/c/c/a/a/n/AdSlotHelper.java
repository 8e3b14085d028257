/*
 * Builds an ad SDK AdSlot request from the mediation config. Position id, deep-link support, image
 * size and ad count are always set. Express view size is set only for express ads. Orientation,
 * and for reward video also the user id, is set only for two ad style strings. dipToPx supplies
 * the express size when the config's view dimensions are unset.
 */
package c.c.a.a.n;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

public class AdSlotHelper {

    public static AdSlot createAdSlot(Context context, AdInternalConfig adConfig, String adStyle) {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(adConfig.adPositionId)
                .setSupportDeepLink(adConfig.supportDeeplink)
                .setImageAcceptedSize(adConfig.imageWidth, adConfig.imageHeight)
                .setAdCount(adConfig.adCount);

        // for express ad
        if (adConfig.isExpress) {
            // A view width of zero or less counts as unset, so the image width is passed through
            // dipToPx instead; height below follows the same rule.
            int width = adConfig.viewWidth;
            if (width <= 0) {
                width = dipToPx(context, adConfig.imageWidth);
            }

            int height = adConfig.viewHeight;
            if (height <= 0) {
                height = dipToPx(context, adConfig.imageHeight);
            }
            builder.setExpressViewAcceptedSize(width, height);
        }

        // video direction
        int LANDSCAPE = 2;
        int PORTRAIT = 1;
        // Only horizontal maps to 2; any other orientation value maps to portrait, 1.
        int direction = adConfig.videoOrientation == MMAdConfig.Orientation.ORIENTATION_HORIZONTAL ? LANDSCAPE : PORTRAIT;

        // Other style strings get no orientation or user id; a null adStyle makes the string
        // switch throw NullPointerException.
        switch (adStyle) {
            case "AD_TYPE_FULL_SCREEN_INTERSTITIAL":
                builder.setOrientation(direction);
                break;

            case "AD_TYPE_REWARD_VIDEO":
                builder.setUserID(adConfig.userId)
                        .setOrientation(direction);
                break;
        }

        return builder.build();
    }

    public static int dipToPx(Context context, int size) {
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density falls back to 1 so the division below never uses zero or a
        // negative value.
        if (density <= 0) {
            density = 1;
        }
        // Divides by density, then adds 0.5 before truncating, so positive results round half up:
        // size 301 at density 2.0 gives 150.5 + 0.5 = 151.
        return (int) (size / density + 0.5f);
    }
}

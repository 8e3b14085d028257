/*
 * Static helpers that read screen metrics and orientation from an Android Context and keep no
 * state of their own. getScreenWidth and dp2px both go through getDisplayMetrics, so they share
 * its null fallback. isLandscape reads the resource configuration instead.
 */
package com.elraro.game.protocol;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class UiHelper {

    public static final String TAG = "UiHelper";

    /**
     * If the context or its window manager is null, the metrics object is returned unfilled rather
     * than throwing.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
        }
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.widthPixels;
    }

    /**
     * Multiplies by the display density and does not round, e.g. 16 dp at density 2.0 gives 32.0
     * px.
     */
    public static float dp2px(Context context, int dpValue) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dpValue * dm.density;
    }

    public static boolean isLandscape(Context context) {
        // A null context counts as landscape.
        if (context == null) {
            return true;
        }
        boolean isLandscape;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(TAG, "landscape");
            isLandscape = true;
        } else {
            Log.i(TAG, "portrait");
            isLandscape = false;
        }
        return isLandscape;
    }
}

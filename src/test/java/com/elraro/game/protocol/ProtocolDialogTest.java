/*
 * Robolectric tests of the privacy dialog opened by AdManager.showPrivacy and of the web page its
 * links open. Each test starts a fresh AppActivity, runs the queued show and grabs the dialog. The
 * tests then check its text and window width, the consent each button stores, and the
 * WebViewActivity intents and page setup.
 */
package com.elraro.game.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.fyhd.brotherqiang.mi.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import miAd.AdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtocolDialogTest {

    private AppActivity activity;
    private ProtocolDialog dialog;

    @Before
    public void showPrivacy() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AdManager.showPrivacy();
        // The dialog is shown from a posted task, so the main looper has to run before it can be
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (ProtocolDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the same file and key that SharedInfoService writes, and defaults to false when
     * nothing was stored.
     */
    private boolean agreed() {
        return activity.getSharedPreferences(SharedInfoService.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(SharedInfoService.KEY_IS_AGREE_PROTOCOL, false);
    }

    @Test
    public void agreeStoresConsentAndCloses() {
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.privacy_summary),
                ((TextView) dialog.findViewById(R.id.center_content)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.agree_tip)).getText().toString().contains("《隐私政策》"));
        // 竖屏：屏宽两边各留 20dp
        assertEquals(UiHelper.getScreenWidth(activity) - 40, dialog.getWindow().getAttributes().width);

        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirm both dismisses the dialog and records consent.
        assertTrue(agreed());
    }

    @Test
    public void disagreeClosesWithoutConsentAndTellsCloseListener() {
        // A one-element array lets the lambda set a flag through an effectively final local.
        final boolean[] closed = {false};
        dialog.setICloseDlgListener(() -> closed[0] = true);
        // Cancel closes without storing consent, and the close listener fires through the dialog's
        // dismiss.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(agreed());
        assertTrue(closed[0]);
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void dialogTakesHalfTheScreenInLandscape() {
        // 800dp at density 1 is 800 pixels, and half of that is 400.
        assertEquals(400, dialog.getWindow().getAttributes().width);
    }

    @Test
    public void linksOpenTheirPages() {
        int[] links = {R.id.agree_tip_privacy, R.id.agree_tip_agreement, R.id.um_content};
        String[] urls = {"file:///android_asset/Privacy.html", "https://www.gamestudio.example/#/terms",
                "https://www.umeng.com/page/policy"};
        for (int i = 0; i < links.length; i++) {
            dialog.findViewById(links[i]).performClick();
            // Each click is checked before the next one, so the intent taken here is the one that
            // click started.
            Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra(WebViewActivity.WEB_VIEW_URL));
        }
    }

    @Test
    public void webPageLoadsItsUrlWithJavaScriptInterfaceAndCloses() {
        Intent intent = new Intent(activity, WebViewActivity.class)
                .putExtra(WebViewActivity.WEB_VIEW_URL, "file:///android_asset/Privacy.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        // The page takes its URL from the WEB_VIEW_URL extra.
        assertEquals("file:///android_asset/Privacy.html", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadow.getJavascriptInterface("android"));

        page.findViewById(R.id.close_web).performClick();
        // The close button ends the activity, returning to whatever opened it.
        assertTrue(page.isFinishing());
    }
}

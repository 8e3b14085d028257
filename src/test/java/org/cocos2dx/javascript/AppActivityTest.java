/*
 * Robolectric tests of what AppActivity's startup leaves in place and of AdManager helpers that
 * run through it. They cover the ad containers, a reward video preloaded at start, a splash opened
 * after a delay, permission requests, toasts, and analytics events reaching the analytics
 * database. launch builds a fresh activity and runs queued main-thread work. MMAdLoader.sFill is
 * restored after each test because it is static.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.fyhd.brotherqiang.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.service.UMGlobalContext;
import com.xiaomi.ad.mediation.MMAdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import miAd.AdManager;
import miAd.splashad.SplashHorActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @After
    public void fillOn() {
        MMAdLoader.sFill = true;
    }

    private static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs posted startup work, such as the reward video preload, before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startOverlaysAdContainersPreloadsRewardVideoAndOpensSplash() {
        AppActivity activity = launch();
        for (int id : new int[]{R.id.ad_container, R.id.smallad_container, R.id.view_ad_container, R.id.view_bad_container,
                R.id.view_iad_container, R.id.view_cad_container, R.id.view_sad_container}) {
            // Each of the seven containers used by banners and native ads exists after setup.
            assertNotNull(activity.findViewById(id));
        }

        // 预加载好的激励视频，没有填充也能播放
        MMAdLoader.sFill = false;
        // With fill off, a dialog that still shows can only come from the video loaded at startup.
        AdManager.showRewardVideo("start");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The splash starts from a delayed task; one simulated second lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashHorActivity.class.getName(), splash.getComponent().getClassName());
    }

    @Test
    public void requestPermissionAsksForWhatIsNotGranted() {
        AppActivity activity = launch();
        AdManager.requestPermission();
        // With nothing granted, storage and phone state are requested together.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                requested(activity));

        shadowOf((Application) activity.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Once both are granted, a fresh launch's request asks only for fine location.
        activity = launch();
        AdManager.requestPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requested(activity));
    }

    private static String[] requested(AppActivity activity) {
        Intent intent;
        // Robolectric records a permission request as a started activity that carries the names
        // under this platform extra; started activities without it are skipped.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (names != null) return names;
        }
        // null when no permission request was made.
        return null;
    }

    @Test
    public void showToastShowsText() {
        launch();
        AdManager.showToast("金币不足");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void umEventReachesUmeng() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.umEvent("test_event", "label");
        controller.pause();
        MobclickAgent.onKillProcess(controller.get());// 让友盟把内存里的事件写进库
        // 友盟在自己的线程里把事件写进它所记的应用目录下的 ua.db
        File db = UMGlobalContext.getAppContext().getDatabasePath("ua.db");
        // Polls up to 100 times at 100 ms each, about ten seconds, running main-thread tasks
        // between checks because the write happens on another thread.
        for (int i = 0; i < 100 && !hasEvent(db, "test_event"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(hasEvent(db, "test_event"));
    }

    private static boolean hasEvent(File db, String eventId) {
        // The file may not exist before the first write.
        if (!db.exists()) return false;
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Each row's __e column holds an event id; try-with-resources closes the cursor.
        try (Cursor cursor = database.rawQuery("select __e from __et", null)) {
            while (cursor.moveToNext()) {
                if (eventId.equals(cursor.getString(0))) return true;
            }
            return false;
        } catch (RuntimeException e) {
            // A query error, such as a table not yet created, counts as not found, so polling goes
            // on.
            return false;
        } finally {
            // The database is closed on every path, whether or not the event was found.
            database.close();
        }
    }
}

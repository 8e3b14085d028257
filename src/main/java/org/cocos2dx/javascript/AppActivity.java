/*
 * Game activity that starts analytics and the ad manager. It also offers static helpers so ad code
 * can log analytics events and run game scripts. Both helpers take AdManager.activity instead of a
 * passed context.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import miAd.AdManager;

public class AppActivity extends Cocos2dxActivity {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 友盟统计 初始化
        UMConfigure.init(this, UMENG_APP_KEY, "Xiaomi", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Runs after super.onCreate, so the engine's activity setup is done before ad work starts.
        AdManager.initManager(this);
    }

    // 友盟自定义事件
    public static void umEvent(String eventId, String label) {
        MobclickAgent.onEvent(AdManager.activity, eventId, label);
    }

    // 在 GL 线程里执行游戏的 JS
    public static void evalString(final String script) {
        ((AppActivity) AdManager.activity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}

/*
 * Process-wide holder of a private preferences file that records whether the player accepted the
 * privacy protocol.
 */
package com.elraro.game.protocol;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedInfoService {

    public static final String PREFS_NAME = "shared_info";
    public static final String KEY_IS_AGREE_PROTOCOL = "is_agree_protocol";

    private static SharedInfoService sInstance;
    private final SharedPreferences mPrefs;

    private SharedInfoService(Context context) {
        // Keeps the application context, so the first caller's activity is not held on to;
        // contexts passed on later calls are ignored.
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedInfoService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedInfoService(context);
        }
        return sInstance;
    }

    // 保存玩家是否同意隐私协议
    public void setIsAgreeProtocol(boolean isAgree) {
        // apply updates the in-memory value at once and writes to disk in the background.
        mPrefs.edit().putBoolean(KEY_IS_AGREE_PROTOCOL, isAgree).apply();
    }
}

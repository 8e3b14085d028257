// 替身：Cocos2d-x 引擎的 JS 桥不在此重建。交给游戏 JavaScript 的脚本写入日志，运行时可见游戏听到了什么。
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}

// 替身：Cocos2d-x 引擎不在此重建。这里只有工程调用到的成员，GL 线程由 UI 线程代替。
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}

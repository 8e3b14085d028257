// 替身：小米广告聚合 SDK 不在此重建。全屏类广告的共同部分：在 Activity 上用对话框显示一个普通的广告视图，返回键关闭。
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public abstract class MMDialogAd {

    private final String mTagId;
    private Dialog mDialog;

    protected MMDialogAd(String tagId) {
        mTagId = tagId;
    }

    public void showAd(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("广告 " + mTagId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked();
            }
        });
        mDialog = new Dialog(activity);
        mDialog.setContentView(view);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onClosed();
            }
        });
        mDialog.show();
        onShown();
    }

    public void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected abstract void onShown();

    protected abstract void onClicked();

    protected abstract void onClosed();
}

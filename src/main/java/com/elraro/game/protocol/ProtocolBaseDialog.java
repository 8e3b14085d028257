/*
 * Base for titled dialogs with confirm and cancel buttons. onCreate inflates a shared layout and
 * sets the title. It then has the subclass fill the center area through addContentView and
 * addCenterView, and routes both buttons to one BaseDialogClickListener. Last, it sizes the window
 * by orientation. Every dismissal, whatever its cause, is passed to an optional close listener
 * after the dialog has closed.
 */
package com.elraro.game.protocol;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fyhd.brotherqiang.mi.R;

public abstract class ProtocolBaseDialog extends Dialog {

    protected Context mContext;
    private String mTitle;
    /**
     * May be null, and setOnclickListener can replace it at any time; each click reads it when it
     * happens, so a replacement takes effect on the next click.
     */
    private BaseDialogClickListener mClickListener;
    private ICloseDlgListener mCloseDlgListener;

    public ProtocolBaseDialog(Context context, String title, BaseDialogClickListener listener) {
        super(context);
        mContext = context;
        mTitle = title;
        mClickListener = listener;
    }

    // 子类在这里放入中间的内容
    protected abstract void addContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_base_dialog);
        ((TextView) findViewById(R.id.dialog_title)).setText(mTitle);
        // Runs after setContentView so the center container already exists when the subclass adds
        // views to it.
        addContentView();
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.performConfirm(view);
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.performCancel(view);
            }
        });
        // 横屏时取屏宽的一半，竖屏时留出两边各 20dp
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int screenWidth = UiHelper.getScreenWidth(mContext);
        // At density 1, an 800-pixel-wide landscape screen gives 400, and a 360-pixel portrait
        // screen gives 360 - 40 = 320.
        lp.width = UiHelper.isLandscape(mContext) ? screenWidth / 2 : screenWidth - (int) UiHelper.dp2px(mContext, 40);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Looks up the container from the layout set in onCreate, so it works only from addContentView
     * or later.
     */
    public void addCenterView(View view) {
        ((ViewGroup) findViewById(R.id.dialog_center)).addView(view);
    }

    public void setOnclickListener(BaseDialogClickListener listener) {
        mClickListener = listener;
    }

    public void setICloseDlgListener(ICloseDlgListener listener) {
        mCloseDlgListener = listener;
    }

    @Override
    public void dismiss() {
        // The close listener runs after the base dismissal, so it sees the dialog already closed;
        // cancel also passes through here.
        super.dismiss();
        if (mCloseDlgListener != null) {
            mCloseDlgListener.onCloseDlg();
        }
    }
}

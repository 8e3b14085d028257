/*
 * Shows the privacy agreement dialog around a caller-supplied content view, which addContentView
 * hands to the base dialog's center area. onCreate then wires the text views it expects inside
 * that view. Three links open WebViewActivity, passing a bundled asset page or a remote terms or
 * policy page as the URL extra. Confirming records agreement in SharedInfoService before deferring
 * to the callback, while cancelling only defers to it.
 */
package com.elraro.game.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fyhd.brotherqiang.mi.R;

public class ProtocolDialog extends ProtocolBaseDialog {

    /**
     * Must contain the center_content, agree_tip, agree_tip_privacy, agree_tip_agreement and
     * um_content views; onCreate looks each one up, and a missing one fails with
     * NullPointerException.
     */
    private View contentView;

    public ProtocolDialog(Context context, String title, View contentView) {
        super(context, title, null);
        this.contentView = contentView;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    protected void addContentView() {
        addCenterView(contentView);
    }

    public interface ProtocalDialogCallback {
        /**
         * The confirm button in this class always passes false for reject.
         */
        void okCallback(boolean reject);
        void cancelCallback();
    }

    /**
     * Null until setCallback is called; while null, each dialog button dismisses the dialog
     * itself, otherwise closing is left to the callback.
     */
    private ProtocalDialogCallback mCallback;

    public void setCallback(ProtocalDialogCallback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView centerTv = contentView.findViewById(R.id.center_content);
        // Lets long agreement text scroll inside its TextView.
        centerTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        final String htmlString = mContext.getString(R.string.privacy_agree_tip);
        TextView agreeText = contentView.findViewById(R.id.agree_tip);
        // The string resource is parsed as HTML, and LinkMovementMethod makes any links in it
        // respond to taps.
        agreeText.setText(Html.fromHtml(htmlString));
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());

        TextView agreeTipPrivacy = contentView.findViewById(R.id.agree_tip_privacy);
        agreeTipPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each link starts WebViewActivity with the page address in the WEB_VIEW_URL
                // extra; this one loads a page bundled in the app's assets.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra(WebViewActivity.WEB_VIEW_URL, "file:///android_asset/Privacy.html");
                mContext.startActivity(intent);
            }
        });

        setOnclickListener(new BaseDialogClickListener() {
            @Override
            public void performConfirm(View view) {
                // Agreement is saved before the callback runs, so it is recorded whether or not a
                // callback is set.
                SharedInfoService.getInstance(mContext).setIsAgreeProtocol(true);
                if (mCallback != null) {
                    mCallback.okCallback(false);
                } else {
                    dismiss();
                }
            }

            @Override
            public void performCancel(View view) {
                if (mCallback != null) {
                    // Cancelling records nothing in SharedInfoService.
                    mCallback.cancelCallback();
                } else {
                    dismiss();
                }
            }
        });
        TextView appAgreement = contentView.findViewById(R.id.agree_tip_agreement);
        appAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra(WebViewActivity.WEB_VIEW_URL, "https://www.gamestudio.example/#/terms");
                mContext.startActivity(intent);
            }
        });
        TextView umContent = contentView.findViewById(R.id.um_content);
        umContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra(WebViewActivity.WEB_VIEW_URL, "https://www.umeng.com/page/policy");
                mContext.startActivity(intent);
            }
        });
    }

}

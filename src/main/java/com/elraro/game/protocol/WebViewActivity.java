/*
 * Shows one web page in a full-screen activity. onCreate reads the address from the WEB_VIEW_URL
 * extra, enables JavaScript and DOM storage, and loads the page into the layout's WebView; the
 * close view finishes the activity. Page scripts reach JavaScriptInterface through a global object
 * named android. Only copyMessage changes anything, putting text on the system clipboard; the
 * other methods log to standard output, and pasteMessage also returns a fixed string.
 */
package com.elraro.game.protocol;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fyhd.brotherqiang.mi.R;

public class WebViewActivity extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.web_view);
        // JavaScript must be on for page scripts to call the interface registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JavaScriptInterface(), "android");
        // Without the extra, getStringExtra returns null and that null goes straight to loadUrl.
        String url = getIntent().getStringExtra(WEB_VIEW_URL);
        webView.loadUrl(url);
        findViewById(R.id.close_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.finish();
            }
        });
    }

    /**
     * Intent extra key that callers such as ProtocolDialog use to pass the page address.
     */
    public static final String WEB_VIEW_URL = "web_view_url";

    private class JavaScriptInterface {
        @JavascriptInterface
        public void closeWebView() {
            System.out.println("close web view");
        }

        @JavascriptInterface
        public void shareApp(String message) {
            System.out.println("share " + message);
        }

        @JavascriptInterface
        public void copyMessage(String message) {
            System.out.println("copy " + message);
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces the primary clip with message as plain text under the label Label.
            cm.setPrimaryClip(ClipData.newPlainText("Label",message));
        }

        @JavascriptInterface
        public String pasteMessage() {
            System.out.println("past something");
            return "paste message";
        }

        @JavascriptInterface
        public void shareAgain() {
            System.out.println("share again");
        }
    }
}

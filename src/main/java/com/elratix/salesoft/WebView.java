/*
 * Shows the page at Global.WebURL in an embedded WebView with JavaScript enabled. The progress bar
 * is visible while each page loads and hidden when it finishes. Any load error replaces this
 * screen with WebError.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class WebView extends AppCompatActivity {
    android.webkit.WebView webview;
    ProgressBar PBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);
        PBar=findViewById(R.id.PBar);
        webview=findViewById(R.id.webView);
        // This client is replaced a few lines below, before onCreate returns, so page callbacks go
        // to the overriding subclass.
        webview.setWebViewClient(new android.webkit.WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(Global.WebURL);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                // finish removes this screen, so Back from WebError does not return to the failed
                // page.
                Intent ww = new Intent(WebView.this, WebError.class); startActivity(ww); finish();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            @Override public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                // Hiding the bar here and showing it in onPageStarted makes it follow every
                // navigation, not just the first load.
                PBar.setVisibility(View.GONE);
            }
            @Override public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                PBar.setVisibility(View.VISIBLE);
            }
        });
    }
}

package com.melrelor.wbcooperation.lib;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrelor.wbcooperation.R;

import java.net.URI;
import java.net.URISyntaxException;

/**
 *  显示 web 页面
 */
public class WBCWebActivity extends AppCompatActivity {
    public ImageView navBack;
    public ImageView navForward;

    public TextView navTitle;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        String url = getIntent().getStringExtra("url");
        navTitle = findViewById(R.id.nav_title);
        navBack = findViewById(R.id.nav_last);
        navForward = findViewById(R.id.nav_next);
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                String host = "";
                try {
                    URI uri = new URI(WBCWebActivity.this.webView.getUrl());
                    // 无主机的地址（如 about:blank）标题留空
                    if (uri.getHost() != null) {
                        host = uri.getHost().replaceFirst("^www\\.", "");
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                navTitle.setText(host);
                // The icons are refreshed only when a page starts, so a history change shows up
                // when the next load begins.
                navBack.setImageResource(webView.canGoBack() ? R.drawable.icon_back_blue : R.drawable.icon_back_gray);
                navForward.setImageResource(webView.canGoForward() ? R.drawable.icon_go_blue : R.drawable.icon_go_gray);
                super.onPageStarted(webView, s, bitmap);
            }

            // This overload applies on API 24 and later, and the string overload below applies on
            // older releases. Both load the URL in this same WebView and return true, so links
            // never leave the screen.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for every page shown; no other setting is changed.
        settings.setJavaScriptEnabled(true);

        TextView navDone = findViewById(R.id.nav_done);
        ImageView navRefresh = findViewById(R.id.nav_refresh);

        navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The canGoBack and canGoForward guards make a tap without matching history do
                // nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        navForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        navRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload repeats the current page, which fires onPageStarted again and refreshes
                // the title and icons.
                webView.reload();
            }
        });

        navDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The first load happens only after the client and settings are in place, so it already
        // uses them.
        webView.loadUrl(url);
    }
}

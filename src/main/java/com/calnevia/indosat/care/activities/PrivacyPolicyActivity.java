package com.calnevia.indosat.care.activities;

import android.os.Bundle;
import android.webkit.WebView;

/** The privacy policy page: its title is the "activity_name" extra, its page the "privacyUrl" extra, shown in a web view. */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("activity_name"));
        String url = getIntent().getStringExtra("privacyUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}

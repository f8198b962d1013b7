// Stand-in for Apache Cordova's CordovaActivity (the Cordova framework is not served by the registry): a plain
// WebView activity. onCreate reads the start page from res/xml/config.xml (<content src="..."/>) as Cordova does,
// defaulting to Cordova's www/index.html; loadUrl shows a WebView with JavaScript on and loads the URL. There are no
// Cordova plugins or JavaScript bridge.
package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.xmlpull.v1.XmlPullParser;

public class CordovaActivity extends Activity {
    protected String launchUrl;
    protected WebView appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchUrl = readLaunchUrl();
    }

    public void loadUrl(String url) {
        if (appView == null) {
            appView = new WebView(this);
            WebSettings settings = appView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            appView.setWebViewClient(new WebViewClient());
            setContentView(appView);
        }
        appView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (appView != null) {
            appView.destroy();
            appView = null;
        }
        super.onDestroy();
    }

    private String readLaunchUrl() {
        String url = "file:///android_asset/www/index.html";
        int id = getResources().getIdentifier("config", "xml", getPackageName());
        if (id == 0) {
            return url;
        }
        try (XmlResourceParser parser = getResources().getXml(id)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "content".equals(parser.getName())) {
                    String src = parser.getAttributeValue(null, "src");
                    if (src != null && !src.isEmpty()) {
                        url = src.contains(":") ? src : "file:///android_asset/www/" + src;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // An unreadable config.xml leaves the default start page.
        }
        return url;
    }
}

/*
 * Holds the Activity context and the two banner containers that ad requests render into.
 * setWebView registers an AdmobWebInterface under the script name "Android", so page calls come
 * back into showBannerAdTop or showBannerAdBottom. Those methods post a BannerAdRunnable to the UI
 * thread. The banner layouts must be set through the setters before a banner is requested, and the
 * context must be an Activity because both show methods cast it to reach runOnUiThread.
 */
package com.calnevia.indosat.care.controls.ad_mob;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class AdMobActions {
    public Context context;
    public LinearLayout topBannerLayout, bottomBannerLayout;

    public AdMobActions(Context c) {
        context = c;
    }

    /**
     * Starts the Mobile Ads SDK with this context; the result arrives later and asynchronously on
     * the listener.
     */
    public void initialize() {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                String result = "";
                for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                    AdapterStatus status = entry.getValue();
                    AdapterStatus.State state = status.getInitializationState();

                    if (state.equals(AdapterStatus.State.READY)) {
                        result = state.name();
                        String adapterName = entry.getKey();
                        state.name();
                        status.getDescription();
                    } else if (state.equals(AdapterStatus.State.NOT_READY)) {
                        String adapterName = entry.getKey();
                        state.name();
                        status.getDescription();
                    }
                }
                result.isEmpty();
            }
        });
    }

    public void setBannerAdBottomLayout(LinearLayout layout) {
        bottomBannerLayout = layout;
    }

    public void setBannerAdTopLayout(LinearLayout layout) {
        topBannerLayout = layout;
    }

    //REGION PUBLIC FUNCTIONS
    public AdMobActions setWebView(WebView webView) {
        if (webView != null) {
            webView.addJavascriptInterface(new AdmobWebInterface(context, this), "Android");
        }
        return this;
    }

    /**
     * The current topBannerLayout is captured in the runnable now, so setting a different layout
     * afterwards does not redirect a request that is already posted.
     */
    public void showBannerAdTop(String adUnitId) {
        ((Activity) context).runOnUiThread(new BannerAdRunnable(this, topBannerLayout, adUnitId));
    }

    public void showBannerAdBottom(String adUnitId) {
        ((Activity) context).runOnUiThread(new BannerAdRunnable(this, bottomBannerLayout, adUnitId));
    }
    //ENDREGION
}

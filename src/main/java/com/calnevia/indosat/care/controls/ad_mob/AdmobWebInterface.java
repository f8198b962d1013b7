package com.calnevia.indosat.care.controls.ad_mob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class AdmobWebInterface {
    public Context context;
    public AdMobActions actions;

    public AdmobWebInterface(Context c, AdMobActions admobActions) {
        context = c;
        actions = admobActions;
    }

    @JavascriptInterface
    public void showAds(String type, String appId, String adUnitId) {
        if (appId.isEmpty()) {
            if (type.equalsIgnoreCase("banner") || type.equalsIgnoreCase("banner_bottom")) {
                actions.showBannerAdBottom(adUnitId);
            } else if (type.equalsIgnoreCase("banner_top")) {
                actions.showBannerAdTop(adUnitId);
            } else if (type.equalsIgnoreCase("interstitial")) {
                ((Activity) actions.context).runOnUiThread(new InterstitialAdRunnable(actions, adUnitId));
            } else if (type.equalsIgnoreCase("rewarded")) {
                ((Activity) actions.context).runOnUiThread(new RewardedAdRunnable(actions, adUnitId));
            }
        } else {
            try {
                String url;
                // The type and unit id are sent only as a pair. For example, appId "x", type
                // "banner" and an empty adUnitId give just ...ad_app_id=x.
                if (type.isEmpty() || adUnitId.isEmpty()) {
                    url = "zsdk://open_app?page=admob&ad_app_id=".concat(appId);
                } else {
                    url = "zsdk://open_app?page=admob&ad_app_id=".concat(appId).concat("&type=").concat(type).concat("&ad_unit_id=").concat(adUnitId);
                }

                Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(newIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void showAdsTop() {
        actions.showBannerAdTop("YOUR_TOP_BANNER_AD_UNIT_ID");
    }

    @JavascriptInterface
    public void showAdsBottom() {
        actions.showBannerAdBottom("YOUR_BOTTOM_BANNER_AD_UNIT_ID");
    }

    @JavascriptInterface
    public void showAdsInterstitial() {
        ((Activity) actions.context).runOnUiThread(new InterstitialAdRunnable(actions, "YOUR_INTERSTITIAL_AD_UNIT_ID"));
    }

    @JavascriptInterface
    public void showAdsRewarded() {
        ((Activity) actions.context).runOnUiThread(new RewardedAdRunnable(actions, "YOUR_REWARDED_AD_UNIT_ID"));
    }
}

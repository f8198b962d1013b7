// Stand-in for Meta Audience Network's NativeAd (audience-network-sdk is not served by the registry): loads no ad: every load fails through the listener's onError, so its content stays empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** Fails the load on the main thread after the caller returns, as the real load reports asynchronously. */
    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener listener = config != null ? config.listener : null;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed) {
                    listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE,
                            "Audience Network is not available in this build"));
                }
            });
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public String getAdCreativeType() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    /**
     * This stub ignores every argument and registers nothing, whereas Audience Network registers
     * these views so that taps on them open the ad and its impression is logged.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}

package app.common.background.tasks.splash;

import com.calnevia.indosat.care.activities.SplashActivity;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Reads the device's advertising id off the main thread and keeps it as "adId", which the request headers send (X-IMI-ADID). */
public class AdsIdFetcher implements Runnable {
    private final SplashActivity activity;

    public AdsIdFetcher(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext());
            if (info != null && info.getId() != null) {
                AppPreferences.getInstance(activity).addToStore("adId", info.getId());
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}

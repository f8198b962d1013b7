/*
 * Builds and caches the HTTP headers the app sends, held in one shared instance. The first
 * getHeaders call, or any call while headers is empty, fills them with device, app-version,
 * screen, language, IMEI, ad id and token values read from AppPreferences and the platform. Later
 * calls only refresh the values that can change or were missing. addTokenHeaders writes into
 * headers, so getHeaders must have created it first, and onDestroy clears it.
 */
package com.calnevia.indosat.care.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

public class ProjectHeaders {

    public static ProjectHeaders instance;
    /**
     * Null until the first getHeaders call; an empty value also triggers a full rebuild there.
     */
    public Item headers = null;

    public static ProjectHeaders getInstance() {
        if (instance == null) {
            instance = new ProjectHeaders();
        }
        return instance;
    }

    /**
     * Returns widthPixels x heightPixels of the default display, for example "1080x1920"; when no
     * window manager is available or reading the metrics throws, it falls back to "0x0".
     */
    public final String getScreenResolution(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
                return metrics.widthPixels + "x" + metrics.heightPixels;
            }
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
        return "0x0";
    }

    /**
     * Returns the installed package's versionName, or an empty string when the package lookup
     * fails.
     */
    public String applicationVName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            TraceUtils.logException(e);
            return "";
        }
    }

    /**
     * headers must already exist, so this is only reached from getHeaders after that method has
     * assigned it.
     */
    public final void addTokenHeaders(Context context) {
        String tokenId = AppPreferences.getInstance(context).getFromStore("tokenid");
        // An empty stored token is replaced by the current time in milliseconds, so the header is
        // never blank; for example "" + 12345 gives "12345".
        if (tokenId.length() == 0) {
            tokenId += System.currentTimeMillis();
        }
        headers.setAttribute("X-IMI-TOKENID", tokenId);

        try {
            // Referer and external-id headers are set only when a deep-link source is present, and
            // both are read from Constants at the moment of the call.
            if (!Utils.isNullOrEmpty(Constants.deeplinkSource)) {
                headers.setAttribute("X-IMI-REFERER", Constants.deeplinkSource);
                headers.setAttribute("X-IMI-EXTERNALID", Constants.deeplinkTransId);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /* Deprecated method,used because of backward compatibility*/
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public final String getDeviceImei(Context context) {
        // Fallback returned when the telephony lookup yields null or throws; getHeaders compares
        // against this exact string to decide whether to read the IMEI again.
        String deviceid = "0000000000";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei;
            // From API 26 onward getImei is used; older releases only offer getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }

            if (imei != null) {
                deviceid = imei;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return deviceid;
    }

    public Item getHeaders(Context context) {
        // Full build path, taken on the first call or when headers holds no entries.
        if (headers == null || headers.size() <= 0) {
            headers = new Item();
            try {
                Item httpHeader = headers; // Store httpHeader

                httpHeader.setAttribute("Authorization", "YOUR_AUTHORIZATION_KEY");
                httpHeader.setAttribute("User-Agent", "" + AppPreferences.getInstance(context).getFromStore("User-Agent"));

                String versionName = applicationVName(context);
                long versionCode;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // Below API 28 the int versionCode is read; newer releases use
                    // getLongVersionCode, and any failure records 0.
                    versionCode = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? packageInfo.versionCode : packageInfo.getLongVersionCode();
                } catch (Exception e) {
                    TraceUtils.logException(e);
                    versionCode = 0L;
                }

                // Joins fixed vendor and client names with the version, so versionName "2.1" and
                // code 45 give "ExampleVendor/2.1/45/ExampleClient".
                httpHeader.setAttribute("X-IMI-App-User-Agent"
                        , "ExampleVendor" + "/" + versionName
                                + "/" + versionCode
                                + "/" + "ExampleClient"
                );

                httpHeader.setAttribute("X-IMI-App-OEM", "" + Build.MANUFACTURER);
                httpHeader.setAttribute("X-IMI-App-Model", "" + Build.MODEL);
                httpHeader.setAttribute("X-IMI-App-OS", "Android");
                httpHeader.setAttribute("X-IMI-App-OSVersion", "" + Build.VERSION.RELEASE);
                httpHeader.setAttribute("X-IMI-App-Res", getScreenResolution(context));

                httpHeader.setAttribute("X-IMI-VERSION", "" + applicationVName(context));
                httpHeader.setAttribute("X-IMI-CHANNEL", "V2MYIM3");
                httpHeader.setAttribute("Content-Type", "application/json");
                String language = AppPreferences.getInstance(context).getFromStore("language").trim();
                // The stored language is trimmed and upper-cased, so " id " becomes "ID"; an empty
                // value falls back to "EN".
                language = language.length() > 0 ? language.toUpperCase() : "EN";
                httpHeader.setAttribute("X-IMI-LANGUAGE", language);
                httpHeader.setAttribute("X-IMI-IMEI", getDeviceImei(context));
                httpHeader.setAttribute("X-IMI-ADID", AppPreferences.getInstance(context).getFromStore("adId"));
                httpHeader.setAttribute("X-IMI-ADID-ISLIMITED", "" + AppPreferences.getInstance(context).getBooleanFromStore("adLimited"));

                // Token and deep-link headers are written last, into the same headers object
                // filled above.
                addTokenHeaders(context);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

        } else {
            // Refresh path: values that may have been unavailable at build time, or that change
            // between calls, are re-read while the rest stay cached.
            if (headers.getAttribute("User-Agent").length() == 0) {
                headers.setAttribute("User-Agent", "" + AppPreferences.getInstance(context).getFromStore("User-Agent"));
            }

            addTokenHeaders(context);

            String language = AppPreferences.getInstance(context).getFromStore("language").trim();
            language = language.length() > 0 ? language.toUpperCase() : "EN";
            headers.setAttribute("X-IMI-LANGUAGE", language);

            String deviceid = headers.getAttribute("X-IMI-IMEI");
            // The IMEI is read again only while the cached value still equals the fallback.
            if (deviceid.equalsIgnoreCase("0000000000")) {
                headers.setAttribute("X-IMI-IMEI", getDeviceImei(context));
            }

            String storedAdId = headers.getAttribute("X-IMI-ADID");

            // The ad id and its limited flag are reloaded together, and only while the cached ad
            // id is blank.
            if (storedAdId.trim().isEmpty()) {
                headers.setAttribute("X-IMI-ADID", AppPreferences.getInstance(context).getFromStore("adId"));
                headers.setAttribute("X-IMI-ADID-ISLIMITED", "" + AppPreferences.getInstance(context).getBooleanFromStore("adLimited"));
            }
        }
        return headers;
    }

    /**
     * Clears the cached headers in place; if that leaves their size at zero, the next getHeaders
     * call rebuilds them from scratch.
     */
    public void onDestroy() {
        if (headers != null)
            headers.clear();
    }
}

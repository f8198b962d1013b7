/*
 * Application class that sets up third-party SDKs at startup and tracks which activity is in
 * front. onCreate starts each SDK in separate try blocks, so a failure is logged and the rest
 * still start: WebView, Qiscus chat, Stetho in debuggable builds, CleverTap push and display
 * units, MiPush in the main process only, an uncaught exception handler wrapper, and AppsFlyer
 * deep links. As its own lifecycle callback, it records the latest started BaseActivity and a weak
 * context reference, keeps a visibility flag for MyIM3, and restarts the in-app update listener on
 * each activity start. CleverTap display units are stored in a static JSON array and signalled to
 * MyIM3ViewModel.
 */
package com.calnevia.indosat.care;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.facebook.stetho.Stetho;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.controls.InAppUpdateHandler;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.qiscus.sdk.Qiscus;
import com.tiktok.TikTokBusinessSdk;
import com.xiaomi.channel.commonutils.android.Region;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.core.common.handlers.NotificationClickListener;
import app.core.common.handlers.UncaughtExceptionHandlerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OoredooApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, DisplayUnitListener {

    public CleverTapAPI cleverTapInstance;
    public static String unitId;
    /**
     * Shared across the process; onDisplayUnitsLoaded assigns a new array instead of clearing the
     * old one, so readers should read this field each time rather than keep the array.
     */
    public static JSONArray cleverTapNativeDisplayBanner = new JSONArray();
    /**
     * Set in onActivityStarted for any BaseActivity and cleared in onActivityDestroyed only if the
     * destroyed activity is this same instance; starting a non-BaseActivity leaves the previous
     * value.
     */
    public BaseActivity currentActivity;
    public InAppUpdateHandler inAppUpdateHandler;

    /**
     * Set false only when a MyIM3 instance is destroyed; every other lifecycle callback for a
     * MyIM3 instance sets it true.
     */
    public boolean interestingActivityVisible;

    /**
     * Points to the most recently started activity, not to the application; held weakly so it does
     * not keep that activity alive.
     */
    public static WeakReference<Context> contextRef;

    public static Context getContext() {
        // Precondition: an activity has started, since contextRef is assigned only in
        // onActivityStarted; the result is null once that activity has been collected.
        return contextRef.get();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so secondary dex files are installed before any SDK code there is
        // loaded.
        MultiDex.install(this);
    }

    /**
     * The handler is created once; later calls reuse it, so isForceUpdateCheck and remoteConfig
     * from the first call stay in effect while enableForceUpdate is passed on each call.
     */
    public void checkForUpdate(boolean isForceUpdateCheck, JSONObject remoteConfig, boolean enableForceUpdate) {
        if(inAppUpdateHandler == null) {
            inAppUpdateHandler = new InAppUpdateHandler(getApplicationContext(), isForceUpdateCheck, remoteConfig);
        }
        inAppUpdateHandler.checkForUpdate(enableForceUpdate);
    }

    public void completeUpdate() {
        if(inAppUpdateHandler != null) {
            inAppUpdateHandler.completeUpdate();
        }
    }

    public BaseActivity getActivity() {
        return currentActivity;
    }

    public Boolean getForceUpdateRequired() {
        // Returns false when no update check has been started yet.
        if(inAppUpdateHandler != null) {
            return inAppUpdateHandler.getForceUpdateRequired();
        }
        return false;
    }

    public boolean getIsInterestingActivityVisible() {
        return interestingActivityVisible;
    }

    public void initializeTikTok() {
        try {// Initialize SDK
            TikTokBusinessSdk.TTConfig ttConfig = new TikTokBusinessSdk.TTConfig(getApplicationContext())
                    .setAppId("com.calnevia.indosat.care")
                    .setTTAppId("YOUR_TIKTOK_APP_ID");

            TikTokBusinessSdk.initializeSdk(ttConfig);
            TikTokBusinessSdk.startTrack();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate() {
        // Registered before super.onCreate so CleverTap's lifecycle tracking is in place before
        // any activity is created.
        ActivityLifecycleCallback.register(this);
        super.onCreate();
        boolean init = false;
        try {
            try {
                // The WebView is discarded at once; a failure here is only printed, and the Qiscus
                // setup below still runs.
                new WebView(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            TraceUtils.logE("cleverTapDisplayUnits", "OoredooApp - Oncreate");
            Qiscus.setup(this, "YOUR_QISCUS_APP_ID");
            Qiscus.getChatConfig()
                    .setEnableAddLocation(false)
                    .setEnablePushNotification(true)
                    .setEnableFcmPushNotification(true)
                    .setNotificationClickListener(new NotificationClickListener(this));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        try {
            // Bit test on the application flags, so Stetho starts only in debuggable builds.
            if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Stetho.initializeWithDefaults(this);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Hooks this class's own lifecycle methods below to every activity in the app.
        registerActivityLifecycleCallbacks(this);

        try {
            // CleverTap Push Template
            CleverTapAPI.setNotificationHandler(new PushTemplateNotificationHandler());
        }catch (Exception e){
            TraceUtils.logException(e);
        }

        try {
            cleverTapInstance = CleverTapAPI.getDefaultInstance(this);
            // When no default instance is returned, the display unit listener, notification
            // channel and inbox setup are all skipped.
            if (cleverTapInstance != null) {
                cleverTapInstance.setDisplayUnitListener(this);
                // Notification channels exist only from API 26 onward, so older devices skip
                // channel creation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    CleverTapAPI.createNotificationChannel(getApplicationContext(),"CTNotification","CTNotification","Notification Channel",NotificationManager.IMPORTANCE_MAX,true);
                }
                cleverTapInstance.enableDeviceNetworkInfoReporting(true);
                cleverTapInstance.initializeInbox();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();
                String mainProcessName = getPackageName();
                int myPid = android.os.Process.myPid();
                // init becomes true only when a running process has this process id and is named
                // exactly as the package, meaning this is the main process and not a secondary
                // one.
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.pid == myPid && mainProcessName.equals(processInfo.processName)) {
                        init = true;
                        break;
                    }
                }
            }

            // MiPush is registered only in the main process, while the file log is disabled in
            // every process.
            if (init) {
                MiPushClient.setRegion(Region.Global);
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }
            Logger.disablePushFileLog(this);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Wrap the default uncaught exception handler
        try {
            Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The current default handler is read first and passed into the wrapper before the
            // wrapper replaces it.
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerWrapper(systemHandler));

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        /** App Flyer Deep link starts **/
        try {
            DeepLinkListener deepLinkListener = new DeepLinkListener() {
                @Override
                public void onDeepLinking(@NonNull DeepLinkResult deepLinkResult) {
                    DeepLinkResult.Status dlStatus = deepLinkResult.getStatus();
                    if (dlStatus == DeepLinkResult.Status.FOUND) {
                        // Deep link found. retrieve the DeepLink data for further processing
                        TraceUtils.logE("AppFlyerDeepLib", "Deep link found");
                        // The deep link value is saved in preferences and posted to the static
                        // LiveData on MyIM3ViewModel; postValue allows delivery whatever thread
                        // the callback runs on. The context used is the last started activity.
                        AppPreferences.getInstance(OoredooApp.getContext()).addToStore(Constants.APPFLYER_LINK, deepLinkResult.getDeepLink().getDeepLinkValue());
                        MyIM3ViewModel.receivedAppFlyerDeepLink.postValue(deepLinkResult.getDeepLink().getDeepLinkValue());
                    } else if (dlStatus == DeepLinkResult.Status.NOT_FOUND) {
                        TraceUtils.logE("AppFlyerDeepLib", "Deep link not found");
                    } else {
                        // Deep link returned an error
                        TraceUtils.logE("AppFlyerDeepLib", "Deep link error: " + deepLinkResult.getError());
                    }
                }
            };
            AppsFlyerLib.getInstance().subscribeForDeepLink(deepLinkListener);
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                }
                @Override
                public void onConversionDataFail(String errorMessage) {
                    TraceUtils.logE("Trace_AppFlyerDeepLink", "error getting conversion data: " + errorMessage);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> map) {
                    // Only the key "deep_link_value", matched case-insensitively, is used; its
                    // value is stored and posted the same way as in onDeepLinking.
                    for (String attrName : map.keySet()) {
                        if(attrName.equalsIgnoreCase("deep_link_value")) {
                            AppPreferences.getInstance(OoredooApp.getContext()).addToStore(Constants.APPFLYER_LINK, map.get(attrName).toString());
                            MyIM3ViewModel.receivedAppFlyerDeepLink.postValue(map.get(attrName));
                        }
                    }
                }

                @Override
                public void onAttributionFailure(String s) {
                    TraceUtils.logE("Trace_AppFlyerDeepLink", "error onAttributionFailure : " + s);
                }
            };
            String afDevKey = "YOUR_APPSFLYER_DEV_KEY";

            // init registers the conversion listener before start is called.
            AppsFlyerLib.getInstance().init(afDevKey, conversionListener, getApplicationContext())
                            .start(this, afDevKey);
            AppsFlyerLib.getInstance().start(this);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        /** App Flyer Deep link ends **/

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MyIM3) {
            interestingActivityVisible=true;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The update listener is stopped and the reference cleared only when the destroyed
        // activity is the one recorded as current.
        if(inAppUpdateHandler != null && currentActivity == activity) {
            inAppUpdateHandler.stopAppUpdateListener();
        }
        if (currentActivity == activity) {
            currentActivity = null;
        }
        if (activity instanceof MyIM3){
            interestingActivityVisible=false;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
            CleverTapAPI.onActivityPaused();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        if (activity instanceof MyIM3){
            interestingActivityVisible=true;
        }
    }
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            if (activity instanceof MyIM3 && cleverTapInstance != null) {
                // Sets the MyIM3 instance as the receiver of in-app notification button clicks.
                cleverTapInstance.setInAppNotificationButtonListener((MyIM3) activity);
            }
            Bundle bundle=activity.getIntent().getExtras();
            // For push template ids pt_rating and pt_product_display, the notification whose id is
            // in the extras is cancelled when the activity opens; getInt gives 0 when the id is
            // missing.
            if (bundle.containsKey("pt_id") && bundle.getString("pt_id").equals("pt_rating")){
                NotificationManager notificationManager=(NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(bundle.getInt("notificationId"));
            }
            if (bundle.containsKey("pt_id") && bundle.getString("pt_id").equals("pt_product_display")){
                NotificationManager notificationManager=(NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(bundle.getInt("notificationId"));
            }
            // Reached only when the steps above in this try block succeed.
            CleverTapAPI.onActivityResumed(activity);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        if (activity instanceof MyIM3){
            interestingActivityVisible=true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Marks the app as foreground for CleverTap on every activity start.
        CleverTapAPI.setAppForeground(true);
        if (activity instanceof BaseActivity) {
            currentActivity = (BaseActivity) activity;
        }

        if(inAppUpdateHandler != null) {
            // Stopping before starting means only one update listener is active when several
            // activities start one after another.
            inAppUpdateHandler.stopAppUpdateListener();
            inAppUpdateHandler.startAppUpdateListner();
        }
        if (activity instanceof MyIM3){
            interestingActivityVisible=true;
        }
        contextRef=new WeakReference<>(activity);
    }
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity instanceof MyIM3){
            interestingActivityVisible=true;
        }
    }

    @Override
    public void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> list) {
        // The first unit's id is stored. The static array is started afresh and each unit's
        // "custom_kv" is added to it, so it holds the latest load only.
        AppPreferences.getInstance(this).addToStore("CleverTapDisplayUnit", list.get(0).getUnitID());
        cleverTapNativeDisplayBanner = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            cleverTapNativeDisplayBanner.put(list.get(i).getJsonObject().optJSONObject("custom_kv"));
        }
        // The posted value is a fixed marker string; the unit data itself is kept only in the
        // static array.
        MyIM3ViewModel.isReceivedNativeDisplay.postValue("ReceivedNativeDisplay");
    }
}

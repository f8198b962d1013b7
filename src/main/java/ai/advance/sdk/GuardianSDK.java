package ai.advance.sdk;

import ai.advance.common.GdCommonJar;
import ai.advance.common.utils.NetUtil;
import ai.advance.common.utils.ScreenUtil;
import ai.advance.enums.DeviceType;

import android.app.Application;

public class GuardianSDK {
    public static Application application;
    public static String userId;

    protected static boolean isEmulator;


    /**
     * set user ID
     *
     * @param userId userId
     */
    public static void bindUser(String userId) {
        GuardianSDK.userId = userId;
    }

    public static Application getApplicationContext() {
        return application;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * SDK init.
     * @param application Application app used by the developer
     */
    public static void initGuardianSDK(Application application) {
        // Stored statically, so a later call replaces the application returned to every caller.
        GuardianSDK.application = application;
        ScreenUtil.init(application);
    }

    /**
     * setDeviceType
     *
     * @param deviceType Used to specify whether Android emulators need to be identified.
     */
    public static void setDeviceType(DeviceType deviceType) {
        // Only DeviceType.Emulator sets the flag; any other value, including null, clears it.
        isEmulator = deviceType == DeviceType.Emulator;
    }


    /**
     * Each log setter overwrites a shared static field in GdCommonJar.
     */
    public static void setLogEnable(boolean logEnable) {
        GdCommonJar.SDK_LOG_ENABLE = logEnable;
    }

    public static void setDebugLogEnable(boolean debugLogEnable) {
        GdCommonJar.DEBUG_LOG_ENABLE = debugLogEnable;
    }

    public static void setLogPrefix(String logPrefix) {
        GdCommonJar.LOG_PREFIX = logPrefix;
    }
    /**
     * whether the net is available.
     *
     * @return true if the net is available.
     */
    public static boolean isNetworkEnable() {
        // Relies on the application stored by initGuardianSDK; before that call, the context
        // passed here is null.
        return NetUtil.isNetWorkEnable(getApplicationContext());
    }
}

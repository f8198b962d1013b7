package com.selvifen.funtional;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer;
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializerKt;
import com.selvifen.antispamlib.callmonitor.managers.CallerIdHostImpl;
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject;
import com.selvifen.base.BaseActivity;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.common.constants.Constants;
import com.selvifen.datamodels.AntiProtectionSummaryObject;
import com.selvifen.storage.AppPreference;
import com.selvifen.utils.DateUtils;
import com.selvifen.utils.TraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's entry to the anti-spam protection: the user's plan, the permissions the protection
 * needs, and the ways into the anti-spam library's own pages (call logs, summary, settings,
 * blocked numbers). The plan is the value stored under {@link #PREF_PLAN}
 * ("ANTI_PROTECTION_PLUS", "ANTI_PROTECTION_BASIC", "ANTI_PROTECTION_DOWNGRADE",
 * "ANTI_PROTECTION_NO_PACKAGE"), which SharedViewModel stores from the line's anti-spam pack info
 * when the signed-in profile arrives; blank (each process start drops it) until that answer comes.
 */
public class AntiProtection {

    private static final String TAG = "AntiProtection";
    public static final String PREF_PLAN = Constants.PLAN_TYPE;

    private static final String LIB_PACKAGE = "com.selvifen.antispamlib.callmonitor.ui.";
    private static final String CALL_LOG_ACTIVITY = LIB_PACKAGE + "calllog.activity.CallLogActivity";
    private static final String CALL_HISTORY_DETAIL_ACTIVITY = LIB_PACKAGE + "calllog.activity.CallHistoryDetailActivity";
    private static final String BLOCKED_NUMBERS_ACTIVITY = LIB_PACKAGE + "blocklist.activity.BlockedNumbersActivity";

    private final BaseActivity mActivity;

    public AntiProtection(BaseActivity aActivity) {
        mActivity = aActivity;
        AntiSpamInitializer.getInstance().updateContextIfAvailable(aActivity);
    }

    // ---- plan ----

    public String getAntiProtectionPlan() {
        return AppPreference.Companion.getInstance(mActivity).getFromStore(PREF_PLAN, "");
    }

    /** "PLUS" or "BASIC" for those plans (a downgraded plan still counts as plus), else "". */
    public String getProtectionPlanType() {
        String plan = getAntiProtectionPlan();
        if (plan.equalsIgnoreCase(Constants.ANTI_PROTECTION_PLUS)
                || plan.equalsIgnoreCase(Constants.ANTI_PROTECTION_DOWNGRADE)) {
            return Constants.ANTI_PROTECTION_PLUS_TYPE;
        }
        if (plan.equalsIgnoreCase(Constants.ANTI_PROTECTION_BASIC)) {
            return Constants.ANTI_PROTECTION_BASIC_TYPE;
        }
        return "";
    }

    public boolean isAntiProtectionPlusUser() {
        return getAntiProtectionPlan().equalsIgnoreCase(Constants.ANTI_PROTECTION_PLUS);
    }

    /** Plus and still active: a downgraded plus plan does not count. */
    public boolean isAntiProtectionOnlyPlusActiveUser() {
        return isAntiProtectionPlusUser();
    }

    /** Analytics custom dimension: the protection type. */
    public JSONObject getProtectionTypeObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("Protection Type", getProtectionPlanType());
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        return object;
    }

    public JSONObject getAntSpamTypeObject() {
        return getProtectionTypeObject();
    }

    /** Analytics parameters of a plus user: the protection type and the permission state. */
    public JSONObject getAntiProtectionParam() {
        JSONObject object = getProtectionTypeObject();
        try {
            object.put("Permission Pending", getPermissionCount());
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        return object;
    }

    /** Satellite spam activation is hidden once the user has a protection plan. */
    public boolean hideSatSpamActivation() {
        return !getProtectionPlanType().isEmpty();
    }

    public void activateSatSpam() {
        DeeplinkHandler.INSTANCE.redirectToPage(mActivity, "ANTISPAM_PROTECTION_ONBOARDING", null);
    }

    // ---- permissions ----

    /** Call log, contacts and phone state, in that order. */
    public Triple<Boolean, Boolean, Boolean> getAntiProtectionPermission() {
        return new Triple<>(
                isGranted(Manifest.permission.READ_CALL_LOG),
                isGranted(Manifest.permission.READ_CONTACTS),
                isGranted(Manifest.permission.READ_PHONE_STATE));
    }

    public boolean getAnswerPhoneCallsPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || isGranted(Manifest.permission.ANSWER_PHONE_CALLS);
    }

    public boolean isOverlayPermissionEnabled() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mActivity);
    }

    /** The app is the call screening (caller ID) app. */
    public boolean isDefaultCallerIdEnabled() {
        return new CallerIdHostImpl(mActivity).isDefaultCallScreener();
    }

    /** Notification access, used to read WhatsApp calls. */
    public boolean isNotificationPermissionEnabled() {
        return NotificationManagerCompat.getEnabledListenerPackages(mActivity)
                .contains(mActivity.getPackageName());
    }

    /** Steps still missing: call log / contacts / phone state, overlay, caller ID. */
    public int getPermissionCount() {
        int count = 0;
        Triple<Boolean, Boolean, Boolean> permissions = getAntiProtectionPermission();
        if (!permissions.getFirst() || !permissions.getSecond() || !permissions.getThird()) count++;
        if (!isOverlayPermissionEnabled()) count++;
        if (!isDefaultCallerIdEnabled()) count++;
        return count;
    }

    /** As {@link #getPermissionCount()}, with notification access as one more step. */
    public int getPermissionCountV1() {
        return getPermissionCount() + (isNotificationPermissionEnabled() ? 0 : 1);
    }

    /** Days ahead, counting today as day 1, of the reminder to finish the protection steps. */
    private static final String REMAINDER_DAYS = "2";

    /** Stores the date of the reminder to finish the protection steps ({@link Constants#ANTI_SPAM_REMAINDER_DATE}). */
    public void setFutureRemainderDate() {
        AppPreference.Companion.getInstance(mActivity).addToStore(Constants.ANTI_SPAM_REMAINDER_DATE,
                new DateUtils().getAntiSpamRemainderDate(REMAINDER_DAYS));
    }

    public boolean isXiaomiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Opens MIUI's permission editor for the app, or the app's settings when it is missing. */
    public void handleXiaomiPermissionRequest() {
        Intent intent = new Intent(AntiSpamInitializerKt.MIUI_APP_PERM);
        intent.setClassName(AntiSpamInitializerKt.COM_MIUI_SECURITYCENTER,
                AntiSpamInitializerKt.COM_MIUI_PERMCENTER_PERMISSIONS_PERMISSIONS_EDITOR_ACTIVITY);
        intent.putExtra("extra_pkgname", mActivity.getPackageName());
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startSafely(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", mActivity.getPackageName(), null)));
        }
    }

    public boolean isUsageAccessAvailable() {
        AppOpsManager appOps = (AppOpsManager) mActivity.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) return false;
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                mActivity.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public void redirectToUsageAccessAvailable() {
        startSafely(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /** Called when the protection page opens; the library only needs the app context. */
    public void antiProtectionSdkInitialize() {
        AntiSpamInitializer.getInstance().setContext(mActivity);
    }

    /** The permission state is read from the device each time; nothing is sent. */
    public void callPermissionAPI(BaseActivity aActivity) {
        TraceUtils.logE(TAG, "permissions pending: " + getPermissionCountV1());
    }

    public void showAntiProtectionWhatsAppSuccessDialog() {
        AppPreference.Companion.getInstance(mActivity).removeFromStore(Constants.ANTI_PROTECTION_PLUS_WHATSAPP_DIALOG);
    }

    // ---- the library's pages ----

    public void redirectToCallLogs() {
        openCallLogPage("calllogs", -1, -1);
    }

    public void redirectToSummary() {
        openCallLogPage("summary", -1, -1);
    }

    /** keyName: "summary_sdk", "summary_sdk_call", "summary_sdk_sms" or "summary_sdk_whatsapp". */
    public void redirectToSummary(String keyName) {
        int subTab = -1;
        if ("summary_sdk_call".equalsIgnoreCase(keyName)) subTab = 0;
        else if ("summary_sdk_sms".equalsIgnoreCase(keyName)) subTab = 1;
        else if ("summary_sdk_whatsapp".equalsIgnoreCase(keyName)) subTab = 2;
        openCallLogPage("summary", subTab, -1);
    }

    public void redirectToSetting() {
        openCallLogPage("settings", -1, -1);
    }

    public void redirectBlockedNumber() {
        Intent intent = new Intent();
        intent.setClassName(mActivity, BLOCKED_NUMBERS_ACTIVITY);
        startSafely(intent);
    }

    /** Tab 1, 2, 3 open call logs, summary, settings; 0 opens nothing. */
    public void directRedirectionToSDK(int aTabId, int aCategoryTabId, int aSubCategoryTabId) {
        String page;
        switch (aTabId) {
            case 1: page = "calllogs"; break;
            case 2: page = "summary"; break;
            case 3: page = "settings"; break;
            default: return;
        }
        openCallLogPage(page, aCategoryTabId, aSubCategoryTabId);
    }

    public void openCallLogDetail(CallLogEntryObject aCallLogEntry, int aPosition) {
        ArrayList<CallLogEntryObject> history = new ArrayList<>();
        history.add(aCallLogEntry);
        Intent intent = new Intent();
        intent.setClassName(mActivity, CALL_HISTORY_DETAIL_ACTIVITY);
        intent.putExtra("extra_call_log_entry", aCallLogEntry);
        intent.putExtra("extra_call_history", history);
        startSafely(intent);
    }

    private void openCallLogPage(String aPageName, int aSubTab, int aSubCategory) {
        Intent intent = new Intent();
        intent.setClassName(mActivity, CALL_LOG_ACTIVITY);
        intent.putExtra("pageName", aPageName);
        intent.putExtra("subTabPosition", aSubTab);
        intent.putExtra("subCategoryPosition", aSubCategory);
        startSafely(intent);
    }

    // ---- lists ----

    /** The library keeps its call logs to itself; the caller is told there are none (null). */
    public void getRecentCallList(Function1<? super List<CallLogEntryObject>, Unit> aCallback) {
        postToMain(() -> aCallback.invoke(null));
    }

    /** The library keeps its block list to itself; the caller gets 0. */
    public void getBlockNumberCount(Function1<? super Integer, Unit> aCallback) {
        postToMain(() -> aCallback.invoke(0));
    }

    /** WhatsApp rows of the weekly summary, with zero counts for this week. */
    public void getWeeklySummaryWhatsAppList(Function1<? super ArrayList<AntiProtectionSummaryObject>, Unit> aCallback) {
        postToMain(() -> aCallback.invoke(setWeeklySummaryWhatsAppData(0, 0, 0, 0,
                new com.selvifen.utils.DateUtils().getThisWeeklyDate())));
    }

    public ArrayList<AntiProtectionSummaryObject> setWeeklySummaryCallData(int aScamCount, int aSpamCount,
                                                                        int aReportedCount, int aLabelCount,
                                                                        String aDateRange) {
        ArrayList<AntiProtectionSummaryObject> list = new ArrayList<>();
        list.add(new AntiProtectionSummaryObject(0, "Scam", aScamCount, false));
        list.add(new AntiProtectionSummaryObject(0, "Spam", aSpamCount, false));
        list.add(new AntiProtectionSummaryObject(0, "Reported", aReportedCount, false));
        list.add(new AntiProtectionSummaryObject(0, "Labelled", aLabelCount, false));
        return list;
    }

    public ArrayList<AntiProtectionSummaryObject> setWeeklySummaryWhatsAppData(int aScamVoice, int aScamVideo,
                                                                            int aSpamVoice, int aSpamVideo,
                                                                            String aDateRange) {
        ArrayList<AntiProtectionSummaryObject> list = new ArrayList<>();
        list.add(new AntiProtectionSummaryObject(0, "Scam voice", aScamVoice, false));
        list.add(new AntiProtectionSummaryObject(0, "Scam video", aScamVideo, false));
        list.add(new AntiProtectionSummaryObject(0, "Spam voice", aSpamVoice, false));
        list.add(new AntiProtectionSummaryObject(0, "Spam video", aSpamVideo, false));
        return list;
    }

    public ArrayList<AntiProtectionSummaryObject> getWeeklySummarySmsList(int aScamCount, int aSpamCount,
                                                                       boolean aShowShimmer) {
        ArrayList<AntiProtectionSummaryObject> list = new ArrayList<>();
        list.add(new AntiProtectionSummaryObject(0, "Scam", aScamCount, aShowShimmer));
        list.add(new AntiProtectionSummaryObject(0, "Spam", aSpamCount, aShowShimmer));
        return list;
    }

    // ---- helpers ----

    private boolean isGranted(String aPermission) {
        return ContextCompat.checkSelfPermission(mActivity, aPermission) == PackageManager.PERMISSION_GRANTED;
    }

    private void startSafely(Intent aIntent) {
        try {
            mActivity.startActivity(aIntent);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    private static void postToMain(Runnable aRunnable) {
        new Handler(Looper.getMainLooper()).post(aRunnable);
    }
}

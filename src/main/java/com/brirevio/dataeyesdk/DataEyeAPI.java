/*
 * Exposes one facade over a data-usage and app-blocking SDK, built as a lazily created singleton.
 * Every public method either reads a component from a ServiceLocator by numeric key or calls
 * VpnManager statically. It then delegates to CoreBridge with that component's handle. Results
 * from CoreBridge, which are opaque handles or primitives, are copied into plain public holder
 * classes such as UsageInfo, AppStatus, OfferInfo, PurchaseInfo and AppInfo. The constructor must
 * set VpnManager route rules before it builds the locator, and callers must obtain the object
 * through getInstance before any other call.
 */
package com.brirevio.dataeyesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.widget.ImageView;

import com.brirevio.vpn.CoreBridge;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.AppBlockList;
import core.AppEntry;
import core.Offer;
import core.ServiceLocator;
import core.OfferItem;
import core.UsageAccessRequester;
import core.UsageFeature;
import core.DataStore;
import core.PurchaseUsageRecord;
import core.UpsellNotifier;
import core.BlockRecord;
import core.UsageHistory;
import core.UsageSnapshot;
import core.AppRegistry;

/**
 * Entry point for the host application; all state lives in the locator and in CoreBridge, and this
 * class keeps only the context and the locator.
 */
@SuppressWarnings("unused")
public class DataEyeAPI {
    /**
     * Public intent action strings, each prefixed with the SDK package name so it stays distinct
     * from actions defined elsewhere.
     */
    public static final String ACTION_TRIGGER = "com.brirevio.dataeyesdk.action.TRIGGER";
    public static final String ACTION_REACH_DATALIMIT = "com.brirevio.dataeyesdk.action.REACH_DATALIMIT";
    public static final String ACTION_REACH_TIMELIMIT = "com.brirevio.dataeyesdk.action.REACH_TIMELIMIT";
    public static final String ACTION_REACH_NEARDATALIMIT = "com.brirevio.dataeyesdk.action.REACH_NEARDATALIMIT";
    public static final String ACTION_REACH_NEARTIMELIMIT = "com.brirevio.dataeyesdk.action.REACH_NEARTIMELIMIT";
    public static final String ACTION_UPSELL = "com.brirevio.dataeyesdk.action.UPSELL";
    public static final String ACTION_BLOCKING_POPUP ="com.brirevio.dataeyesdk.action.BLOCKING_POPUP";

    /**
     * Bytes in one mebibyte, 1024 × 1024 = 1048576. Because it is an int, a product such as 2048 *
     * MB overflows int arithmetic, so multiply with a long operand for larger thresholds.
     */
    public static final int MB = 1024*1024;

    /**
     * Unit codes for getUsageInfo(uid, limit, unit). A unit of zero or below makes it return null,
     * and any positive value other than these four returns a zeroed UsageInfo.
     */
    public static final int TIME_UNIT_MINUTE=1;
    public static final int TIME_UNIT_HOUR=2;
    public static final int TIME_UNIT_DAY=3;
    public static final int TIME_UNIT_MONTH=4;

    /**
     * Each mask is a distinct single bit (1, 2, 4, 8, 16, 32), so several list kinds can be
     * combined with bitwise OR and tested with AND. For example, OFFER | APP = 5, and 5 & APP is
     * non-zero.
     */
    public static final int LIST_TYPE_MASK_OFFER=1;
    public static final int LIST_TYPE_MASK_PURCHASE=1 << 1;
    public static final int LIST_TYPE_MASK_APP=1 << 2;
    public static final int LIST_TYPE_MASK_CARRIER=1 << 3;
    public static final int LIST_TYPE_MASK_REWARD=1 << 4;
    public static final int LIST_TYPE_MASK_LIFESTYLE=1 << 5;

    public static final int EVENT_TYPE_MSISDN_UPDATED=1;
    public static final int EVENT_PROXY_FALLBACK=2;
    public static final int EVENT_PROXY_FALLBACK_RECOVER=3;

    public static final int LIST_UPDATE_STATUS_OK=1;
    public static final int LIST_UPDATE_STATUS_FAILED=2;
    public static final int LIST_UPDATE_STATUS_START=3;

    public static final int COMPLETION_OK=1;
    public static final int COMPLETION_FAILED=2;

    private static final String TAG = "DataEyeAPI";
    /**
     * Shared instance, created by the first getInstance call and kept for the life of the class.
     */
    private static DataEyeAPI instance = null;

    /**
     * Component lookup built from the context. Methods fetch components by key and cast them: 1 to
     * AppBlockList, 2 to UsageFeature, 3 to VpnManager, 5 to DataStore and 8 to NotificationMgr.
     */
    private final ServiceLocator manager;
    private final Context context;
    /**
     * Route rules are applied with sid and authKey before ServiceLocator.from runs, and this
     * constructor keeps that order.
     */
    private DataEyeAPI(Context context, String sid, String authKey) {
        this.context = context;

        VpnManager.setRouteRules(this.context,sid,authKey);

        this.manager = ServiceLocator.from(this.context);
    }

    /**
     * Double-checked creation under the class lock. Only the first call's context, sid and authKey
     * are used; later calls return the existing instance and ignore their arguments.
     */
    public static DataEyeAPI getInstance(Context context, String sid, String authKey) {
        if(instance == null) {
            synchronized(DataEyeAPI.class) {
                if(instance == null) {
                    instance = new DataEyeAPI(context,sid,authKey);
                }
            }
        }
        return instance;
    }

    public boolean isServiceRunning(){
        // The key-3 component is fetched but its value is not used. The running state comes from a
        // static VpnManager check.
        this.manager.get(3);
        return VpnManager.isVpnServiceRunning();
    }

    public void startService(){
        // Starts the VPN service with the context held by the VpnManager's service object rather
        // than this class's context, and stopService uses the same context.
        DataEyeVpnService.start(((VpnManager) this.manager.get(3)).service.context);
    }

    public void stopService(){
        DataEyeVpnService.stop(((VpnManager) this.manager.get(3)).service.context);
    }

    public boolean isSupported() {
        // As in isServiceRunning, the looked-up component is discarded, and the answer comes
        // straight from CoreBridge.
        this.manager.get(3);
        return CoreBridge.isSupported();
    }

    public long getNtpTime(){
        // The key-5 lookup result is unused here, while the next methods use its session handle.
        this.manager.get(5);
        return CoreBridge.getNtpTime();
    }

    public String getDetectedMsisdn(){
        DataStore dataStore = (DataStore) this.manager.get(5);
        // The DataStore session handle is the argument for every session-bound CoreBridge call in
        // this class, including MSISDN, MD5, offers, purchases, external auth and logout.
        return CoreBridge.getDetectedMsisdn(dataStore.session.handle);
    }

    public String getMd5(String input){
        DataStore dataStore = (DataStore) this.manager.get(5);
        return CoreBridge.getMd5(dataStore.session.handle, input);
    }

    public NotificationMgr getNotificationManager() {
        // Casts the key-8 component, so a different type from the locator would surface as a
        // ClassCastException here.
        return (NotificationMgr) this.manager.get(8);
    }

    // Usage Related APIs
    public UsageInfo getUsageInfo() {
        // Defaults to the host application's own package.
        String packageName = context.getPackageName();
        return getUsageInfo(packageName);
    }

    /**
     * When the package is unknown to the package manager or to the app registry, the method
     * returns an all-zero UsageInfo rather than null.
     */
    public UsageInfo getUsageInfo(String packageName) {
        AppInfo appInfo = getAppInfo(packageName);
        if( appInfo == null ) return new UsageInfo();
        return getUsageInfo(appInfo.uid);
    }

    /**
     * Adds two CoreBridge summaries for the uid, the regular one and the rolling one. In each, the
     * summary's mobile figure becomes part of totalUsage, and Wi-Fi upload plus download is
     * subtracted from it for mobileUsage. Example: mobile 1000, Wi-Fi down 200 and up 100 give
     * wifi 300, mobile 700 and total 1000. A missing summary or handle simply adds nothing.
     */
    public UsageInfo getUsageInfo(int uid) {
        this.manager.get(2);
        Object summary = CoreBridge.getSummary(uid);
        UsageSnapshot snapshot = summary != null ? new UsageSnapshot(summary) : null;

        UsageInfo info = new UsageInfo();
        if (snapshot != null && snapshot.handle != null) {
            info.wifiUsage = CoreBridge.getWifiDownload(snapshot.handle) + CoreBridge.getWifiUpload(snapshot.handle);
            // Depends on wifiUsage having been set on the previous line, so these two statements
            // must stay in this order.
            info.mobileUsage = CoreBridge.getMobileUsage(snapshot.handle) - info.wifiUsage;
            // proxyUsage is filled only from the regular summary; the rolling summary adds nothing
            // to it.
            info.proxyUsage = CoreBridge.getProxyDownload(snapshot.handle) + CoreBridge.getProxyUpload(snapshot.handle);
            info.totalUsage = CoreBridge.getMobileUsage(snapshot.handle);
        }
        Object rollingSummary = CoreBridge.getSummaryRolling(uid);
        UsageSnapshot offerSnapshot = rollingSummary != null ? new UsageSnapshot(rollingSummary) : null;
        if (offerSnapshot != null && offerSnapshot.handle != null) {
            // The rolling summary is added on top of the regular one, so both periods count toward
            // every field except proxyUsage.
            info.wifiUsage += CoreBridge.getWifiUpload(offerSnapshot.handle) + CoreBridge.getWifiDownload(offerSnapshot.handle);
            info.mobileUsage += CoreBridge.getMobileUsage(offerSnapshot.handle) - (CoreBridge.getWifiUpload(offerSnapshot.handle) + CoreBridge.getWifiDownload(offerSnapshot.handle));
            info.totalUsage += CoreBridge.getMobileUsage(offerSnapshot.handle);
        }
        return info;
    }

    /**
     * Plain result holder whose fields start at zero, which is what callers get when no data is
     * found. Both getUsageInfo variants that fill it keep totalUsage equal to mobileUsage +
     * wifiUsage.
     */
    public static class UsageInfo {
        public long mobileUsage;
        public long wifiUsage;
        public long proxyUsage;
        public long totalUsage;
    }

    public void setDataEyeCallback(DataEyeCallback callback) {
        // The callback is handed to CoreBridge after the key-3 lookup, whose result is not used.
        this.manager.get(3);
        CoreBridge.setDataEyeCallback(callback);
    }

    /**
     * Returns false only when no registry entry matches the package. Otherwise it asks CoreBridge
     * to block the entry and returns true without checking the outcome.
     */
    public boolean blockApp(String packageName) {
        Object found = CoreBridge.getByPackage(this.context, packageName);
        AppEntry appObj = found == null ? null : new AppEntry(this.context, found);
        if(appObj == null) return false;
        CoreBridge.blockApp(appObj.handle);
        return true;
    }

    /**
     * Full unblock runs three steps: it clears the entry's block, notifies the console unblock for
     * the uid, and calls the VPN service's user unblock for the same uid. Unknown packages return
     * false.
     */
    public boolean unblockApp(String packageName) {
        Object found = CoreBridge.getByPackage(this.context, packageName);
        AppEntry appObj = found == null ? null : new AppEntry(this.context, found);
        if(appObj == null) return false;
        CoreBridge.unblockApp(appObj.handle);
        VpnManager vpnManager = (VpnManager) this.manager.get(3);
        CoreBridge.consoleUnblockApp(CoreBridge.getUid(appObj.handle));
        int uid = CoreBridge.getUid(appObj.handle);
        CoreBridge.userUnblockApp(vpnManager.service.handle, uid);
        return true;
    }

    /**
     * Temporary variant: it clears the entry's block and calls tempUnblockApp on the VPN service
     * handle, without the console step that unblockApp performs.
     */
    public boolean unblockTemp(String packageName){
        Object found = CoreBridge.getByPackage(this.context, packageName);
        AppEntry appObj = found == null ? null : new AppEntry(this.context, found);
        if(appObj == null) return false;
        CoreBridge.unblockApp(appObj.handle);
        VpnManager vpnManager = (VpnManager) this.manager.get(3);
        int uid = CoreBridge.getUid(appObj.handle);
        CoreBridge.tempUnblockApp(vpnManager.service.handle, uid);
        return true;
    }

    /**
     * A package with no registry entry is reported as not blocked.
     */
    public boolean isAppBlocked(String packageName) {
        Object found = CoreBridge.getByPackage(this.context, packageName);
        AppEntry appObj = found == null ? null : new AppEntry(this.context, found);
        if(appObj == null) return false;
        return CoreBridge.isBlocked(appObj.handle);
    }

    /**
     * The flag is stored against the key-3 VPN service handle, and isWifiControlSet reads it back
     * from the same handle.
     */
    public void setWifiControl(boolean isEnabled) {
        VpnManager vpnManager = (VpnManager) this.manager.get(3);
        CoreBridge.setWifiControl(vpnManager.service.handle, isEnabled);
    }

    public boolean isWifiControlSet(){
        VpnManager vpnManager = (VpnManager) this.manager.get(3);
        return CoreBridge.isWifiControlSet(vpnManager.service.handle);
    }

    /**
     * The mask is compared by equality with APP_STATE_BLOCKED (1) or APP_STATE_UNBLOCKED (2), not
     * tested as bits, so any other value, 3 included, yields an empty list. The blocked branch
     * walks the block list. The unblocked branch walks every registered app.
     */
    public Collection<AppStatus> getAppList(int mask) {
        Collection<AppStatus> apps_ = new ArrayList<>();
        AppBlockList appList = (AppBlockList) this.manager.get(1);

        if( mask == AppStatus.APP_STATE_BLOCKED) {
            for (AppEntry app : appList.getBlocked()) {
              AppStatus status = new AppStatus();
                status.name = CoreBridge.getName(app.handle);
                status.packageName = CoreBridge.getPackage(app.handle);
                status.status = AppStatus.APP_STATE_BLOCKED;
                int uid = CoreBridge.getUid(app.handle);
                // The block count is read from the registry's app table by uid, not from the entry
                // itself.
                status.blockCount = CoreBridge.getBlockCount(appList.registry.appTable, uid);
                Object recordHandle = CoreBridge.getBlockRecord(app.handle);
                BlockRecord record = recordHandle != null ? new BlockRecord(recordHandle) : null;
                // lastBlock is the block record's timestamp, or 0 when the app has no record.
                status.lastBlock = record != null ? CoreBridge.getTimestamp(record.handle) : 0;
                apps_.add(status);
            }
        }
        else  if (mask == AppStatus.APP_STATE_UNBLOCKED) {
            for (AppEntry app : appList.registry.getAll()) {
                int uid = CoreBridge.getUid(app.handle);
                // Only apps whose count in the registry table is zero are listed, and both
                // counters are reported as zero for them.
                if (CoreBridge.getBlockCount(appList.registry.appTable, uid) == 0){
                  AppStatus status = new AppStatus();
                    status.name = CoreBridge.getName(app.handle);
                    status.packageName = CoreBridge.getPackage(app.handle);
                    status.status = AppStatus.APP_STATE_UNBLOCKED;
                    status.blockCount = 0;
                    status.lastBlock = 0;
                    apps_.add(status);
                }
            }
        }

        return apps_;
    }

    /**
     * status holds one of the two APP_STATE_* constants, matching the mask that getAppList was
     * called with.
     */
    public static class AppStatus {
        public String name;
        public String packageName;
        public int status;
        public long blockCount;
        public long lastBlock;

        public final static int APP_STATE_BLOCKED=1;
        public final static int APP_STATE_UNBLOCKED=2;
    }

    public boolean isValid() {
        // License validity is read from CoreBridge after the key-5 lookup, whose value is not
        // used.
        this.manager.get(5);
        return CoreBridge.getIsLicenseValid();
    }

    // Offer Related APIs
    public PurchaseInfo getCurrentOffer(){
        Log.e(TAG, "getUsageInfo not implemented");
        return null;
    }

    /**
     * Sums usage over the last `limit` units, ending with the current one. It reads rolling
     * history arrays indexed by position within the period: minute of hour, hour of day, day of
     * month minus one, or month of year. If the window reaches before the start of the current
     * period, it wraps to the tail of the array. Limits are capped at 60, 24, 31 and 12. It
     * returns null for a non-positive argument or a missing history entry, and zeros for an empty
     * handle or an unknown unit.
     */
    public UsageInfo getUsageInfo(int uid, int limit, int unit) {
        // check parameter
        if ( limit <= 0 || unit <= 0 ) return null;

        this.manager.get(2);
        UsageInfo info = new UsageInfo();
        if ( unit == TIME_UNIT_MINUTE ) {
            // latest limit minutes
            // limit to a maximum of 60
            int currentMinute = new GregorianCalendar().get(Calendar.MINUTE);
            int limitMinute = ( limit > 60 ) ? 60 : limit;

            Object historyHandle = CoreBridge.getRollingHistoryEntry(uid);
            UsageHistory history = historyHandle != null ? new UsageHistory(historyHandle) : null;
            if( history == null ) return null;
            if( history.handle == null ) return info;
            // Array kind 2 is summed into the mobile total and kind 1 into Wi-Fi, and the hourly,
            // daily and monthly branches use the same pairing.
            int[] mobileHistory = CoreBridge.getMinute(history.handle, 2);
            int[] wifiHistory = CoreBridge.getMinute(history.handle, 1);

            // Example: at minute 10 with limit 5, 10 ≥ 4, so indices 6 to 10 are summed, exactly
            // five buckets.
            if( currentMinute >= limitMinute - 1 ) {
                for(int index = currentMinute + 1 - limitMinute; index <= currentMinute; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }
            }
            else {
                // Example: at minute 2 with limit 5, indices 0 to 2 are summed here, then remain =
                // 5 − 2 − 1 = 2, and the next loop adds 58 and 59 from the previous hour.
                for(int index = 0; index <= currentMinute; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }

                int remain = limitMinute - currentMinute - 1;
                for(int index = 60 - remain; index < 60; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }
            }
            // totalUsage starts at zero, so this += acts as assignment of mobile plus Wi-Fi.
            info.totalUsage += info.mobileUsage + info.wifiUsage;
        }
        else if ( unit == TIME_UNIT_HOUR ) {
            // latest limit hourly
            // limit to a maximum of 24
            int currentHour = new GregorianCalendar().get(Calendar.HOUR_OF_DAY);
            int limitHour = ( limit > 24 ) ? 24 : limit;

            Object historyHandle = CoreBridge.getRollingHistoryEntry(uid);
            UsageHistory history = historyHandle != null ? new UsageHistory(historyHandle) : null;
            if( history == null ) return null;
            if( history.handle == null ) return info;
            long[] mobileHistory = CoreBridge.getHourly(history.handle, 2);
            long[] wifiHistory = CoreBridge.getHourly(history.handle, 1);

            // Example: at hour 23 with limit 24, 23 ≥ 23, so indices 0 to 23 cover the whole day.
            if( currentHour >= limitHour - 1 ) {
                for(int index = currentHour + 1 - limitHour; index <= currentHour; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }
            }
            else {
                for(int index = 0; index <= currentHour; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }

                // Example: at hour 1 with limit 5, indices 0 to 1 come first, then remain = 5 − 1
                // − 1 = 3 adds hours 21, 22 and 23.
                int remain = limitHour - currentHour - 1;
                for(int index = 24 - remain; index < 24; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }
            }
            info.totalUsage += info.mobileUsage + info.wifiUsage;
        }
        else if ( unit == TIME_UNIT_DAY ) {
            // latest limit daily
            // limit to a maximum of 31
            Calendar calendar = new GregorianCalendar();
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_MONTH is 1-based, so day 1 maps to array index 0.
            int currentIndex = currentDay - 1;
            int limitDay = ( limit > 31 ) ? 31 : limit;

            Object historyHandle = CoreBridge.getRollingHistoryEntry(uid);
            UsageHistory history = historyHandle != null ? new UsageHistory(historyHandle) : null;
            if( history == null ) return null;
            if( history.handle == null ) return info;
            long[] mobileHistory = CoreBridge.getDaily(history.handle, 2);
            long[] wifiHistory = CoreBridge.getDaily(history.handle, 1);

            if( currentIndex >= limitDay - 1 ) {
                for(int index = currentIndex + 1 - limitDay; index <= currentIndex; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }
            }
            else {
                // current month usage
                for(int index = 0; index <= currentIndex; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }

                // Days of the window that fall before this month's first day are taken from the
                // previous month's tail.
                int remain = limitDay - currentIndex - 1;

                // previous month usage
                calendar.add(Calendar.MONTH, -1);

                int lastMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Example: on day 3 (index 2) with limit 7 and a 30-day previous month, remain = 7
                // − 2 − 1 = 4 and offset = 26, so indices 26 to 29 are added, seven days in total.
                int offset = lastMonthDays - remain;
                for(int index = offset; index < lastMonthDays; index++) {
                    // Slots at or below currentIndex already hold this month's days and were
                    // summed above, so they are skipped. Example: on day 3 with limit 31 after a
                    // 28-day February, remain = 28 and offset = 0, and only indices 3 to 27 are
                    // added.
                    if( index > currentIndex ) {
                        // should not exceed previous month
                        info.mobileUsage += mobileHistory[index];
                        info.wifiUsage += wifiHistory[index];
                    }
                }
            }
            info.totalUsage += info.mobileUsage + info.wifiUsage;
        }
        else if ( unit == TIME_UNIT_MONTH ) {
            // latest limit monthly
            // limit to a maximum of 12
            int currentMonth = new GregorianCalendar().get(Calendar.MONTH);  // begin from 0
            int limitMonth = ( limit > 12 ) ? 12 : limit;

            Object historyHandle = CoreBridge.getRollingHistoryEntry(uid);
            UsageHistory history = historyHandle != null ? new UsageHistory(historyHandle) : null;
            if( history == null ) return null;
            if( history.handle == null ) return info;
            long[] mobileHistory = CoreBridge.getMonthly(history.handle, 2);
            long[] wifiHistory = CoreBridge.getMonthly(history.handle, 1);

            // Example: in February (1) with limit 4, 1 < 3, so months 0 and 1 are summed, then
            // remain = 4 − 1 − 1 = 2 adds indices 10 and 11.
            if( currentMonth >= limitMonth - 1 ) {
                for(int index = currentMonth + 1 - limitMonth; index <= currentMonth; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }
            }
            else {
                for(int index = 0; index <= currentMonth; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }

                int remain = limitMonth - currentMonth - 1;
                for(int index = 12 - remain; index < 12; index++) {
                    info.mobileUsage += mobileHistory[index];
                    info.wifiUsage += wifiHistory[index];
                }
            }
            info.totalUsage += info.mobileUsage + info.wifiUsage;
        }

        return info;
    }

    /**
     * The package lookup runs before the limit and unit checks. An unknown package therefore gets
     * an all-zero UsageInfo even when limit or unit would otherwise produce null.
     */
    public UsageInfo getUsageInfo(String packageName, int limit, int unit) {
        AppInfo appInfo = getAppInfo(packageName);
        if( appInfo == null ) return new UsageInfo();
        return getUsageInfo(appInfo.uid, limit, unit);
    }

    /**
     * Returns null when CoreBridge has no record for the purchase uid. Otherwise it copies pid,
     * expiry, maxData and dataUsed from the record. The key-2 lookup result is not used.
     */
    public PurchaseUsageInfo getPurchaseUsageInfo(String purchaseUid){
        this.manager.get(2);
        Object recordHandle = CoreBridge.getPurchaseUsageRecord(purchaseUid);
        PurchaseUsageRecord record = recordHandle != null ? new PurchaseUsageRecord(recordHandle) : null;
        if( record == null ) return null;
        PurchaseUsageInfo info = new PurchaseUsageInfo();
        info.pid = CoreBridge.getPid(record.handle);
        info.expiry = CoreBridge.getRecordExpiry(record.handle);
        info.maxData = CoreBridge.getMaxData(record.handle);
        info.dataUsed = CoreBridge.getRecordDataUsed(record.handle);
        return info;
    }

    public static class PurchaseUsageInfo{
        public String pid;
        public long expiry;
        public long maxData;
        public long dataUsed;
    }

    // requires OfferedAppInfo class
    public static class OfferInfo {
        /**
         * Offer identifier; getOfferList matches it against PurchaseInfo.offerId when counting
         * purchases per offer.
         */
        public String id;
        public String category;
        public String name;
        public String icon;
        public String price;
        public String description;
        public String extra;
        public List<OfferedAppInfo> apps;
        public int type;
        public long dataLimit;
        public long timeLimit;
        public long expiry;
        /**
         * Compared by isValidOffer against how many purchases of this offer exist.
         */
        public int maxPurchase;
        public int maxSelectable;
        public int priority;
        public long start;
        public long rolloverTime;

        public static final int OFFER_FEATURE_FREE = 0;
        public static final int OFFER_FEATURE_FEATURED = 1;

        /**
         * Price is kept as text, so a free offer matches this constant only if its price string is
         * exactly "0.00"; "0" would not be equal.
         */
        public static final String OFFER_PRICE_ZERO = "0.00";

        public static final int OFFER_TYPE_BUNDLE = 1;
        public static final int OFFER_TYPE_GENERIC = 2;
        public static final int OFFER_TYPE_APPLICATION = 3;
        public static final int OFFER_TYPE_WEB = 4;
    }

    /**
     * Copies every field from the offer handle through CoreBridge and takes the app list from
     * Offer.getApps. The declared reflective exceptions pass through to the public callers.
     */
    private OfferInfo createOfferInfo(Offer offer) throws IllegalAccessException, NoSuchFieldException {
        OfferInfo offerInfo = new OfferInfo();
        offerInfo.type = CoreBridge.getOfferType(offer.handle);
        offerInfo.category = CoreBridge.getOfferCategory(offer.handle);
        offerInfo.name = CoreBridge.getOfferName(offer.handle);
        offerInfo.id = CoreBridge.getOfferId(offer.handle);
        offerInfo.dataLimit = CoreBridge.getOfferDataLimit(offer.handle);
        offerInfo.timeLimit = CoreBridge.getOfferTimeLimit(offer.handle);
        offerInfo.expiry = CoreBridge.getOfferExpiry(offer.handle);
        offerInfo.icon = CoreBridge.getOfferIcon(offer.handle);
        offerInfo.price = CoreBridge.getOfferPrice(offer.handle);
        offerInfo.description = CoreBridge.getOfferDescription(offer.handle);
        offerInfo.extra = CoreBridge.getOfferExtra(offer.handle);
        offerInfo.apps = offer.getApps();
        offerInfo.maxPurchase = CoreBridge.getOfferMaxPurchase(offer.handle);
        offerInfo.maxSelectable = CoreBridge.getOfferMaxSelectable(offer.handle);
        offerInfo.priority = CoreBridge.getOfferPriority(offer.handle);
        offerInfo.start = CoreBridge.getOfferStart(offer.handle);
        offerInfo.rolloverTime = CoreBridge.getOfferRolloverTime(offer.handle);
        return offerInfo;
    }

    public void refreshOffers() {
        DataStore dataStore = (DataStore) this.manager.get(5);
        // Asks CoreBridge to refresh offers for the session, passing true as the flag argument.
        CoreBridge.refreshOffers(dataStore.session.handle, true);
    }

    /**
     * An offer is listed only if both tests pass: it is still under its purchase limit and its
     * status marks it as scheduled.
     */
    private boolean isValidOffer(Offer offer, HashMap<String, Integer> purchaseCount)
            throws IllegalAccessException, NoSuchFieldException {
        Integer count = purchaseCount.get(CoreBridge.getOfferId(offer.handle));
        boolean withinLimit = false;
        // Example with maxPurchase 2: a missing count (never bought) passes, count 1 passes since
        // 2 > 1, and count 2 fails.
        if ( (count == null) || (CoreBridge.getOfferMaxPurchase(offer.handle) > count) ) {
            withinLimit = true;
        }
        // status 3 and -1 mark offers that are not scheduled
        boolean inSchedule = false;
        if ( CoreBridge.getOfferStatus(offer.handle) != 3
                && CoreBridge.getOfferStatus(offer.handle) != -1) {
            inSchedule = true;
        }

        return withinLimit && inSchedule;
    }

    /**
     * Counts existing purchases per offer id, then keeps each stored offer that isValidOffer
     * accepts. Reflective exceptions from the purchase list or from copying stop the whole
     * listing.
     */
    public Collection<OfferInfo> getOfferList() throws IllegalAccessException, NoSuchFieldException {
        Collection<OfferInfo> offerList = new ArrayList<OfferInfo>();
        ArrayList<PurchaseInfo> purchases = getPurchaseList();
        HashMap<String, Integer> purchaseCountList = new HashMap<String, Integer>();
        //get all purchases to compare with max purchase
        for(PurchaseInfo p:purchases)
        {
            // Example: purchases with offer ids A, A and B give the counts {A: 2, B: 1}.
            Integer count = purchaseCountList.get(p.offerId);
            if (count == null) {
                count = 1;
            } else {
                count = count + 1;
            }
            purchaseCountList.put(p.offerId, count);
        }
        DataStore dataStore = (DataStore) this.manager.get(5);
        for(Map.Entry<String, Offer> entry : dataStore.getOffers().entrySet()) {
            Offer offer = entry.getValue();
            if(isValidOffer(offer,purchaseCountList))
                offerList.add(createOfferInfo(offer));
        }
        return offerList;
    }

    /**
     * Same filter, but both the purchase counts and the offers are limited to the given package.
     * An offer is added once for each of its app entries whose packageName equals the argument,
     * and entries with a null package never match.
     */
    public Collection<OfferInfo> getOfferList(String appPackageName) throws IllegalAccessException, NoSuchFieldException {
        Collection<OfferInfo> offerList = new ArrayList<OfferInfo>();
        ArrayList<PurchaseInfo> purchases = getPurchaseList(appPackageName);
        HashMap<String, Integer> purchaseCountList = new HashMap<String, Integer>();
        //get all purchases to compare with max purchase
        for(PurchaseInfo p:purchases)
        {
            Integer count = purchaseCountList.get(p.offerId);
            if (count == null) {
                count = 1;
            } else {
                count = count + 1;
            }
            purchaseCountList.put(p.offerId, count);
        }
        DataStore dataStore = (DataStore) this.manager.get(5);
        for(Map.Entry<String, Offer> entry : dataStore.getOffers().entrySet()) {
            Offer offer = entry.getValue();
            offer.getApps();
            for(OfferedAppInfo appInfo:offer.getApps()) {
                if (appInfo.packageName != null && appInfo.packageName.equals(appPackageName)) {
                    if (isValidOffer(offer, purchaseCountList)) {
                        offerList.add(createOfferInfo(offer));
                    }
                }
            }
        }
        return offerList;
    }

    /**
     * Returns null when the session has no offer with this id.
     */
    public OfferInfo getOffer(String offerId) throws IllegalAccessException, NoSuchFieldException {
        DataStore dataStore = (DataStore) this.manager.get(5);
        Object offerHandle = CoreBridge.getOffer(dataStore.session.handle, offerId);
        Offer offer = offerHandle != null ? new Offer(offerHandle) : null;
        if (offer == null)
            return null;
        return createOfferInfo(offer);
    }

    // Purchase Related APIs
    public static class PurchaseInfo {
        public String offerId;
        public String id;
        public boolean isExpired;
        public long purchaseTime;
        public long expiryTime;
        public long dataLimit;
        public long dataUsed;
        public String[] selectedApps;
        public String responseCode;
        public String responseMsg;
    }

    private PurchaseInfo createPurchaseInfo(OfferItem item) throws IllegalAccessException, NoSuchFieldException {
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.offerId = CoreBridge.getPurchaseOfferId(item.handle);
        purchaseInfo.id = CoreBridge.getPurchaseId(item.handle);
        purchaseInfo.isExpired = CoreBridge.isPurchaseExpired(item.handle);
        purchaseInfo.purchaseTime = CoreBridge.getPurchaseTime(item.handle);
        purchaseInfo.expiryTime = CoreBridge.getPurchaseExpiryTime(item.handle);
        purchaseInfo.dataLimit = CoreBridge.getPurchaseDataLimit(item.handle);
        purchaseInfo.dataUsed = CoreBridge.getPurchaseDataUsed(item.handle);
        purchaseInfo.selectedApps = CoreBridge.getPurchaseSelectedApps(item.handle);
        purchaseInfo.responseCode = CoreBridge.getPurchaseResponseCode(item.handle);
        purchaseInfo.responseMsg = CoreBridge.getPurchaseResponseMsg(item.handle);
        return purchaseInfo;
    }

    /**
     * Walks the DataStore purchase map, using only its values; the map keys are not read.
     */
    public ArrayList<PurchaseInfo> getPurchaseList() throws IllegalAccessException, NoSuchFieldException {
        ArrayList<PurchaseInfo> purchaseList = new ArrayList<PurchaseInfo>();
        DataStore dataStore = (DataStore) this.manager.get(5);
        for (Map.Entry<String, OfferItem> pair : dataStore.getPurchases().entrySet()) {
            purchaseList.add(createPurchaseInfo(pair.getValue()));
        }
        return purchaseList;
    }

    /**
     * Resolves each purchase's offer through the session. Purchases whose offer no longer resolves
     * are skipped. A purchase is added once for each app entry of its offer whose package equals
     * the argument.
     */
    public ArrayList<PurchaseInfo> getPurchaseList(String packageName) throws IllegalAccessException, NoSuchFieldException {
        ArrayList<PurchaseInfo> purchaseList = new ArrayList<PurchaseInfo>();
        DataStore dataStore = (DataStore) this.manager.get(5);
        for (Map.Entry<String, OfferItem> pair : dataStore.getPurchases().entrySet()) {
            OfferItem item = pair.getValue();
            String offerId = CoreBridge.getPurchaseOfferId(item.handle);
            Object offerHandle = CoreBridge.getOffer(dataStore.session.handle, offerId);
            Offer offer = offerHandle != null ? new Offer(offerHandle) : null;
            if (offer == null)
                continue;

            offer.getApps();
            for(OfferedAppInfo appInfo:offer.getApps()) {
                if (appInfo.packageName != null && appInfo.packageName.equals(packageName)) {

                    purchaseList.add(createPurchaseInfo(pair.getValue()));
                }
            }

        }
        return purchaseList;
    }

    /**
     * Built from the session's purchase history rather than from DataStore.getPurchases, which
     * getPurchaseList uses.
     */
    public Collection<PurchaseInfo> getPurchaseHistory() throws IllegalAccessException, NoSuchFieldException {
        Collection<PurchaseInfo> history = new ArrayList<PurchaseInfo>();
        DataStore dataStore = (DataStore) this.manager.get(5);
        for(OfferItem item:dataStore.session.getPurchaseHistory()){
            history.add(createPurchaseInfo(item));
        }
        return history;
    }

    public String syncPurchase(String purchaseRequest, String id){
        DataStore dataStore = (DataStore) this.manager.get(5);
        // Returns whatever string CoreBridge gives back for the request and id.
        return CoreBridge.syncPurchase(dataStore.session.handle, purchaseRequest, id);
    }

    /**
     * Returns null when the session has no purchase with this id.
     */
    public PurchaseInfo getPurchase(String purchaseId) throws IllegalAccessException, NoSuchFieldException {
        DataStore dataStore = (DataStore) this.manager.get(5);
        Object itemHandle = CoreBridge.getPurchase(dataStore.session.handle, purchaseId);
        OfferItem item = itemHandle != null ? new OfferItem(itemHandle) : null;
        if (item == null)
            return null;
        return createPurchaseInfo(item);
    }

    /**
     *  purchase offers
     */

    public void purchaseOffer(String offerId, CompletionCallback callback){
        // This overload passes null as the selected app. Both overloads pass true as the fourth
        // argument and report the outcome through the callback, not a return value.
        DataStore dataStore = (DataStore) this.manager.get(5);
        CoreBridge.purchaseOffer(dataStore.session.handle, offerId, null, true, callback);
    }
    public void purchaseOffer(String offerId, String selectedApp, CompletionCallback callback) {
        DataStore dataStore = (DataStore) this.manager.get(5);
        CoreBridge.purchaseOffer(dataStore.session.handle, offerId, selectedApp, true, callback);
    }

    public int setMsisdn(String msisdn, String extra){
        DataStore dataStore = (DataStore) this.manager.get(5);
        // Returns CoreBridge's integer result unchanged.
        return CoreBridge.setMsisdn(dataStore.session.handle, msisdn, extra);
    }

    /**
     * These four setters call VpnManager statically with this class's context and do no locator
     * lookup. The mapping is: upsell duration to setTimeLimit, data limit to setDataLimit, time
     * limit to setSessionLimit, and extended time to setUsageLimit.
     */
    public void setUpsellDuration(long duration){
        VpnManager.setTimeLimit(context,duration);
    }
    public void setDataLimitThreshold(long dataLimit){
        VpnManager.setDataLimit(context,dataLimit);
    }
    public void setTimeLimitThreshold(long duration){
        VpnManager.setSessionLimit(context,duration);
    }
    public void setTimeExtendedThreshold(long duration){
        VpnManager.setUsageLimit(context,duration);
    }

    /**
     * Lists every app in the registry. An app type of 0 maps to TYPE_APPLICATION, and any other
     * value maps to TYPE_SERVICE.
     */
    public Collection<AppInfo> getAllApps(){
        AppBlockList appList = (AppBlockList) this.manager.get(1);
        List<AppInfo> appInfo = new ArrayList<AppInfo>();
        for(AppEntry a : appList.registry.getAll()){
            AppInfo info = new AppInfo();
            info.name = CoreBridge.getName(a.handle);
            info.packageName = CoreBridge.getPackage(a.handle);
            info.uid = CoreBridge.getUid(a.handle);
            info.type = CoreBridge.getAppType(a.handle) == 0?
                    AppInfo.TYPE_APPLICATION:AppInfo.TYPE_SERVICE;
            appInfo.add(info);
        }
        return  appInfo;
    }

    /**
     * Looks the uid up in the registry's app table and returns null when it is absent; the entry
     * is built with the registry's own context.
     */
    public AppInfo getAppInfo(int uid){
        AppRegistry appRegistry = ((AppBlockList) this.manager.get(1)).registry;
        Object appHandle = CoreBridge.getByUid(appRegistry.appTable, uid);
        AppEntry app = appHandle != null ? new AppEntry(appRegistry.context, appHandle) : null;
        if(app == null)
            return  null;
        AppInfo appInfo = new AppInfo();
        appInfo.name = CoreBridge.getName(app.handle);
        appInfo.packageName = CoreBridge.getPackage(app.handle);
        appInfo.uid = CoreBridge.getUid(app.handle);
        appInfo.type = CoreBridge.getAppType(app.handle) == 0?
                AppInfo.TYPE_APPLICATION:AppInfo.TYPE_SERVICE;
        return  appInfo;
    }

    /**
     * Resolves the package to its uid through PackageManager and returns null if it is not
     * installed. The uid lookup that follows can also return null when the registry lacks that
     * uid.
     */
    public AppInfo getAppInfo(String packageName){
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        }
        catch(PackageManager.NameNotFoundException e){
            return null;
        }
        return getAppInfo(packageInfo.applicationInfo.uid);
    }

    /**
     * Same conversion as getAllApps, but only over the block list.
     */
    public Collection<AppInfo> getAllBlockedApps(){
        AppBlockList appList = (AppBlockList) this.manager.get(1);
        List<AppInfo> appInfo = new ArrayList<AppInfo>();
        for(AppEntry a : appList.getBlocked()){
            AppInfo info = new AppInfo();
            info.name = CoreBridge.getName(a.handle);
            info.packageName = CoreBridge.getPackage(a.handle);
            info.uid = CoreBridge.getUid(a.handle);
            info.type = CoreBridge.getAppType(a.handle) == 0?
                    AppInfo.TYPE_APPLICATION:AppInfo.TYPE_SERVICE;
            appInfo.add(info);
        }
        return  appInfo;
    }

    /**
     * Parcelable holder. writeToParcel and the Parcel constructor must use the same field order
     * (uid, type, name, packageName), so any new field has to be added to both.
     */
    public static class AppInfo implements Parcelable {
        public int uid;
        public int type;
        public String name;
        public String packageName;

        public final static int TYPE_APPLICATION=0;
        public final static int TYPE_SERVICE=1;

        /**
         * Rebuilds instances through the Parcel constructor, and newArray returns a typed AppInfo
         * array of the requested size.
         */
        public final static Creator<AppInfo> CREATOR = new Creator()
        {
            @Override
            public Object createFromParcel(Parcel source)
            {
                return new AppInfo(source);
            }

            @Override
            public Object[] newArray(int size)
            {
                return new AppInfo[size];
            }
        };

        public AppInfo(){}

        public AppInfo(Parcel in)
        {
            this.uid = in.readInt();
            this.type = in.readInt();
            this.name = in.readString();
            this.packageName = in.readString();
        }

        @Override
        public int describeContents()
        {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(uid);
            dest.writeInt(type);
            dest.writeString(name);
            dest.writeString(packageName);
        }
    }

    public void loadAppIcon(String packageName, ImageView imageView){
        // Sets the drawable that CoreBridge returns for the package on the given view; as with any
        // Android view, call it on the UI thread.
        imageView.setImageDrawable(CoreBridge.getIcon(context, packageName));
    }

    public int scannerEnd(String scannerTransaction){
        DataStore dataStore = (DataStore) this.manager.get(5);
        // Passes the scanner transaction with the session handle and returns CoreBridge's integer
        // result.
        return CoreBridge.scannerEnd(dataStore.session.handle, scannerTransaction);
    }

    public void setExternalAuth(String msisdn){
        DataStore dataStore = (DataStore) this.manager.get(5);
        CoreBridge.setExternalAuth(dataStore.session.handle, msisdn);
    }

    public void logout(){
        DataStore dataStore = (DataStore) this.manager.get(5);
        // Logs the session out through CoreBridge using the key-5 session handle.
        CoreBridge.logout(dataStore.session.handle);
    }

    public interface WifiZoneCallBack{
        public void onComplete(boolean isSuccessful);
    }
    /**
     * Receives the response code and message; purchaseOffer hands it to CoreBridge.
     */
    public interface CompletionCallback {
        public void onComplete(int responseCode, String message);
    }

    public static class UpsellInfo {
        public String name;
        public String iconUrl;
        public String smsPhoneNumber;
        public String smsMessage;
        public String price;
        public String description;
    }

    public boolean isUsageAccessEnabled(){
        // The answer comes from VpnManager.isConnected with this class's context.
        return VpnManager.isConnected(this.context);
    }

    public void requestUsageAccessPermission(){
        // The usage-access requester of the key-2 UsageFeature supplies the context used for both
        // the check and the launch.
        UsageAccessRequester requester = ((UsageFeature) this.manager.get(2)).accessRequester;
        // usage access has to be granted by the user on Android 6.0 and above
        if (Build.VERSION.SDK_INT >= 23 && !CoreBridge.isUsageAccessGranted(requester.context)) {
            Intent intent = new Intent(requester.context, DummyActivity.class);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("target", "access");
            requester.context.startActivity(intent);
        }
    }

    /**
     * Set upsell notification
     * @param isEnabled boolean flag on/off
     */
    public void setUpsellNotification(boolean isEnabled, long rolloverTime) {
        CoreBridge.enableUpsellNotification(isEnabled, rolloverTime);
        // Disabling also calls UpsellNotifier.dismiss with this class's context, while enabling
        // only updates CoreBridge.
        if (!isEnabled) {
            UpsellNotifier.dismiss(context);
        }
    }

    public boolean getUpsellNotificationStatus(){
        // Reads the enabled flag back from CoreBridge.
        return CoreBridge.isUpsellNotificationEnabled();
    }

    public long getUpsellNotificationInterval(){
        // Returns the interval as CoreBridge stores it.
        return CoreBridge.getUpsellNotificationInterval();
    }

    /**
     * packageName is compared with equals by the package-filtered offer and purchase lists, and a
     * null value never matches.
     */
    public static class OfferedAppInfo {
        public String id;
        public String name;
        public String packageName;
        public String description;
        public String baseUrl;
        public String marketLink;
        public String iconLink;
        public String allowedUrl;
        public int flags;
        public int minVersionRequired;
        public int priority;
    }

    /**
     * Listener passed to CoreBridge by setDataEyeCallback.
     */
    public interface DataEyeCallback {
        void OnError(Exception e);

        // Proxy
        void OnServiceStarted();
        void OnServiceStopped();
        void OnServiceCanceled();

        void OnDataListUpdated(int listBitMask, int success); // 1=ok, 2=failed

        void OnEvent(int eventType);
    }
}

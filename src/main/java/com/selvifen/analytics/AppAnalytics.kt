/*
 * Sends analytics events and user identity to Firebase Analytics, CleverTap, Crashlytics,
 * AppDynamics, Branch and the app's own backend. One shared instance is created lazily through the
 * companion object; its constructor sets up CleverTap, reads the Android ID and stores it
 * encrypted as a Crashlytics key. Event methods turn an EventObject into a Bundle for Firebase and
 * a HashMap for CleverTap, each tagged with the device ID. They then serialize the object with
 * Gson and pass it to AppAnalyticRepository unless the APPLOGS feature is disabled. The
 * screen-view helpers only build EventObjects and route them through logEventView.
 */
package com.selvifen.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import com.appdynamics.eumagent.runtime.Instrumentation
import com.clevertap.android.sdk.CleverTapAPI
import com.selvifen.common.GlobalSettings
import com.selvifen.common.ODPRC4
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.toBundle
import com.selvifen.dataclass.toHashMap
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import io.branch.referral.Branch
import org.json.JSONObject

class AppAnalytics {

    /**
     * Property initializers such as mODPRC4 and mFirebaseAnalytics run before this body, so the
     * cipher exists when setCustomKeys encrypts. getDeviceId must run before setCustomKeys so that
     * the real ID, not the empty initial value, is stored.
     */
    constructor(mContext: Context) {
        mCleverTapAPI = CleverTapAPI.getDefaultInstance(mContext);
        mCleverTapAPI?.enableDeviceNetworkInfoReporting(true)
        mAppAnalyticRepository = AppAnalyticRepository()
        mDeviceId = getDeviceId(mContext)
        setCustomKeys("deviceId", mDeviceId)
    }

    companion object {
        var instance: AppAnalytics? = null
        /**
         * Only the context passed on the first call configures CleverTap and the device ID. Later
         * calls return the stored instance whatever context they pass.
         */
        fun getAnalyticsInstance(mContext: Context): AppAnalytics {
            if (instance == null) {
                instance = AppAnalytics(mContext)
            }
            return instance!!
        }
    }

    val mRegex = "[()-. ]+"
    private var mDeviceId = ""
    /**
     * Used only by setCustomKeys to encrypt values before they reach Crashlytics.
     */
    private var mODPRC4 = ODPRC4("ODPRC4_KEY_PLACEHOLDER")

    /**
     * Created in the constructor, and recreated on demand by the logging methods if it is null.
     */
    private var mAppAnalyticRepository: AppAnalyticRepository? = null;

    /**
     * Every Firebase call below goes through ?., so a null here silently skips Firebase reporting.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = Firebase.analytics
    private var mCleverTapAPI: CleverTapAPI? = null


    /**
     * Returns ANDROID_ID from secure settings. If the lookup throws, the exception is logged and a
     * fixed fallback string is returned instead.
     */
    @SuppressLint("HardwareIds")
    private fun getDeviceId(aContext: Context): String {
        try {
            return Settings.Secure.getString(
                aContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return "000000000"
    }

    /**
     * Crashlytics receives only the output of mODPRC4.encrypt, not aValue itself. Any failure is
     * logged and swallowed.
     */
    fun setCustomKeys(aKey: String, aValue: String) {
        try {
            Firebase.crashlytics.setCustomKeys {
                key(
                    aKey,
                    mODPRC4.encrypt(aValue)
                )
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Each key of aJsonObject is copied as a string, both as a Firebase user property and into the
     * map passed to CleverTap onUserLogin. optString turns non-string values into their text form.
     */
    fun setOnUserLogin(aJsonObject: JSONObject) {
        try {
            val lBundle: HashMap<String, Any> = hashMapOf()
            for (key in aJsonObject.keys()) {
                val value = aJsonObject.optString(key);
                lBundle[key] = value
                mFirebaseAnalytics?.setUserProperty(
                    key,
                    aJsonObject.optString(key)
                )
            }
            mCleverTapAPI?.let {
                it.onUserLogin(lBundle)
                val location = it.location
                if (location != null)
                    it.location = location
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Sends aUser to AppDynamics as the User ID after Utils.getMsisdn62Appended, and does nothing
     * for null. Exceptions, including any thrown while logging the first one, do not escape.
     */
    fun logCrashlyticsUser(
        aUser: String?,
    ) {
        try {
            if (aUser != null) {
                Instrumentation.setUserData("User ID",
                    Utils.getMsisdn62Appended(aUser))
            }
        } catch (e: Exception) {
            try {
                TraceUtils.logException(e)
            } catch (e: Exception) {
//                ignore
            }
        }
    }

    /**
     * Copies keys the same way as setOnUserLogin, but also adds the CleverTap ID under uid and
     * pushes the map as a profile update rather than a login.
     */
    fun setUserProperties(aJsonObject: JSONObject) {
        try {

            val lBundle: HashMap<String, Any> = hashMapOf()
            for (key in aJsonObject.keys()) {
                val value = aJsonObject.optString(key);
                lBundle[key] = value
                mFirebaseAnalytics?.setUserProperty(
                    key,
                    aJsonObject.optString(key)
                )
            }
            mCleverTapAPI?.let {
                lBundle["uid"] = it.cleverTapID
                it.pushProfile(lBundle)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Returns early when the context is null or the BRANCH feature is disabled, so Branch is
     * called only when the feature is enabled and the value is non-null.
     */
    fun setBranchCustomerUserIdentity(aContext: Context?, aValue: String?) {
        try {
            if (aContext == null ||
                GlobalSettings.getInstance(aContext).isFeatureDisabled("BRANCH")
            )
                return
            if (aValue != null)
                Branch.getInstance().setIdentity(aValue)

        } catch (e: java.lang.Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Blank ids are skipped: "  " trims to length 0 and leaves the Firebase user ID unchanged.
     */
    fun setUserId(aId: String?) {
        try {
            if (aId != null && aId.trim().length > 0) {
                mFirebaseAnalytics?.setUserId(aId)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Unlike setUserId, this skips only null, so an empty string still reaches Crashlytics. The ID
     * is also written to the error log first.
     */
    fun setUserIdForCrashlytics(aId: String?) {
        try {

            TraceUtils.logE("Setting Crashlytics User ID", "Setting Crashlytics User ID: " + aId)
            if (aId != null) {
                FirebaseCrashlytics.getInstance().setUserId(aId);
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * appTimeStamp is set after the Bundle is built, and neither getBundle nor getHashMap reads
     * it, so only the Gson body sent to the server carries it. A null context skips only the
     * server step.
     */
    fun logEventView(aContext: Context?, aEventObject: EventObject) {
        val lBundle = getBundle(aEventObject);
        aEventObject.appTimeStamp = System.currentTimeMillis().toString();

        mFirebaseAnalytics?.logEvent(aEventObject.eventName, lBundle);
        if (mCleverTapAPI != null) {
            val lHashMap = getHashMap(aEventObject)
            mCleverTapAPI!!.pushEvent(aEventObject.eventName, lHashMap)
        }
        if (aContext != null) {
            try {
                val lRequest = Gson().toJson(aEventObject)
                logToServer(aContext, lRequest, aEventObject.eventName, aEventObject.category)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

    }

    //Log missteps to server
    fun logMisstep(aContext: Context, aRequestBody: String, aEventObject: EventObject) {
        // Reports to Firebase and CleverTap just as logEventView does, but the server gets
        // aRequestBody instead of the serialized event, sent as a misstep request only when
        // APPLOGS is not disabled.
        val lBundle = getBundle(aEventObject)
        aEventObject.appTimeStamp = System.currentTimeMillis().toString()
        mFirebaseAnalytics?.logEvent(aEventObject.eventName, lBundle)
        if (mCleverTapAPI != null) {
            val lHashMap = getHashMap(aEventObject)
            mCleverTapAPI!!.pushEvent(aEventObject.eventName, lHashMap)
        }
        try {
            if (!GlobalSettings.getInstance(aContext).isFeatureDisabled("APPLOGS")) {
                if (mAppAnalyticRepository == null) {
                    mAppAnalyticRepository = AppAnalyticRepository()
                }
                mAppAnalyticRepository?.logMisstep(aContext, aRequestBody)
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    /**
     * Puts state, category, subCategory and deviceId first, then lets properties and userInfo add
     * their own entries. params is stored under param as its toString text and is omitted when
     * null.
     */
    private fun getBundle(aEventObject: EventObject): Bundle {
        val lBundle = Bundle();
        lBundle.putString("state", aEventObject.state);
        lBundle.putString("category", aEventObject.category);
        lBundle.putString("subCategory", aEventObject.subCategory);
        lBundle.putString("deviceId", mDeviceId);

        if (aEventObject.properties != null)
            aEventObject.properties!!.toBundle(lBundle)
        if (aEventObject.userInfo != null)
            aEventObject.userInfo!!.toBundle(lBundle)
        if (aEventObject.params != null)
            lBundle.putString("param", aEventObject.params.toString())
        return lBundle;
    }

    /**
     * Returns null when properties is null or yields no map, and then userInfo is dropped too,
     * since it is merged only into an existing map. Otherwise userInfo entries are added last and
     * overwrite keys with the same name. A missing params becomes an empty param string.
     */
    private fun getHashMap(aEventObject: EventObject): HashMap<String, Any?>? {
        var map: HashMap<String, Any?>? = null
        if (aEventObject.properties != null)
            map = aEventObject.properties!!.toHashMap()
        if (map != null) {
            map["state"] = aEventObject.state
            map["category"] = aEventObject.category
            map["subCategory"] = aEventObject.subCategory
            map["deviceId"] = mDeviceId
            if (aEventObject.params != null) {
                map["param"] = aEventObject.params!!.toString()
            } else {
                map["param"] = ""
            }
        }
        if (aEventObject.userInfo != null) {
            val userMap = aEventObject.userInfo!!.toHashMap()
            if (userMap != null && map != null) {
                map.putAll(userMap)
            }
        }
        return map
    }


    //Log event to server
    private fun logToServer(
        aContext: Context,
        aRequestBody: String,
        aEventName: String,
        aCategory: String
    ) {
        if (mAppAnalyticRepository == null) {
            mAppAnalyticRepository = AppAnalyticRepository()
        }
        if (mAppAnalyticRepository != null) {
            // The log key depends on the stored USER_REACH_MAIN flag: "addLogs" once it is true,
            // "userLaunch" before that or when the flag is unset.
            if (!GlobalSettings.getInstance(aContext).isFeatureDisabled("APPLOGS"))
                mAppAnalyticRepository!!.logEvents(
                    aContext, aRequestBody,
                    if (AppPreference.getInstance(aContext)
                            .getBooleanFromStore("USER_REACH_MAIN", false)
                    ) {
                        "addLogs"
                    } else {
                        "userLaunch"
                    }
                )
            // This lookup runs even when APPLOGS is disabled. It tries the bare event name first,
            // then category$eventName: category home and event open gives home$open. A lifestyle
            // event is sent only when one of them maps to a non-empty ID.
            var lifeStyleEvent =
                GlobalSettings.getInstance(aContext).getLifeStyleEventId(aEventName);
            if (lifeStyleEvent.isEmpty())
                lifeStyleEvent = GlobalSettings.getInstance(aContext)
                    .getLifeStyleEventId("${aCategory}$${aEventName}");
            if (lifeStyleEvent.isNotEmpty()) {
                mAppAnalyticRepository!!.logLifeStyleEvents(aContext, lifeStyleEvent)
            }
        }
    }

    /**
     * Builds the same screenview EventObject as the three-argument logScreenView, with aUser as
     * campaign. aState defaults to an empty string.
     */
    fun logEvent(aContext: Context, aState: String = "", aUser: String) {
        logEventView(
            aContext,
            EventObject(
                state = aState,
                eventName = "screenview",
                properties = EventProperties(
                    campaign = aUser,
                )
            )
        )
    }

    fun logScreenView(aContext: Context, aState: String, aUser: String) {
        logEventView(
            aContext,
            EventObject(
                state = aState,
                eventName = "screenview",
                properties = EventProperties(
                    campaign = aUser,
                )
            )
        )
    }

    /**
     * Also sets category and subCategory, which feed the category$eventName lifestyle lookup in
     * logToServer.
     */
    fun logScreenView(
        aContext: Context,
        aState: String,
        aCategory: String,
        aSubCategory: String,
        aUser: String
    ) {
        val lEventProperties = EventProperties(campaign = aUser)
        logEventView(
            aContext,
            EventObject(
                state = aState,
                category = aCategory,
                subCategory = aSubCategory,
                eventName = "screenview",
                properties = lEventProperties
            )
        )

    }

    /**
     * Sends the video event straight to the repository. It skips Firebase, CleverTap and the
     * APPLOGS check that logEventView applies.
     */
    fun logVideoEventToServer(
        aContext: Context,
        aEventName: String,
        videoId: String,
        duration: String
    ) {
        if (mAppAnalyticRepository == null) {
            mAppAnalyticRepository = AppAnalyticRepository()
        }
        if (mAppAnalyticRepository != null) {
            mAppAnalyticRepository!!.logVideoStyleEvents(aContext, aEventName, videoId, duration)
        }
    }
}

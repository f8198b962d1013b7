/*
 * Stores cached data for home-screen app widgets in one Preferences DataStore file, holding each
 * object as a Gson JSON string under a string key. The key* functions build per-instance keys by
 * appending the appWidgetId, while the guest and agnostic configs, localized icon paths, days
 * count and refresh interval are shared by all instances. Reads take the first snapshot of the
 * data flow and writes go through edit. Failures are caught, passed to logStoreFailure and turned
 * into null, false or a default value. One cached impoin value lives in AppPreference instead of
 * this DataStore, so clear and clearForWidget never reset it.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.WelcomeRewardsData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.storage.AppPreference
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.first

object AppWidgetLocalStore {

    /**
     * The preferencesDataStore delegate keeps a single DataStore per process for this file name.
     * Because it is declared once inside a singleton object, every call here shares it. A second
     * DataStore opened elsewhere on the same file name would break that single-instance rule.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "widget_dashboard_store"
    )

    /**
     * These keys carry no appWidgetId, so every widget instance reads and overwrites the same
     * value. Internal visibility lets other code in the module read them directly.
     */
    internal val KEY_SPECIAL_QUOTA_DAYS_COUNT = stringPreferencesKey("widget_special_quota_days_count")
    internal val KEY_WIDGET_GUEST_CONFIG = stringPreferencesKey("widget_guest_config")
    internal val KEY_WIDGET_AGNOSTIC_CONFIG = stringPreferencesKey("widget_agnostic_config")
    private val KEY_WIDGET_GUEST_ICON_PATH_EN = stringPreferencesKey("widget_guest_icon_path_en")
    private val KEY_WIDGET_GUEST_ICON_PATH_ID = stringPreferencesKey("widget_guest_icon_path_id")
    private val KEY_WIDGET_AGNOSTIC_ICON_PATH_EN = stringPreferencesKey("widget_agnostic_icon_path_en")
    private val KEY_WIDGET_AGNOSTIC_ICON_PATH_ID = stringPreferencesKey("widget_agnostic_icon_path_id")
    /**
     * These icon paths are split by language like the guest and agnostic ones. They are read back
     * by getImpoinNonJoinedIconPath without the file-existence check used for footer icons.
     */
    private val KEY_IMPOIN_NON_JOINED_ICON_PATH_EN =
        stringPreferencesKey("widget_impoin_non_joined_icon_path_en")
    private val KEY_IMPOIN_NON_JOINED_ICON_PATH_ID =
        stringPreferencesKey("widget_impoin_non_joined_icon_path_id")
    /**
     * The value is stored as a String and read back as a String, with default "1800000". Any
     * parsing into a number happens in the caller.
     */
    internal val KEY_WIDGET_BACKGROUND_REFRESH_TIME_INTERVAL = stringPreferencesKey("widget_background_refresh_time_interval")

    /**
     * This is a plain AppPreference key, not a DataStore key, so DataStore clears leave it
     * untouched.
     */
    private const val PREF_KEY_IMPOIN_CACHED = "widget_impoin_cached_value"

    /**
     * Each failure is reported with the same WidgetApiLogTrigger.ON_UPDATE trigger, whichever
     * operation failed. appWidgetId stays null for the shared, non-instance keys.
     */
    private fun logStoreFailure(
        context: Context,
        operation: String,
        e: Exception,
        appWidgetId: Int? = null
    ) {
        logWidgetException(
            context,
            "AppWidgetLocalStore",
            operation,
            e,
            WidgetApiLogTrigger.ON_UPDATE,
            appWidgetId
        )
    }

    /**
     * Each per-instance key appends the id, so id 42 gives "widget_dashboard_42". Any new
     * per-instance key must also be added to the removals in clearForWidget, or it outlives the
     * widget.
     */
    internal fun keyWidgetData(appWidgetId: Int) =
        stringPreferencesKey("widget_dashboard_$appWidgetId")

    internal fun keyLastUpdateDate(appWidgetId: Int) =
        stringPreferencesKey("widget_last_update_date_$appWidgetId")

    internal fun keyHotPromo(appWidgetId: Int) =
        stringPreferencesKey("widget_hot_promo_$appWidgetId")
    internal fun keyHotPromoPackDetails(appWidgetId: Int) =
        stringPreferencesKey("widget_hot_promo_pack_details_$appWidgetId")
    internal fun keyLmsPoint(appWidgetId: Int) =
        stringPreferencesKey("widget_lms_point_data_$appWidgetId")
    internal fun keySpecialQuota(appWidgetId: Int) =
        stringPreferencesKey("widget_special_quota_data_$appWidgetId")
    internal fun keyBannerMeta(appWidgetId: Int) =
        stringPreferencesKey("widget_large_banner_meta_$appWidgetId")

    internal fun keyFooterIconPath(appWidgetId: Int) =
        stringPreferencesKey("widget_large_footer_icon_path_$appWidgetId")

    /**
     * Kind 'large' and id 7 give 'widget_added_logged_large_7'. clearForWidget's fallback relies
     * on this prefix and on the trailing "_<id>".
     */
    internal fun keyWidgetAddedLogged(appWidgetId: Int, widgetKind: String) =
        stringPreferencesKey("widget_added_logged_${widgetKind}_$appWidgetId")

    /**
     * Reads the last known impoin balance cached for widget analytics.
     * Default "0.0" when unknown or blank.
     */
    fun getCachedImpoinForWidgetAnalytics(context: Context): String =
        AppPreference.getInstance(context)
            .getFromStore(PREF_KEY_IMPOIN_CACHED, "0.0")
            ?.takeIf { it.isNotBlank() }
            ?: "0.0"

    /** Saves the latest impoin balance for widget analytics. */
    fun saveCachedImpoinForWidgetAnalytics(context: Context, value: String) {
        // A blank value is stored as "0.0", so the stored value and the getter's fallback always
        // agree.
        AppPreference.getInstance(context).addToStore(
            PREF_KEY_IMPOIN_CACHED,
            value.takeIf { it.isNotBlank() } ?: "0.0"
        )
    }

    /** Resets the cached impoin balance to "0.0". */
    fun clearCachedImpoinForWidgetAnalytics(context: Context) {
        AppPreference.getInstance(context).addToStore(PREF_KEY_IMPOIN_CACHED, "0.0")
    }

    suspend fun saveDashboard(context: Context, appWidgetId: Int, data: DashboardData?) {
        try {
            // With null data, Gson writes the literal JSON null, so the key stays present.
            // getDashboard then gets null back from fromJson instead of removing anything.
            val json = Gson().toJson(data)
            context.dataStore.edit { prefs ->
                prefs[keyWidgetData(appWidgetId)] = json
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveDashboard", e, appWidgetId)
        }
    }

    suspend fun saveLastUpdateDate(context: Context, appWidgetId: Int, date: String) {
        try {
            context.dataStore.edit { prefs ->
                prefs[keyLastUpdateDate(appWidgetId)] = date
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveLastUpdateDate", e, appWidgetId)
        }
    }

    suspend fun getLastUpdateDate(context: Context, appWidgetId: Int): String? {
        return try {
            // A stored blank date reads as null, the same as a missing key.
            context.dataStore.data.first()[keyLastUpdateDate(appWidgetId)]?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            logStoreFailure(context, "getLastUpdateDate", e, appWidgetId)
            null
        }
    }
    suspend fun getDashboard(context: Context, appWidgetId: Int): DashboardData? {
        return try {
            // A missing key returns null early without logging. Malformed JSON makes fromJson
            // throw, and the catch logs it and returns null.
            val json = context.dataStore.data.first()[keyWidgetData(appWidgetId)] ?: return null
            Gson().fromJson(json, DashboardData::class.java)
        } catch (e: Exception) {
            logStoreFailure(context, "getDashboard", e, appWidgetId)
            null
        }
    }

    suspend fun saveHotPromo(context: Context, appWidgetId: Int, data: PackageData?) {
        try {
            // Saving null stores JSON null, which reads back as null rather than deleting the key.
            val json = Gson().toJson(data)
            context.dataStore.edit { prefs ->
                prefs[keyHotPromo(appWidgetId)] = json
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveHotPromo", e, appWidgetId)
        }
    }

    suspend fun getHotPromo(context: Context, appWidgetId: Int): PackageData? {
        return try {
            // Same read pattern as getDashboard: absent means null without a log, and bad JSON
            // means logged null.
            val json = context.dataStore.data.first()[keyHotPromo(appWidgetId)] ?: return null
            Gson().fromJson(json, PackageData::class.java)
        } catch (e: Exception) {
            logStoreFailure(context, "getHotPromo", e, appWidgetId)
            null
        }
    }

    suspend fun saveHotPromoPackDetails(
        context: Context,
        appWidgetId: Int,
        data: CommercialPackage?
    ) {
        try {
            // The pack details are kept under their own key beside the hot promo. Saving one does
            // not touch the other.
            val json = Gson().toJson(data)
            context.dataStore.edit { prefs ->
                prefs[keyHotPromoPackDetails(appWidgetId)] = json
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveHotPromoPackDetails", e, appWidgetId)
        }
    }

    /**
     * Unlike the plain JSON savers, null here removes the key instead of storing JSON null.
     */
    suspend fun saveBannerMeta(context: Context, appWidgetId: Int, meta: WidgetBannerCacheMeta?) {
        try {
            context.dataStore.edit { prefs ->
                if (meta == null) {
                    prefs.remove(keyBannerMeta(appWidgetId))
                } else {
                    prefs[keyBannerMeta(appWidgetId)] = Gson().toJson(meta)
                }
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveBannerMeta", e, appWidgetId)
        }
    }

    suspend fun getBannerMeta(context: Context, appWidgetId: Int): WidgetBannerCacheMeta? {
        return try {
            val json = context.dataStore.data.first()[keyBannerMeta(appWidgetId)] ?: return null
            val meta = Gson().fromJson(json, WidgetBannerCacheMeta::class.java) ?: return null
            // A meta whose image file was deleted or never written reads as null. The stale entry
            // stays in the store until it is overwritten or cleared.
            if (meta.imagePath.isBlank() || !File(meta.imagePath).exists()) null else meta
        } catch (e: Exception) {
            logStoreFailure(context, "getBannerMeta", e, appWidgetId)
            null
        }
    }

    /**
     * A null or blank path removes the key, so the getter never sees an empty entry written by
     * this method.
     */
    suspend fun saveFooterIconPath(context: Context, appWidgetId: Int, path: String?) {
        try {
            context.dataStore.edit { prefs ->
                if (path.isNullOrBlank()) {
                    prefs.remove(keyFooterIconPath(appWidgetId))
                } else {
                    prefs[keyFooterIconPath(appWidgetId)] = path
                }
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveFooterIconPath", e, appWidgetId)
        }
    }

    suspend fun getFooterIconPath(context: Context, appWidgetId: Int): String? {
        return try {
            // The path is returned only if the file still exists on disk. Otherwise the caller
            // gets null and the key is kept.
            context.dataStore.data.first()[keyFooterIconPath(appWidgetId)]
                ?.takeIf { it.isNotBlank() && File(it).exists() }
        } catch (e: Exception) {
            logStoreFailure(context, "getFooterIconPath", e, appWidgetId)
            null
        }
    }

    suspend fun getHotPromoPackDetails(context: Context, appWidgetId: Int): CommercialPackage? {
        return try {
            // Absent means null without a log; bad JSON is logged and becomes null.
            val json =
                context.dataStore.data.first()[keyHotPromoPackDetails(appWidgetId)] ?: return null
            Gson().fromJson(json, CommercialPackage::class.java)
        } catch (e: Exception) {
            logStoreFailure(context, "getHotPromoPackDetails", e, appWidgetId)
            null
        }
    }
    suspend fun saveLmsPointStatus(context: Context, appWidgetId: Int, data: ImPointData?) {
        try {
            // Null data is stored as JSON null and read back as null.
            val json = Gson().toJson(data)
            context.dataStore.edit { prefs ->
                prefs[keyLmsPoint(appWidgetId)] = json
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveLmsPointStatus", e, appWidgetId)
        }
    }

    suspend fun getLmsPointStatus(context: Context, appWidgetId: Int): ImPointData? {
        return try {
            // Same read pattern as the other JSON getters: missing means a silent null, a parse
            // failure means a logged null.
            val json = context.dataStore.data.first()[keyLmsPoint(appWidgetId)] ?: return null
            Gson().fromJson(json, ImPointData::class.java)
        } catch (e: Exception) {
            logStoreFailure(context, "getLmsPointStatus", e, appWidgetId)
            null
        }
    }

    suspend fun saveSpecialQuota(context: Context, appWidgetId: Int, data: WelcomeRewardsData?) {
        try {
            // Null data is stored as JSON null and read back as null.
            val json = Gson().toJson(data)
            context.dataStore.edit { prefs ->
                prefs[keySpecialQuota(appWidgetId)] = json
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveSpecialQuota", e, appWidgetId)
        }
    }

    suspend fun getSpecialQuota(context: Context, appWidgetId: Int): WelcomeRewardsData? {
        return try {
            // Missing means a silent null; malformed JSON is logged and becomes null.
            val json = context.dataStore.data.first()[keySpecialQuota(appWidgetId)] ?: return null
            Gson().fromJson(json, WelcomeRewardsData::class.java)
        } catch (e: Exception) {
            logStoreFailure(context, "getSpecialQuota", e, appWidgetId)
            null
        }
    }

    suspend fun saveSpecialQuotaDaysCount(context: Context, daysCount: String?) {
        try {
            context.dataStore.edit {
                // A null count stores "7", the same default the getter returns for a missing key,
                // so "never saved" and "saved null" read the same.
                it[KEY_SPECIAL_QUOTA_DAYS_COUNT] = daysCount ?: "7"
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveSpecialQuotaDaysCount", e)
        }
    }

    suspend fun saveWidgetRefreshInterval(context: Context, mInterval: String?) {
        try {
            context.dataStore.edit {
                // A null interval stores "1800000", matching the getter's fallback for a missing
                // key or a failed read.
                it[KEY_WIDGET_BACKGROUND_REFRESH_TIME_INTERVAL] = mInterval ?: "1800000"
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveWidgetRefreshInterval", e)
        }
    }

    suspend fun getSpecialQuotaDaysCount(context: Context): String {
        return try {
            // This returns a non-null String. On a read failure it still yields "7" after logging.
            context.dataStore.data.first()[KEY_SPECIAL_QUOTA_DAYS_COUNT] ?: "7"
        } catch (e: Exception) {
            logStoreFailure(context, "getSpecialQuotaDaysCount", e)
            "7"
        }
    }

    suspend fun getWidgetRefreshInterval(context: Context): String {
        return try {
            // This always yields a String. A missing key or a failed read both give "1800000".
            context.dataStore.data.first()[KEY_WIDGET_BACKGROUND_REFRESH_TIME_INTERVAL ]?: "1800000"
        } catch (e: Exception) {
            logStoreFailure(context, "getWidgetRefreshInterval", e)
            "1800000"
        }
    }

    /** Saves the Guest widget UI config as JSON in the widget DataStore. */
    suspend fun saveWidgetGuestConfig(context: Context, data: CommonDialogDisplayData?) {
        try {
            // One config is shared by all guest widgets; each save replaces it for every instance.
            val json = Gson().toJson(data)
            context.dataStore.edit { prefs -> prefs[KEY_WIDGET_GUEST_CONFIG] = json }
        } catch (e: Exception) {
            logStoreFailure(context, "saveWidgetGuestConfig", e)
        }
    }

    suspend fun getWidgetGuestConfig(context: Context): CommonDialogDisplayData? {
        return try {
            // A missing config returns null silently; a parse error is logged and returns null.
            val json = context.dataStore.data.first()[KEY_WIDGET_GUEST_CONFIG] ?: return null
            Gson().fromJson(json, CommonDialogDisplayData::class.java)
        } catch (e: Exception) {
            logStoreFailure(context, "getWidgetGuestConfig", e)
            null
        }
    }

    /** Saves the telco-agnostic widget UI config as JSON in the widget DataStore. */
    suspend fun saveWidgetAgnosticConfig(context: Context, data: CommonDialogDisplayData?) {
        try {
            // One config is shared by all agnostic widgets; each save replaces it for every
            // instance.
            val json = Gson().toJson(data)
            context.dataStore.edit { prefs -> prefs[KEY_WIDGET_AGNOSTIC_CONFIG] = json }
        } catch (e: Exception) {
            logStoreFailure(context, "saveWidgetAgnosticConfig", e)
        }
    }

    suspend fun getWidgetAgnosticConfig(context: Context): CommonDialogDisplayData? {
        return try {
            // A missing config returns null silently; a parse error is logged and returns null.
            val json = context.dataStore.data.first()[KEY_WIDGET_AGNOSTIC_CONFIG] ?: return null
            Gson().fromJson(json, CommonDialogDisplayData::class.java)
        } catch (e: Exception) {
            logStoreFailure(context, "getWidgetAgnosticConfig", e)
            null
        }
    }

    /**
     * The match ignores case because uppercase() is locale-independent, so "guest" selects the
     * guest config. Any other type returns null without reading the store. This function has no
     * try of its own and relies on the catches in the two getters.
     */
    suspend fun getWidgetConfigForUserType(
        context: Context,
        userType: String
    ): CommonDialogDisplayData? = when (userType.uppercase()) {
        "GUEST" -> getWidgetGuestConfig(context)
        "TELCOAGNOSTIC" -> getWidgetAgnosticConfig(context)
        else -> null
    }

    suspend fun saveWidgetGuestIconPath(context: Context, path: String?, language: String) {
        try {
            // The language is normalized first, so " ID " becomes "id" and selects the ID key.
            // Blank, "en" or any other code such as "fr" all select the EN key.
            val lang = language.trim().lowercase().ifBlank { "en" }
            val key = if (lang == "id") KEY_WIDGET_GUEST_ICON_PATH_ID else KEY_WIDGET_GUEST_ICON_PATH_EN
            // A null or blank path deletes only the key for that language, leaving the other
            // language's path in place.
            context.dataStore.edit { prefs ->
                if (path.isNullOrBlank()) prefs.remove(key) else prefs[key] = path
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveWidgetGuestIconPath", e)
        }
    }

    suspend fun saveWidgetAgnosticIconPath(context: Context, path: String?, language: String) {
        try {
            // The rule matches the guest saver: only a trimmed, case-folded "id" picks the ID key,
            // and every other value picks EN.
            val lang = language.trim().lowercase().ifBlank { "en" }
            val key = if (lang == "id") KEY_WIDGET_AGNOSTIC_ICON_PATH_ID else KEY_WIDGET_AGNOSTIC_ICON_PATH_EN
            context.dataStore.edit { prefs ->
                if (path.isNullOrBlank()) prefs.remove(key) else prefs[key] = path
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveWidgetAgnosticIconPath", e)
        }
    }

    suspend fun getWidgetIconPathForUserType(
        context: Context,
        userType: String,
        language: String
    ): String? {
        return try {
            // The language is normalized the same way as in the savers, so a path written with "
            // ID " is found when reading with "id".
            val lang = language.trim().lowercase().ifBlank { "en" }
            val prefs = context.dataStore.data.first()
            // An unknown user type gives a null path with no log. Unlike getFooterIconPath, the
            // file is not checked for existence.
            val path = when (userType.uppercase()) {
                "GUEST" -> if (lang == "id") prefs[KEY_WIDGET_GUEST_ICON_PATH_ID]
                else prefs[KEY_WIDGET_GUEST_ICON_PATH_EN]
                "TELCOAGNOSTIC" -> if (lang == "id") prefs[KEY_WIDGET_AGNOSTIC_ICON_PATH_ID]
                else prefs[KEY_WIDGET_AGNOSTIC_ICON_PATH_EN]
                else -> null
            }
            path?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            logStoreFailure(context, "getWidgetIconPathForUserType", e)
            null
        }
    }

    suspend fun saveImpoinNonJoinedIconPath(context: Context, path: String?, language: String) {
        try {
            val lang = language.trim().lowercase().ifBlank { "en" }
            // The key is chosen by the same "id"-or-else-EN rule as the other icon savers, so
            // reads and writes line up.
            val key = if (lang == "id") KEY_IMPOIN_NON_JOINED_ICON_PATH_ID else KEY_IMPOIN_NON_JOINED_ICON_PATH_EN
            context.dataStore.edit { prefs ->
                if (path.isNullOrBlank()) prefs.remove(key) else prefs[key] = path
            }
        } catch (e: Exception) {
            logStoreFailure(context, "saveImpoinNonJoinedIconPath", e)
        }
    }

    suspend fun getImpoinNonJoinedIconPath(context: Context, language: String): String? {
        return try {
            // A blank or unknown language falls back to the EN key, mirroring
            // saveImpoinNonJoinedIconPath.
            val lang = language.trim().lowercase().ifBlank { "en" }
            val prefs = context.dataStore.data.first()
            val path =
                if (lang == "id") prefs[KEY_IMPOIN_NON_JOINED_ICON_PATH_ID]
                else prefs[KEY_IMPOIN_NON_JOINED_ICON_PATH_EN]
            // A blank stored path reads as null, but the file is not checked for existence.
            path?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            logStoreFailure(context, "getImpoinNonJoinedIconPath", e)
            null
        }
    }

    suspend fun clear(context: Context) {
        try {
            // This wipes the whole widget store: every instance's data, shared configs, icon paths
            // and all widget_added_logged flags. Afterwards claimWidgetAddedAnalytics returns true
            // again for every widget.
            context.dataStore.edit { it.clear() }
        } catch (e: Exception) {
            logStoreFailure(context, "clear", e)
        }
    }

    /**
     * Returns true only when analytics for this widget have not been sent yet.
     * Marks the widget id as logged in the same DataStore transaction (one read/write).
     */
    suspend fun claimWidgetAddedAnalytics(context: Context, appWidgetId: Int, widgetKind: String): Boolean {
        return try {
            // shouldLog is set only inside the edit transform. It is true only when the edit
            // committed the first "true" for this key.
            var shouldLog = false
            // DataStore runs edit transforms one at a time, so if two calls race on the same key
            // only one sees it unset. On failure the catch returns false, so a write error
            // suppresses the analytics event rather than duplicating it.
            context.dataStore.edit { prefs ->
                val key = keyWidgetAddedLogged(appWidgetId, widgetKind)
                if (prefs[key] != "true") {
                    prefs[key] = "true"
                    shouldLog = true
                }
            }
            shouldLog
        } catch (e: Exception) {
            logStoreFailure(context, "claimWidgetAddedAnalytics", e, appWidgetId)
            false
        }
    }

    /**
     * Removes all stored data for this widget instance, including its widget_added_logged flag.
     * - [widgetAddedKind] != null — kind known; removes all keys including the widget_added_logged flag in one edit.
     * - [widgetAddedKind] null — kind is unknown; clears all kind-variant logged keys for this id
     *   while preserving other widgets.
     */
    suspend fun clearForWidget(context: Context, appWidgetId: Int, widgetAddedKind: String? = null) {
        try {
            // All removals sit in one edit, so they commit together or not at all. Keys that are
            // already absent are simply skipped.
            context.dataStore.edit { prefs ->
                prefs.remove(keyWidgetData(appWidgetId))
                prefs.remove(keyLastUpdateDate(appWidgetId))
                prefs.remove(keyHotPromo(appWidgetId))
                prefs.remove(keyHotPromoPackDetails(appWidgetId))
                prefs.remove(keyLmsPoint(appWidgetId))
                prefs.remove(keySpecialQuota(appWidgetId))
                prefs.remove(keyBannerMeta(appWidgetId))
                prefs.remove(keyFooterIconPath(appWidgetId))
                // One DataStore transaction; clears the widget_added_logged entry for the known kind.
                // Other widget instances keep their flags.
                if (widgetAddedKind != null) {
                    prefs.remove(keyWidgetAddedLogged(appWidgetId, widgetAddedKind))
                } else {
                    // Kind unknown; clear all kind-variant logged keys for this id
                    prefs.asMap().keys
                        .filter { key ->
                            key.name.startsWith("widget_added_logged") &&
                                key.name.endsWith("_$appWidgetId")
                        }
                        .forEach { key -> prefs.remove(key) }
                }
            }
        } catch (e: Exception) {
            logStoreFailure(context, "clearForWidget", e, appWidgetId)
        }
    }

}

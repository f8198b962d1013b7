/*
 * Moves entries from the old preference store into the new one: it logs a journey stage, reads
 * every old entry, copies each Int and Boolean by type, copies strings through the old store's
 * getter, and then clears the old store. Any exception is logged and swallowed, so a failure
 * before the clear leaves the old data in place.
 */
package com.selvifen.utils

import android.content.Context

import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.storage.AppPreference
import com.selvifen.storage.AppPreferenceOld

class AppPreferenceUtils {

    companion object {

        /**
         * Copies integer, boolean and string values from the old preference store
         * into the new one, then clears the old store.
         */
        fun migrateDataIfRequired(mContext: Context) {
            try {
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                    mContext, UserJourneyStages.MigrateDataIfRequired.stage
                )

                val lAppPreferenceOld: AppPreferenceOld =
                    AppPreferenceOld.getInstance(mContext)

                val mapOfValues: MutableMap<String, *> =
                    lAppPreferenceOld.getSharedPreferences().all

                // An empty old store skips both the copy and the clear, so calls after a finished
                // migration only log the stage.
                if (mapOfValues.isNotEmpty()) {

                    val lAppPreference: AppPreference =
                        AppPreference.getInstance(mContext)
                    // Only Int, Boolean and String entries are written; entries of any other type
                    // are not copied before the clear.
                    for ((key, value) in mapOfValues) {
                        // Integer values
                        if (value is Int) {
                            lAppPreference.addIntegerToStore(key, value as Int)
                        }
                        // Boolean values
                        else if (value is Boolean) {
                            lAppPreference.addBooleanToStore(key, value as Boolean)
                        }
                        // String values
                        else if (value is String) {
                            // Strings are read again through getFromStore rather than taken from
                            // the map, and a null result skips the key.
                            val oldValue = lAppPreferenceOld.getFromStore(key)
                            if (oldValue != null) {
                                lAppPreference.addToStore(key, oldValue)
                            }
                        }
                    }
                    lAppPreferenceOld.clear()
                }
            } catch (e: java.lang.Exception) {
                TraceUtils.logE("AppPreferenceError:", e.message.toString())
            }
        }
    }
}

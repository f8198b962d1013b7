/*
 * Holds settings from the global API response in memory and mirrors them to AppPreference, so a
 * later process start reloads them. The settings are a feature-disable list, lifestyle event ids
 * and a floating object. getInstance builds one shared instance from stored values. updateValues
 * and setFloatingValues overwrite both memory and storage, while updateFeatureDisabledList changes
 * memory only.
 */
package com.selvifen.common

import android.content.Context
import com.selvifen.modules.splash.model.Floating
import com.selvifen.modules.splash.model.Info
import com.selvifen.storage.AppPreference
import com.google.gson.Gson
import org.json.JSONObject

/** Used to get settings from Global Api, And change them as per that */
@Suppress("unused")
class GlobalSettings(mContext : Context) {

    val floatingObject : Floating? get() = mFloatingObject

    var lifestyle : JSONObject = JSONObject()

    var disableFeatures : String = ""
    private var mFloatingObject : Floating? = null

    init {
        val events = AppPreference.getInstance(mContext).getFromStore("lifestyleEvents")
        // Stored lifestyle events are parsed only when present; otherwise lifestyle stays an empty
        // JSONObject.
        if (events != null && events.isNotEmpty()) {
            lifestyle = JSONObject(events)
        }
        // Uppercased once here so that isFeatureDisabled can compare against an uppercased feature
        // name.
        disableFeatures = AppPreference.getInstance(mContext).getFromStore("disableFeatures", "").uppercase()

        if (mFloatingObject == null) {
            val floatingValues = AppPreference.getInstance(mContext).getFromStore("floatingObject", "{}")
            // The '{}' default means a missing preference still yields a Floating object with
            // Gson's default field values.
            mFloatingObject = Gson().fromJson(floatingValues, Floating::class.java)
        }
    }

    fun setFloatingValues(aContext : Context, aInfo : Info) {
        // A null floating value keeps both the previous object and the stored JSON.
        if (aInfo.floating != null) {
            mFloatingObject = aInfo.floating
            AppPreference.getInstance(aContext).addToStore("floatingObject", Gson().toJson(mFloatingObject))
        }
    }

    /*Updates the stored values from the given info.*/
    fun updateValues(aContext : Context, aInfo : Info) {

        // A null list clears the stored and the in-memory copy alike, so every feature counts as
        // enabled again.
        if (aInfo.disableFeatures != null) {
            AppPreference.getInstance(aContext).addToStore("disableFeatures", aInfo.disableFeatures)
            disableFeatures = aInfo.disableFeatures.toString().uppercase()
        } else {
            AppPreference.getInstance(aContext).addToStore("disableFeatures", "")
            disableFeatures = ""
        }


        if (aInfo.lifestyle != null) {
            val events = aInfo.lifestyle.toString()
            AppPreference.getInstance(aContext).addToStore("lifestyleEvents", events)
            lifestyle = JSONObject(events)
        } else {
            AppPreference.getInstance(aContext).addToStore("lifestyleEvents", "{}")
            lifestyle = JSONObject("{}")

        }
    }

    fun getLifeStyleEventId(aEvent : String) : String = lifestyle.optString(aEvent)

    fun isFeatureDisabled(aFeature : String) : Boolean {
        // Splits on commas and trims each token, so a stored 'A, B' matches b. An empty list gives
        // one empty token, which matches only an empty feature name.
        return disableFeatures.split(",").any { it.trim() == aFeature.uppercase() }
    }

    fun updateFeatureDisabledList(aFeature : String) {
        // Changes memory only, so the next updateValues call or a new process replaces the
        // addition.
        disableFeatures += "," + aFeature
    }

    companion object {
        private var mGlobalSettings : GlobalSettings? = null
        fun getInstance(mContext : Context) : GlobalSettings {
            // The first caller's context builds the shared instance. Later calls return that
            // instance whatever context they pass.
            if (mGlobalSettings == null) {
                mGlobalSettings = GlobalSettings(mContext)
            }
            return mGlobalSettings as GlobalSettings
        }
    }
}

package com.selvifen.common

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvifen.utils.TraceUtils

/**
 * Reads the section layout of the partner pages that are built from a fixed template (podcast,
 * movies) instead of from the page modules service.
 */
object StaticModuleTemplateHelper {

    /**
     * Pages that have a static template. page is the upper-case page name the callers compare
     * against.
     */
    enum class StaticModulePageName(val page: String) {
        PODCAST("PODCAST"),
        MOVIES("MOVIES")
    }

    /**
     * Returns the template of aPageName, read from the app asset "<page name in lower case>.json",
     * as section key to section, in the order of the file. Returns null when the asset is missing
     * or cannot be read.
     */
    @JvmStatic
    fun getTemplateDetail(aContext: Context, aPageName: String): Map<String, StaticModuleObject>? {
        return try {
            val json = aContext.assets.open("${aPageName.lowercase()}.json").bufferedReader().use { it.readText() }
            val type = object : TypeToken<LinkedHashMap<String, StaticModuleObject>>() {}.type
            Gson().fromJson<LinkedHashMap<String, StaticModuleObject>>(json, type)
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
            null
        }
    }
}

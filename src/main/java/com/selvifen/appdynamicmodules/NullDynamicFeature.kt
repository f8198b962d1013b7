/*
 * Gives callers a do-nothing feature whose getters return fixed not-loaded values, so code can
 * hold one without null checks.
 */
package com.selvifen.appdynamicmodules

import android.app.Activity
import com.selvifen.appdynamicmodules.callbacks.CustomData
import com.selvifen.appdynamicmodules.callbacks.DynamicFeatureInterface

/**
 * Null object implementation of DynamicFeatureInterface.
 * Used as a placeholder or no-op feature.
 */
object NullDynamicFeature : DynamicFeatureInterface {
    override fun performAction(aActivity: Activity, aAppId: String, aTitle: String) {}
    override fun logout(aActivity: Activity) {}
    override fun getFeatureName(): String = "Not Loaded"
    /**
     * Builds a new CustomData on every call, stamped with the current time, so timestamps can
     * differ between calls.
     */
    override fun getCustomLibraryData(): CustomData =
        CustomData("not_loaded", "Module not loaded yet", System.currentTimeMillis())
}

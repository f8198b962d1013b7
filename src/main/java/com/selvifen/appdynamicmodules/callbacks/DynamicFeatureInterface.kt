package com.selvifen.appdynamicmodules.callbacks

import android.app.Activity

/**
 * Interface for the dynamic feature loaded from the dynamic module.
 * Classes implementing this interface provide the actual functionality of the dynamic feature.
 */
interface DynamicFeatureInterface {

    /**
     * Performs an action specific to this dynamic feature.
     * @param aActivity The activity performing the action
     * @param aAppId The ID of the app
     * @param aTitle The title of the feature or action
     */
    fun performAction(aActivity: Activity, aAppId: String, aTitle: String)

    /**
     * Handles any cleanup or logout procedures for the dynamic feature.
     * @param aActivity The activity handling the logout
     */
    fun logout(aActivity: Activity)

    /**
     * Returns the name of the feature, useful for identifying it.
     */
    fun getFeatureName(): String

    /**
     * Returns custom data or configuration that the module might provide.
     */
    fun getCustomLibraryData(): CustomData
}

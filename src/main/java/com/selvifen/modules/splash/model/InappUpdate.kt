/*
 * Holds the in-app update settings; property names double as the JSON keys.
 */
package com.selvifen.modules.splash.model

data class InappUpdate(
    val showpopup: String,
    val success: Success,
    val update: Update,
    val confirmation: Confirmation,
    val failed: Failed,
    val showinterval: String
)

/*
 * Gson model for the inapp_update object: two plain string settings plus four nested dialog
 * models, each read from the key of the same name.
 */
package com.selvifen.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * showpopup and showinterval stay as String, so a value such as "3" or "true" must be converted by
 * the caller before use as a number or flag.
 */
data class Inapp_update(
                        @Expose
                        @SerializedName("showpopup")
                        val showpopup: String,
                        @Expose
                        @SerializedName("success")
                        val success: Success,
                        @Expose
                        @SerializedName("update")
                        val update: Update,
                        @Expose
                        @SerializedName("confirmation")
                        val confirmation: Confirmation,
                        @Expose
                        @SerializedName("failed")
                        val failed: Failed,
                        @Expose
                        @SerializedName("showinterval")
                        val showinterval: String)

/*
 * Gson root wrapper; its single field reads the inapp_update object.
 */
package com.selvifen.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InAppUpdateObject(@Expose @SerializedName("inapp_update") val inapp_update: Inapp_update)

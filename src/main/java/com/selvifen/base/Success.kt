/*
 * Gson model for the success dialog block: the keys icon, desc, title and positiveButtonTitle map
 * to image, description, title and positiveButton.
 */
package com.selvifen.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Success(@Expose
                   @SerializedName("icon")
                   val image: String,
                   @Expose
                   @SerializedName("desc")
                   val description: String,
                   @Expose
                   @SerializedName("title")
                   val title: String,
                   @Expose
                   @SerializedName("positiveButtonTitle")
                   val positiveButton: String)

/*
 * Gson model for one dialog's fields; each property reads the JSON key named in its
 * SerializedName, so Kotlin names such as image and description differ from the keys.
 */
package com.selvifen.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Failed(@Expose
                  @SerializedName("cancel_button")
                  val cancelButton: String,
                  @Expose
                  @SerializedName("icon")
                  val image: String,
                  @Expose
                  @SerializedName("desc")
                  val description: String,
                  @Expose
                  @SerializedName("title")
                  val title: String,
                  @Expose
                  @SerializedName("retry_button")
                  val retryButton: String)

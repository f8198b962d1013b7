/*
 * Gson model for version data, mapping JSON key updatechannel onto updateChannel.
 */
package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

data class AppVersion(@SerializedName("updatechannel") val updateChannel: String? = "", val mandatory: Boolean = false, val version: String? = "")

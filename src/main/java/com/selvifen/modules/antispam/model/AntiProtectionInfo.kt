/*
 * Holds eight optional strings that Gson reads from JSON under their SerializedName keys; a key
 * missing from the JSON leaves its field null.
 */
package com.selvifen.modules.antispam.model

import com.google.gson.annotations.SerializedName

/**
 * Fields come in pairs, each of four keys having a twin ending in _small that is read separately.
 */
data class AntiProtectionInfo(
	@SerializedName("activate_now") val activateNow: String? = null,
	@SerializedName("basic_activated") val basicActivated: String? = null,
	@SerializedName("plus_activated") val plusActivated: String? = null,
	@SerializedName("nopackages") val noPackages: String? = null,
	@SerializedName("activate_now_small") val activateNowSmall: String? = null,
	@SerializedName("basic_activated_small") val basicActivatedSmall: String? = null,
	@SerializedName("plus_activated_small") val plusActivatedSmall: String? = null,
	@SerializedName("nopackages_small") val noPackagesSmall: String? = null
)

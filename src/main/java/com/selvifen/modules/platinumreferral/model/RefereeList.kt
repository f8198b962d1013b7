/*
 * Describes one referee entry of the dashboard list, filled by Gson and parcelable; status is read
 * under its own name, and isActivated defaults to false.
 */
package com.selvifen.modules.platinumreferral.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefereeList(
	@SerializedName("refereenumber") var refereeNumber: String? = null,
	@SerializedName("createddate") var createdDate: String? = null,
	@SerializedName("statusdate") var statusDate: String? = null,
	var status: String? = null,
	@SerializedName("isactivated") var isActivated: Boolean = false
) : Parcelable

/*
 * Holds the optional filters object, which stays null when the filters key is absent.
 */
package com.selvifen.modules.trackorder.models

import com.google.gson.annotations.SerializedName

data class KiosTrackOrderListFilter(@SerializedName("filters") val filters: KiosFilterData?)

/*
 * Holds one filter option as a Parcelable; Gson reads its snake_case JSON keys into the camelCase
 * fields.
 */
package com.selvifen.modules.buy.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyFilterSubCategory(
    var img: String?,
    var isSelected: Boolean?,
    var isSingleSelection: Boolean?,
    val name: String?,
    @SerializedName("mapping_field")
    val mappingField: String?,
    @SerializedName("mapping_value")
    val mappingValue: String?,
    val id: String?,
    @SerializedName("min_value")
    val minValue: String?,
    @SerializedName("max_value")
    val maxValue: String?,
    val sortType: String?,
) : Parcelable {
    /**
     * Body properties stay out of equals, hashCode, copy and the parcel, so both reset to 0 when
     * unparcelled.
     */
    var categorySelectedPosition: Int = 0
    var subCategorySelectedPosition: Int = 0
}

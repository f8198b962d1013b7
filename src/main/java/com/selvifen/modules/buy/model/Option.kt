/*
 * One selectable filter option read by Gson, with snake_case JSON keys mapped to camelCase
 * properties.
 */
package com.selvifen.modules.buy.model

import com.google.gson.annotations.SerializedName

/**
 * The min and max values are strings, not numbers; backticks let a property be named val.
 */
data class Option(
        val icon: String,
        val id: String,
        @SerializedName("mapping_field")
        val mappingField: String,
        @SerializedName("mapping_value")
        val mappingValue: String,
        @SerializedName("max_value")
        val maxValue: String,
        @SerializedName("min_value")
        val minValue: String,
        @SerializedName("sort_type")
        val sortType: String,
        val `val`: String
)

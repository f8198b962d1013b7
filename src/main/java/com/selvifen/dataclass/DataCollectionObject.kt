package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * The payload sits under the "data" key and stays null if the key is missing.
 */
data class DataCollectionObject(
    @SerializedName("data")
    val dataCollectionData: DataCollectionData?
)

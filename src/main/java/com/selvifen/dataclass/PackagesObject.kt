/*
 * Wraps one PackageData response with its transid, on top of CommonObject's shared fields.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class PackagesObject(
    val data: PackageData,
    @SerializedName("transid") val transId: String = "",
) : CommonObject()

/*
 * Holds a Gson-filled reply whose getters never return a missing wrapper. A null transId reads as
 * an empty string. A null data gives a new PackDetailData on each call, whose commercial package
 * is null.
 */
package com.selvifen.modules.buy.model

import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.CommonObject

/**
 * Reply of getPackageDetails: the transaction id and the one package asked for.
 */
class PackDetailObject(
    @SerializedName("transid") private val transId: String? = "",
    private val data: PackDetailData? = null
) : CommonObject() {
    fun getTransId(): String = transId ?: ""
    fun getData(): PackDetailData = data ?: PackDetailData()
}

class PackDetailData(
    @SerializedName("commercial_package") private val commercialPackage: CommercialPackage? = null
) {
    fun getCommercialPackage(): CommercialPackage? = commercialPackage
}

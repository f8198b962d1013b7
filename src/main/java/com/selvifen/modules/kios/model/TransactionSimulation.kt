/*
 * Holds a transaction preview with every value a nullable string; Gson maps production_name and
 * paid_amount onto camel-case properties.
 */
package com.selvifen.modules.kios.model

import com.google.gson.annotations.SerializedName

data class TransactionSimulation(
    @SerializedName("production_name") var productionName: String?,
    var title: String?,
    var price: String?,
    var discount: String?,
    @SerializedName("paid_amount") var paidAmount: String?,
    var earning: String?,
    var description: String?
)

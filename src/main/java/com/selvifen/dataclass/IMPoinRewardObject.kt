package com.selvifen.dataclass

/**
 * Response of the IM3 point rewards API. data is null when the response has no data payload.
 * getData is called by name, so the property getter carries another JVM name.
 */
data class IMPoinRewardObject(
    @get:JvmName("dataValue")
    val data: IMPoinRewardResult? = null
) : CommonObject() {

    fun getData(): IMPoinRewardResult? = data
}

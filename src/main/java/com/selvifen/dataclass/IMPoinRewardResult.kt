package com.selvifen.dataclass

/**
 * The reward products of an IM3 point rewards response; null when absent. getProducts is called by
 * name, so the property getter carries another JVM name.
 */
data class IMPoinRewardResult(
    @get:JvmName("productsValue")
    val products: Products? = null
) {

    fun getProducts(): Products? = products
}

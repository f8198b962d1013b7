package com.selvifen.dataclass

/**
 * Fields every API response carries; response models add their own data and transId.
 */
open class CommonObject(
    val status: Int = 0,
    val message: String? = null
)

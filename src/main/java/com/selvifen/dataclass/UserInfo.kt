/*
 * Holds a user's mutable account figures; every field defaults to zero or an empty string.
 */
package com.selvifen.dataclass

data class UserInfo(
    var balance: Double = 0.0,
    var impoin: Int = 0,
    var quota: Long = 0,
    var usage: Double = 0.0,
    var expdays: String = "",
    var bill: String = ""
)

@file:JvmName("HkdfSha256Kt")

package com.selvifen.antispamlib.callmonitor.utils

/**
 * Utility function to convert ByteArray to hex string
 */
fun ByteArray.toHexString(): String {
    // Handle empty array edge case
    if (this.isEmpty()) return ""
    
    // Prevent potential DoS with extremely large arrays
    require(this.size <= 10_000) { "ByteArray too large for hex conversion (max 10000 bytes)" }
    
    // Each byte becomes two lowercase hex digits. "%02x" on a negative Byte prints its unsigned
    // value, so -1 gives "ff".
    return joinToString("") { "%02x".format(it) }
}

/**
 * Safe hex string conversion with size limit protection
 */
fun ByteArray.toHexStringSafe(maxLength: Int = 1000): String {
    if (this.isEmpty()) return ""
    
    // maxLength counts bytes, so the result holds at most 2 * maxLength hex characters plus the
    // suffix.
    val truncatedArray = if (this.size > maxLength) {
        this.copyOfRange(0, maxLength)
    } else {
        this
    }
    
    return truncatedArray.joinToString("") { "%02x".format(it) } + 
           if (this.size > maxLength) "...[truncated]" else ""
}

package com.selvifen.antispamlib.callmonitor.utils

import java.io.IOException
import java.security.SecureRandom

/**
 * Utility class for calculating signatures with auto-generation capability
 */
class EnhancedSignatureCalculator {

    data class SignatureResult(
        val signature: String,
        val timestamp: String,
        val mobile: String,
        val nonce: String
    ) {
        fun toMap(): Map<String, String> = mapOf(
            "signature" to signature,
            "timestamp" to timestamp,
            "mobile" to mobile,
            "nonce" to nonce
        )

        /**
         * Values are inserted without escaping, so valid JSON needs values that have no quotes or
         * backslashes.
         */
        fun toJson(): String = """
                {
                    "signature": "$signature",
                    "timestamp": "$timestamp",
                    "mobile": "$mobile",
                    "nonce": "$nonce"
                }
            """.trimIndent()
    }

    /**
     * Calculate signature using current timestamp
     * @param keyHex Key in Hexadecimal format
     * @param mobile Mobile number
     * @param nonce Nonce value (random string)
     * @return SignatureResult containing signature and all parameters used
     */
    @Throws(IOException::class)
    fun calculateSignatureNow(keyHex: String, mobile: String, nonce: String): SignatureResult {
        // This is epoch milliseconds as a decimal string. The same string is both signed and
        // returned, so the receiver can recompute the signature.
        val timestamp = System.currentTimeMillis().toString()

        val signature = SignatureCalculator.calculateSignature(keyHex, timestamp, mobile, nonce)

        return SignatureResult(
            signature = signature,
            timestamp = timestamp,
            mobile = mobile,
            nonce = nonce
        )
    }

    /**
     * Calculate signature with auto-generated nonce
     * @param keyHex Key in Hexadecimal format
     * @param timestamp Timestamp value
     * @param mobile Mobile number
     * @return SignatureResult containing signature and all parameters used
     */
    @Throws(IOException::class)
    fun calculateSignatureWithAutoNonce(
        keyHex: String,
        timestamp: String,
        mobile: String
    ): SignatureResult {
        // A fresh nonce on each call makes identical inputs produce different signatures.
        val nonce = generateNonce()

        val signature = SignatureCalculator.calculateSignature(keyHex, timestamp, mobile, nonce)

        return SignatureResult(
            signature = signature,
            timestamp = timestamp,
            mobile = mobile,
            nonce = nonce
        )
    }

    /**
     * Generate a random nonce string
     * @param length Length of the nonce (default: 16)
     * @return Random string
     */
    private fun generateNonce(length: Int = 16): String {
        val chars = "0123456789abcdef" // Using hex characters for nonce
        val random = SecureRandom()
        // Sixteen picks from sixteen hex characters give 16^16 (2^64) possible nonces.
        return (1..length)
            .map { chars[random.nextInt(chars.length)] }
            .joinToString("")
    }

    /**
     * Verify a signature
     * @param keyHex Key in Hexadecimal format
     * @param timestamp Timestamp value
     * @param mobile Mobile number
     * @param nonce Nonce value
     * @param expectedSignature The signature to verify
     * @return true if signature matches, false otherwise
     */
    @Throws(IOException::class)
    fun verifySignature(
        keyHex: String,
        timestamp: String,
        mobile: String,
        nonce: String,
        expectedSignature: String
    ): Boolean {
        val calculatedSignature =
            SignatureCalculator.calculateSignature(keyHex, timestamp, mobile, nonce)
        // Comparison ignores case, so a signature that differs only in letter case still verifies.
        return calculatedSignature.equals(expectedSignature, ignoreCase = true)
    }
}

package com.selvifen.antispamlib.callmonitor.utils

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HMAC-SHA256 Signature Calculator
 * 
 * This utility class helps calculate HMAC-SHA256 signatures.
 * The signature format is: {timestamp}:{mobile}:{nonce}
 * 
 * Usage:
 * ```kotlin
 * val timestamp = System.currentTimeMillis().toString()
 * val nonce = UUID.randomUUID().toString()
 * val mobile = "0000000000"
 * val keyHex = "your_signing_key_here"
 * 
 * val signature = SignatureCalculator.calculateSignature(
 *     keyHex, timestamp, mobile, nonce
 * )
 * ```
 */
class SignatureCalculator {
    
    companion object {
        const val HMAC_SHA256 = "HmacSHA256"
        
        /**
         * Calculates HMAC-SHA256 signature
         * @param keyHex The signing key (hex string)
         * @param timestamp The timestamp string
         * @param mobile The mobile number submitted
         * @param nonce The nonce string
         * @return The HMAC-SHA256 signature as a hex string
         */
        fun calculateSignature(
            keyHex: String,
            timestamp: String,
            mobile: String,
            nonce: String
        ): String {
            val signingKeyBytes = hexToByteArray(keyHex)
            // For example, timestamp "1700", mobile "0812" and nonce "ab" give the string
            // "1700:0812:ab".
            val signingString = "$timestamp:$mobile:$nonce"
            
            val signature = hmacSha256(signingString, signingKeyBytes)
            // The 32-byte MAC becomes 64 lowercase hex characters.
            return byteArrayToHex(signature)
        }
        
        /**
         * Calculates signature with long timestamp
         * @param keyHex The signing key (hex string)
         * @param timestamp The timestamp as long
         * @param mobile The mobile number submitted
         * @param nonce The nonce string
         * @return The HMAC-SHA256 signature as a hex string
         */
        fun calculateSignature(
            keyHex: String,
            timestamp: Long,
            mobile: String,
            nonce: String
        ): String {
            // The number is formatted with toString, so 1700L signs the same as "1700".
            return calculateSignature(keyHex, timestamp.toString(), mobile, nonce)
        }
        
        /**
         * Calculates signature with custom separator
         * @param keyHex The signing key (hex string)
         * @param timestamp The timestamp string
         * @param mobile The mobile number submitted
         * @param nonce The nonce string
         * @param separator The separator to use between components (default: ":")
         * @return The HMAC-SHA256 signature as a hex string
         */
        fun calculateSignature(
            keyHex: String,
            timestamp: String,
            mobile: String,
            nonce: String,
            separator: String = ":"
        ): String {
            // A four-argument call resolves to the overload without a default, so this one runs
            // only when a separator is passed explicitly.
            val signingKeyBytes = hexToByteArray(keyHex)
            val signingString = "$timestamp$separator$mobile$separator$nonce"
            
            val signature = hmacSha256(signingString, signingKeyBytes)
            return byteArrayToHex(signature)
        }
        
        /**
         * Safely calculates signature with null checks
         * @param keyHex The signing key (hex string, can be null)
         * @param timestamp The timestamp string (can be null)
         * @param mobile The mobile number submitted (can be null)
         * @param nonce The nonce string (can be null)
         * @return The HMAC-SHA256 signature as a hex string, or null if any input is invalid
         */
        fun calculateSignatureSafe(
            keyHex: String?,
            timestamp: String?,
            mobile: String?,
            nonce: String?
        ): String? {
            // Null, empty or whitespace-only inputs return null before any hashing.
            if (keyHex.isNullOrBlank() || 
                timestamp.isNullOrBlank() || 
                mobile.isNullOrBlank() || 
                nonce.isNullOrBlank()) {
                return null
            }
            
            return try {
                // Rejecting non-hex or odd-length keys here keeps hexToByteArray from throwing for
                // them.
                if (!isValidHex(keyHex)) {
                    null
                } else {
                    calculateSignature(keyHex, timestamp, mobile, nonce)
                }
            } catch (e: Exception) {
                // Any exception, including the RuntimeException from hmacSha256, becomes null
                // instead of propagating.
                null
            }
        }
        
        /**
         * Converts hex string to byte array
         */
        private fun hexToByteArray(hexString: String): ByteArray {
            // Whitespace is stripped first, so "0a 1b" parses to the two bytes 0x0a and 0x1b.
            val cleanHex = hexString.replace("\\s".toRegex(), "")
            if (cleanHex.length % 2 != 0) {
                throw IllegalArgumentException("Hex string must have even length")
            }
            
            val result = ByteArray(cleanHex.length / 2)
            for (i in result.indices) {
                val index = i * 2
                // toInt(16) throws on a non-hex pair. Values above 127 wrap on toByte, so "ff"
                // becomes -1.
                result[i] = cleanHex.substring(index, index + 2).toInt(16).toByte()
            }
            return result
        }
        
        /**
         * Calculates HMAC-SHA256 hash
         */
        private fun hmacSha256(message: String, key: ByteArray): ByteArray {
            return try {
                // A new Mac is created per call, so no Mac state is shared between callers.
                val mac = Mac.getInstance(HMAC_SHA256)
                val secretKeySpec = SecretKeySpec(key, HMAC_SHA256)
                mac.init(secretKeySpec)
                mac.doFinal(message.toByteArray(Charsets.UTF_8))
            } catch (e: NoSuchAlgorithmException) {
                // Checked exceptions are rewrapped as unchecked ones for callers.
                throw RuntimeException("HMAC-SHA256 not available", e)
            } catch (e: InvalidKeyException) {
                throw RuntimeException("Invalid key for HMAC-SHA256", e)
            }
        }
        
        /**
         * Converts byte array to hex string
         */
        private fun byteArrayToHex(byteArray: ByteArray): String {
            // %02x pads to two digits and prints negative bytes unsigned, so -1 prints as "ff".
            return byteArray.joinToString("") { "%02x".format(it) }
        }
        
        /**
         * Validates if a string is a valid hex string
         */
        private fun isValidHex(hexString: String): Boolean {
            val cleanHex = hexString.replace("\\s".toRegex(), "")
            // An empty string passes, because the pattern allows zero characters and zero length
            // is even.
            return cleanHex.matches(Regex("^[0-9a-fA-F]*$")) && cleanHex.length % 2 == 0
        }
    }
}

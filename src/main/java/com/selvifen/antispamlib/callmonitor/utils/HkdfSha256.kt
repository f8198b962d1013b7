package com.selvifen.antispamlib.callmonitor.utils

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HKDF (HMAC-based Key Derivation Function) with SHA-256
 * Implements RFC 5869 specification
 * 
 * Security features:
 * - Input validation and size limits
 * - Overflow protection
 * - Iteration limit protection  
 * - Secure memory clearing (client responsibility)
 */
class HkdfSha256 {
    
    /**
     * MAX_OUTPUT_LENGTH is 255 * 32 = 8160 bytes, because expand's block counter is a single byte
     * running from 1 to 255.
     */
    companion object {
        const val HMAC_SHA256 = "HmacSHA256"
        const val HASH_LENGTH = 32 // 256 bits / 8
        const val MAX_ITERATIONS = 255
        
        // Security limits (RFC 5869 compliant)
        const val MAX_OUTPUT_LENGTH = 255 * HASH_LENGTH // ~8KB max per RFC
        const val MIN_OUTPUT_LENGTH = 1
    }

    /**
     * Extract step: Extract PRK (Pseudorandom Key) from IKM (Input Key Material)
     * @param salt Salt value (if null, uses zero-filled array)
     * @param ikm Input Key Material
     * @return PRK (Pseudorandom Key)
     * @throws IllegalArgumentException if inputs are invalid
     */
    private fun extract(salt: ByteArray?, ikm: ByteArray): ByteArray {
        require(ikm.isNotEmpty()) { "Input Key Material cannot be empty" }
        
        // A null salt becomes HASH_LENGTH zero bytes. An empty salt that is not null is passed
        // straight through, and SecretKeySpec rejects an empty key with IllegalArgumentException.
        val actualSalt = salt ?: ByteArray(HASH_LENGTH)
        
        val mac = Mac.getInstance(HMAC_SHA256)
        val saltKey = SecretKeySpec(actualSalt, HMAC_SHA256)
        mac.init(saltKey)
        
        // The HMAC-SHA256 output is always 32 bytes, which is the PRK size that expand requires.
        return mac.doFinal(ikm)
    }

    /**
     * Expand step: Expand PRK to required length using HMAC-SHA256
     * RFC 5869 compliant implementation with security hardening
     * @param prk Pseudorandom Key from extract step
     * @param info Optional context information
     * @param length Desired output length in bytes
     * @return Expanded key material
     * @throws IllegalArgumentException if inputs are invalid
     * @throws IllegalStateException if internal state is corrupted
     */
    private fun expand(prk: ByteArray, info: ByteArray?, length: Int): ByteArray {
        // Input validation
        require(length >= MIN_OUTPUT_LENGTH) { "Output length must be at least $MIN_OUTPUT_LENGTH byte" }
        require(length <= MAX_OUTPUT_LENGTH) { "Output length cannot exceed $MAX_OUTPUT_LENGTH bytes (RFC 5869 limit)" }
        require(prk.isNotEmpty()) { "Pseudorandom key cannot be empty" }
        require(prk.size == HASH_LENGTH) { "Pseudorandom key must be exactly $HASH_LENGTH bytes" }
        
        val mac = Mac.getInstance(HMAC_SHA256)
        val prkKey = SecretKeySpec(prk, HMAC_SHA256)
        mac.init(prkKey)
        
        val okm = ByteArray(length) // Output Keying Material
        val actualInfo = info ?: ByteArray(0)
        
        // Block 0 is empty, and each following block is HMAC(prk, previous || info || i). Example:
        // length 40 gives n = 2, copying 32 bytes and then 8.
        var previousBlock = ByteArray(0)
        var bytesGenerated = 0
        // Number of blocks needed (rounded up)
        val n = (length + HASH_LENGTH - 1) / HASH_LENGTH
        
        // Generate blocks using RFC 5869 HKDF-Expand specification
        for (i in 1..n) {
            // This cannot be reached while length is at most 8160, since n is then at most 255. It
            // keeps i.toByte() from wrapping past 0xFF.
            if (i > MAX_ITERATIONS) {
                throw IllegalStateException("HKDF expand exceeded maximum iterations ($MAX_ITERATIONS)")
            }
            
            try {
                mac.reset()
                mac.update(previousBlock)
                mac.update(actualInfo)
                // The counter is one byte, so i = 1..255 is written as 0x01..0xFF.
                mac.update(i.toByte())
                
                previousBlock = mac.doFinal()
                
                // Calculate safe copy length
                val copyLength = Math.min(previousBlock.size, length - bytesGenerated)
                
                // Prevent buffer overflow
                if (copyLength > 0) {
                    // copyLength is below 32 only on the last block, which is where the output is
                    // truncated to the requested length.
                    val targetEnd = bytesGenerated + copyLength
                    if (targetEnd <= okm.size) {
                        System.arraycopy(previousBlock, 0, okm, bytesGenerated, copyLength)
                        bytesGenerated += copyLength
                    } else {
                        throw IllegalStateException("Buffer overflow prevented in HKDF expand")
                    }
                }
                
                // Defensive check: ensure we're making progress
                if (copyLength == 0) {
                    throw IllegalStateException("HKDF expand made no progress, preventing infinite loop")
                }
                
            } catch (e: Exception) {
                // Every failure inside a block is rethrown here with its iteration number,
                // including the IllegalStateExceptions raised just above.
                throw IllegalStateException("HKDF expand failed at iteration $i: ${e.message}", e)
            }
        }
        
        // Final validation
        if (bytesGenerated != length) {
            throw IllegalStateException("HKDF expand generated $bytesGenerated bytes, expected $length bytes")
        }
        
        return okm
    }

    /**
     * Derive key using HKDF-SHA256 (Extract-then-Expand)
     * Security-hardened implementation with comprehensive validation
     * @param ikm Input Key Material
     * @param salt Optional salt value (null for zero-filled)
     * @param info Optional context information
     * @param length Desired output length in bytes
     * @return Derived key material
     * @throws IllegalArgumentException if any parameter is invalid
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, IllegalArgumentException::class)
    fun deriveKey(
        ikm: ByteArray,
        salt: ByteArray?,
        info: ByteArray?,
        length: Int
    ): ByteArray {
        // Comprehensive input validation
        require(ikm.isNotEmpty()) { "Input Key Material cannot be empty" }
        require(length >= MIN_OUTPUT_LENGTH) { "Output length must be at least $MIN_OUTPUT_LENGTH byte" }
        require(length <= MAX_OUTPUT_LENGTH) { "Output length cannot exceed $MAX_OUTPUT_LENGTH bytes" }
        
        // Additional security checks for potentially malicious inputs
        if (salt != null) {
            // These limits count bytes, while the string overload counts characters. For example,
            // 1000 three-byte UTF-8 characters become 3000 bytes and are rejected here.
            require(salt.size <= 1024) { "Salt size should not exceed 1024 bytes for performance reasons" }
        }
        if (info != null) {
            require(info.size <= 1024) { "Info size should not exceed 1024 bytes for performance reasons" }
        }
        
        // Perform HKDF
        // Step 1: Extract
        val prk = extract(salt, ikm)
        
        // Step 2: Expand
        return expand(prk, info, length)
    }

    /**
     * Convenience method for deriving key from string inputs
     * @param ikm Input Key Material as string
     * @param salt Optional salt as string
     * @param info Optional info as string
     * @param length Desired output length
     * @return Derived key material as byte array
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, IllegalArgumentException::class)
    fun deriveKey(
        ikm: String,
        salt: String? = null,
        info: String = "auth",
        length: Int = HASH_LENGTH
    ): ByteArray {
        require(ikm.isNotBlank()) { "Input Key Material string cannot be blank" }
        // Info defaults to "auth" and may not be blank here, although the byte overload accepts a
        // null or empty info.
        require(info.isNotBlank()) { "Info string cannot be blank" }
        require(length in 1..MAX_OUTPUT_LENGTH) { "Length must be between 1 and $MAX_OUTPUT_LENGTH bytes" }
        
        // Prevent potential DoS with huge strings
        require(ikm.length <= 10000) { "IKM string length should not exceed 10000 characters" }
        if (salt != null) {
            require(salt.length <= 1000) { "Salt string length should not exceed 1000 characters" }
        }
        require(info.length <= 1000) { "Info string length should not exceed 1000 characters" }
        
        // Encoding as UTF-8 rather than the platform charset means the same text always derives
        // the same key.
        return deriveKey(
            ikm = ikm.toByteArray(Charsets.UTF_8),
            salt = salt?.toByteArray(Charsets.UTF_8),
            info = info.toByteArray(Charsets.UTF_8),
            length = length
        )
    }

    /**
     * Secure memory clearing utility
     * Note: This is a best-effort approach, JVM garbage collection may still retain copies
     * @param arrays Arrays containing sensitive data to clear
     */
    fun clearSensitiveData(vararg arrays: ByteArray?) {
        // The arrays are zeroed in place and null entries are skipped. Callers must pass in the
        // keys they want wiped.
        arrays.forEach { array ->
            array?.let {
                // Overwrite with zeros
                java.util.Arrays.fill(it, 0.toByte())
            }
        }
    }

    /**
     * Validation helper for external callers
     * @return true if all parameters are valid for HKDF operation
     */
    fun validateParameters(
        ikm: ByteArray,
        salt: ByteArray?,
        info: ByteArray?,
        length: Int
    ): Boolean {
        // This runs the same byte-level checks as deriveKey but returns false instead of throwing.
        // It does not apply the string overload's character limits.
        return try {
            require(ikm.isNotEmpty()) { "IKM validation failed" }
            require(length in MIN_OUTPUT_LENGTH..MAX_OUTPUT_LENGTH) { "Length validation failed" }
            if (salt != null) {
                require(salt.size <= 1024) { "Salt validation failed" }
            }
            if (info != null) {
                require(info.size <= 1024) { "Info validation failed" }
            }
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}

/*
 * Encrypts and decrypts strings and integers with AES-GCM under a key built from a fixed constant,
 * and hashes text to SHA-256 hex. encrypt and decrypt rebuild the key on every call and share one
 * layout: a 12-byte random IV followed by the ciphertext and tag, Base64-encoded. The number and
 * verify methods only wrap them.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.util.Base64

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESEncryptionNew {

    companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val SECRET_KEY  = "YOUR_SECRET_KEY"
        const val IV_LENGTH = 12
        /**
         * Tag length in bytes; GCMParameterSpec takes bits, so it is multiplied by 8 to give 128.
         */
        const val TAG_LENGTH = 16
        const val KEY_LENGTH = 256
    }

    // AES-GCM methods; output is Base64(IV + ciphertext)
    fun encrypt(plainText: String): String {
        val secretKey = getSecretKey()
        val cipher = Cipher.getInstance(TRANSFORMATION)

        // Generate random IV
        val iv = ByteArray(IV_LENGTH)
        SecureRandom().nextBytes(iv)

        val parameterSpec = GCMParameterSpec(TAG_LENGTH * 8, iv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec)

        val encryptedData = cipher.doFinal(plainText.toByteArray())
        // The IV is prepended so that decrypt can recover it; a 5-byte plaintext yields 12 + 5 +
        // 16 = 33 bytes, since GCM appends the 16-byte tag to the ciphertext.
        val result = iv + encryptedData

        return Base64.encodeToString(result, Base64.DEFAULT)
    }

    @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
    )
    fun decrypt(encryptedText: String): String {
        val secretKey = getSecretKey()
        val cipher = Cipher.getInstance(TRANSFORMATION)

        val decodedData = Base64.decode(encryptedText, Base64.DEFAULT)

        // Decoded input shorter than 12 bytes makes these slices throw before the cipher runs.
        val iv = decodedData.sliceArray(0 until IV_LENGTH)
        val encryptedData = decodedData.sliceArray(IV_LENGTH until decodedData.size)

        val parameterSpec = GCMParameterSpec(TAG_LENGTH * 8, iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec)

        // doFinal checks the GCM tag and throws a BadPaddingException subtype if the IV,
        // ciphertext, tag or key does not match.
        val decryptedData = cipher.doFinal(encryptedData)
        return String(decryptedData)
    }

    fun encryptNumber(number: Int): String {
        return encrypt(number.toString())
    }

    @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
    )
    /**
     * Throws NumberFormatException if the decrypted text is not a valid Int.
     */
    fun decryptToNumber(encryptedText: String): Int {
        val decryptedString = decrypt(encryptedText)
        return decryptedString.toInt()
    }

    /**
     * Any failure, including a bad tag, bad Base64 or input that is too short, is reported as
     * false instead of being thrown.
     */
    fun verifyText(plainText: String, encryptedText: String): Boolean {
        return try {
            val decrypted = decrypt(encryptedText)
            decrypted == plainText
        } catch (e: Exception) {
            false
        }
    }

    fun verifyNumber(number: Int, encryptedText: String): Boolean {
        return try {
            val decrypted = decryptToNumber(encryptedText)
            decrypted == number
        } catch (e: Exception) {
            false
        }
    }

    private fun getSecretKey(): SecretKeySpec {
        val key = SECRET_KEY.toByteArray()

        // Pads with zero bytes or truncates to an AES key size. Under 16 bytes pads to 16, 17 to
        // 31 bytes pads to 32, and over 32 keeps the first 32, while exactly 16 or 32 bytes pass
        // unchanged; for example, 20 bytes gain 12 trailing zeros.
        val normalizedKey = when {
            key.size < 16 -> {
                ByteArray(16).apply {
                    System.arraycopy(key, 0, this, 0, key.size)
                }
            }
            key.size > 32 -> key.copyOf(32)
            key.size > 16 && key.size < 32 -> {
                ByteArray(32).apply {
                    System.arraycopy(key, 0, this, 0, key.size)
                }
            }
            else -> key
        }

        return SecretKeySpec(normalizedKey, "AES")
    }

    /**
     * Returns 64 lowercase hex characters for the 32-byte digest, or an empty string if SHA-256 is
     * unavailable.
     */
    fun shaEncrypt(input: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(input.toByteArray(Charsets.UTF_8))
            bytesToHex(hashBytes)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking with 0xFF undoes sign extension so that each nibble indexes 0 to 15; for
            // example, byte -89 becomes 167 (0xa7), written as 'a' then '7'.
            val v = bytes[i].toInt() and 0xFF
            hexChars[i * 2] = "0123456789abcdef"[v ushr 4]
            hexChars[i * 2 + 1] = "0123456789abcdef"[v and 0x0F]
        }
        return String(hexChars)
    }

}

package com.selvifen.antispamlib.callmonitor.localrepo

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

class CheckSumUtils {
    companion object {
        /**
         * Generate SHA-256 checksum for a ZIP file
         * @param file The ZIP file to generate checksum for
         * @param algorithm The digest algorithm to use
         * @return The checksum as a hexadecimal string
         */
        fun generateSHA256ZipChecksum(file: File, algorithm:String = "SHA-256"): String {
            // An unknown algorithm name throws NoSuchAlgorithmException before the file is opened.
            val digest = MessageDigest.getInstance(algorithm)

            FileInputStream(file).use { fis ->
                val buffer = ByteArray(4096)
                var bytesRead: Int

                while (fis.read(buffer).also { bytesRead = it } != -1) {
                    digest.update(buffer, 0, bytesRead)
                }
            }

            val hashBytes = digest.digest()
            // "%02x" turns each byte, negative ones included, into two lowercase hex digits, so a
            // SHA-256 digest gives 64 characters.
            return hashBytes.joinToString("") { "%02x".format(it) }
        }
    }
}

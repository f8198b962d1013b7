/*
 * Decides whether external storage can hold a downloaded zip, its extracted JSON and a further
 * derived copy. It compares an estimate scaled from the zip size against the free bytes reported
 * by StatFs. All sizes are in bytes despite the "MB" in the function names. It also offers
 * recursive folder deletion.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.utils

import android.os.Environment
import android.os.StatFs
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.io.File

/**
 * Utility class for all zip file related operations
 */
class ZipFileUtils {
    companion object {
        /**
         * The total works out to 8.5 times the zip size: zip + 2.5×zip + 2×(2.5×zip). For example,
         * a 100-byte zip needs 100 + 250 + 500 = 850 bytes. The result is true when that total is
         * at most the free space.
         */
        fun hasEnoughSpaceForDownloadAndExtraction(zipSize: Long): Boolean {

            val extractedSize =
                estimateExtractionSizeForJsonInMB(zipSize)

            TraceUtils.logE("PhoneLookupApp","Config file size after extraction: $extractedSize")

            val estimatedSize = 2 * extractedSize

            TraceUtils.logE("Estimated Size","Estimated database size after indexing: $estimatedSize")

            val totalEstimatedSize = zipSize + extractedSize + estimatedSize

            TraceUtils.logE("Estimated Size","Total Estimated size : $totalEstimatedSize Bytes")

            val availableStorageSpace = getAvailableStorageSpaceInMB()

            TraceUtils.logE("Estimated Size","Aval Storage SPace : $availableStorageSpace Bytes")

            return totalEstimatedSize <= availableStorageSpace
        }

        /**
         * Gets the available free storage space in the underlying external storage, in bytes.
         */
        fun getAvailableStorageSpaceInMB(): Long {

            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            // Free bytes are the available blocks multiplied by the block size. This is not
            // converted to megabytes.
            return stat.availableBlocksLong * stat.blockSizeLong
        }

        /**
         * Returns false when the path does not exist. It can also return false if
         * deleteRecursively removes only part of the tree.
         */
        fun deleteFolder(folderPath: String): Boolean {
            val folder = File(folderPath)
            if (folder.exists()) {
                return folder.deleteRecursively()
            } else {
                println("Folder does not exist.")
            }
            return false
        }

        fun estimateExtractionSizeForJsonInMB(zipSizeInBytes: Long): Long {
            val expansionFactor = 2.5 // Assuming average expansion factor for JSON data
            // The Double-to-Long conversion truncates, so a 3-byte input gives 7 rather than 7.5.
            return ((zipSizeInBytes * expansionFactor).toLong())
        }
    }
}

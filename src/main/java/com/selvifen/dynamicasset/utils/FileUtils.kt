package com.selvifen.dynamicasset.utils

import android.content.Context
import com.selvifen.utils.TraceUtils
import java.io.File

/**
 * File helpers for the downloaded assets; all paths are under the app's files directory.
 */
class FileUtils {

    companion object {

        /**
         * Creates (if needed) and returns the folder aPath under the files directory.
         */
        @JvmStatic
        fun createDirectory(aContext: Context, aPath: String): File {
            val folder = File(aContext.filesDir, aPath)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            return folder
        }

        /**
         * The download folder, or its sub folder aSubFolder when given.
         */
        @JvmStatic
        fun getDownloadFolderPath(aContext: Context, aSubFolder: String?): String {
            val folder = createDirectory(aContext, "/assets/download/")
            return if (aSubFolder.isNullOrEmpty()) folder.absolutePath else File(folder, aSubFolder).absolutePath
        }

        /**
         * Deletes aFile and, for a folder, everything in it.
         */
        @JvmStatic
        fun deleteRecursive(aContext: Context?, aFile: File?) {
            try {
                aFile?.let {
                    if (it.isDirectory) {
                        it.listFiles()?.forEach { child -> deleteRecursive(aContext, child) }
                    }
                    it.delete()
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        @JvmStatic
        fun deleteFolder(aContext: Context?, aFolder: File?) {
            deleteRecursive(aContext, aFolder)
        }

        @JvmStatic
        fun deleteFile(aContext: Context?, aFile: File?) {
            deleteRecursive(aContext, aFile)
        }

        /**
         * Copies aSource (a file or a folder with its content) to aTarget.
         */
        @JvmStatic
        fun copyRecursive(aSource: File, aTarget: File) {
            try {
                aSource.copyRecursively(aTarget, true)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        /**
         * Copies aFile into the download folder as aFileName and returns the new path, or an
         * empty string when the copy fails.
         */
        @JvmStatic
        fun saveFileAndGetPath(aContext: Context, aFile: File?, aFileName: String): String {
            try {
                if (aFile == null || !aFile.exists()) return ""
                val target = File(getDownloadFolderPath(aContext, null), aFileName)
                aFile.copyTo(target, true)
                return target.absolutePath
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            return ""
        }
    }
}

/*
 * Unpacks every entry of a zip archive into a target directory and returns the name of the
 * archive's top-level folder. The constructor makes the target directory if needed. run takes that
 * folder name from the first entry, clears any old copy of the folder and recreates it, then
 * passes each entry to unzipEntry. Each path is checked against the target's canonical path before
 * anything is written there, and failures are logged and rethrown.
 */
package com.selvifen.dynamicasset

import com.selvifen.utils.TraceUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

internal class UnZip(private val archive: File, private val outputDir: String) {
    private var folderName: String = ""
    /**
     * Holds the first entry's name, cut to its top-level segment. Once it is non-empty the folder
     * setup in run is skipped, so a second run on the same instance returns the name found by the
     * first run.
     */
    var temp = ""

    init {
        val dirLocation = File(outputDir)
        if (!dirLocation.isDirectory) {
            TraceUtils.logE("val-=-=-=-=-=-", "" + dirLocation.mkdirs())
        }
    }


    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory.
     * A failed delete is only logged and does not stop the walk.
     */
    private fun recursiveDelete(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory)
            fileOrDirectory.listFiles()?.let { children ->
                for (child in children)
                    recursiveDelete(child)
            }

        val dVal = fileOrDirectory.delete()
        TraceUtils.logE("deleteVal", "" + dVal)
    }

    @Throws(Exception::class)
    fun run(): String {
        try {
            ZipFile(archive).use { zip ->
                val zipFileEntries = zip.entries()
                var entry: ZipEntry
                while (zipFileEntries.hasMoreElements()) {
                    entry = zipFileEntries.nextElement()
                    // Only the first entry decides the folder. For example, "pack/img/a.png" gives
                    // "pack". A first entry "a.png" with no slash leaves folderName empty, and
                    // because temp is now set, this branch is not entered again.
                    if (temp.isEmpty()) {
                        temp = entry.toString()
                        if (temp.contains("/")) {

                            temp = temp.substring(0, temp.indexOf("/"))
                            ensureZipPathSafety(File(outputDir, temp), outputDir)
                            // The old folder is cleared first because createDir throws when mkdirs
                            // returns false, which it does for a directory that already exists.
                            recursiveDelete(File("$outputDir$temp"))
                            createDir(File(outputDir, temp))
                            folderName = temp
                        }
                    }
                    unzipEntry(zip, entry, outputDir)
                }
            }
            return folderName
        } catch (e: Exception) {
            TraceUtils.logException(e)
            throw e
        }
    }

    @Throws(Exception::class)
    private fun unzipEntry(zipFile: ZipFile, entry: ZipEntry, outputDir: String) {
        val outputFile = File(outputDir, entry.name)
        // Rejects entries whose canonical path falls outside outputDir, such as names containing
        // "../", before any directory is made for them. A directory that is already there, such
        // as the folder itself ("./"), is left as it is.
        if (entry.isDirectory && outputFile.isDirectory) return
        ensureZipPathSafety(outputFile, outputDir)
        if (entry.isDirectory) {
            createDir(outputFile)
            return
        }
        if (outputFile.parentFile?.exists() == false) {
            createDir(outputFile.parentFile)
        }
        BufferedInputStream(zipFile.getInputStream(entry)).use { inputStream ->
            BufferedOutputStream(FileOutputStream(outputFile)).use { outputStream ->
                try {
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 at the end of the stream, which ends the loop. use closes
                    // both streams even when a write throws.
                    while (inputStream.read(buffer).also { len = it } > 0) {
                        outputStream.write(buffer, 0, len)
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    throw e
                }
            }
        }
    }

    @Throws(Exception::class)
    private fun ensureZipPathSafety(outputFile: File, destDirectory: String) {
        // Both paths are made canonical, which resolves ".." and symbolic links. With
        // destDirectory "/data/out", an entry "../x" resolves to "/data/x" and is refused.
        val destDirCanonicalPath = File(destDirectory).canonicalPath
        val outputFilePath = outputFile.canonicalPath
        // Compare against the directory plus separator so sibling folders sharing the prefix are rejected
        if (!outputFilePath.startsWith(destDirCanonicalPath + File.separator)) {
            throw Exception(String.format("Found Zip Path Traversal Vulnerability with %s", outputFilePath))
        }
    }

    @Throws(RuntimeException::class)
    private fun createDir(dir: File) {
        if (!dir.mkdirs()) throw RuntimeException("Can not create dir $dir")
    }
}

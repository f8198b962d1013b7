/*
 * Extracts every entry of a zip archive into an output directory and returns the archive's
 * top-level folder name. The constructor creates the output directory when it is missing. run()
 * then walks the entries in order: the first entry's leading path segment is taken as the
 * top-level folder, which is deleted and recreated, and each entry is then written by unzipEntry.
 * Every directory or file target goes through ensureZipPathSafety before anything is created or
 * written. The temp and folderName fields carry state across entries and across calls.
 */
package com.selvifen.antispamlib.callmonitor.localrepo

import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class UnZip(zipArchive: File, directory: String) {

    @JvmField
    var archive: File = zipArchive
    @JvmField
    var outputDir: String = directory
    @JvmField
    var folderName = ""
    @JvmField
    var temp = ""

    init {
        val outputDirectory = File(outputDir)
        // A failed mkdirs is only logged here, so a missing directory shows up later when
        // extraction writes into it.
        if (!outputDirectory.isDirectory) {
            TraceUtils.logE("val-=-=-=-=-=-", "" + outputDirectory.mkdirs())
        }
    }

    // Helper function to recursively delete directories and files
    private fun recursiveDelete(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            // Children are deleted first because File.delete only removes empty directories;
            // listFiles yields null on an I/O error, and those children are then skipped.
            fileOrDirectory.listFiles()?.forEach { child -> recursiveDelete(child) }
        }
        val deleteVal = fileOrDirectory.delete()
        // The delete result is logged but not checked, so a folder left behind makes the following
        // createDir throw.
        TraceUtils.logE("deleteVal", "" + deleteVal)
    }

    @Throws(Exception::class)
    fun run(): String {
        try {
            ZipFile(archive).use { zipFile ->
                val entries: Enumeration<out ZipEntry> = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val entry: ZipEntry = entries.nextElement()

                    // The first entry decides the top-level folder, which is recreated from scratch
                    if (temp == "") {
                        temp = entry.toString()
                        if (temp.contains("/")) {
                            // For a first entry "maps/a.db" this keeps "maps"; that folder under
                            // outputDir is checked, removed with all its content and created
                            // empty.
                            temp = temp.substring(0, temp.indexOf("/"))
                            ensureZipPathSafety(File(outputDir, temp), outputDir)
                            recursiveDelete(File(outputDir, temp))
                            createDir(File(outputDir, temp))
                            folderName = temp
                        }
                    }
                    TraceUtils.logE(
                        "Unzip",
                        "Unzip FolderName outputDir::$outputDir"
                    )
                    TraceUtils.logE(
                        "Unzip",
                        "Unzip FolderName zipFile::" + zipFile.name
                    )
                    // Directory and file entries both go through unzipEntry, including the first
                    // entry.
                    unzipEntry(zipFile, entry, outputDir)
                }
                TraceUtils.logE("Unzip", "Unzip FolderName::$folderName")
            }
            return folderName
        } catch (e: Exception) {
            TraceUtils.logException(e)
            // The exception is rethrown after logging, so callers see the failure; files already
            // written stay on disk.
            throw e
        }
    }


    @Throws(Exception::class)
    private fun unzipEntry(zipFile: ZipFile, entry: ZipEntry, outputDir: String) {
        if (entry.isDirectory) {
            val dir = File(outputDir, entry.name)
            ensureZipPathSafety(dir, outputDir)
            // The directory may already exist from an earlier file entry's parent creation, so
            // mkdirs is skipped then to keep createDir from throwing.
            if (!dir.isDirectory) {
                createDir(dir)
            }
            return
        }
        val outputFile = File(outputDir, entry.name)

        // Security check for Zip Path Traversal Vulnerability
        // check whether operation is outside specific directory.
        ensureZipPathSafety(outputFile, outputDir)
        val parentFile = outputFile.parentFile
        // An archive may list a file before its directory entry, so the parent is created here
        // when absent.
        if (parentFile != null && !parentFile.exists()) {
            createDir(parentFile)
        }
        // FileOutputStream truncates any existing file at this path, and both use blocks close
        // their streams even when the copy throws.
        BufferedInputStream(zipFile.getInputStream(entry)).use { zin ->
            BufferedOutputStream(FileOutputStream(outputFile)).use { bufOutStream ->
                val buffer = ByteArray(1024)
                var length: Int
                try {
                    // read() returns -1 at end of stream. Read or write errors are logged and
                    // rethrown, so the extraction fails instead of moving on to the next entry.
                    while (zin.read(buffer).also { length = it } > 0) {
                        bufOutStream.write(buffer, 0, length)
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
        // Canonical paths resolve ".." segments and symbolic links, so an entry named "../x"
        // resolves outside destDirectory and is rejected.
        val destDirCanonicalPath = File(destDirectory).canonicalPath
        val outputFilecanonicalPath = outputFile.canonicalPath
        // Appending the separator keeps a sibling such as /data/out2 from passing as inside
        // /data/out, while the equality test admits the destination directory itself.
        val destDirPrefix = if (destDirCanonicalPath.endsWith(File.separator)) {
            destDirCanonicalPath
        } else {
            destDirCanonicalPath + File.separator
        }
        if (outputFilecanonicalPath != destDirCanonicalPath &&
            !outputFilecanonicalPath.startsWith(destDirPrefix)
        ) {
            throw Exception(
                String.format(
                    "Found Zip Path Traversal Vulnerability with %s",
                    outputFilecanonicalPath
                )
            )
        }
    }

    private fun createDir(dir: File) {
        // mkdirs also returns false when the directory already exists, so callers check existence
        // before calling this.
        if (!dir.mkdirs()) {
            throw RuntimeException("Can not create dir $dir")
        }
    }
}

/*
 * Function object that returns a file's size in bytes, using File.length.
 */
package com.selvifen.modules.networkcoverage

import java.io.File

private object CacheFileLengthSelector : (File) -> Long {
    override fun invoke(file: File): Long {
        return file.length()
    }
}

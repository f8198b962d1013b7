/*
 * Function object that returns true only when the path is a regular file.
 */
package com.selvifen.modules.networkcoverage

import java.io.File

private object CacheIsFileSelector : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return file.isFile
    }
}

/*
 * Matches map entries whose extraction path string exactly equals this directory's absolute path.
 */
package com.selvifen.modules.networkcoverage

import java.io.File

internal class ExcessDirPathMatcher(
    val dir: File
) : (Map.Entry<String, KmzFileManager.ExtractionInfo>) -> Boolean {

    override fun invoke(entry: Map.Entry<String, KmzFileManager.ExtractionInfo>): Boolean {
        return entry.value.extractionPath == dir.absolutePath
    }
}

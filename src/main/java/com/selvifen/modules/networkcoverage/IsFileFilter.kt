/*
 * Predicate object that is true only for existing regular files.
 */
package com.selvifen.modules.networkcoverage

import java.io.File

object IsFileFilter : (File) -> Boolean {
    override fun invoke(it: File): Boolean {
        return it.isFile
    }
}

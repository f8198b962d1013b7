/*
 * Function object mapping a file to its length in bytes.
 */
package com.selvifen.modules.networkcoverage

import java.io.File

object FileLengthMapper : (File) -> Long {
    override fun invoke(it: File): Long {
        return it.length()
    }
}

/*
 * Sorts files oldest first by modification time. Any element that isn't a File makes the cast
 * throw.
 */
package com.selvifen.modules.networkcoverage

import java.io.File
import java.util.Comparator

class LastModifiedComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as File).lastModified(), (second as File).lastModified())
    }
}

package com.selvifen.modules.networkcoverage

/**
 * Comparator implementation for sorting extraction info by extraction time
 */
class ExtractionTimeComparator : Comparator<Map.Entry<*, KmzFileManager.ExtractionInfo>> {
    override fun compare(
        first: Map.Entry<*, KmzFileManager.ExtractionInfo>,
        second: Map.Entry<*, KmzFileManager.ExtractionInfo>
    ): Int {
        // Ascending by extraction time, so the earliest extraction sorts first; map keys are
        // ignored.
        return compareValues(first.value.extractionTime, second.value.extractionTime)
    }
}

/*
 * Mutable counters, all starting at zero, for one CSV import run: records, duplicates, skipped and
 * processed files, errors and missing records.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services

data class ProcessingStatsCSV(
    var processedRecords: Int = 0,
    var updatedRecords: Int = 0,
    var duplicatesInFile: Int = 0,
    var skippedFiles: Int = 0,
    var processedFiles: Int = 0,
    var errors: Int = 0,
    var missingRecordsFound: Int = 0,
    var missingRecordsInserted: Int = 0
)

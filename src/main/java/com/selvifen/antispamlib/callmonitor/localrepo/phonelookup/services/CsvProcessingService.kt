/*
 * Imports spam phone number records from the .csv files in a folder into the app database and
 * totals the results in a ProcessingStatsCSV. processCsvFiles starts one async job per file, and
 * processCsvFile sends each file to the regular or the large-file reader. Both readers parse lines
 * with parseCsvLine and parseCsvFields, drop numbers already seen in that file, and pass groups of
 * BATCH_SIZE entities to processBatch, which retries entity by entity when the upsert throws.
 * After every file is done, checkAndInsertMissingRecords rereads a fixed data folder and inserts
 * numbers absent from the database, and then optimizeDatabase runs. The stats object, batchCount,
 * failedInsertions and the ETag fields are shared by all files, and setETagForDelayedSave must be
 * called before processing for any ETag to be stored.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services

import android.content.Context
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.data.entities.SpamPhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.AESEncryptionNew
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.concurrent.Semaphore
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Keeps mutable state between calls: batchCount, failedInsertions and the ETag flags are fields
 * rather than locals, so they carry over from one file to the next and from one run to the next on
 * the same instance.
 */
class CsvProcessingService(
    private val context: Context,
    private val database: AppDatabase
) {

    companion object {
        /**
         * Number of entities buffered before one database upsert; each reader flushes when its
         * batch reaches this size and flushes once more for any remainder at end of file.
         */
        const val BATCH_SIZE = 5000
        /**
         * Files strictly larger than 10 * 1024 * 1024 = 10,485,760 bytes take processLargeCsvFile,
         * which adds the memory check; a file of exactly that size takes the regular path.
         */
        const val LARGE_FILE_THRESHOLD = 10 * 1024 * 1024 // 10MB
        /**
         * Compared with lineCount in processLargeCsvFile, which grows by BATCH_SIZE per flushed
         * batch, so memory is tested at every fourth batch: 20000, 40000 and so on.
         */
        const val MEMORY_CHECK_INTERVAL = 20000
        /**
         * Number of permits in the Semaphore that limits how many file jobs run at once.
         */
        const val MAX_CONCURRENT_FILES = 2
        /**
         * Share of the stored total record count that inserted plus updated records must reach
         * before the pending ETag is written; for a total of 100000 this is 90000 records.
         */
        const val ETAG_SAVE_THRESHOLD = 0.90

    }

    /**
     * Incremented once per flushed batch in both readers and never reset, so the batch numbers in
     * the logs keep counting across files and runs.
     */
    private var batchCount: Int = 0
    /**
     * ETag waiting to be written; while it is null, saveETagAt90Percent has nothing to save.
     */
    private var pendingETagValue: Long? = null
    /**
     * Set once the ETag has been written so later batches skip the write; only
     * setETagForDelayedSave clears it again.
     */
    private var etagSaved = false

    /**
     * Arms the delayed save by storing the value and clearing the saved flag, so each new value is
     * written at most once, by the first later batch that crosses the threshold.
     */
    fun setETagForDelayedSave(etagValue: Long) {
        pendingETagValue = etagValue
        etagSaved = false
        TraceUtils.logE("CsvProcessing", "ETag set for delayed save: $etagValue")
    }

    /**
     * Called after each successful batch upsert. It writes the pending ETag under zip_etag once
     * the records handled so far reach ETAG_SAVE_THRESHOLD of the count stored under
     * zip_total_records_count. It returns at once when nothing is pending or the value is already
     * saved, and does nothing while the stored total is zero or absent.
     */
    private fun saveETagAt90Percent(stats: ProcessingStatsCSV) {
        TraceUtils.logE("CsvProcessing", "saveETagAt90Percent case1")
        if (etagSaved || pendingETagValue == null) {
            TraceUtils.logE("CsvProcessing", "saveETagAt90Percent case2")
            return
        }

        try {
            TraceUtils.logE("CsvProcessing", "saveETagAt90Percent case3")
            // Defaults to 0 when absent; the ratio below is computed only for a positive total, so
            // the division never runs with a zero divisor.
            val totalRecordsFromZip = AppPreference.getInstance(context)
                .getIntegerFromStore("zip_total_records_count", 0)

            if (totalRecordsFromZip > 0) {
                TraceUtils.logE("CsvProcessing", "saveETagAt90Percent case4--${totalRecordsFromZip}")
                var processedRecords = stats.processedRecords
                TraceUtils.logE("CsvProcessing", "saveETagAt90Percent case5--${processedRecords}")
                // Inserted and updated counts are combined. With 0 inserted, updated counts alone;
                // otherwise the two are added. For example, 8000 inserted plus 1500 updated gives
                // 9500, which against a total of 10000 is 0.95 and passes 0.90.
                if(processedRecords == 0){
                    processedRecords = stats.updatedRecords
                    TraceUtils.logE("CsvProcessing", "saveETagAt90Percent case6--${processedRecords}")

                } else if(processedRecords>0 && stats.updatedRecords>=0){
                    processedRecords += stats.updatedRecords
                }
                val completionRatio = processedRecords.toDouble() / totalRecordsFromZip
                TraceUtils.logE("CsvProcessing", "saveETagAt90Percent case7--${completionRatio}")
                if (completionRatio >= ETAG_SAVE_THRESHOLD && !etagSaved) {
                    TraceUtils.logE("CsvProcessing", "saveETagAt90Percent case8--")
                    // The early return above has already rejected a null pending value, so the !!
                    // here cannot fail.
                    AppPreference.getInstance(context).addLongToStore(
                        "zip_etag",
                        pendingETagValue!!
                    )
                    // From here on, every later batch in this run, and every later run until
                    // setETagForDelayedSave is called again, skips the write.
                    etagSaved = true
                    val percentage = (completionRatio * 100).toInt()
                    TraceUtils.logE(
                        "CsvProcessing",
                        "ETag saved at $percentage% completion ($processedRecords/$totalRecordsFromZip records processed)"
                    )
                }
            }
        } catch (e: Exception) {
            // Preference errors are logged and swallowed, so the batch that triggered the check
            // still counts as processed.
            TraceUtils.logE("CsvProcessing", "Error saving ETag at 90%: ${e.message}")
        }
    }

    /**
     * Runs the whole import on Dispatchers.IO and returns the accumulated stats. It returns a
     * failure only when some file threw and no record was inserted. Each job catches its own
     * exceptions, so one bad file does not stop the others. The missing-record pass and the
     * optimization run afterwards, and their errors are logged without changing the result.
     */
    suspend fun processCsvFiles(csvFolder: File): Result<ProcessingStatsCSV> =
        withContext(Dispatchers.IO) {
            try {
                TraceUtils.logE("CsvProcessing", "Processing CSV folder: ${csvFolder.absolutePath}")
                val startCsvProcessingTime = System.currentTimeMillis()
                TraceUtils.logE("UpdateWorker", "processCsvFiles startCsvProcessingTime::${startCsvProcessingTime}")
                val stats = ProcessingStatsCSV()
                // Only regular files with a csv extension in any letter case are taken. listFiles
                // returns null for a missing or unreadable folder; that becomes an empty array,
                // and the run then succeeds with zeroed stats.
                val csvFiles = csvFolder.listFiles { file ->
                    file.isFile && file.extension.equals("csv", ignoreCase = true)
                } ?: emptyArray()

                TraceUtils.logE("CsvProcessing", "Found ${csvFiles.size} CSV files to process")

                // This is java.util.concurrent.Semaphore, so acquire blocks an IO thread while
                // waiting instead of suspending. At most two files hold a permit at once, and
                // fileLock lets only one of them read and update the shared counters at a time.
                val processedFiles = Semaphore(MAX_CONCURRENT_FILES)
                // The async jobs share this list, so each add is synchronized on the list itself.
                val exceptions = mutableListOf<Exception>()
                val fileLock = Mutex()

                // All jobs are started at once, one per file. Each holds a semaphore permit for
                // its whole run and releases it in finally, even when its file fails.
                val jobs = csvFiles.map { file ->
                    async {
                        processedFiles.acquire()
                        try {
                            // processCsvFile counts the error and rethrows, so the catch below
                            // sees every failed file and records its exception.
                            fileLock.withLock { processCsvFile(file, stats) }
                        } catch (e: Exception) {
                            TraceUtils.logE(
                                "CsvProcessing",
                                "Exception in processCsvFile for ${file.name}: ${e.message}"
                            )
                            synchronized(exceptions) { exceptions.add(e) }
                        } finally {
                            processedFiles.release()
                        }
                    }
                }

                // Waits until every file job has finished before the collected exceptions and
                // stats are checked.
                jobs.awaitAll()

                // For example, if one file throws and another inserts 300 records, the result is
                // still success. If one file throws and the other only updates existing rows,
                // processedRecords stays 0 and the first exception is returned.
                if (exceptions.isNotEmpty() && stats.processedRecords == 0) {
                    TraceUtils.logE("CsvProcessing", "All files failed to process")
                    return@withContext Result.failure(exceptions.first())
                }

                if (exceptions.isNotEmpty()) {
                    TraceUtils.logE(
                        "CsvProcessing",
                        "${exceptions.size} files failed, but processing continues with partial success"
                    )
                }

                val endCsvProcessingTime = System.currentTimeMillis()
                TraceUtils.logE("UpdateWorker", "processCsvFiles endCsvProcessingTime::${endCsvProcessingTime-startCsvProcessingTime}")


                // Check for missing records by comparing CSV data with database
                try {
                    // Runs only after all files are done, because it compares the full CSV
                    // contents with the database.
                    checkAndInsertMissingRecords(stats)
                } catch (e: Exception) {
                    TraceUtils.logE(
                        "CsvProcessing",
                        "Exception in checkAndInsertMissingRecords: ${e.message}"
                    )
                    AppAnalyticsSdk.getAnalyticsInstance()
                        .logNegativeEvents("MISSING_RECORDS_CHECK_FAILED", e.message ?: "Unknown error")
                }

                try {
                    // VACUUM and ANALYZE run last, after every insert of this run including the
                    // missing-record pass.
                    optimizeDatabase()
                } catch (e: Exception) {
                    TraceUtils.logE("CsvProcessing", "Exception in optimizeDatabase: ${e.message}")
                }

                TraceUtils.logE("CsvProcessing", "Processing completed - Stats: $stats")
                Result.success(stats)
            } catch (e: Exception) {
                // Anything thrown outside the per-step catches, such as from listFiles, becomes a
                // failed Result instead of propagating to the caller.
                TraceUtils.logE("CsvProcessing", "Processing failed$e")
                Result.failure(e)
            }
        }

    /**
     * Chooses the reader by file size. The file is counted in processedFiles only when its reader
     * returns normally; on error, errors is incremented and the exception is rethrown for
     * processCsvFiles to collect.
     */
    private suspend fun processCsvFile(file: File, stats: ProcessingStatsCSV) {
        try {
            TraceUtils.logE("CsvProcessing", "Processing file: ${file.name} (${file.length()} bytes)")

            if (file.length() > LARGE_FILE_THRESHOLD) {
                TraceUtils.logE("CsvProcessing", "Processing large file: ${file.name}")
                processLargeCsvFile(file, stats)
            } else {
                TraceUtils.logE("CsvProcessing", "Processing regular file: ${file.name}")
                processRegularCsvFile(file, stats)
            }

            stats.processedFiles++
        } catch (e: Exception) {
            TraceUtils.logE("CsvProcessing", "Error processing ${file.name}$e")
            stats.errors++
            throw e
        }
    }

    private suspend fun processRegularCsvFile(file: File, stats: ProcessingStatsCSV) {
        // Regular path: a 16 KB buffered reader, closed by use even when reading throws.
        BufferedReader(FileReader(file), 16384).use { reader ->
            processCsvLines(reader, file.name, stats)
        }
    }

    /**
     * Reads lines to end of stream, turns each into an entity, skips numbers already seen in this
     * file, and upserts in groups of BATCH_SIZE. An error on one line is counted and logged
     * without stopping the loop; cancellation is rethrown.
     */
    private suspend fun processCsvLines(
        reader: BufferedReader,
        sourceFile: String,
        stats: ProcessingStatsCSV
    ) {
        val batch = mutableListOf<SpamPhoneNumberEntity>()
        // Deduplication is per file only, so a number that appears in two files is batched once
        // for each file.
        val processedPhones = mutableSetOf<String>() // Track processed phone numbers within this file
        var currentLine: String? = null
        TraceUtils.logE("CSV Folder", "UpdateWorker processCsvLines 1")
        // The line is kept in currentLine so that the error log can show it.
        while (reader.readLine().also { currentLine = it } != null) {
            try {
                // parseCsvLine returns null for a blank number and for a line it could not parse,
                // so such lines are dropped without counting as duplicates.
                val entity = parseCsvLine(currentLine!!, sourceFile)
                if (entity != null) {
                    // Check for local duplicates within this file
                    if (!processedPhones.contains(entity.mobileNumber)) {
                        // For example, lines for numbers 111, 222 and 111 add 111 and 222 to the
                        // batch and raise duplicatesInFile to 1.
                        processedPhones.add(entity.mobileNumber)
                        batch.add(entity)
                    } else {
                        TraceUtils.logE("CSV Folder", "UpdateWorker processCsvLines Duplicates::")
                        stats.duplicatesInFile++
                    }

                }

                // Flushes at exactly BATCH_SIZE entities, then clears the list so the next group
                // starts empty.
                if (batch.size >= BATCH_SIZE) {
                    batchCount++
                    TraceUtils.logE("CsvProcessing", "Processing batch $batchCount with ${batch.size} records")
                    processBatch(batch, stats)
                    batch.clear()
                    // Yield while the job is active, otherwise stop reading
                    if (coroutineContext[Job]?.isActive!!) {
                        // yield lets other coroutines run between batches, and it throws
                        // CancellationException if the job has been cancelled; the catch below
                        // rethrows that.
                        yield()
                    } else {
                        break
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation has to be rethrown before the general catch; otherwise it would be
                // counted as a line error and reading would go on.
                throw e
            } catch (e: Exception) {
                // Any exception from parsing the line or from flushing a batch ends up here; it is
                // counted and its message is reported as INSERT_FAILED.
                stats.errors++
                e.message?.let {
                    AppAnalyticsSdk.getAnalyticsInstance()
                        .logNegativeEvents("INSERT_FAILED", it)
                }
                TraceUtils.logE("CsvProcessing", "Error parsing CSV line: $currentLine$e")
                // Continue processing other lines
            }
        }
        // Flushes the final partial batch. For example, 12,345 unique entities give two full
        // batches of 5000 and a last batch of 2345.
        if (batch.isNotEmpty()) {
            batchCount++
            TraceUtils.logE("CSV Folder", "UpdateWorker processCsvLines 4 :: BatchCount::$batchCount")
            processBatch(batch, stats)
        }
        // stats is shared across files, so this event fires whenever any earlier file has inserted
        // records, not only this one.
        if (stats.processedRecords > 0) {
            AppAnalyticsSdk.getAnalyticsInstance().logPositiveEvents("INSERT_SUCCESS")
        }
    }

    /**
     * Upserts one batch, adds the inserted, updated and failed counts to stats, and then checks
     * the ETag threshold. If the upsert throws anything other than cancellation, every number is
     * added to failedInsertions and the batch is retried one entity at a time through
     * processIndividually.
     */
    private suspend fun processBatch(batch: List<SpamPhoneNumberEntity>, stats: ProcessingStatsCSV) {
        try {
            val result = database.spamPhoneNumberDao().batchUpsert(batch)
            stats.processedRecords += result.inserted
            stats.updatedRecords += result.updated
            stats.errors += result.failed

            // Try to save ETag at 90% completion
            saveETagAt90Percent(stats)

            // When any insert failed, every number in the batch, not only the failing ones, is
            // added to failedInsertions.
            if (result.failed > 0) {
                TraceUtils.logE("CsvProcessing", "Batch had ${result.failed} failed insertions, will retry individually")
                // Add failed records to retry list
                batch.forEach { failedInsertions.add(it.mobileNumber) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TraceUtils.logE("CsvProcessing", "Batch processing failed$e")
            // If batch fails, try individual inserts as fallback
            batch.forEach { failedInsertions.add(it.mobileNumber) }
            e.message?.let { AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents("BATCH_PROCESS_FAILED", it) }
            processIndividually(batch, stats)
        }
    }

    /**
     * Holds numbers from batches that had failures; processIndividually removes a number once its
     * own insert succeeds. The set is shared by all files and nothing here clears it.
     */
    private val failedInsertions = mutableSetOf<String>()

    /**
     * Fallback after a batch upsert throws. It inserts the entities one by one with insert. A
     * positive result counts as inserted; zero, a negative value or an exception counts as an
     * error. Updates are never counted on this path.
     */
    private suspend fun processIndividually(
        batch: List<SpamPhoneNumberEntity>,
        stats: ProcessingStatsCSV
    ) {
        for (entity in batch) {
            try {
                val result = database.spamPhoneNumberDao().insert(entity)
                if (result > 0) {
                    stats.processedRecords++
                    failedInsertions.remove(entity.mobileNumber)
                } else {
                    stats.errors++
                    failedInsertions.add(entity.mobileNumber)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                stats.errors++
                failedInsertions.add(entity.mobileNumber)
                TraceUtils.logE("CsvProcessing", "Failed to process ${entity.mobileNumber}$e")
            }
        }
    }

    /**
     * Large-file path with the same parsing, dedup and batching as processCsvLines, but with a 32
     * KB buffer and a memory check every MEMORY_CHECK_INTERVAL flushed records, stopping early
     * when memory is low.
     */
    private suspend fun processLargeCsvFile(file: File, stats: ProcessingStatsCSV) {
        TraceUtils.logE("CsvProcessing", "Processing large file: ${file.name}")

        BufferedReader(FileReader(file), 32768).use { reader ->
            val batch = mutableListOf<SpamPhoneNumberEntity>()
            val processedPhones = mutableSetOf<String>() // Track processed phone numbers
            // Counts flushed entities rather than lines read, in steps of BATCH_SIZE.
            var lineCount = 0
            var currentLine: String? = null
            while (reader.readLine().also { currentLine = it } != null) {
                try {
                    val entity = parseCsvLine(currentLine!!, file.name)
                    if (entity != null) {
                        if (!processedPhones.contains(entity.mobileNumber)) {
                            processedPhones.add(entity.mobileNumber)
                            batch.add(entity)
                        } else {
                            stats.duplicatesInFile++
                        }
                    }
                } catch (e: Exception) {
                    stats.errors++
                    TraceUtils.logE("CsvProcessing", "Error parsing CSV line: $currentLine$e")
                }

                // This check sits outside the try, so an exception from processBatch here leaves
                // the method and fails the whole file.
                if (batch.size >= BATCH_SIZE) {
                    batchCount++
                    processBatch(batch, stats)
                    batch.clear()
                    lineCount += BATCH_SIZE

                    // For example, after the fourth flush lineCount is 20000, so hasEnoughMemory
                    // runs. If it returns false, the rest of the file is not read, and because the
                    // batch was just cleared, nothing is left to flush below.
                    if (lineCount % MEMORY_CHECK_INTERVAL == 0 && !hasEnoughMemory()) {
                        TraceUtils.logE("CsvProcessing", "Low memory, stopping processing")
                        break
                    }
                }
            }

            // Reached after the loop ends, either at end of file or after a memory stop, and sends
            // the partly filled batch.
            if (batch.isNotEmpty()) {
                batchCount++
                processBatch(batch, stats)
            }

            TraceUtils.logE(
                "CsvProcessing",
                "Large file processing completed - $batchCount batches processed"
            )
        }
    }

    /**
     * Turns one CSV line into an entity. Field 0 is the number, fields 1 and 2 are the first and
     * last name, and field 3 is the spam type. The category is the encrypted spam type. The name
     * is the first and last name joined by a space and encrypted, or null when both are absent or
     * blank. Returns null for a blank number or on any exception, reporting the message as
     * CSV_PARSING_ERROR.
     */
    private fun parseCsvLine(csvLine: String, fileName: String): SpamPhoneNumberEntity? {
        try {
            // Handle quoted fields and commas within quotes
            val fields = parseCsvFields(csvLine)

            if (fields.isEmpty()) return null

            // getOrNull turns missing columns into null, so a line holding only a number still
            // yields an entity with null category and name.
            val mobileNumber = fields.getOrNull(0)?.trim()
            var firstName = fields.getOrNull(1)?.trim()
            var lastName = fields.getOrNull(2)?.trim()
            var spamType = fields.getOrNull(3)?.trim()

            val aes = AESEncryptionNew()

            // Validate mobile number
            if (mobileNumber.isNullOrBlank()) {
                return null
            }

            val encryptedFirstName = firstName?.let { aes.encrypt(it) }
            val encryptedLastName = lastName?.let { aes.encrypt(it) }
            val encryptedSpamType = spamType?.let { aes.encrypt(it) }

            // For example, 12345,"John, Jr.",Smith,scam gives the trimmed number 12345 stored as
            // is, the name from "John, Jr. Smith" encrypted, and the category from "scam"
            // encrypted.
            return SpamPhoneNumberEntity(
                mobileNumber = mobileNumber,
                category = encryptedSpamType,
                name = listOfNotNull(firstName, lastName).joinToString(" ").takeIf { it.isNotBlank() }?.let { aes.encrypt(it) },
                icon = null
            )
        } catch (e: Exception) {
            TraceUtils.logE("CsvProcessing", "Error parsing CSV line: $csvLine$e")
            e.message?.let {
                AppAnalyticsSdk.getAnalyticsInstance()
                    .logNegativeEvents("CSV_PARSING_ERROR", it)
            }
            return null // Skip invalid entries
        }
    }

    /**
     * Parses a CSV line handling quoted fields containing commas and quotes.
     * Supports: "John, Jr.","<b>Bold</b>", and escaped quotes ("".
     */
    private fun parseCsvFields(csvLine: String): List<String> {
        val fields = mutableListOf<String>()
        val currentField = StringBuilder()
        // Tracks whether the scan is inside a quoted section, where commas are kept as text.
        var inQuotes = false

        var i = 0
        while (i < csvLine.length) {
            val char = csvLine[i]

            when {
                char == '"' -> {
                    // Inside quotes, two quotes in a row stand for one literal quote, so "a""b"
                    // becomes the field a"b.
                    if (inQuotes && i + 1 < csvLine.length && csvLine[i + 1] == '"') {
                        // Escaped double quote
                        currentField.append('"')
                        i++ // skip next quote
                    } else {
                        // Any other quote only flips the state and is dropped. Quotes in the
                        // middle of an unquoted field therefore disappear, and an unclosed quote
                        // turns the rest of the line into one field.
                        inQuotes = !inQuotes
                    }
                }

                // A comma outside quotes ends the field, so a,,b yields a, an empty field and b.
                char == ',' && !inQuotes -> {
                    fields.add(currentField.toString())
                    currentField.clear()
                }

                else -> currentField.append(char)
            }
            i++
        }

        // Add the last field
        fields.add(currentField.toString())
        // The last field is added even when it is empty. So "a," gives a and an empty field, and
        // an empty line gives one empty field, which parseCsvLine then rejects as a blank number.
        return fields
    }

    /**
     * Returns true only when the heap can still grow by more than 100 MB and the system does not
     * report low memory.
     */
    private fun hasEnoughMemory(): Boolean {
        val runtime = Runtime.getRuntime()
        val freeMemory = runtime.freeMemory()
        val totalMemory = runtime.totalMemory()
        val maxMemory = runtime.maxMemory()
        val usedMemory = totalMemory - freeMemory
        // Available heap is the maximum minus what is in use. For example, max 512 MB with 300 MB
        // total and 100 MB free means 200 MB in use, which leaves 312 MB.
        val availableMemory = maxMemory - usedMemory

        // Also check system memory
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val memoryInfo = android.app.ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // Need at least 100MB available and system should not be in low memory state
        return availableMemory > 100 * 1024 * 1024 && !memoryInfo.lowMemory
    }

    /**
     * Checks for missing records by comparing CSV data with database data
     * This helps identify partial failures where some records were inserted but others failed
     */
    internal suspend fun checkAndInsertMissingRecords(stats: ProcessingStatsCSV) {
        try {
            TraceUtils.logE(
                "CsvProcessing",
                "Checking for missing records by comparing CSV with database..."
            )

            // Get all CSV files from the CSV folder
            val csvFolder = File(context.filesDir, "phone_data/call_directory_data")
            TraceUtils.logE(
                "CsvProcessing",
                "Checking for missing records by comparing CSV with database..." + csvFolder.absolutePath
            )
            // The folder checked is fixed under filesDir, not the csvFolder passed to
            // processCsvFiles, so this pass sees the same files only when the caller used this
            // same path.
            val allCsvRecords = mutableSetOf<String>()
            // Keeps every entity, including repeats within and across files, while allCsvRecords
            // holds each number only once.
            val allCsvEntities = mutableListOf<SpamPhoneNumberEntity>()

            // Read all records from all CSV files
            val csvFiles = csvFolder.listFiles { file ->
                file.isFile && file.extension.equals("csv", ignoreCase = true)
            } ?: emptyArray()

            // Each file is parsed again from scratch, so every line goes through parseCsvLine a
            // second time in this pass.
            for (csvFile in csvFiles) {
                TraceUtils.logE(
                    "CsvProcessing",
                    "Checking for missing records by comparing CSV with database...1"
                )
                readAllRecordsFromFile(csvFile, allCsvRecords, allCsvEntities)
            }

            TraceUtils.logE(
                "CsvProcessing",
                "Found ${allCsvRecords.size} unique records in CSV files"
            )

            // Get all records from database
            val databaseRecords = database.spamPhoneNumberDao().getAllNormalizedNumbers().toSet()

            TraceUtils.logE(
                "CsvProcessing",
                "Found ${databaseRecords.size} records in database"
            )

            // Find missing records (in CSV but not in DB)
            val missingNumbers = allCsvRecords - databaseRecords

            // Numbers are compared as exact strings with whatever getAllNormalizedNumbers returns.
            // For example, CSV numbers {1, 2, 3} against database numbers {1, 3} leave {2}
            // missing.
            TraceUtils.logE(
                "CsvProcessing",
                "Found ${missingNumbers.size} missing records"
            )

            if (missingNumbers.isNotEmpty()) {
                // Assigned rather than added to, and left unchanged when nothing is missing.
                stats.missingRecordsFound = missingNumbers.size
                TraceUtils.logE("CsvProcessing", "Missing records: $missingNumbers")

                // Find the corresponding entities for missing records
                val missingEntities = allCsvEntities.filter { entity ->
                    missingNumbers.contains(entity.mobileNumber)
                }

                TraceUtils.logE(
                    "CsvProcessing",
                    "Found ${missingEntities.size} entities for missing records"
                )

                // The filter keeps every entity whose number is missing, so a number repeated in
                // the CSV files is passed to insertMissingRecords more than once.
                if (missingEntities.isNotEmpty()) {
                    insertMissingRecords(missingEntities, stats)
                }
            } else {
                TraceUtils.logE(
                    "CsvProcessing",
                    "No missing records found - all CSV records are in database"
                )
            }

        } catch (e: Exception) {
            // Errors are logged here and not rethrown, so the caller's catch only sees what
            // escapes this method.
            TraceUtils.logE("CsvProcessing", "Error in checkAndInsertMissingRecords$e")
        }
    }

    /**
     * Adds every parsable number and its entity from one file to the shared collections, with no
     * dedup of entities. A file that cannot be opened is logged and skipped, and the records
     * already collected from earlier files stay in place.
     */
    private fun readAllRecordsFromFile(
        file: File,
        csvRecords: MutableSet<String>,
        csvEntities: MutableList<SpamPhoneNumberEntity>
    ) {
        try {

            TraceUtils.logE(
                "CsvProcessing",
                "Checking for missing records by comparing CSV with database...2"
            )
            TraceUtils.logE("CsvProcessing", "Reading all records from file: ${file.name}")

            BufferedReader(FileReader(file), 16384).use { reader ->
                var lineCount = 0
                var currentLine: String? = null

                while (reader.readLine().also { currentLine = it } != null) {
                    // Counts every line read, including blank or invalid ones; it is used only in
                    // the log messages.
                    lineCount++

                    try {
                        val entity = parseCsvLine(currentLine!!, file.name)
                        if (entity != null) {
                            csvRecords.add(entity.mobileNumber)
                            csvEntities.add(entity)
                        }
                    } catch (e: Exception) {
                        TraceUtils.logE(
                            "CsvProcessing",
                            "Error parsing line $lineCount in ${file.name}: $currentLine$e"
                        )
                        // Continue with other lines
                    }
                }

                TraceUtils.logE(
                    "CsvProcessing",
                    "Read $lineCount lines from ${file.name}, found ${csvRecords.size} unique records"
                )
            }

        } catch (e: Exception) {
            TraceUtils.logE("CsvProcessing", "Error reading file: ${file.name}$e")
        }
    }

    /**
     * Upserts all missing entities in one call and adds the counts to stats; inserted records
     * count toward both missingRecordsInserted and processedRecords. If any insert failed, it
     * inserts one at a time only the entities still absent from the database, counting a positive
     * result as inserted and anything else as an error.
     */
    private suspend fun insertMissingRecords(
        missingEntities: List<SpamPhoneNumberEntity>,
        stats: ProcessingStatsCSV
    ) {
        try {
            TraceUtils.logE(
                "CsvProcessing",
                "Inserting ${missingEntities.size} missing records..."
            )

            val result = database.spamPhoneNumberDao().batchUpsert(missingEntities)

            stats.missingRecordsInserted += result.inserted
            stats.processedRecords += result.inserted
            stats.updatedRecords += result.updated
            stats.errors += result.failed

            TraceUtils.logE(
                "CsvProcessing",
                "Batch insertion result - Inserted: ${result.inserted}, Updated: ${result.updated}, Failed: ${result.failed}"
            )

            // If batch insertion had failures, try individual insertion
            if (result.failed > 0) {
                TraceUtils.logE(
                    "CsvProcessing",
                    "Batch insertion had ${result.failed} failures, trying individual insertion"
                )

                // Try to insert individually to identify which specific records fail
                val presentNumbers = database.spamPhoneNumberDao().getAllNormalizedNumbers().toSet()
                // The database numbers are reread after the upsert, so numbers that the upsert did
                // store are not inserted again.
                for (entity in missingEntities.filter { !presentNumbers.contains(it.mobileNumber) }) {
                    try {
                        val insertResult = database.spamPhoneNumberDao().insert(entity)
                        if (insertResult > 0) {
                            stats.missingRecordsInserted++
                            stats.processedRecords++
                            TraceUtils.logE(
                                "CsvProcessing",
                                "Individual insertion successful for: ${entity.mobileNumber}"
                            )
                        } else {
                            stats.errors++
                            TraceUtils.logE(
                                "CsvProcessing",
                                "Individual insertion failed for: ${entity.mobileNumber}"
                            )
                        }
                    } catch (e: Exception) {
                        stats.errors++
                        TraceUtils.logE(
                            "CsvProcessing",
                            "Individual insertion exception for: ${entity.mobileNumber}$e"
                        )
                    }
                }
            }

        } catch (e: Exception) {
            TraceUtils.logE("CsvProcessing", "Error in insertMissingRecords$e")
        }
    }

    /**
     * Runs VACUUM and then ANALYZE on the writable database. VACUUM rebuilds the database file and
     * cannot run inside an open transaction; any error is logged and does not affect the import
     * result.
     */
    internal fun optimizeDatabase() {
        try {
            val db = database.openHelper.writableDatabase
            db.execSQL("VACUUM") // Reclaim storage
            db.execSQL("ANALYZE") // Update statistics
        } catch (e: Exception) {
            TraceUtils.logE("CsvProcessing", "Database optimization failed$e")
        }
    }
}

/*
 * Room data access for the phone_numbers table, looked up by mobileNumber. Most members are
 * Room-generated queries, inserts, updates and deletes. batchUpsert is a default method that
 * combines findByNormalizedNumberSync, insert and updateAll inside one Room transaction. It merges
 * each incoming entity into any stored row with the same number and tallies the outcomes into a
 * BatchResult.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert

import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.data.entities.SpamPhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlin.coroutines.cancellation.CancellationException

@Dao
interface SpamPhoneNumberDao {

    @Query("SELECT * FROM phone_numbers WHERE mobileNumber = :number")
    fun getRequestedNumber(number: String): SpamPhoneNumberEntity

    @Upsert
    suspend fun upsert(phoneNumberEntity: SpamPhoneNumberEntity): Long

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(phoneNumberEntity: SpamPhoneNumberEntity): Long

    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    suspend fun insertIgnore(numbers: List<SpamPhoneNumberEntity>): List<Long>

    @Update
    suspend fun updateAll(numbers: List<SpamPhoneNumberEntity>): Int

    @Transaction
    suspend fun batchUpsert(entities: List<SpamPhoneNumberEntity>): BatchResult {
        var inserted = 0
        var updated = 0
        var failedNumbers = 0
        try {
            val startTime = System.currentTimeMillis()
            entities.forEach { entity ->
                try {
                    val existing = findByNormalizedNumberSync(entity.mobileNumber)
                    if (existing == null) {
                        val rowId = insert(entity)
                        // insert returns the new row id; a non-positive id counts as a failure.
                        if (rowId > 0L) inserted++ else failedNumbers++
                    } else {
                        // Incoming non-null fields win, and null fields keep the stored value. For
                        // example, an incoming null category over a stored category X gives X.
                        // Copying from existing keeps every other stored column.
                        val mergedCategory = entity.category ?: existing.category
                        val mergedName = entity.name ?: existing.name
                        val mergedIcon = entity.icon ?: existing.icon
                        val updatedEntity = existing.copy(
                            mobileNumber = entity.mobileNumber,
                            category = mergedCategory,
                            name = mergedName,
                            icon = mergedIcon
                        )
                        val rowsUpdated = updateAll(listOf(updatedEntity))
                        // updateAll returns how many rows matched; 0 counts as a failure.
                        if (rowsUpdated > 0) updated++ else failedNumbers++
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Other per-entity errors are logged only when they carry a message. Each one
                    // is counted once, and the loop moves on.
                    e.message?.let { AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents("INSET_FAILED", it) }
                    failedNumbers++
                }
            }

            TraceUtils.logE(
                "UpdateWorker",
                "UpdateWorker batchUpsert: Inserted=$inserted, Updated=$updated, Failed=$failedNumbers, TimeTaken=${System.currentTimeMillis() - startTime}ms"
            )
            return BatchResult(inserted, updated, failedNumbers)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Everything not inserted or updated so far counts as failed
            return BatchResult(inserted, updated, entities.size - inserted - updated)
        }
    }

    @Query("SELECT mobileNumber AS value FROM phone_numbers")
    suspend fun getAllNormalizedNumbers(): List<String>

    @Delete
    suspend fun delete(phoneNumberEntity: SpamPhoneNumberEntity): Int

    @Query("DELETE FROM phone_numbers")
    suspend fun deletePhoneNumbers()

    @Query("SELECT COUNT(*) FROM phone_numbers")
    suspend fun getTotalCount(): Int

    /**
     * Same query as findByNormalizedNumberSync. This suspending form serves coroutine callers,
     * while batchUpsert calls the blocking one inside its transaction.
     */
    @Query("SELECT * FROM phone_numbers WHERE mobileNumber = :number LIMIT 1")
    suspend fun findByNormalizedNumber(number: String): SpamPhoneNumberEntity?

    @Query("SELECT * FROM phone_numbers WHERE mobileNumber = :number LIMIT 1")
    fun findByNormalizedNumberSync(number: String): SpamPhoneNumberEntity?
}

/*
 * Stores the numbers the user has blocked and reads them back as live lists or one-off counts.
 * List queries return Flows, newest blockedAt first, filtered by category, by source or by both.
 * Count queries are suspend calls that run once, and their date ranges are given as blockedAt
 * bounds. Lookups by phoneNumber compare the stored string exactly, so callers must pass numbers
 * in the same format they were saved in.
 */
package com.selvifen.antispamlib.callmonitor.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvifen.antispamlib.callmonitor.database.entity.BlockedNumberEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BlockedNumberDao {
    
    @Query("SELECT * FROM blocked_numbers ORDER BY blockedAt DESC")
    fun getAllBlockedNumbers(): Flow<List<BlockedNumberEntity>>
    
    @Query("SELECT * FROM blocked_numbers WHERE category = :category ORDER BY blockedAt DESC")
    fun getBlockedNumbersByCategory(category: Int): Flow<List<BlockedNumberEntity>>
    
    /**
     * Returns null when no row holds this exact phoneNumber string.
     */
    @Query("SELECT * FROM blocked_numbers WHERE phoneNumber = :phoneNumber")
    suspend fun getBlockedNumber(phoneNumber: String): BlockedNumberEntity?
    
    @Query("SELECT EXISTS(SELECT 1 FROM blocked_numbers WHERE phoneNumber = :phoneNumber)")
    suspend fun isNumberBlocked(phoneNumber: String): Boolean
    
    @Query("SELECT * FROM blocked_numbers WHERE source = :source ORDER BY blockedAt DESC")
    fun getBlockedNumbersBySource(source: String): Flow<List<BlockedNumberEntity>>

    @Query("SELECT * FROM blocked_numbers WHERE category = :category AND source = :source ORDER BY blockedAt DESC")
    fun getBlockedNumbersByCategoryAndSource(category: Int, source: String): Flow<List<BlockedNumberEntity>>
    
    @Query("SELECT COUNT(*) FROM blocked_numbers")
    suspend fun getBlockedCount(): Int

    @Query("SELECT COUNT(*) FROM blocked_numbers WHERE category = :category")
    suspend fun getBlockedCountByCategory(category: Int): Int

    @Query("SELECT COUNT(*) FROM blocked_numbers WHERE source = :source")
    suspend fun getBlockedCountBySource(source: String): Int

    /**
     * Both bounds are inclusive and must use the same unit as the stored blockedAt values. A
     * startTime greater than endTime yields zero.
     */
    @Query("SELECT COUNT(*) FROM blocked_numbers WHERE blockedAt >= :startTime AND blockedAt <= :endTime")
    suspend fun getBlockedCountByDateRange(startTime: Long, endTime: Long): Int

    @Query("SELECT COUNT(*) FROM blocked_numbers WHERE category = :category AND blockedAt >= :startTime AND blockedAt <= :endTime")
    suspend fun getBlockedCountByCategoryAndDateRange(category: Int, startTime: Long, endTime: Long): Int

    /**
     * Counts the categories other than 1 and 2, the same grouping the blocked-call "other" counts
     * use.
     */
    @Query("SELECT COUNT(*) FROM blocked_numbers WHERE category IN (3, 4, 0) AND blockedAt >= :startTime AND blockedAt <= :endTime")
    suspend fun getOtherBlockedCountByDateRange(startTime: Long, endTime: Long): Int

    /**
     * REPLACE deletes any row that collides on a primary or unique key and then inserts this one,
     * so a conflicting entry overwrites the stored row instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBlockedNumber(blockedNumber: BlockedNumberEntity)
    
    /**
     * Room finds the row by the entity's primary key, so the other field values need not match.
     */
    @Delete
    suspend fun deleteBlockedNumber(blockedNumber: BlockedNumberEntity)
    
    @Query("DELETE FROM blocked_numbers WHERE phoneNumber = :phoneNumber")
    suspend fun deleteBlockedNumberByPhoneNumber(phoneNumber: String)
    
    @Query("DELETE FROM blocked_numbers")
    suspend fun deleteAllBlockedNumbers()
}

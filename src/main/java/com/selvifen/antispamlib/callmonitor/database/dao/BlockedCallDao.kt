/*
 * Records blocked calls and exposes live counts of them for today, this week and this month. Each
 * count covers all calls, one category, or categories 0, 3 and 4 together. Rows count only when
 * timestamp is text that starts with a yyyy-MM-dd date, because every filter cuts its first ten
 * characters. Flow results re-emit whenever blocked_calls changes.
 */
package com.selvifen.antispamlib.callmonitor.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.selvifen.antispamlib.callmonitor.database.entity.BlockedCallEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BlockedCallDao {

    @Insert
    suspend fun insertBlockedCall(blockedCall: BlockedCallEntity)

    /**
     * The week runs Monday to Sunday. 'weekday 0' moves now forward to the coming Sunday, or keeps
     * it if today is Sunday, and '-6 days' steps back to that week's Monday. On a Wednesday the
     * range is Monday through today. Both bounds use SQLite's UTC date.
     */
    @Query("SELECT COUNT(*) FROM blocked_calls WHERE date(substr(timestamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timestamp, 1, 10)) <= date('now')")
    fun getThisWeekBlockedCallsCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM blocked_calls WHERE date(substr(timestamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timestamp, 1, 10)) <= date('now')")
    fun getThisMonthBlockedCallsCount(): Flow<Int>

    /**
     * todayDate is compared as plain text, not through date(), so it must match the first ten
     * characters of timestamp exactly.
     */
    @Query("SELECT COUNT(*) FROM blocked_calls WHERE category IN (0, 3, 4) AND substr(timestamp, 1, 10) = :todayDate")
    fun getTodayOtherBlockedCallsCount(todayDate: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM blocked_calls WHERE category IN (0, 3, 4) AND date(substr(timestamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timestamp, 1, 10)) <= date('now')")
    fun getThisWeekOtherBlockedCallsCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM blocked_calls WHERE category IN (0, 3, 4) AND date(substr(timestamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timestamp, 1, 10)) <= date('now')")
    fun getThisMonthOtherBlockedCallsCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM blocked_calls WHERE substr(timestamp, 1, 10) = :todayDate")
    fun getTodayBlockedCallsCount(todayDate: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM blocked_calls WHERE substr(timestamp, 1, 10) = :todayDate AND category = :category")
    fun getTodayBlockedCallsCountByCategory(todayDate: String, category: Int): Flow<Int>

    @Query("SELECT COUNT(*) FROM blocked_calls WHERE category = :category AND date(substr(timestamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timestamp, 1, 10)) <= date('now')")
    fun getThisMonthBlockedCallsCountByCategory(category: Int): Flow<Int>

    @Query("SELECT COUNT(*) FROM blocked_calls WHERE category = :category AND date(substr(timestamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timestamp, 1, 10)) <= date('now')")
    fun getThisWeekBlockedCallsCountByCategory(category: Int): Flow<Int>

    @Query("DELETE FROM blocked_calls")
    suspend fun deleteAllBlockedCalls()
}

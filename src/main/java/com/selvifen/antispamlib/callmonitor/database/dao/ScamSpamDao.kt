package com.selvifen.antispamlib.callmonitor.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapInfo
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamEntity
import kotlinx.coroutines.flow.Flow

/**
 * timeStamp must start with a YYYY-MM-DD date; date() returns NULL for anything else, and those
 * rows drop out of every range and count. Week and month windows use SQLite's 'now' in UTC and are
 * computed each time a query runs. A Flow therefore moves to a new day only when it is collected
 * anew or the table is written. The today queries that take todayDate compare the prefix as plain
 * text, so the caller's string must be formatted the same way. The category map at the end leaves
 * out categories with no calls rather than mapping them to 0.
 */
@Dao
interface ScamSpamDao {

    /**
     * REPLACE overwrites a clashing row instead of failing, so a repeated key keeps only the
     * newest details.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) // Use REPLACE strategy to handle duplicates
    suspend fun insertIncomingCall(callDetails: ScamSpamEntity)

    /**
     * Sorts timeStamp as text, which puts the newest first only while every value uses the same
     * fixed-width format.
     */
    @Query("SELECT * FROM scam_spam_phone_numbers ORDER BY timeStamp DESC")
    fun getAllCallRecords(): Flow<List<ScamSpamEntity>>

    /**
     * BETWEEN includes both ends and compares text, so startDate and endDate must be zero-padded
     * YYYY-MM-DD strings.
     */
    @Query("SELECT * FROM scam_spam_phone_numbers " +
            "WHERE date(substr(timeStamp, 1, 10)) BETWEEN :startDate AND :endDate " +
            "ORDER BY timeStamp DESC")
    fun getCallRecordsByDateRange(startDate: String, endDate: String): Flow<List<ScamSpamEntity>>

    /**
     * Removing every row also makes all Flows over this table emit again.
     */
    @Query("DELETE FROM scam_spam_phone_numbers")
    suspend fun deleteAllScamSpam()

    // Delete call records older than the specified date
    @Query("DELETE FROM scam_spam_phone_numbers WHERE date(substr(timeStamp, 1, 10)) < :date")
    suspend fun deleteCallRecordsOlderThan(date: String)

    // Today's Calls
    @Query("SELECT * FROM scam_spam_phone_numbers WHERE substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayCalls(todayDate: String): Flow<List<ScamSpamEntity>>

    // This Week's Calls (week starts on Monday: next Sunday minus 6 days)
    @Query("SELECT * FROM scam_spam_phone_numbers WHERE date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekCalls(): Flow<List<ScamSpamEntity>>

    // This Month's Calls
    @Query("SELECT * FROM scam_spam_phone_numbers WHERE date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthCalls(): Flow<List<ScamSpamEntity>>

    // Today's Scam Calls Count (category = 1)
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 1 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayScamCount(todayDate: String): Flow<Int>

    // Today's Spam Calls Count (category = 2)
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 2 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodaySpamCount(todayDate: String): Flow<Int>

    // Today's Feedback Count (category = 4)
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 4 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayFeedbackCount(todayDate: String): Flow<Int>

    // Today's Reported Calls Count (category = 3 is user reported)
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 3 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayReportedCallsCount(todayDate: String): Flow<Int>

    // Weekly counts using Monday to Sunday logic
    // This Week's Scam Calls Count (Monday to Sunday)
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 1 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekScamCount(): Flow<Int>

    // This Week's Spam Calls Count (Monday to Sunday)
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 2 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekSpamCount(): Flow<Int>

    // This Week's Feedback Count (Monday to Sunday)
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 4 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekFeedbackCount(): Flow<Int>

    // This Week's Reported Calls Count (Monday to Sunday)
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 3 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekReportedCallsCount(): Flow<Int>

    // This Month's Scam Calls Count
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 1 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthScamCount(): Flow<Int>

    // This Month's Spam Calls Count
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 2 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthSpamCount(): Flow<Int>

    // This Month's Feedback Count
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 4 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthFeedbackCount(): Flow<Int>

    // This Month's Reported Calls Count
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 3 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthReportedCallsCount(): Flow<Int>

    // Get scam count for a specific date (for dynamic calculation)
    @Query("SELECT COUNT(*) FROM scam_spam_phone_numbers WHERE category = 1 AND substr(timeStamp, 1, 10) = :dateString")
    fun getScamCountByDateString(dateString: String): Flow<Int>

    // Get call count for today by category
    @MapInfo(keyColumn = "category", valueColumn = "count")
    @Query("SELECT category, COUNT(*) as count FROM scam_spam_phone_numbers WHERE date(substr(timeStamp, 1, 10)) = date('now') GROUP BY category")
    fun getTodayCallCountByCategory(): Flow<Map<Int, Int>>
}

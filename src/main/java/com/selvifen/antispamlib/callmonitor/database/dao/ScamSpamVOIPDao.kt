/*
 * Stores and counts flagged call records in scam_spam_voip_phone_numbers through Room. Every date
 * filter takes the first ten characters of timeStamp, so rows only match when timeStamp starts
 * with a yyyy-MM-dd date. Some methods compare against a date string the caller passes. The week
 * and month windows and getTodayCallCountByCategory instead use SQLite's date('now'), the current
 * UTC date when the query runs. Room re-runs a Flow query when the table changes, not when the day
 * changes, so an open Flow keeps its last result past midnight until the next write.
 */
package com.selvifen.antispamlib.callmonitor.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapInfo
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamVOIPEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ScamSpamVOIPDao {
    /**
     * With REPLACE, a row whose primary key or unique column matches an existing one deletes that
     * row and inserts the new one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIncomingCall(callDetails: ScamSpamVOIPEntity)

    /**
     * Sorts newest first by text order of timeStamp, which is chronological only for a
     * fixed-width, zero-padded format.
     */
    @Query("SELECT * FROM scam_spam_voip_phone_numbers ORDER BY timeStamp DESC")
    fun getAllCallRecords(): Flow<List<ScamSpamVOIPEntity>>

    // Fetch today's call records
    @Query("SELECT * FROM scam_spam_voip_phone_numbers WHERE substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayCalls(todayDate: String): Flow<List<ScamSpamVOIPEntity>>

    // Fetch this week's call records
    @Query(
        """
    SELECT * FROM scam_spam_voip_phone_numbers 
    WHERE date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days')
    AND date(substr(timeStamp, 1, 10)) <= date('now')
"""
    )
    /**
     * The lower bound moves forward to the coming Sunday, or stays if today is Sunday, then goes
     * back six days to this week's Monday. On a Wednesday that is two days back; on a Sunday, six.
     * The window is Monday through today in UTC, and with no ORDER BY the row order is not
     * defined.
     */
    fun getThisWeekCalls(): Flow<List<ScamSpamVOIPEntity>>

    // Fetch this month's call records
    @Query(
        """
    SELECT * FROM scam_spam_voip_phone_numbers 
    WHERE date(substr(timeStamp, 1, 10)) >= date('now', 'start of month')
    AND date(substr(timeStamp, 1, 10)) <= date('now')
"""
    )
    /**
     * The window runs from the first of the current UTC month to today, so the upper bound
     * excludes future-dated rows; the result is unordered.
     */
    fun getThisMonthCalls(): Flow<List<ScamSpamVOIPEntity>>

    // Fetch calls by date range
    @Query(
        """SELECT * FROM scam_spam_voip_phone_numbers 
           WHERE date(substr(timeStamp, 1, 10)) BETWEEN :startDate AND :endDate 
           ORDER BY timeStamp DESC"""
    )
    /**
     * BETWEEN includes both ends and compares text, so startDate and endDate must be yyyy-MM-dd,
     * and a one-day range passes the same date twice; a prefix that is not a valid date gives NULL
     * from date() and never matches.
     */
    fun getCallRecordsByDateRange(startDate: String, endDate: String): Flow<List<ScamSpamVOIPEntity>>

    /**
     * Strict less-than keeps the rows on the given date itself; rows whose timeStamp prefix is not
     * a valid date yield NULL and are never deleted.
     */
    @Query("DELETE FROM scam_spam_voip_phone_numbers WHERE date(substr(timeStamp, 1, 10)) < :date")
    suspend fun deleteCallRecordsOlderThan(date: String)

    @Query("DELETE FROM scam_spam_voip_phone_numbers")
    suspend fun deleteAllScamSpamVOIP()

    /**
     * Compares the raw ten-character prefix with no date() call, so dateString must match the
     * stored text character for character; category 1 is the value the scam counters below use.
     */
    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 1 AND substr(timeStamp, 1, 10) = :dateString")
    fun getScamCountByDateString(dateString: String): Flow<Int>

    // Today's call type count (Voice, Video) and category count (Scam, Spam, Feedback)
    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 1 AND type = 2 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayScamVideoCount(todayDate: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 2 AND type = 2 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodaySpamVideoCount(todayDate: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 1 AND type = 1 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayScamVoiceCount(todayDate: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 2 AND type = 1 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodaySpamVoiceCount(todayDate: String): Flow<Int>

    /**
     * The reported (3) and feedback (4) counts ignore type, so they include both voice and video
     * calls.
     */
    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 3 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayReportedCallsCount(todayDate: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 4 AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayFeedbackCount(todayDate: String): Flow<Int>

    // Today's call counts grouped by category
    @MapInfo(keyColumn = "category", valueColumn = "count")
    @Query("""
        SELECT category, COUNT(*) as count
        FROM scam_spam_voip_phone_numbers
        WHERE date(substr(timeStamp, 1, 10)) = date('now')
        GROUP BY category
    """)
    /**
     * Only categories with rows today appear as keys, so a category with no calls is missing
     * rather than mapped to 0, and no rows give an empty map. Here the day is SQLite's UTC date,
     * which can differ near midnight from the local todayDate the other today counts receive.
     */
    fun getTodayCallCountByCategory(): Flow<Map<Int, Int>>


    // This Month Call Counts by Category and Type (Voice, Video)
    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 1 AND type = 2 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthScamVideoCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 2 AND type = 2 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthSpamVideoCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 1 AND type = 1 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthScamVoiceCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 2 AND type = 1 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthSpamVoiceCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 3 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthReportedCallsCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 4 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthFeedbackCount(): Flow<Int>


    // This Week Call Counts by Category and Type (Voice, Video)
    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 1 AND type = 2 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekScamVideoCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 2 AND type = 2 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekSpamVideoCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 1 AND type = 1 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekScamVoiceCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 2 AND type = 1 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekSpamVoiceCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 3 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekReportedCallsCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 4 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekFeedbackCount(): Flow<Int>


    // This Month Call Counts by Category
    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 1 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthScamCount(): Flow<Int>

    /**
     * These totals drop the type filter, so each equals the sum of its voice and video counts only
     * when every row has type 1 or 2.
     */
    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 2 AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthSpamCount(): Flow<Int>

    // This Week Call Counts by Category
    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 1 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekScamCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM scam_spam_voip_phone_numbers WHERE category = 2 AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekSpamCount(): Flow<Int>

}

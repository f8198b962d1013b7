/*
 * Keeps per-number records with a category and a subCategory, and counts manually blocked calls
 * from the same table. Lookups match the given number against the hasMobileNumber column, and the
 * "latest" lookups pick the highest rowid, which is the most recently inserted row. The counting
 * queries count only rows whose isManualBlocked holds the text 'true'. They compare today against
 * the first ten characters of timeStamp and take week and month bounds from SQLite's UTC
 * date('now'), with the week running Monday to Sunday. Flow results re-emit whenever
 * user_phone_numbers changes.
 */
package com.selvifen.antispamlib.callmonitor.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PhoneNumberDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) // Use REPLACE strategy to handle duplicates
    suspend fun insertPhoneNumber(phoneNumber: PhoneNumberEntity)

    /**
     * Room finds the row by the entity's primary key and rewrites all of its columns. If no row
     * has that key, nothing changes.
     */
    @Update
    suspend fun updateUserDetails(phoneNumber: PhoneNumberEntity)

    /**
     * Clears every row, including the manually blocked ones that the counting queries read.
     */
    @Query("DELETE FROM user_phone_numbers")
    suspend fun deleteAllPhoneNumbers()

    /**
     * There is no ORDER BY, so when several rows share the number any one of them may come back.
     * Returns null when none match.
     */
    @Query("SELECT * FROM user_phone_numbers WHERE hasMobileNumber = :phoneNumber")
    suspend fun getUserDetail(phoneNumber: String): PhoneNumberEntity?

    @Query("SELECT * FROM user_phone_numbers WHERE hasMobileNumber = :phoneNumber ORDER BY rowid DESC LIMIT 1")
    suspend fun getLatestCategoryByNumber(phoneNumber: String): PhoneNumberEntity?

    @Query("SELECT * FROM user_phone_numbers WHERE hasMobileNumber = :phoneNumber ORDER BY rowid DESC LIMIT 1")
    fun getCategoryByNumber(phoneNumber: String): PhoneNumberEntity?

    @Query("UPDATE user_phone_numbers SET category = :newCategory WHERE hasMobileNumber = :phoneNumber")
    suspend fun updateCategoryByPhoneNumber(phoneNumber: String, newCategory: Int)

    /**
     * Neither suspend nor a Flow, so this call blocks the calling thread, and Room rejects it on
     * the main thread unless the database allows main-thread queries. Returns the newest row that
     * has both this number and this category, or null.
     */
    @Query("SELECT * FROM user_phone_numbers WHERE hasMobileNumber = :phoneNumber AND category = :category ORDER BY rowid DESC LIMIT 1")
    fun getFeedbackStatusByPhoneNumber(phoneNumber: String, category: Int): PhoneNumberEntity?
    @Query("SELECT * FROM user_phone_numbers WHERE category = :category AND subCategory = :subCategory")
    fun getPhoneNumbersByCategoryAndSubCategory(category: String, subCategory: String): Flow<List<PhoneNumberEntity>>

    /**
     * Emits the whole table with the newest inserted row first, and emits again after each change.
     */
    @Query("SELECT * FROM user_phone_numbers ORDER BY rowid DESC")
    fun getAllPhoneNumbers(): Flow<List<PhoneNumberEntity>>

    // ===== BLOCKED CALL COUNTING QUERIES FROM user_phone_numbers TABLE =====

    // Today's Blocked Calls Count
    @Query("SELECT COUNT(*) FROM user_phone_numbers WHERE isManualBlocked = 'true' AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayBlockedCallsCount(todayDate: String): Flow<Int>

    // This Week's Blocked Calls Count
    @Query("SELECT COUNT(*) FROM user_phone_numbers WHERE isManualBlocked = 'true' AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekBlockedCallsCount(): Flow<Int>

    // This Month's Blocked Calls Count
    @Query("SELECT COUNT(*) FROM user_phone_numbers WHERE isManualBlocked = 'true' AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthBlockedCallsCount(): Flow<Int>

    // Today's Other Blocked Calls (excluding scam=1, spam=2)
    @Query("SELECT COUNT(*) FROM user_phone_numbers WHERE isManualBlocked = 'true' AND category IN (3, 4, 0) AND substr(timeStamp, 1, 10) = :todayDate")
    fun getTodayOtherBlockedCallsCount(todayDate: String): Flow<Int>

    // This Week's Other Blocked Calls (excluding scam=1, spam=2)
    @Query("SELECT COUNT(*) FROM user_phone_numbers WHERE isManualBlocked = 'true' AND category IN (3, 4, 0) AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisWeekOtherBlockedCallsCount(): Flow<Int>

    // This Month's Other Blocked Calls (excluding scam=1, spam=2)
    @Query("SELECT COUNT(*) FROM user_phone_numbers WHERE isManualBlocked = 'true' AND category IN (3, 4, 0) AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now')")
    fun getThisMonthOtherBlockedCallsCount(): Flow<Int>

    // Today's Blocked Calls by Category
    @Query("SELECT COUNT(*) FROM user_phone_numbers WHERE isManualBlocked = 'true' AND substr(timeStamp, 1, 10) = :todayDate AND category = :category")
    fun getTodayBlockedCallsCountByCategory(todayDate: String, category: Int): Flow<Int>

    // This Week's Blocked Calls by Category
    @Query("SELECT COUNT(*) FROM user_phone_numbers WHERE isManualBlocked = 'true' AND date(substr(timeStamp, 1, 10)) >= date('now', 'weekday 0', '-6 days') AND date(substr(timeStamp, 1, 10)) <= date('now') AND category = :category")
    fun getThisWeekBlockedCallsCountByCategory(category: Int): Flow<Int>

    // This Month's Blocked Calls by Category
    @Query("SELECT COUNT(*) FROM user_phone_numbers WHERE isManualBlocked = 'true' AND date(substr(timeStamp, 1, 10)) >= date('now', 'start of month') AND date(substr(timeStamp, 1, 10)) <= date('now') AND category = :category")
    fun getThisMonthBlockedCallsCountByCategory(category: Int): Flow<Int>
}

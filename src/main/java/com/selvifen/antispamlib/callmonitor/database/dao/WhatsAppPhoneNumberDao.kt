/*
 * Reads and writes WhatsApp call records in whatsapp_user_phone_numbers through Room, looking rows
 * up by the hasMobileNumber column. Several rows can share a number, so the latest-record lookups
 * order by rowid or id descending and take one row, while updateCategoryByPhoneNumber changes
 * every matching row.
 */
package com.selvifen.antispamlib.callmonitor.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.selvifen.antispamlib.callmonitor.database.entity.WhatsAppPhoneNumberEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WhatsAppPhoneNumberDao {

    /**
     * Returns null when no row matches; with duplicates Room returns the first row of an unordered
     * result.
     */
    @Query("SELECT * FROM whatsapp_user_phone_numbers WHERE hasMobileNumber = :phoneNumber")
    suspend fun getUserDetail(phoneNumber: String): WhatsAppPhoneNumberEntity?

    @Update
    suspend fun updateUserDetails(phoneNumber: WhatsAppPhoneNumberEntity)

    /**
     * Returns the rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhoneNumber(phoneNumber: WhatsAppPhoneNumberEntity): Long

    @Query("SELECT * FROM whatsapp_user_phone_numbers ORDER BY rowid DESC")
    fun getAllPhoneNumbers(): Flow<List<WhatsAppPhoneNumberEntity>>

    @Query("SELECT * FROM whatsapp_user_phone_numbers WHERE category = :category AND subCategory = :subCategory")
    fun getPhoneNumbersByCategoryAndSubCategory(category: String, subCategory: String): Flow<List<WhatsAppPhoneNumberEntity>>

    @Query("DELETE FROM whatsapp_user_phone_numbers")
    suspend fun deleteAllWhatsAppPhoneNumbers()

    /**
     * This is blocking, not suspend, so Room rejects it on the main thread unless the database
     * allows main-thread queries.
     */
    @Query("SELECT * FROM whatsapp_user_phone_numbers WHERE hasMobileNumber = :phoneNumber ORDER BY rowid DESC LIMIT 1")
    fun getCategoryByNumber(phoneNumber: String): WhatsAppPhoneNumberEntity?

    @Query("SELECT * FROM whatsapp_user_phone_numbers WHERE hasMobileNumber = :phoneNumber ORDER BY rowid DESC LIMIT 1")
    suspend fun getLatestCategoryByNumber(phoneNumber: String): WhatsAppPhoneNumberEntity?

    @Query("SELECT * FROM whatsapp_user_phone_numbers WHERE hasMobileNumber = :phoneNumber ORDER BY id DESC LIMIT 1")
    suspend fun getLatestRecordByPhoneNumber(phoneNumber: String): WhatsAppPhoneNumberEntity?


    @Query("UPDATE whatsapp_user_phone_numbers SET category = :newCategory WHERE hasMobileNumber = :phoneNumber")
    suspend fun updateCategoryByPhoneNumber(phoneNumber: String, newCategory: Int)

    /**
     * Runs whatever SQL the caller builds and returns the first column of the first result row as
     * an Int.
     */
    @RawQuery
    fun copyLimitedRows(query: SupportSQLiteQuery): Int

    /**
     * Matches by id only; if no row has this id, nothing changes and no error is raised.
     */
    @Query("UPDATE whatsapp_user_phone_numbers SET callState = :callState WHERE id = :id")
    suspend fun updateCallStateById(id: Long, callState: Int)

    @Query("UPDATE whatsapp_user_phone_numbers SET callState = :callState, callDuration = :duration WHERE id = :id")
    suspend fun updateCallStateAndDurationById(id: Long, callState: Int, duration: Int)
}

/*
 * Queues analytics events in a local table until they can be sent, then removes them. Every read
 * returns events oldest createdAt first, so a batch taken with a limit holds the earliest events.
 * Deletes can go by id, by createdAt or by event type. All calls are suspend calls that run once,
 * and nothing here observes the table.
 */
package com.selvifen.antispamlib.callmonitor.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvifen.antispamlib.callmonitor.database.entity.PendingAnalyticsEventEntity

@Dao
interface PendingAnalyticsEventDao {
    
    @Query("SELECT * FROM pending_analytics_events ORDER BY createdAt ASC")
    suspend fun getAllPendingEvents(): List<PendingAnalyticsEventEntity>
    
    @Query("SELECT * FROM pending_analytics_events WHERE eventType = :eventType ORDER BY createdAt ASC")
    suspend fun getPendingEventsByType(eventType: String): List<PendingAnalyticsEventEntity>
    
    /**
     * SQLite treats a negative limit as no limit, so -1 returns every event and 0 returns none.
     */
    @Query("SELECT * FROM pending_analytics_events ORDER BY createdAt ASC LIMIT :limit")
    suspend fun getPendingEventsWithLimit(limit: Int): List<PendingAnalyticsEventEntity>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: PendingAnalyticsEventEntity)
    
    @Delete
    suspend fun deleteEvent(event: PendingAnalyticsEventEntity)
    
    @Query("DELETE FROM pending_analytics_events WHERE id = :id")
    suspend fun deleteEventById(id: Long)
    
    /**
     * Removes every event whose createdAt equals the value, so two events created at the same
     * instant are removed together.
     */
    @Query("DELETE FROM pending_analytics_events WHERE createdAt = :uniqueId")
    suspend fun deleteEventByCreatedAt(uniqueId: Long)
    
    @Query("DELETE FROM pending_analytics_events WHERE eventType = :eventType")
    suspend fun deleteEventsByType(eventType: String)
    
    @Query("DELETE FROM pending_analytics_events")
    suspend fun deleteAllEvents()
    
    @Query("SELECT COUNT(*) FROM pending_analytics_events")
    suspend fun getEventCount(): Int
    
    @Query("SELECT COUNT(*) FROM pending_analytics_events WHERE eventType = :eventType")
    suspend fun getEventCountByType(eventType: String): Int
}

package com.selvifen.antispamlib.callmonitor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity for persisting pending analytics events in the database.
 */
@Entity(tableName = "pending_analytics_events")
data class PendingAnalyticsEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val eventType: String,
    val state: String,
    val category: String, // Event category
    val subCategory: String, // Event sub-category
    val eventName: String, // Event name
    val propertiesJson: String,
    val paramsJson: String,
    val additionalDataJson: String?,
    val timestamp: Long = System.currentTimeMillis(), // Event timestamp
    val createdAt: Long = System.currentTimeMillis()
)

package com.selvifen.antispamlib.callmonitor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity representing a blocked call recorded in the database
 */
@Entity(tableName = "blocked_calls")
data class BlockedCallEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val phoneNumber: String,
    val category: Int,
    val blockedAt: Long = System.currentTimeMillis(),
    val timestamp: String
)

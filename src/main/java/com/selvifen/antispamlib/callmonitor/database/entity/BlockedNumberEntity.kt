package com.selvifen.antispamlib.callmonitor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity representing a blocked number in the database
 */
@Entity(tableName = "blocked_numbers")
data class BlockedNumberEntity(
    @PrimaryKey
    val phoneNumber: String,
    val category: Int,
    val source: String,
    val blockedAt: Long = System.currentTimeMillis()
)

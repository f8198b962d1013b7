/*
 * Room row for scam_spam_voip_phone_numbers: category and subcategory plus a type code.
 */
package com.selvifen.antispamlib.callmonitor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Like ScamSpamEntity, rows are keyed by timeStamp.
 */
@Entity(tableName = "scam_spam_voip_phone_numbers")
data class ScamSpamVOIPEntity(
    var category: Int,
    val subCategory: String,
    @PrimaryKey
    val timeStamp: String,
    var type: Int
)

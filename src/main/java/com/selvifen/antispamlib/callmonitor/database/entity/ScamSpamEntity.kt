/*
 * Room row for scam_spam_phone_numbers pairing a category with a subcategory.
 */
package com.selvifen.antispamlib.callmonitor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Two rows with identical timeStamp strings collide, since that field is the primary key.
 */
@Entity(tableName = "scam_spam_phone_numbers")
data class ScamSpamEntity(
    var category: Int,
    val subCategory: String,
    @PrimaryKey
    val timeStamp: String
)

/*
 * Room row for table user_phone_numbers holding a phone number's category, location, counts,
 * profile details and block flags.
 */
package com.selvifen.antispamlib.callmonitor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The number string is the primary key, allowing one row per number.
 */
@Entity(tableName = "user_phone_numbers")
data class PhoneNumberEntity(
    @PrimaryKey
    val phoneNumber: String,
    var category: Int,
    val subCategory: String,
    val country: String,
    val place: String,
    val feedback: Int,
    val report: Int,
    val hasMobileNumber: String,
    val profileUrl: String,
    val profileName: String,
    val timeStamp: String,
    val isBlocked: String,
    val isManualBlocked: String
)

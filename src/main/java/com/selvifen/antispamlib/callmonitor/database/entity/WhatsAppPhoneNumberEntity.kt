/*
 * Room entity for one stored phone-number record, holding its category, location, profile details
 * and call details. Category is the only field that can change after construction.
 */
package com.selvifen.antispamlib.callmonitor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows live in the whatsapp_user_phone_numbers table, and leaving id at 0 lets Room assign it on
 * insert.
 */
@Entity(tableName = "whatsapp_user_phone_numbers")
data class WhatsAppPhoneNumberEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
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
    val callType: Int = 1,
    val callState: Int = 2,
    val callDuration: Int = 0
)

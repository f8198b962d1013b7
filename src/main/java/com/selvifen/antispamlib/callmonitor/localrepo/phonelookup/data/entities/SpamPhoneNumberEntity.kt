package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on mobileNumber rejects a second row for the same number; id 0 lets Room assign
 * the key.
 */
@Entity(
    tableName = "phone_numbers",
    indices = [Index(value = ["mobileNumber"], unique = true)]
)
data class SpamPhoneNumberEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "mobileNumber") val mobileNumber: String,
    @ColumnInfo(name = "category") val category: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "icon") val icon: String?
)

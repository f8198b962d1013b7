/*
 * Parcelable CommonObject subclass whose single data field carries one PartnerContentData.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerContentObject(
        val data: PartnerContentData,
) : CommonObject(), Parcelable

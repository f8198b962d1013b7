package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The TV part of a partner's content: its list of channels.
 */
@Parcelize
data class TV(
    val tv: List<NCItem>?
) : Parcelable

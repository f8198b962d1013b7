package com.selvifen.modules.lifestyle.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data of the myTV home module: its partners.
 */
@Parcelize
class MyTvLsHomeData(
    private val partners: List<Partner>? = null
) : Parcelable {
    fun getPartners(): List<Partner>? = partners
}

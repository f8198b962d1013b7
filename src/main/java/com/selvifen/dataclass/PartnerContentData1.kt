/*
 * Same shape as PartnerContentData, except tv holds a TV1; either map and any list in them may be
 * null.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerContentData1(
    val tv: TV1,
    val movie: Map<String, List<NCItem>?>?,
    val series: Map<String, List<NCItem>?>?
) : Parcelable

/*
 * Parcelable bundle of a TV value plus nullable string-keyed maps of nullable NCItem lists for
 * movie and series.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerContentData(
    val tv: TV,
    val movie: Map<String, List<NCItem>?>?,
    val series: Map<String, List<NCItem>?>?
) : Parcelable

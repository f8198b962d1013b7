/*
 * Wraps CaseDetailData under data; @Parcelize writes only that constructor property, so inherited
 * CommonObject state is not put into the Parcel.
 */
package com.selvifen.modules.e2e.model

import android.os.Parcelable
import com.selvifen.dataclass.CommonObject
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaseDetailObject(val data: CaseDetailData): CommonObject(), Parcelable

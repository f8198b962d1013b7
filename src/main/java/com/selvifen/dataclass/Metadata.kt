package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each attribute set may be null independently; callers must check both.
 */
@Parcelize
data class Metadata(
    var en: MetaAttributes? = null,
    var id: MetaAttributes? = null
) : Parcelable

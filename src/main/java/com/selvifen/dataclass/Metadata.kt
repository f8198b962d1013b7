package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each attribute set may be null independently; callers must check both.
 * attributes and categoryFilter are set only by modules built in code: the module's own texts and
 * those of its category filter.
 */
@Parcelize
data class Metadata(
    var en: MetaAttributes? = null,
    var id: MetaAttributes? = null,
    var attributes: MetaAttributes? = null,
    var categoryFilter: MetaAttributes? = null
) : Parcelable

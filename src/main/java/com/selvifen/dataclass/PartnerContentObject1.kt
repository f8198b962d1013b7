/*
 * Parcelable CommonObject holding a non-null map from string keys to NCItem lists;
 * @JvmSuppressWildcards keeps the JVM type as List<NCItem> without wildcards.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerContentObject1(
        val data: Map<String, @JvmSuppressWildcards List<NCItem>>,
) : CommonObject(), Parcelable

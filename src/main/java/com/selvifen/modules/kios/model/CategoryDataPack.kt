package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommercialPackage

/** One group of packages. */
data class CategoryDataPack(
    val commercialPackage: List<CommercialPackage>? = null
)

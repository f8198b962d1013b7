package com.selvifen.modules.kios.model

/** The package groups of a data package list. */
data class CommercialPackCategoryData(
    val commercialDataPackList: List<CategoryDataPack> = ArrayList()
)

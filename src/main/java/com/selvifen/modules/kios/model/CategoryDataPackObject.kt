package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/** Answer of a data package list (KIOS packages, package search). */
data class CategoryDataPackObject(
    val data: CommercialPackCategoryData
) : CommonObject()

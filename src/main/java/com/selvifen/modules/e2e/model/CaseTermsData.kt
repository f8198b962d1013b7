package com.selvifen.modules.e2e.model

import com.google.gson.annotations.SerializedName

/**
 * The data of the "templatejson" answer that CaseTermsObject holds (type E2E_TERMS): the new-case page's
 * categories, its description's length limits and the most files a case takes.
 */
data class CaseTermsData(
    @SerializedName("category_ids") val categoryIds: List<CaseCategory>? = null,
    @SerializedName("desc_limit_min") val descLimitMin: Int = 20,
    @SerializedName("desc_limit_max") val descLimitMax: Int = 1000,
    @SerializedName("max_files") val maxFiles: Int = 3
)

/** One case category of the terms: its name (the case's type) and its code. */
data class CaseCategory(val category: String? = null, val code: String? = null)

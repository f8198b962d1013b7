package com.selvifen.uitemplates.benefit.model

/**
 * Read from appconfig.json: the English and Indonesian benefit page.
 */
data class BenefitObject(
    val benefitMyIm3: BenefitDisplayObject? = null,
)

/** The English and Indonesian data of the benefit page. */
data class BenefitDisplayObject(
    val en: BenefitData? = null,
    val id: BenefitData? = null,
)

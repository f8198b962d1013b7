package com.selvifen.datamodels

/**
 * One special package of the badge info; its display texts sit in attributes.
 */
data class SplPackageList(
    val attributes: Attributes? = null
)

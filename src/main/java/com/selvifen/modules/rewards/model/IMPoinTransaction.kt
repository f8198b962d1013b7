package com.selvifen.modules.rewards.model

/**
 * One row of the IM Poin points history.
 */
data class IMPoinTransaction(
    val transactiondate: String?,
    val transactionpoints: String,
    val productname: String?,
    val producttype: String?,
    val transactioncategory: String?
)

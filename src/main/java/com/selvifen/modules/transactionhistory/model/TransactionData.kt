/*
 * Holds total and filtered record counts with a nullable transaction list.
 */
package com.selvifen.modules.transactionhistory.model

data class TransactionData(
    val totalRecords: Int,
    val filteredRecords: Int,
    val transactions: ArrayList<TransactionItem>?
)

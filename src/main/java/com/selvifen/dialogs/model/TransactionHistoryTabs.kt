package com.selvifen.dialogs.model

/**
 * The transaction-history tabs of tabs.json, one list a language; null when absent.
 */
data class TransactionHistoryTabs(
    val transactionHistoryTabs: CommonTabsObject? = null
)

/*
 * Carries the inserted, updated and failed counts that batchUpsert returns.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.data.dao

data class BatchResult(
    val inserted: Int,
    val updated: Int,
    val failed: Int
)

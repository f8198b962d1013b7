/*
 * Turns a block-list response into display rows for BlockedNumbersFragment and puts the fragment
 * into an empty, populated or error state. Each number gets three lookups on the IO dispatcher,
 * and missing stored fields are filled with defaults. Fragment UI calls run on the Main
 * dispatcher.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

import com.selvifen.antispamlib.callmonitor.modules.blocklist.model.BlockListGetResponse
import com.selvifen.antispamlib.callmonitor.ui.blocklist.model.BlockedNumberItem
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BlockedNumbersFragment.processBlockList(blockListResponse: BlockListGetResponse) {
    try {
        val blockedNumbers = blockListResponse.blockList

        // An empty list shows the empty state and returns before any lookup, so showBlockedItems
        // is never reached with an empty list here.
        if (blockedNumbers.isEmpty()) {
            withContext(Dispatchers.Main) {
                showEmptyState()
            }
            return
        }

        val blockedItems = mutableListOf<BlockedNumberItem>()

        for (phoneNumber in blockedNumbers) {
            // A failure for one number is logged and only that number is dropped, so the remaining
            // rows are still shown.
            try {
                val phoneNumberEntity =
                    withContext(Dispatchers.IO) {
                        loadPhoneNumberEntity(phoneNumber)
                    }

                val blockedNumberEntity = withContext(Dispatchers.IO) {
                    loadBlockedEntity(phoneNumber)
                }

                val (contactName, _) = withContext(Dispatchers.IO) {
                    resolveContactInfo(phoneNumber)
                }

                // With no stored blocked entry, the row gets category 0, source "api" and the
                // current time. For example, a number found only in the response is shown as
                // blocked just now.
                val category = blockedNumberEntity?.category ?: 0
                val source = blockedNumberEntity?.source ?: "api"
                val blockedAt =
                    blockedNumberEntity?.blockedAt
                        ?: System.currentTimeMillis()

                TraceUtils.logE(
                    "BlockedNumbersFragment",
                    "Phone: $phoneNumber, Contact: $contactName, Category: $category, Source: $source"
                )

                blockedItems.add(
                    BlockedNumberItem(
                        phoneNumber = phoneNumber,
                        displayName = contactName ?: "",
                        category = category,
                        source = source,
                        blockedAt = blockedAt
                    )
                )
            } catch (e: Exception) {
                TraceUtils.logE("BlockedNumbersFragment", "Error processing number $phoneNumber: ${e.message}")
            }
        }

        withContext(Dispatchers.Main) {
            showBlockedItems(blockedItems)
        }
    } catch (e: Exception) {
        // This is reached only for failures outside the per-number try, such as reading blockList
        // or showing the items.
        TraceUtils.logE("BlockedNumbersFragment", "Error processing block list: ${e.message}")
        withContext(Dispatchers.Main) {
            showErrorState()
        }
    }

}

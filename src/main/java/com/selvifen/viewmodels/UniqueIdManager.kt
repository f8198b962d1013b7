/*
 * Tracks which module positions and sources asked for each URL, keyed by an id taken from the
 * URL's hash code. Registering a URL records the requester but returns the id only the first time,
 * so callers can tell a new URL from a repeat. Lookups map an id back to every requester. Deleting
 * an id drops both its requesters and its URLs. The state is two plain hash maps with no locking.
 */
package com.selvifen.viewmodels

import com.selvifen.utils.TraceUtils

class UniqueIdManager {
    private val mUniqueIdToModuleIds = hashMapOf<Int, MutableList<Pair<Int, Int>>>()

    private val mURLToUniqueId = hashMapOf<String, Int>()

    /**
     * Different URLs with equal hash codes get the same id and share one requester list.
     */
    private fun generateUniqueIdFromUrl(url: String) = url.hashCode()

    /**
     * Example: the first call for a URL stores one pair and returns the URL's hash code. A second
     * call for the same URL appends a second pair and returns -1.
     */
    fun getUniqueIdToUrl(aURL: String, aModulePosition: Int, aSourceId: Int): Int {
        val previousId = mURLToUniqueId[aURL]
        val uniqueId = generateUniqueIdFromUrl(url = aURL)
        mURLToUniqueId[aURL] = uniqueId
        if (mUniqueIdToModuleIds.containsKey(uniqueId)) mUniqueIdToModuleIds[uniqueId]?.add(
            Pair(
                aModulePosition,
                aSourceId
            )
        )
        else mUniqueIdToModuleIds[uniqueId] = mutableListOf(Pair(aModulePosition, aSourceId))
        // -1 when the URL was already registered
        return if (previousId != null) -1
        else uniqueId
    }

    fun getModuleIdsForUniqueId(uniqueId: Int): List<Pair<Int, Int>>? {
        return mUniqueIdToModuleIds[uniqueId]
    }

    fun getUniqueIdForUrl(url: String): Int? {
        return mURLToUniqueId[url]
    }

    fun deleteDataByUniqueId(uniqueId: Int) {
        mUniqueIdToModuleIds.remove(uniqueId)
        // URLs are collected first and removed afterwards, because removing from the map while
        // iterating over it would throw ConcurrentModificationException.
        val urlsToRemove = mutableListOf<String>()
        mURLToUniqueId.forEach { (url, mappedUniqueId) ->
            if (mappedUniqueId == uniqueId) {
                urlsToRemove.add(url)
            }
        }

        urlsToRemove.forEach { url ->
            mURLToUniqueId.remove(url)
        }
    }

    fun clear() {
        // Any exception is logged and not rethrown.
        try {
            mUniqueIdToModuleIds.clear()
            mURLToUniqueId.clear()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
}

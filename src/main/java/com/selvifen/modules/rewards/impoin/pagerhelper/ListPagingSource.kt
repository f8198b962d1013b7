package com.selvifen.modules.rewards.impoin.pagerhelper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selvifen.modules.rewards.impoin.model.Product

class ListPagingSource(private val productList: List<Product>) :
    PagingSource<Int, Product>() {

    /**
     * Responsible for loading data for the current page.
     * If more data is needed to be fetched (while scrolling the list), this function is retriggered.
     * @param params Paged params for this loading attempt
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> = try {
        // The key is an item offset. Refresh and append load forward from it, prepend loads the
        // items just before it: key 40 with loadSize 20 appends items 40 to 59.
        val offset = params.key ?: 0
        val pageIndex = if (params is LoadParams.Prepend) (offset - params.loadSize).coerceAtLeast(0) else offset
        // Clamps the last, partial page: with 45 products, key 40 covers items 40 to 44.
        val endIndex = (if (params is LoadParams.Prepend) offset else pageIndex + params.loadSize)
            .coerceAtMost(productList.size)

        // A key past the end gives an empty page with no keys, so paging stops in both directions.
        when (pageIndex >= productList.size) {
            true -> LoadResult.Page(emptyList(), null, null)
            false -> LoadResult.Page(
                data = productList.subList(pageIndex, endIndex),
                prevKey = if (pageIndex == 0) null else pageIndex,
                nextKey = if (endIndex == productList.size) null else endIndex
            )
        }
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    /**
     * Utility for deciding the page index to start the next loading from
     * after the list was invalidated, based on the page closest to the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Starts the refresh so that the anchor item falls in the middle of the initial load.
        return (anchorPosition - state.config.initialLoadSize / 2).coerceAtLeast(0)
    }

}

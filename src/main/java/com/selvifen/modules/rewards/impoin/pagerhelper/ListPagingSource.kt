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
        // The key is a page number, not an item offset. pageIndex is the first item of that page:
        // key 2 with loadSize 20 starts at item 40.
        val offset = params.key ?: 0
        val pageIndex = offset * params.loadSize
        // Clamps the last, partial page: with 45 products, key 2 covers items 40 to 44.
        val endIndex = (pageIndex + params.loadSize).coerceAtMost(productList.size)

        // A key past the end gives an empty page with no keys, so paging stops in both directions.
        when (pageIndex >= productList.size) {
            true -> LoadResult.Page(emptyList(), null, null)
            false -> LoadResult.Page(
                data = productList.subList(pageIndex, endIndex),
                prevKey = if (pageIndex == 0) null else offset - 1,
                nextKey = if (endIndex == productList.size) null else offset + 1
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
        // Rebuilds the anchor page's own key from its neighbours' keys. It is null when the page
        // has neither.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

}

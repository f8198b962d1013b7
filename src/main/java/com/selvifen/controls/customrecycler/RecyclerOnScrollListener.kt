package com.selvifen.controls.customrecycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
* This listener is use on recycler view to add more scroll listener */

abstract class RecyclerOnScrollListener(val mLinearLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    internal var firstVisibleItem: Int = 0
    internal var visibleItemCount: Int = 0
    internal var totalItemCount: Int = 0

    private var previousTotal = 0 // The total number of items in the dataset after the last load
    private var loading = true // True if we are still waiting for the last set of data to load.
    private var visibleThreshold = 1 // The minimum amount of items to have below your current scroll position
    private var currentPage = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // onScrolled() fires only on downward scrolls (dy > 0). The page check below runs on every
        // callback, including ones with dy of 0.
        if (dy > 0) {
            onScrolled()
        }
        visibleItemCount = recyclerView.childCount
        totalItemCount = mLinearLayoutManager.itemCount
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition()

        // While loading, a new page counts as arrived only once the item count grows past
        // previousTotal. A load that adds no items keeps further requests blocked until
        // resetValue().
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // For example, 20 items, 5 children and first visible position 14 give 20 - 5 = 15 <= 14 +
        // 1, so the next page is requested.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            // End has been reached
            onLoadMoreData(++currentPage)
            loading = true
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    /**
     * Returns every counter to its starting state. Call it when the list data is replaced, so
     * paging starts again from page 1.
     */
    fun resetValue() {
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        previousTotal = 0
        loading = true
        visibleThreshold = 1
        currentPage = 0
    }

    /**
     * The next load will request pageNo + 1.
     */
    open fun setCurrentPage(pageNo: Int) {
        currentPage = pageNo
    }

    abstract fun onLoadMoreData(aCurrentPage: Int)

    abstract fun onScrolled()

}

/*
 * setup stores the page count, the current page and the callback, then fills llContainer with one
 * item per page. Arrow and page clicks all go through select, which sets mCurrentPage, redraws the
 * marks and then calls the callback; setup itself never calls the callback. markCurrent ties child
 * index i to page i + 1, so llContainer must hold only the items setup adds.
 */
package com.example.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.CustomImpoinPaginationControlBinding
import com.ixranix.bimatri.databinding.ItemPaginationPageBinding

/**
 * Pager of the IMPoin rewards list: previous and next arrows around one button per page (pages
 * count from 1). Choosing a page marks it and reports its number.
 */
class CustomImpoinPaginationControl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding = CustomImpoinPaginationControlBinding.inflate(LayoutInflater.from(context), this, true)
    private var mTotalPages = 0
    private var mCurrentPage = 1
    private var mOnPageSelected: ((Int) -> Unit)? = null

    init {
        mBinding.ivPrev.setOnClickListener { if (mCurrentPage > 1) select(mCurrentPage - 1) }
        mBinding.ivNext.setOnClickListener { if (mCurrentPage < mTotalPages) select(mCurrentPage + 1) }
    }

    fun setup(totalPages: Int, currentPage: Int, onPageSelected: (Int) -> Unit) {
        mTotalPages = totalPages
        mCurrentPage = currentPage
        mOnPageSelected = onPageSelected
        mBinding.llContainer.removeAllViews()
        // A count of 0 or less adds no items and hides both arrows, because page 1 is not below
        // the count.
        for (page in 1..totalPages) {
            val item = ItemPaginationPageBinding.inflate(LayoutInflater.from(context), mBinding.llContainer, false)
            item.pageNumberText.text = page.toString()
            // Tapping the page already shown does not report it again.
            item.root.setOnClickListener { if (page != mCurrentPage) select(page) }
            mBinding.llContainer.addView(item.root)
        }
        markCurrent()
    }

    private fun select(page: Int) {
        mCurrentPage = page
        markCurrent()
        mOnPageSelected?.invoke(page)
    }

    private fun markCurrent() {
        for (i in 0 until mBinding.llContainer.childCount) {
            // Page 3 marks child index 2.
            mBinding.llContainer.getChildAt(i).isSelected = i + 1 == mCurrentPage
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the row doesn't shift at the
        // first or last page.
        mBinding.ivPrev.visibility = if (mCurrentPage > 1) View.VISIBLE else View.INVISIBLE
        mBinding.ivNext.visibility = if (mCurrentPage < mTotalPages) View.VISIBLE else View.INVISIBLE
    }
}

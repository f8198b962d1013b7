/*
 * Hosts a vertical ViewPager2 that pages through a list of strings, next to a column of bar
 * indicators with one bar per page. Data comes in through setDataList, which gives the list to the
 * adapter and then rebuilds the bars, so the bar count follows the adapter's item count. A
 * page-change callback registered at construction repaints the bars on each page selection, and
 * only the selected bar is marked active.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.adapter.VerticalPagerAdapter
import com.selvifen.controls.databinding.CustomViewVerticalViewPagerBinding

class CustomVerticalViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private val binding: CustomViewVerticalViewPagerBinding =
        CustomViewVerticalViewPagerBinding.inflate(LayoutInflater.from(context), this, true)

    private val mAdapter = VerticalPagerAdapter()

    init {
        // Child 0 of a ViewPager2 is its internal RecyclerView; the cast below relies on this, and
        // here it turns off the overscroll glow.
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        (binding.viewPager.getChildAt(0)).overScrollMode =
            View.OVER_SCROLL_NEVER

        binding.viewPager.apply {
            adapter = mAdapter
            offscreenPageLimit = 1
        }

        (binding.viewPager.getChildAt(0) as RecyclerView).apply {
            (layoutManager as LinearLayoutManager).apply {
                orientation = LinearLayoutManager.VERTICAL
                isItemPrefetchEnabled = true
                initialPrefetchItemCount = 1
            }
        }

       binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }
        })

        // Runs with an empty adapter at construction, so no bars exist until setDataList is
        // called.
        setupIndicator()
    }

    fun setDataList(dataList: List<String>) {
        mAdapter.setData(dataList)
        // Must come after setData, because the bar loop reads mAdapter.itemCount.
        setupIndicator()
    }

    fun setupIndicator() {
        // Clears the old bars first so repeated calls never stack duplicates; each new bar is
        // sized from the _2dp and _12dp dimensions, with a _2dp top gap, and starts inactive.
        binding.indicatorLayout.removeAllViews()
        for (i in 0 until mAdapter.itemCount) {
            val indicator = View(context)
            indicator.layoutParams = LinearLayout.LayoutParams(
                context.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._2dp),
                context.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._12dp)
            ).apply {
                setMargins(0, context.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._2dp), 0, 0)
            }
            indicator.background =
                ContextCompat.getDrawable(context, R.drawable.inactive_indicator_back)
            binding.indicatorLayout.addView(indicator)
        }

        // Set the first indicator as active
        updateIndicators(0)
    }

    /**
     * Repaints every bar and makes only the one at position active; a position outside 0 until
     * childCount leaves all bars inactive.
     */
    fun updateIndicators(position: Int) {
        for (i in 0 until binding.indicatorLayout.childCount) {
            val child = binding.indicatorLayout.getChildAt(i)
            if (i == position) {
                child.background =
                    ContextCompat.getDrawable(context, R.drawable.active_indicator_back)
            } else {
                child.background =
                    ContextCompat.getDrawable(context, R.drawable.inactive_indicator_back)
            }
        }
    }
}

/*
 * Shows a list as a looping vertical pager with a column of page indicators. setDataList pads the
 * list with a copy of the last item at the front and a copy of the first item at the end, then
 * starts on index 1, the first real item. It registers the page callback only once and rebuilds
 * one indicator per real item. The callback maps padded positions to indicator indexes. When a
 * padded copy page is current and the scroll state changes, it jumps without animation to the real
 * page with the same content. Clicks from the adapter are passed on to mClickListener.
 */
package com.selvifen.controls

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.adapter.LifeStylePagerAdapter
import com.selvifen.datamodels.VerticalPagerObject
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ControlVerticalViewPagerBinding

class CustomLifeStyleVerticalPagerControl  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var mClickListener: OnClickListener? = null
    private lateinit var mBinding: ControlVerticalViewPagerBinding
    private lateinit var pagerAdapter:LifeStylePagerAdapter
    /**
     * Position in the padded list. Index 0 and lastPageIndex hold the copy pages.
     */
    private var mCurrentPosition: Int = 1// Track the current page position
    /**
     * Set by makeCircular. For 3 items the padded list has 5 entries, so this is 4.
     */
    private var lastPageIndex: Int = 0 // Track the last created view position
    private var indicatorCount: Int = 0 // For indicator
    /**
     * Stops repeated setDataList calls from stacking extra page callbacks on the same pager.
     */
    private var mPageChangeListenerSet: Boolean = false // Page change callback registered once


    init {
        initView(context)
    }

    fun setControlClickListener(aClickListener: OnClickListener) {
        this.mClickListener = aClickListener
    }

    override fun onClick(v: View?) {
        mClickListener?.onClick(v)
    }


    private fun initView(aContext: Context) {
        mBinding = ControlVerticalViewPagerBinding.inflate(LayoutInflater.from(context), this, true)
        setupViewPager(aContext)
    }

    private fun setupViewPager(aContext: Context) {
        mBinding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }
        pagerAdapter = LifeStylePagerAdapter(aContext)
        // Adapter clicks reach onClick, which reads mClickListener at click time, so the listener
        // can be set before or after the data.
        pagerAdapter.setOnClickListener(this@CustomLifeStyleVerticalPagerControl)
        mBinding.viewPager.adapter = pagerAdapter
    }

    private fun setupIndicator() {
        mBinding.indicatorLayout.removeAllViews()
        for (i in 0 until indicatorCount) {
            val indicator = createIndicatorView()
            mBinding.indicatorLayout.addView(indicator)
        }
        // Highlights indicator 0, matching the start position 1 that setDataList sets before
        // calling this.
        updateIndicators(0)
    }

    // Create a custom View for each indicator with rounded corners
    @SuppressLint("ResourceType")
    private fun createIndicatorView(): View {
        val view = View(context)
        val layoutParams = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._2dp),
            context.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._8dp)
        )
        layoutParams.setMargins(
            0,
            context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._2sdp),
            0,
            0
        )
        view.layoutParams = layoutParams
        view.background = ContextCompat.getDrawable(
            context,
            R.drawable.inactive_indicator_back
        ) // Rounded drawable for inactive state
        return view
    }

    // Update the selected and unselected state of indicators
    @SuppressLint("ResourceType")
    private fun updateIndicators(currentPosition: Int) {
        // If currentPosition is outside the child range, every indicator gets the inactive
        // drawable.
        for (i in 0 until mBinding.indicatorLayout.childCount) {
            val view = mBinding.indicatorLayout.getChildAt(i)
            if (i == currentPosition) {
                // Selected indicator
                view.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.active_indicator_back
                ) // Rounded drawable for selected state
            } else {
                // Unselected indicator
                view.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.inactive_indicator_back
                ) // Rounded drawable for unselected state
            }
        }
    }

    fun setDataList(dataList: List<VerticalPagerObject>) {
        // This is the count of real items only, because the padded list has two extra entries.
        indicatorCount = dataList.size // For indicator, counting must be before circulating the data
        pagerAdapter.setData(makeCircular(dataList))
        pagerAdapter.notifyDataSetChanged()
        // Index 1 is the first real item. It is set without animation so the front copy page is
        // never shown on load.
        this.viewPageCurrentItem(1,false)
        if (!mPageChangeListenerSet) {
            setPageChangeListener(mBinding)
            mPageChangeListenerSet = true
        }
        this.setupIndicator()
    }

    fun getDataList():java.util.ArrayList<VerticalPagerObject>?{
        return pagerAdapter.getItems()
    }

    fun notifyItemChange(aPosition:Int) {
        pagerAdapter.notifyItemChanged(aPosition)
    }

    private fun makeCircular(dataList: List<VerticalPagerObject>): List<VerticalPagerObject> {
        try {
            val circularList = mutableListOf<VerticalPagerObject>()
            // On an empty list, index -1 throws. The exception is logged and the empty list is
            // returned, with lastPageIndex left at its earlier value.
            circularList.add(dataList[dataList.size - 1]) // Add the last item at the beginning
            circularList.addAll(dataList) // Add original data
            circularList.add(dataList[0]) // Add the first item at the end
            lastPageIndex = circularList.size - 1 // Index of the last child view
            return circularList
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return dataList
    }

    private fun setPageChangeListener(binding: ControlVerticalViewPagerBinding) {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // For 3 items [A,B,C], the padded list is [C,A,B,C,A] and lastPageIndex is 4.
                // Positions 4 and 1 light indicator 0, position 0 lights 4-2 = 2, and positions 2
                // and 3 light 1 and 2.
                mCurrentPosition = position
                // Update the indicators based on the current page
                if (mCurrentPosition == lastPageIndex) {
                    updateIndicators(0) // When last page is last created view page
                } else if (mCurrentPosition == 1) {
                    updateIndicators(0) // When first page is loaded
                } else if (mCurrentPosition == 0) {
                    updateIndicators(lastPageIndex - 2) // For last page in indicator
                } else
                    updateIndicators(mCurrentPosition - 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Positions 0 and lastPageIndex are copies. They are swapped for their real twins,
                // lastPageIndex-1 and 1, so that scrolling can continue in either direction.
                if (mCurrentPosition == 0) {
                    viewPageCurrentItem(lastPageIndex - 1,false)
                }
                if (mCurrentPosition == lastPageIndex) {
                    viewPageCurrentItem(1,false) // When last page is last created view page
                }
            }
        })
    }

    fun viewPageCurrentItem(position:Int, smoothScroll: Boolean) {
        mBinding.viewPager.setCurrentItem(position,smoothScroll)
        // The position is stored at once rather than waiting for onPageSelected, so the callback's
        // checks see the new page right away.
        mCurrentPosition = position
    }

}

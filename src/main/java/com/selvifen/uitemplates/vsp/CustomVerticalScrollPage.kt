/*
 * Shows a list of NCItem pages in a vertically scrolling ViewPager2, with a set of dot indicators
 * that marks the selected page. The pager and its VerticalScrollAdapter are created once at
 * construction, with this view as the adapter's click listener. setDataList is the entry point for
 * content: it stores the list, refreshes the adapter, jumps to page 0, registers a page-change
 * callback and rebuilds one dot per item. Page selections recolor the dots, and page clicks are
 * forwarded with the current page's item to mItemClickListener.
 */
package com.selvifen.uitemplates.vsp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.dataclass.NCItem
import com.selvifen.uitemplates.R
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.databinding.ControlVerticalScrollBinding
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils

class CustomVerticalScrollPage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Set by viewPageCurrentItem and onPageSelected, and holds 1 until either of them runs.
     */
    private var mCurrentPosition = 1
    private lateinit var mBinding: ControlVerticalScrollBinding
    var mItemClickListener: OnItemClickListener? = null
    private var pagerAdapter: VerticalScrollAdapter? = null
    private var interestItem: ArrayList<NCItem> = arrayListOf()
    /**
     * Number of dots to build, set from the list size in setDataList before setupIndicator reads
     * it.
     */
    private var indicatorCount = 0

    init {
        initView(context)
    }

    private fun initView(aContext: Context) {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child, and
        // mBinding must exist before setupViewPager reaches the pager.
        mBinding = ControlVerticalScrollBinding.inflate(LayoutInflater.from(context), this, true)
        setupViewPager(aContext)
    }

    fun setControlClickListener(aClickListener: OnItemClickListener) {
        mItemClickListener = aClickListener
    }

    private fun setupViewPager(aContext: Context) {
        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pagerAdapter = VerticalScrollAdapter(aContext)
        pagerAdapter?.setOnClickListener(this)
        mBinding.viewPager.adapter = pagerAdapter
    }

    private fun setupIndicator() {
        mBinding.indicatorLayout.removeAllViews()
        for (i in 0 until indicatorCount) {
            val view = createIndicatorView()
            mBinding.indicatorLayout.addView(view)
        }
        // Rebuilding always highlights dot 0, matching the jump to page 0 in setDataList.
        updateIndicators(0)
    }

    private fun createIndicatorView(): View {
        val view = View(context)
        val layoutParams = LinearLayout.LayoutParams(
            JavaUtils().getSizeByViewport(8, context),
            JavaUtils().getSizeByViewport(8, context)
        )
        // Each dot is a square of the viewport-scaled size 8, with the same scaled value as its
        // top margin to space the dots apart.
        layoutParams.setMargins(0, JavaUtils().getSizeByViewport(8, context), 0, 0)
        view.layoutParams = layoutParams
        view.background = ContextCompat.getDrawable(context, R.drawable.circle_c2c2c2)
        return view
    }

    private fun updateIndicators(currentPosition: Int) {
        for (i in 0 until mBinding.indicatorLayout.childCount) {
            val indicator = mBinding.indicatorLayout.getChildAt(i)
            // Exactly one dot turns red when the position is in range: with three dots and
            // position 1, child 1 gets circle_primary_red and children 0 and 2 get circle_c2c2c2.
            // A position outside the range leaves all dots grey.
            if (i == currentPosition) {
                indicator.background =
                    ContextCompat.getDrawable(context, R.drawable.circle_primary_red)
            } else {
                indicator.background = ContextCompat.getDrawable(context, R.drawable.circle_c2c2c2)
            }
        }
    }

    fun setDataList(dataList: ArrayList<NCItem>) {
        indicatorCount = dataList.size
        TraceUtils.logE("arrayList_COUNT", "***SIZE***dataList" + dataList.size)
        interestItem = dataList
        pagerAdapter?.let {
            it.setItems(interestItem)
            it.notifyDataSetChanged()
        }
        viewPageCurrentItem(0, false)
        setPageChangeListener(mBinding)
        setupIndicator()

    }

    override fun onClick(v: View?) {
        // The item comes from the pager's current page rather than from the clicked view, so it
        // matches whichever page is showing.
        val pos = mBinding.viewPager.currentItem
        v?.let { view ->
            mItemClickListener?.onItemClick(view, pos, pagerAdapter?.mItems?.get(pos))
        }
    }

    private fun setPageChangeListener(binding: ControlVerticalScrollBinding) {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                updateIndicators(position)
            }
        })
    }

    fun viewPageCurrentItem(position: Int, smoothScroll: Boolean) {
        mBinding.viewPager.setCurrentItem(position, smoothScroll)
        mCurrentPosition = position
    }

}

/*
 * Tab layout that reads its look from styled attributes and builds tabs with custom views from
 * TabObject lists. createTabs clears existing tabs and, for tab type 101 only, inflates one view
 * per TabObject, then installs a single CustomTab as the selection listener. That CustomTab is
 * given the listener stored by setTabItemClickListener at the moment createTabs runs, so the
 * listener should be set first. updateTabUI recolours tab titles to mark the selected position.
 */
package com.selvifen.antispamlib.callmonitor.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.callbacks.TabItemClickListener
import com.selvifen.antispamlib.callmonitor.customtab.CustomTab
import com.selvifen.antispamlib.callmonitor.model.TabObject
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.antispamlib.databinding.SdkCustomtabLeftImageBinding
import com.google.android.material.tabs.TabLayout

class CustomTabLayout : TabLayout {
    private var mContext: Context? = null
    /**
     * Only the value 101 makes createTabs add any tabs; the attribute default of 1 leaves the
     * layout empty.
     */
    private var mType = 1
    private var mIsCountBgRed = false
    private var mSelectedFontId = -1
    private var mUnSelectedFontId = -1
    private var mTabItemClickListener: TabItemClickListener? = null
    private var mJavaUtils = JavaUtils()
    private var mIsSelectedTextColor = 0
    private var mIsIndicator = false


    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet, styleAttribute: Int) : super(
        ctx,
        attrs,
        styleAttribute
    ) {
        init(ctx, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayoutSdk, 0, 0)
        mSelectedFontId = array.getInteger(
            R.styleable.CustomTabLayoutSdk_selectedFontId,
            R.integer.noto_san_regular_sdk
        )
        mUnSelectedFontId = array.getInteger(
            R.styleable.CustomTabLayoutSdk_unSelectedFontId,
            R.integer.noto_san_regular_sdk
        )
        mType = array.getInteger(R.styleable.CustomTabLayoutSdk_tabType, 1)
        mIsCountBgRed =
            array.getBoolean(
                R.styleable.CustomTabLayoutSdk_isCountBgRed,
                false
            )
        mIsSelectedTextColor =
            array.getInt(
                R.styleable.CustomTabLayoutSdk_isSelectedTextColor,
                0
            )

        mIsIndicator = array.getBoolean(
            R.styleable.CustomTabLayoutSdk_mIndicator,
            false
        )
        array.recycle()
        mContext?.let {
            setTabRippleColor(null)
        }
    }

    /**
     * Removing all tabs first keeps repeated calls from appending duplicates; mContext must be
     * non-null for the width lookup.
     */
    fun createTabs(aTabs: ArrayList<TabObject>) {
        removeAllTabs()
        when (mType) {
            101 -> {
                val mTabWidth = mJavaUtils.getSizeByViewport(107, mContext!!)
                for (tab in aTabs) {
                    bindTypeFiveTabs(tab, mTabWidth)
                }
                val lTab = CustomTab()
                lTab.setId(id)
                lTab.setTabItemClickListener(mTabItemClickListener)
                // Clearing earlier listeners keeps one CustomTab active even if createTabs is
                // called several times.
                clearOnTabSelectedListeners()
                addOnTabSelectedListener(lTab)
                lTab.setIndicator(mIsIndicator)
            }
        }
    }

    private fun bindTypeFiveTabs(aTabs: TabObject, aTabWidth: Int) {
        // The view is inflated without a parent and attached only as the tab's custom view.
        val lBinding = SdkCustomtabLeftImageBinding.inflate(LayoutInflater.from(mContext))
        val llTab = lBinding.llTab
        llTab.minimumWidth = aTabWidth
        lBinding.tvTabSdk.text = aTabs.title
        lBinding.tvTabSdk.setTextColor(ContextCompat.getColor(llTab.context,R.color.gray_sdk))

        addTab(newTab().setCustomView(llTab))

        // getIdentifier returns 0 when the name matches no drawable, in which case the title shows
        // no left image.
        var drawableId: Int =
            llTab.context.resources.getIdentifier(
                aTabs.image,
                "drawable",
                llTab.context.packageName
            )

        var drawable: Drawable? = null;
        if (drawableId != 0) {
            drawable = ContextCompat.getDrawable(llTab.context, drawableId)
        }

        lBinding.tvTabSdk.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }


    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        mTabItemClickListener = aTabItemClickListener
    }


    /**
     * Operates on the passed tabLayout, not necessarily this one; tabs without a custom view are
     * skipped, and a custom view lacking tvTabSdk throws on the non-null assertion.
     */
    fun updateTabUI(selectedPosition: Int, tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            val customView: View? = tab?.customView
            if (customView != null) {
                if (i == selectedPosition) {
                    val tvTab = customView.findViewById<CustomTextView>(R.id.tvTabSdk)!!
                    tvTab.setTextColor(ContextCompat.getColor(tvTab.context, R.color.scam_red_sdk))
                } else {
                    val tvTab = customView.findViewById<CustomTextView>(R.id.tvTabSdk)!!
                    tvTab.setTextColor(
                        ContextCompat.getColor(
                            tvTab.context,
                            R.color.summary_tab_text_sdk
                        )
                    )
                }
            }

        }
    }
}

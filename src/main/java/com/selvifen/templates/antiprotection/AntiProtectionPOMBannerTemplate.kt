/*
 * Builds a swipeable banner carousel from a template's banner data and places it in a container,
 * unless the plus-plan check below stops it. bindData passes the data to bindBanners. That method
 * inflates the layout, applies the metadata title and description, and sizes the pager by module
 * id. It also pads the list so the last banner sits before the first and the first after the last.
 * The page callback maps padded pager positions back to real indicator dots, and when scrolling
 * stops on a wrap-around copy it jumps without animation to the matching real page. onDestroyView
 * detaches the adapter and drops the binding and the stored list.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.MainActivity
import com.selvifen.ModulesConstants
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.funtional.AntiProtection
import com.selvifen.templates.promotion.PromotionV2Adapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.TemplateAnitProtectionBannerBinding
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R

/**
 * Per-bind state here is shared between bindBanners, the page callback and onDestroyView;
 * mSharedViewModel is only passed on to the adapter.
 */
class AntiProtectionPOMBannerTemplate(aContext:Context,var mSharedViewModel:SharedViewModel?):BaseTemplate() {

    var mContext = aContext
     private var page = 0
    private var mBinding: TemplateAnitProtectionBannerBinding?=null
    private var mTemplateValue = ""
    private var mAdapter: PromotionV2Adapter<BannerInfo>?=null
    /**
     * Index of the trailing copy of the first banner in the padded list, set by makeCircular; it
     * stays 0 when only one banner is bound.
     */
    private var lastPageIndex = 0
    /**
     * Starts at 1 to match the pager's initial item, which is the first real banner in the padded
     * list.
     */
    private var mCurrentPosition = 1
    /**
     * Number of real banners before padding; the dots and the position mapping use this, not the
     * adapter's item count.
     */
    private var originalBannerSize = 0

    /**
     * Does nothing unless templateData is set and its data is a BannersData.
     */
    fun bindData(llContainer: LinearLayout) {
        (templateData?.data as? BannersData)?.let { bindBanners(it,templateData!!,llContainer) }
    }

    private fun bindBanners(data: BannersData, templateData: TemplateData,llContainer: LinearLayout) {

        data.bannerInfo?.let {bannerList->
            if (bannerList.isEmpty()) return
            mBinding = TemplateAnitProtectionBannerBinding.inflate(LayoutInflater.from(mContext))
            var metaEventSubCategories = ""
            var metaEventCategories = ""
            mBinding?.let { homeBinding ->
                val topSpace = JavaUtils().getSizeByViewport(16,mContext)
                val lp = homeBinding.clAntiProtect.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = topSpace
                homeBinding.clAntiProtect.layoutParams = lp
                // Event categories are captured here for the click listener below. The outlined
                // background, title and description apply only to the ANTI_PROTECTION_BANNER
                // module, and a blank title or description leaves its view at the layout's default
                // visibility.
                templateData.metadata?.let { metaJson->
                    getMetaObject(metaJson)?.let { metaData ->
                        metaEventSubCategories = metaData.eventSubCategories ?: ""
                        metaEventCategories = metaData.eventCategories ?: ""
                        if (templateData.moduleId == ModulesConstants.ANTI_PROTECTION_BANNER) {
                            homeBinding.clAntiProtect.background = ContextCompat.getDrawable(
                                mContext,
                                R.drawable.bg_outline_gray_16_radius
                            )
                            metaData.title?.let { title ->
                                if (title.trim().isNotEmpty()) {
                                    homeBinding.tvTitle.text = title
                                    homeBinding.tvTitle.visibility = View.VISIBLE
                                }
                            }
                            metaData.description?.let { desc ->
                                if (desc.trim().isNotEmpty()) {
                                    homeBinding.tvDesc.text = desc
                                    homeBinding.tvDesc.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                val layoutParams = homeBinding.vpPromotions.layoutParams
                // Pager height depends on the module: 310 viewport units for the banner and the
                // banner dialog, 390 for the summary dialog, and 200 for any other module.
                layoutParams.height = when (templateData.moduleId) {
                    ModulesConstants.ANTI_PROTECTION_BANNER -> JavaUtils().getSizeByViewport(310,mContext)
                    ModulesConstants.ANTI_PROTECTION_SUMMARY_BANNER_DIALOG -> JavaUtils().getSizeByViewport(390,mContext)
                    ModulesConstants.ANTI_PROTECTION_BANNER_DIALOG -> JavaUtils().getSizeByViewport(310,mContext)
                    else -> JavaUtils().getSizeByViewport(200,mContext)
                }
                homeBinding.vpPromotions.isNestedScrollingEnabled = false

                val width = JavaUtils().getSizeByViewport(328,mContext)
                homeBinding.vpPromotions.offscreenPageLimit = 1
                originalBannerSize = bannerList.size
                mAdapter = PromotionV2Adapter<BannerInfo>(mContext, mSharedViewModel, screenName).apply {
                    setOnClickListener { view ->
                        val position = view.tag as Int
                        val aBannerInfo = this.items[position]
                        var accessControl = templateData.accessControl
                        // When the template's accessControl is -1 or 0, the banner's own value is
                        // used instead.
                        if (accessControl == -1 || accessControl == 0)
                            accessControl = aBannerInfo.accessControl

                        // Banner click event
                        logEvent("click_banner",
                            metaEventCategories.trim().let { categories ->
                                if (categories.isNotEmpty())
                                    categories
                                else
                                    "mainbanner"
                            },
                            metaEventSubCategories,3,position,aBannerInfo.url,aBannerInfo.title,aBannerInfo)
                        mItemClickListener?.onItemClick(view, position, aBannerInfo,accessControl)
                    }
                    mWidth = width
                }

                // Only lists with more than one banner are padded; a single banner gets no
                // wrap-around copies.
                val bannerInfoList = if (bannerList.size > 1) {
                    makeCircular(bannerList as ArrayList<BannerInfo>)
                } else
                    ArrayList(bannerList)
                // Kept so onDestroyView can clear the list handed to the adapter.
                newBannerInfo = bannerInfoList
                (bannerInfoList).let { aBannerInfo ->
                    mAdapter?.items = aBannerInfo
                    homeBinding.vpPromotions.adapter = mAdapter
                }

                // Index 1 is the first real banner in the padded list, matching the initial
                // mCurrentPosition and the first highlighted dot.
                homeBinding.vpPromotions.currentItem = 1
                // Dots follow the real banner count, so three banners give three dots even though
                // the pager holds five pages.
                setupPageIndicator(originalBannerSize)
                setPageChangeListener(homeBinding)

                // For ANTI_PROTECTION_BANNER the carousel is built but only placed when the plan
                // equals ANTI_PROTECTION_PLUS, ignoring case; every other module reaches
                // positionTheView.
                if (templateData.moduleId == ModulesConstants.ANTI_PROTECTION_BANNER){
                    val ap = AntiProtection(mContext as MainActivity)
                    if (!ap.getAntiProtectionPlan().equals("ANTI_PROTECTION_PLUS",true)){
                        return
                    }
                }
                val position = templateData.positionId
                positionTheView(llContainer, position, homeBinding.root)
            }
        }
    }

    private fun setPageChangeListener(binding:TemplateAnitProtectionBannerBinding) {
        binding.vpPromotions.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                page = position
                mCurrentPosition = position
                if (originalBannerSize > 1){
                    // With three banners the pages are [C,A,B,C,A] and lastPageIndex is 4, so page
                    // 0 lights dot 2, page 4 lights dot 0 and page 2 lights dot 1.
                    val indicatorPosition = if (position == 0) {
                        originalBannerSize - 1
                    } else if (position == lastPageIndex) {
                        0
                    } else {
                        position - 1
                    }
                    // Positions that map outside the real range leave the dots untouched.
                    if (indicatorPosition in 0 until originalBannerSize){
                        updateIndicator(indicatorPosition)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Jump silently from the wrap-around copies to the real pages
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // With three banners, resting on page 0 (the copy of C) jumps to page 3, the
                    // real C, and resting on page 4 (the copy of A) jumps to page 1; passing false
                    // skips the animation.
                    if (mCurrentPosition == 0) {
                        binding.vpPromotions.setCurrentItem(lastPageIndex - 1, false)
                    }
                    if (mCurrentPosition == lastPageIndex) {
                        binding.vpPromotions.setCurrentItem(1, false)
                    }
                }
            }
        })
    }


    private var newBannerInfo:ArrayList<BannerInfo>? = null


    // Adds the last banner at the start and the first banner at the end for endless paging
    private fun makeCircular(aBannerInfoList: ArrayList<BannerInfo>): ArrayList<BannerInfo> {
        // The result has size + 2 items; for [A,B,C] it returns [C,A,B,C,A] and sets lastPageIndex
        // to 4.
        try {
            val bannerInfoList = ArrayList<BannerInfo>()
            bannerInfoList.add(aBannerInfoList[aBannerInfoList.size - 1])
            aBannerInfoList.forEach {
                bannerInfoList.add(it)
            }
            bannerInfoList.add(aBannerInfoList[0])
            lastPageIndex = bannerInfoList.size - 1
            return bannerInfoList
        }catch (e:Exception){
            TraceUtils.logException(e)
        }
        // If building fails, the exception is logged and the input list is returned unpadded,
        // leaving lastPageIndex unchanged.
        return aBannerInfoList
    }

    /**
     * Releases the pager's adapter, the adapter field, the stored list and the binding; a later
     * bind inflates a fresh binding.
     */
    override fun onDestroyView() {
        try {
            mBinding?.apply {
                vpPromotions.adapter = null
                vpPromotions.unregisterOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
            }
        }catch (e:Exception){
            TraceUtils.logException(e)
        }
        mAdapter = null
        // Clears only the padded copy. For a single banner this is a copy of the list taken from
        // the banner data.
        newBannerInfo?.clear()
        newBannerInfo = null
        mBinding = null
    }

    /**
     * Rebuilds the dot row from scratch on each call, so repeated binds do not stack dots; zero or
     * one banner hides the row.
     */
    private fun setupPageIndicator(count: Int) {
        val marginEnd = JavaUtils().getSizeByViewport(4,mContext)
        mBinding?.let {
            val layout = it.llPageIndicator
            layout.visibility = View.VISIBLE
            layout.removeAllViews()
            if (count > 1) {
                layout.visibility = View.VISIBLE
                for (i in 0 until count) {
                    val dotsView = ImageView(mContext)
                    dotsView.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_dot_dark
                        )
                    )
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(0, 0, marginEnd, 0)
                    dotsView.layoutParams = layoutParams
                    layout.addView(dotsView)
                }
                // Highlights the first dot to match the pager starting on the first real banner.
                updateIndicator(0)
            } else {
                layout.visibility = View.GONE
            }
        }
    }

    /**
     * Repaints every dot: the one at index gets the red dot tinted pigment_red and the rest get
     * the dark dot tinted gray_aa; an index outside the dot count leaves all dots gray.
     */
    private fun updateIndicator(index: Int) {
        mBinding?.let {
            val layout = it.llPageIndicator
            layout.visibility = View.VISIBLE
            for (i in 0 until layout.childCount) {
                // The cast holds because setupPageIndicator clears this layout and then adds only
                // ImageViews.
                val dotsView = layout.getChildAt(i) as ImageView
                if (i == index) {
                    val drawable =
                        ContextCompat.getDrawable(mContext, R.drawable.ic_red_dot)
                    if (drawable != null) {
                        DrawableCompat.setTint(
                            drawable,
                            ContextCompat.getColor(mContext, R.color.pigment_red)
                        )
                    }
                    dotsView.setImageDrawable(drawable)
                } else {
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_dot_dark)
                    drawable?.let { mDrawable ->
                        DrawableCompat.setTint(
                            mDrawable,
                            ContextCompat.getColor(mContext, R.color.gray_aa)
                        )
                    }
                    dotsView.setImageDrawable(drawable)
                }
            }
        }
    }
}

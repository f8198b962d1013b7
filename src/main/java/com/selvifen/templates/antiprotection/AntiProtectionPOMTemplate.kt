/*
 * Builds the anti-protection promotion block for a template page and places it in the given
 * container. Nothing is built when the user's plan is blank or ANTI_PROTECTION_PLUS. bindData
 * reads the plan from AntiProtection and fills the header from the template metadata. For the
 * no-package plan it also builds one benefit row per item and a banner list from the single
 * plan-detail item, handing each row's icon load to AntiProtectionIconListener. The banner adapter
 * gets this class as its click listener, so onItemClick filters banner clicks before they reach
 * mItemClickListener.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.selvifen.MainActivity
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.Item
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.promocontain.adapter.PromoContainAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.databinding.ItemAntiProtectionBinding
import com.selvifen.uitemplates.databinding.ItemAntiProtectionPlanDetailBinding
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionPomBinding
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R

class AntiProtectionPOMTemplate(var aContext: Context) : BaseTemplate(), OnItemClickListener {

    /**
     * bindData uses mContext throughout and casts it to MainActivity, so the template must be
     * created with that activity.
     */
    var mContext: Context = aContext
    private var mJavaUtils: JavaUtils = JavaUtils()


    /**
     * Returns without adding anything in the early-exit cases below; otherwise one inflated root
     * is handed to positionTheView.
     */
    fun bindData(llContainer: LinearLayout) {
        // Copied into a local val so the null check below smart-casts it, which also lets the
        // nested banner lambda use it without further checks.
        val templateData: TemplateData? = this.templateData
        // Throws ClassCastException if mContext is not a MainActivity.
        val mainActivity = mContext as MainActivity
        val antiProtectionPlan = AntiProtection(mainActivity).antiProtectionPlan
        // The comparison ignores case, so ANTI_PROTECTION_PLUS in any casing and a whitespace-only
        // or empty plan all return here before any view is inflated.
        if (antiProtectionPlan.trim().isEmpty() || antiProtectionPlan.equals(
                "ANTI_PROTECTION_PLUS",
                true
            )
        ) return


        if (templateData == null) return
        // A null data returns early; a non-null value that is not an Item makes the cast throw.
        val templateDataItem = (templateData.data ?: return) as Item
        val binding = TemplateAntiProtectionPomBinding.inflate(
            LayoutInflater.from(mContext)
        )
        // A 16-unit viewport size, used below only as the top margin of clAntiScamPeace.
        val leftRightPadding = JavaUtils().getSizeByViewport(
                16, mContext
        )
        val untTopMargin = binding.clAntiScamPeace.layoutParams as ViewGroup.MarginLayoutParams
        untTopMargin.topMargin = leftRightPadding
        // Reassigning layoutParams makes the view request a new layout with the changed margin.
        binding.clAntiScamPeace.layoutParams = untTopMargin
        // Without metadata, or when getMetaObject yields null, the title, description and see-more
        // views keep their layout defaults.
        templateData.metadata?.let { metaString ->
            getMetaObject(metaString)?.let { metaObject ->
                binding.tvTitle.apply {
                    text = metaObject.title
                    visibility = View.VISIBLE
                }
                // Case-insensitive here, so the no-package plan shows title2 as its description
                // while every other plan shows description.
                if (antiProtectionPlan.equals("ANTI_PROTECTION_NO_PACKAGE",true)) {
                    binding.tvDesc.apply {
                        text = metaObject.title2
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.tvDesc.apply {
                        text = metaObject.description
                        visibility = View.VISIBLE
                    }
                }
                // Only text and click are set here; this code sets the see-more view VISIBLE only
                // in the BASIC and DOWNGRADE branches below.
                binding.tvSeeMore.apply {
                    text = metaObject.moreTitle
                    // Forwards a fresh Item carrying only moreURL, always at position 0, and does
                    // nothing when no mItemClickListener is set.
                    setOnClickListener { view ->
                        mItemClickListener?.let {
                           it.onItemClick(
                               view,0, Item().apply {
                                   url = metaObject.moreURL
                                }
                            )
                        }
                    }
                }
            }
        }

        // Matches the exact strings, case included, so only the no-package plan builds benefit
        // rows and banners, while BASIC and DOWNGRADE only reveal see-more.
        when (antiProtectionPlan) {
            "ANTI_PROTECTION_NO_PACKAGE" -> {
                // Anti protection plan layout
                binding.llAntiPlan.removeAllViews()
                // One 40-unit size is shared by the icon and its shimmer so the placeholder fills
                // the same box as the image.
                val antiProtectionIconSize = mJavaUtils.getSizeByViewport(
                    40, mContext
                )
                // Items keyed "antispampacks" hold the plan details, the others are listed as benefits
                var antiProtectionPlanDetails: Item? = null
                // filter is also used for its side effect: each plan-detail item overwrites
                // antiProtectionPlanDetails, so with several such items the last one wins, and the
                // returned list holds only the benefit items in their original order.
                templateDataItem.items?.filter { antiProtectionItem ->
                    val isPlanDetail =
                        antiProtectionItem.mappingKey?.equals("antispampacks", true) == true
                    if (isPlanDetail) {
                        antiProtectionPlanDetails = antiProtectionItem
                    }
                    !isPlanDetail
                }?.let { metaData ->
                    if (metaData.isNotEmpty()) {

                        // Loop for showing anti protection plan list
                        for (i in metaData.indices) {
                            // Index i counts within the filtered benefit list, not
                            // templateDataItem.items, and is the position passed on when tvOther
                            // is clicked.
                            val antiProtectionItem = metaData[i]
                            val antiProtectionItemBinding =
                                ItemAntiProtectionBinding.inflate(
                                    LayoutInflater.from(mContext)
                                )
                            antiProtectionItemBinding.ivAntiIcon.apply {
                                layoutParams.width = antiProtectionIconSize
                                layoutParams.height = antiProtectionIconSize
                            }
                            // llAntiPlan is hidden at the start of each pass and shown again when
                            // the row is added at its end.
                            binding.llAntiPlan.visibility = View.GONE
                            // preview holds up to two labels split by ||: "A||B" puts A in
                            // tvBasicPlan and B in tvPlusPlan, "A" fills only tvBasicPlan, and
                            // parts after the second are ignored; a null preview leaves both
                            // labels untouched.
                            antiProtectionItem.preview?.split("||")
                                ?.let { previewArray ->
                                    if (previewArray.isNotEmpty()) {
                                        antiProtectionItemBinding.tvBasicPlan.apply {
                                            text = previewArray[0]
                                            // An empty part, as in "||B", hides its label instead
                                            // of showing blank text.
                                            visibility = if (previewArray[0].isNotEmpty()) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                        }
                                    }
                                    if (previewArray.size > 1) {
                                        antiProtectionItemBinding.tvPlusPlan.apply {
                                            text = previewArray[1]
                                            visibility = if (previewArray[1].isNotEmpty()) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                        }
                                    }
                                }

                            // Shimmer view for showing until image is loaded.
                            antiProtectionItemBinding.sfAntiIcon.apply {
                                layoutParams.width = antiProtectionIconSize
                                layoutParams.height = antiProtectionIconSize
                                // The shimmer runs until AntiProtectionIconListener stops it; a
                                // row without an icon keeps shimmering and its icon view is not
                                // revealed here.
                                startShimmer()
                                visibility = View.VISIBLE
                            }

                            // Anti protection plan benefit icon
                            if (antiProtectionItem.icon?.trim().isNullOrEmpty().not()) {
                                AppImageUtils().loadImageResource(
                                    mContext,
                                    antiProtectionItemBinding.ivAntiIcon,
                                    antiProtectionItem.icon,
                                    AntiProtectionIconListener(antiProtectionItemBinding)
                                )
                            }

                            // Anti protection plan benefit title
                            antiProtectionItemBinding.tvTitle.apply {
                                // Caps the title width at 200 viewport units.
                                maxWidth = mJavaUtils.getSizeByViewport(
                                    200, mContext
                                )
                                text = antiProtectionItem.title
                                visibility = View.VISIBLE
                                setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.black8
                                    )
                                )
                            }

                            // Anti protection plan benefit short description
                            antiProtectionItemBinding.tvDesc.apply {
                                text = antiProtectionItem.shortDescription
                                visibility = View.VISIBLE
                                setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.gray12
                                    )
                                )
                            }

                            // Anti protection plan benefit buy plan
                            antiProtectionItem.longDescription?.let { longDescription ->
                                if (longDescription.trim().isNotEmpty()) {
                                    // Only a non-blank longDescription shows the red buy-plan text
                                    // and makes it clickable, passing the benefit item itself to
                                    // mItemClickListener.
                                    antiProtectionItemBinding.tvOther.apply {
                                        text = longDescription
                                        setTextColor(
                                            ContextCompat.getColor(
                                                mContext,
                                                R.color.pigment_red
                                            )
                                        )
                                        visibility = View.VISIBLE
                                        setOnClickListener { view ->
                                            mItemClickListener?.onItemClick(view, i, antiProtectionItem)
                                        }
                                    }
                                }
                            }
                            // Adding the view to parent layout
                            binding.llAntiPlan.apply {
                                visibility = View.VISIBLE
                                addView(antiProtectionItemBinding.root)
                            }
                        }
                    }
                }

                // Runs only when the filter found a plan-detail item; any views already in
                // flPlanDetail are cleared first.
                antiProtectionPlanDetails?.let {
                    binding.flPlanDetail.removeAllViews()
                    val bannerList = ArrayList<BannerInfo>()
                    // Set banner description
                    val description = it.shortDescription?.let { desc ->
                        if (desc.trim().isNotEmpty()) {
                            // shortDescription supplies the banner captions, split by || in the
                            // same order as the banner urls.
                            desc.split("||")
                        } else {
                            emptyList()
                        }
                    } ?: emptyList()

                    // Set banner url
                    it.banner?.let {
                        // With no captions the loop is skipped, so a blank shortDescription
                        // suppresses every banner even when urls are present.
                        if (it.trim().isNotEmpty()) {
                            it.split("||")
                                .let { bannerArray ->
                                    if (bannerArray.isNotEmpty() && description.isNotEmpty()) {
                                        // Pairs banner i with caption i: banners "a||b||c" with
                                        // captions "x||y" give a with x, b with y and c with an
                                        // empty caption, while extra captions are ignored.
                                        for (i in bannerArray.indices) {
                                            val bannerUrl = bannerArray[i].trim()
                                            // Every banner gets url PAGE_SCROLL, which onItemClick
                                            // requires before forwarding a click.
                                            val bannerInfo = BannerInfo(url = "PAGE_SCROLL", module = "3589").apply {
                                                src = bannerUrl
                                                this.description = description.getOrNull(i).orEmpty()
                                                bannerId = templateData.moduleId
                                            }
                                            // Blank parts are skipped but the caption index still
                                            // advances, so "||b" pairs b with the second caption.
                                            if (bannerUrl.isNotEmpty()) {
                                              bannerList.add(bannerInfo)
                                            }
                                        }
                                    }
                                }
                        }
                    }

                    // The plan-detail card appears only when at least one non-blank banner url
                    // remained.
                    if (bannerList.isNotEmpty()) {
                        val antiProtectionPlanDetailBinding =
                            ItemAntiProtectionPlanDetailBinding.inflate(
                                LayoutInflater.from(mContext)
                            )
                        antiProtectionPlanDetailBinding.tvTitle.text = it.title.orEmpty()

                        antiProtectionPlanDetailBinding.rvPlanDetail.apply {

                            val adapter = PromoContainAdapter(mContext)
                            // Banner clicks from the adapter come to this class's onItemClick
                            // rather than straight to mItemClickListener.
                            adapter.onItemClickListener = this@AntiProtectionPOMTemplate
                            // Each banner card is sized 144 by 196 viewport units.
                            adapter.mWidth = mJavaUtils.getSizeByViewport(
                                144, mContext
                            )
                            adapter.mHeight = mJavaUtils.getSizeByViewport(
                                196, mContext
                            )
                            adapter.items = bannerList
                            // setting margin for items
                            val margin = mJavaUtils.getSizeByViewport(
                                4, mContext
                            )
                            // Passes a 4-unit margin to the adapter for its items.
                            adapter.setMargin(margin)

                            setAdapter(adapter)
                        }

                        // Add plan details to  view
                        binding.flPlanDetail.apply {
                            visibility = View.VISIBLE
                            addView(antiProtectionPlanDetailBinding.root)
                        }
                    }
                }
            }
            "ANTI_PROTECTION_BASIC" -> {
                binding.tvSeeMore.visibility = View.VISIBLE
            }
            "ANTI_PROTECTION_DOWNGRADE" -> {
               binding.tvSeeMore.visibility = View.VISIBLE
            }
        }
        // Tags the root with moduleUniqueId before positionTheView places it at
        // templateData.positionId in llContainer.
        binding.root.tag = templateData.moduleUniqueId
        positionTheView(llContainer, templateData.positionId, binding.root)
    }

    /**
     * Only BannerInfo objects are handled; other click objects and the accessControl value are not
     * passed on.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when (customObject) {
            is BannerInfo -> {
                // open banner link
                val url: String = customObject.url
                // The url test ignores case; banners built in bindData always carry PAGE_SCROLL,
                // so each of their clicks is forwarded unchanged with the position it arrived
                // with.
                if (url.isNotEmpty() && url.equals("PAGE_SCROLL", true)) {
                    mItemClickListener?.onItemClick(view, position, customObject)
                }
            }
        }
    }

}

/*
 * Builds the anti-protection unlock card and adds it to a caller's LinearLayout, but only when the
 * current plan read from AntiProtection is the basic or the downgrade plan. bindData gets the
 * template data from BaseTemplate and fills a TemplateAntiProtectionUnlockBinding from its
 * metadata: title, description, plan label, button, icon, and a banner image or background colour.
 * It then inflates one ItemAntiProtectionBinding row per plan item into llAntiPlan. The plan
 * string also sets sizes, fonts and clicks: downgrade rows are larger and bold, have dividers and
 * are clickable as a whole, while basic rows get a clickable long-description link. Images load
 * through AppImageUtils with Glide listeners that stop or hide shimmer placeholders, clicks go
 * through BaseTemplate's mItemClickListener, and the card is placed with positionTheView only when
 * the metadata template type matches the plan.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.common.AppFonts
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.Item
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.ItemAntiProtectionBinding
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionUnlockBinding
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R

import java.util.Locale

/**
 * The card is built entirely in bindData, and nothing is added to the container unless every check
 * along the way passes.
 */
@Suppress("UNCHECKED_CAST")
class AntiProtectionUnlockProtectionTemplate(var aContext: Context) :
    BaseTemplate() {
    /**
     * Kept as a separate field so the constructor argument can be cast to MainActivity below.
     */
    private var mContext: Context = aContext
    private var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * The cast runs at construction, so building this template with any Context that is not a
     * MainActivity throws ClassCastException before bindData can be called.
     */
    private var mActivity: MainActivity = mContext as MainActivity
    /**
     * Supplies antiProtectionPlan, the plan string that bindData compares against
     * "ANTI_PROTECTION_BASIC" and "ANTI_PROTECTION_DOWNGRADE" to choose the layout and click
     * behaviour.
     */
    private var mAntiProtection: AntiProtection = AntiProtection(mActivity)

    /**
     * Builds the card and hands it to positionTheView. It returns with nothing added when the plan
     * does not match, when the template data, metadata or metaObject is null, or when
     * metaObject.template differs from the plan.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        // Kept for the later per-row checks. tempPlanType below reads the same property and is
        // used for the entry check and the template-type match.
        var antiProtectionPlanType: String = mAntiProtection.antiProtectionPlan

        val tempPlanType: String = mAntiProtection.antiProtectionPlan
        // Because && binds tighter than ||, this reads as (non-blank and BASIC) or DOWNGRADE, and
        // both comparisons ignore case. So the card is built for "anti_protection_basic" or
        // "ANTI_PROTECTION_DOWNGRADE" and skipped for any other value.
        if (tempPlanType.trim().isNotEmpty()
            && tempPlanType.equals("ANTI_PROTECTION_BASIC", true)
            || tempPlanType.equals("ANTI_PROTECTION_DOWNGRADE", true)
        ) {

            // Filled from the card root's existing layout params, so the root must already carry
            // MarginLayoutParams after inflation or the cast on the next lines fails.
            var unlockNewLayoutParam: ViewGroup.MarginLayoutParams

            // Inflated with no parent, so the root is not attached anywhere until positionTheView
            // adds it to llContainer.
            val binding = TemplateAntiProtectionUnlockBinding.inflate(LayoutInflater.from(mContext))
            // A 16-unit value scaled by getSizeByViewport becomes the card's top margin, spacing
            // it from the view above it in the container.
            val marginSize = JavaUtils().getSizeByViewport(16, mContext).toInt()
            with(binding.clAntiProtectionUnlock) {
                unlockNewLayoutParam = this.layoutParams as ViewGroup.MarginLayoutParams
                unlockNewLayoutParam.topMargin = marginSize
                this.layoutParams = unlockNewLayoutParam
            }

            // All sizes are viewport-scaled and computed up front. bgIconHeight stays a var
            // because downgrade plans replace 364 with 470.
            val planIconSize = mJavaUtils.getSizeByViewport(56, mContext).toInt()
            val bgIconWidth = mJavaUtils.getSizeByViewport(328, mContext).toInt()
            var bgIconHeight = mJavaUtils.getSizeByViewport(364, mContext).toInt()

            // A null template leaves the binding unused and adds nothing to llContainer.
            if (templateData != null) {
                // Metadata is parsed by BaseTemplate's getMetaObject. A null metadata field or a
                // null parse result ends binding here.
                val metaObject = templateData.metadata?.let { getMetaObject(it) }
                if (metaObject != null) {
                    with(binding.tvTitle) {
                        text = metaObject.title
                    }
                    with(binding.tvDesc) {
                        text = metaObject.description
                    }

                    //for plan Type
                    metaObject.title2?.let { tvPlanType ->
                        if (tvPlanType.trim().isNotEmpty()) {
                            // The plan label is shown only for a non-blank title2. Otherwise it
                            // keeps the visibility set in the layout.
                            with(binding.tvPlanTitle) {
                                text = tvPlanType
                                visibility = View.VISIBLE
                            }
                        }
                    }

                    //for button title
                    metaObject.moreTitle?.let { moreTitle ->
                        if (moreTitle.trim().isNotEmpty()) {
                            // The unlock button is shown and wired only when moreTitle is
                            // non-blank, so a blank moreTitle leaves it at its layout default with
                            // no click handler.
                            with(binding.btnUnlockProtection) {
                                text = moreTitle
                                visibility = View.VISIBLE
                                setOnClickListener {
                                    // Clicks are reported at position 0 with a BannerInfo that
                                    // carries the template's moduleId, the action text "unlock
                                    // anti spam plus", the button title and "PAGE_SCROLL". A null
                                    // listener makes the click do nothing.
                                    mItemClickListener?.let { itemClickListener ->
                                        itemClickListener.onItemClick(
                                            it,
                                            0,
                                            BannerInfo(
                                                templateData.moduleId,
                                                "unlock anti spam plus",
                                                false,
                                                null,
                                                "",
                                                "",
                                                moreTitle,
                                                "PAGE_SCROLL",
                                                null,
                                                null,
                                                null,
                                                null,
                                                "",
                                                0,
                                                "3589"
                                            )
                                        )

                                    }
                                }
                            }
                        }
                    }

                    // The plan icon is sized to 56 scaled units before any image request, so the
                    // shimmer and the loaded image fill the same box.
                    with(binding.ivIcon) {
                        layoutParams.apply {
                            width = planIconSize
                            height = planIconSize
                        }
                    }


                    // The icon URL is trimmed only for the emptiness check. The untrimmed
                    // metaObject.icon is what gets passed to the loader.
                    metaObject.icon?.trim()?.let { it1 ->
                        if (it1.isNotEmpty())
                            AppImageUtils().loadImageResource(mContext,
                                binding.ivIcon,
                                metaObject.icon,
                                object : RequestListener<Drawable> {
                                    // On failure the shimmer stops but stays visible, so a still
                                    // placeholder remains where the icon would be.
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {

                                        //If error getting banner icon
                                        with(binding.sfIcon) {
                                            stopShimmer()
                                        }
                                        // Returning false lets Glide carry on with its normal
                                        // failure handling on the target.
                                        return false
                                    }

                                    // On success the shimmer is stopped and removed, and returning
                                    // false lets Glide put the drawable into ivIcon itself.
                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        with(binding.sfIcon) {
                                            stopShimmer()
                                            visibility = View.GONE
                                        }
                                        return false
                                    }

                                })
                    }

                    //if anti plan Type equals basic or more
                    metaObject.template?.uppercase(Locale.ROOT)?.let { templateType ->
                        var descStartColor: Int = R.color.white1
                        // Colour for the long-description link, used only for basic-plan rows.
                        var descplusStartColor: Int = R.color.red_4

                        // Only the template whose upper-cased type equals the current plan
                        // (ignoring case) is filled and positioned. For example, metadata type
                        // "anti_protection_basic" matches plan "ANTI_PROTECTION_BASIC", while a
                        // downgrade template shown to a basic user is dropped.
                        if (tempPlanType.equals(templateType, true)) {
                            templateData.data?.let { protectionData ->
                                var alignDrawableEnd: Int = 0
                                // Basic defaults are a 6-unit icon top margin, a 24-unit icon and
                                // title font style 7 from AppFonts. Downgrade replaces all three
                                // below.
                                var marginValue = mJavaUtils.getSizeByViewport(6, mContext).toInt()

                                var iconSize = 24
                                var titleTypeFaceStyle = 7
                                if (antiProtectionPlanType.equals(
                                        "ANTI_PROTECTION_DOWNGRADE",
                                        true
                                    )
                                ) {
                                    // Downgrade cards get a taller banner area (470 instead of 364
                                    // scaled units), icons 40 units with no top margin, and bold
                                    // titles.
                                    bgIconHeight = mJavaUtils.getSizeByViewport(470, mContext)
                                        .toInt()
                                    marginValue = 0
                                    iconSize = 40
                                    titleTypeFaceStyle = Typeface.BOLD
                                    alignDrawableEnd =
                                        Gravity.END
                                    // The description colour is white1 for both plans. Only the
                                    // basic-plan link uses red_4.
                                    descStartColor =
                                        R.color.white1

                                }
                                //loop on plan item's templates

                                binding.llAntiPlan.removeAllViews()
                                // Computed once from the plan-dependent iconSize, so every row's
                                // icon and shimmer share one size. For example, 24 for basic and
                                // 40 for downgrade, each passed through getSizeByViewport.
                                val itemIconSize = mJavaUtils.getSizeByViewport(iconSize, mContext).toInt()
                                (protectionData as Item).let { planInfo ->
                                    planInfo.items?.let { planItemList ->
                                        if (planItemList.isNotEmpty()) {
                                            // The loop clears llAntiPlan first, so rebinding
                                            // replaces the old rows instead of appending to them.
                                            // A null or empty items list leaves llAntiPlan empty.
                                            planItemList.forEachIndexed { index, item ->

                                                val bindingPlan: ItemAntiProtectionBinding = ItemAntiProtectionBinding.inflate(LayoutInflater.from(
                                                    mContext))

                                                // Basic rows use the dedicated anti icon and its
                                                // shimmer. Downgrade rows switch both references to
                                                // the generic icon pair, and the rest of the loop
                                                // only touches whichever pair was chosen.
                                                var ivAntiIcon: AppCompatImageView =
                                                    bindingPlan.ivAntiIcon
                                                var sfPlanIcon: ShimmerFrameLayout =
                                                    bindingPlan.sfAntiIcon
                                                //downgraded plans show the item icon instead of the anti icon
                                                if (antiProtectionPlanType.equals(
                                                        "ANTI_PROTECTION_DOWNGRADE",
                                                        true
                                                    )
                                                ) {
                                                    ivAntiIcon = bindingPlan.ivIcon
                                                    sfPlanIcon = bindingPlan.sfIcon
                                                }
                                                // The chosen icon is made visible before loading, so
                                                // the shimmer and icon overlap until a load result
                                                // decides which stays.
                                                with(ivAntiIcon) {
                                                    this.visibility = View.VISIBLE
                                                    this.layoutParams.apply {
                                                        width = itemIconSize
                                                        height = itemIconSize
                                                    }
                                                    (this.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                                                        marginValue

                                                    // The shimmer gets the same size as the icon and
                                                    // starts at once. It keeps running if the row has no
                                                    // icon URL, because only the image callbacks stop
                                                    // it.
                                                    with(sfPlanIcon) {
                                                        this.visibility = View.VISIBLE
                                                        this.layoutParams.apply {
                                                            width = itemIconSize
                                                            height = itemIconSize
                                                        }

                                                        startShimmer()

                                                        //hide preview plan ll
                                                        if (index == 0)
                                                            // The plan list starts hidden on the first row and
                                                            // becomes visible only when some row has a preview.
                                                            // If no item has a preview, every row is added to a
                                                            // container that stays GONE.
                                                            binding.llAntiPlan.visibility =
                                                                View.GONE

                                                        //check preview plan item
                                                        item.preview?.split("||").let { previewData ->
                                                            previewData?.let { planData ->
                                                                if (planData.isNotEmpty()) {
                                                                    // Kotlin's split with a String delimiter is literal
                                                                    // and always returns at least one element, so any
                                                                    // non-null preview reaches here. For example,
                                                                    // "Basic||Plus" fills both labels, "Basic" fills
                                                                    // only the basic label, and "||Plus" hides the empty
                                                                    // basic label and shows "Plus".
                                                                    binding.llAntiPlan.visibility =
                                                                        View.VISIBLE
                                                                    val tvBasicPlan =
                                                                        bindingPlan.tvBasicPlan
                                                                    with(tvBasicPlan) {
                                                                        text = previewData[0]
                                                                        visibility =
                                                                            if (planData[0].isNotEmpty()) View.VISIBLE else View.GONE
                                                                    }

                                                                    // The plus label is set only when the preview
                                                                    // contained a "||". Any pieces after the second are
                                                                    // ignored.
                                                                    if (planData.size > 1) {
                                                                        val tvPlusPlan =
                                                                            bindingPlan.tvPlusPlan
                                                                        with(tvPlusPlan) {
                                                                            text = previewData[1]
                                                                            visibility =
                                                                                if (planData[1].isNotEmpty()) View.VISIBLE else View.GONE
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // Rows without a non-blank icon URL skip loading
                                                        // entirely and keep their shimmer running.
                                                        if (item.icon?.trim()
                                                                ?.isNotEmpty() == true)
                                                            AppImageUtils().loadImageResource(
                                                                mContext, ivAntiIcon, item.icon,
                                                                object : RequestListener<Drawable> {
                                                                    override fun onLoadFailed(
                                                                        e: GlideException?,
                                                                        model: Any?,
                                                                        target: Target<Drawable>?,
                                                                        isFirstResource: Boolean
                                                                    ): Boolean {
                                                                        // A failed row image stops the shimmer but leaves it
                                                                        // and the icon visible, matching the header icon's
                                                                        // failure handling.
                                                                        sfPlanIcon.stopShimmer()
                                                                        return false
                                                                    }

                                                                    override fun onResourceReady(
                                                                        resource: Drawable?,
                                                                        model: Any?,
                                                                        target: Target<Drawable>?,
                                                                        dataSource: DataSource?,
                                                                        isFirstResource: Boolean
                                                                    ): Boolean {
                                                                        // The listeners capture this row's own icon and
                                                                        // shimmer references, so each asynchronous result
                                                                        // updates only its own row.
                                                                        sfPlanIcon.stopShimmer()
                                                                        sfPlanIcon.visibility =
                                                                            View.GONE
                                                                        ivAntiIcon.visibility =
                                                                            View.VISIBLE
                                                                        return false
                                                                    }
                                                                })
                                                    }
                                                }

                                                //init title
                                                val tvSubTitle = bindingPlan.tvTitle
                                                // Every row title is white1. Only the font varies by
                                                // plan, through AppFonts' typeface for the chosen
                                                // style.
                                                with(tvSubTitle) {
                                                    text = item.title
                                                    visibility = View.VISIBLE
                                                    setTextColor(ContextCompat.getColor(
                                                        mContext,
                                                        R.color.white1))

                                                    setTypeface(AppFonts.getInstance(context)
                                                                    .getTypeface(titleTypeFaceStyle))


                                                }

                                                //init short description
                                                val tvSubDesc = bindingPlan.tvDesc
                                                // The short description always uses descStartColor
                                                // and is shown even when shortDescription is null or
                                                // empty.
                                                with(tvSubDesc) {
                                                    text = item.shortDescription
                                                    visibility = View.VISIBLE
                                                    setTextColor(
                                                        ContextCompat.getColor(
                                                            mContext, descStartColor)
                                                    )
                                                }

                                                //init more text(view data)
                                                if (antiProtectionPlanType.equals(
                                                        "ANTI_PROTECTION_BASIC",
                                                        true
                                                    )
                                                )
                                                    // Only basic-plan rows get this link, and only for a
                                                    // non-blank longDescription. Clicking it reports the
                                                    // row index and the Item itself to the listener.
                                                    item.longDescription?.let { moreTitle ->
                                                        if (moreTitle.trim().isNotEmpty()) {
                                                            with(bindingPlan.tvOther) {
                                                                text = "" + moreTitle
                                                                setTextColor(
                                                                    ContextCompat.getColor(
                                                                        mContext, descplusStartColor
                                                                    )
                                                                )
                                                                visibility = View.VISIBLE
                                                                setOnClickListener {
                                                                    mItemClickListener?.onItemClick(
                                                                        it, index, item)
                                                                }
                                                            }
                                                        }
                                                    }

                                                //if downgraded then show the divider and the end arrow icon
                                                if (alignDrawableEnd == Gravity.END) {
                                                    // Downgrade rows are separated by dividers. The last
                                                    // row hides its divider, so with 3 items rows 0 and
                                                    // 1 show one and row 2 does not.
                                                    bindingPlan.divider.visibility =
                                                        if (index == (planItemList.size - 1)) View.GONE else View.VISIBLE
                                                    val ivArrow = bindingPlan.ivArrow
                                                    with(ivArrow) {
                                                        visibility = View.VISIBLE
                                                        imageTintList = ContextCompat.getColorStateList(
                                                            mContext, R.color.white1)
                                                    }
                                                }

                                                //if plan downgraded then addclick listener
                                                if (antiProtectionPlanType.equals(
                                                        "ANTI_PROTECTION_DOWNGRADE",
                                                        true
                                                    )
                                                ) {
                                                    // The whole downgrade row is clickable. The item's
                                                    // status is overwritten with the unlock action just
                                                    // before the listener is called, so the listener
                                                    // receives that value and the Item object keeps it
                                                    // afterwards.
                                                    bindingPlan.root.setOnClickListener {
                                                        //set action type
                                                        item.status =
                                                            "unlock anti spam plus"

                                                        mItemClickListener?.onItemClick(
                                                            it, index, item)
                                                    }
                                                }

                                                // Rows are appended in list order, which sets their
                                                // on-screen order.
                                                binding.llAntiPlan.addView(bindingPlan.root)
                                            }
                                        }
                                    }
                                }

                                // The banner shimmer is sized to the plan-dependent box, 328 by
                                // 364 or 328 by 470 scaled units, and shown while the banner loads
                                // or until the fallback hides it.
                                with(binding.sfBgIcon) {
                                    this.layoutParams.apply {
                                        width = bgIconWidth
                                        height = bgIconHeight
                                    }
                                    this.visibility =
                                        View.VISIBLE
                                    startShimmer()
                                }

                                // A banner that is null or blank after trimming goes to the run
                                // fallback below.
                                metaObject.banner?.takeIf { it.trim().isNotEmpty() }?.let { bannerIcon ->
                                    if (bannerIcon.trim().isNotEmpty()) {
                                        // All four corner radii passed to the loader are the same
                                        // _16dp dimension.
                                        val cornerRadius =
                                            mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp)
                                        AppImageUtils().loadImageResourceRounderBottomCorner(
                                            mContext,
                                            binding.ivBgIcon,
                                            bannerIcon,
                                            object : RequestListener<Drawable> {
                                                // When the banner fails, only the shimmer is hidden.
                                                // ivBgIcon keeps its layout visibility, and the
                                                // background-colour fallback is not applied in this
                                                // path.
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Drawable>?,
                                                    isFirstResource: Boolean
                                                ): Boolean {

                                                    //If error getting banner icon
                                                    with(binding.sfBgIcon) {
                                                        visibility = View.GONE
                                                        stopShimmer()

                                                    }
                                                    return false
                                                }

                                                override fun onResourceReady(
                                                    resource: Drawable?,
                                                    model: Any?,
                                                    target: Target<Drawable>?,
                                                    dataSource: DataSource?,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    // On success the shimmer is replaced by ivBgIcon,
                                                    // and returning false leaves setting the drawable to
                                                    // Glide.
                                                    with(binding.sfBgIcon) {
                                                        visibility = View.GONE
                                                        stopShimmer()
                                                        binding.ivBgIcon.visibility = View.VISIBLE
                                                    }
                                                    return false
                                                }

                                            },
                                            cornerRadius, cornerRadius, cornerRadius, cornerRadius
                                        )
                                    }
                                }
                                    ?: run {

                                        //else set bg color and hide the shimmer view and banner icon view
                                        with(binding.sfBgIcon) {
                                            // With no banner, both the shimmer and the image view
                                            // are hidden, so only the card background remains.
                                            visibility = View.GONE
                                            stopShimmer()
                                        }
                                        binding.ivBgIcon.visibility = View.GONE
                                        // metaObject.bgColor is used when present, otherwise the
                                        // anti_protection_unlock string resource is used. A null
                                        // result from DrawableUtils leaves the card's existing
                                        // background unchanged.
                                        DrawableUtils.getAntiProtectionDrawable(mContext,
                                            metaObject.bgColor
                                                ?: mContext.resources.getString(R.string.anti_protection_unlock))
                                            .let {
                                                if (it != null) {
                                                    binding.clAntiScamPeace.background = it
                                                }
                                            }
                                    }

                                metaObject.banner
                                // The module's unique id is stored as the root's tag, tying the
                                // placed view back to this template.
                                binding.root.tag = templateData.moduleUniqueId


                                //position the view
                                positionTheView(
                                    llContainer, templateData.positionId, binding.root)

                            }
                        }
                    }
                }
            }

        }
    }
}

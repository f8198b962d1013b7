/*
 * Shows a list of promo and voucher cards (Platinum items) in a RecyclerView, with either shimmer
 * placeholders or real rows depending on one adapter-wide layout type. ItemViewHolder.bind first
 * resets each recycled row to the look of the inflated layout. It then applies, in order, the pack
 * badge, the validity line, the selection style and the disabled style, so the later steps
 * override the earlier ones. updateSelection and disablePlatinumItems change flags on the items in
 * mItems and call notifyItemChanged so those rows are bound again. The validity threshold comes
 * from the SharedViewModel passed to setSharedViewModel.
 */
package com.selvifen.modules.platinum.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.common.AppFonts
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.platinum.model.Platinum
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowPromoForYouBinding
import com.ixranix.bimatri.databinding.ShimmerPlatinumVouchersBinding

/**
 * All colours are read once from mContext when the adapter is built and reused for every row, so a
 * theme change needs a new adapter.
 */
class PromoForYouAdapter(val mContext: Context) :
    BaseAdapter<Platinum>() {
    /**
     * Every position takes this value as its view type, so all rows are either shimmer (-1) or
     * real cards at once.
     */
    var mLayoutType: Int = 1
    private var mSharedViewModel: SharedViewModel? = null
    /**
     * This red is used both for the border of a selected card and for the text of a validity line
     * that is close to expiry.
     */
    private var mRedStock =
        ContextCompat.getColor(mContext, R.color.pigment_red)
    private var mDefaultStock =
        ContextCompat.getColor(mContext, R.color.black5)
    private var mDefaultTitleColor =
        ContextCompat.getColor(mContext, R.color.black1_text)
    private var mDefaultDescColor =
        ContextCompat.getColor(mContext, R.color.gray_898989)
    private var mDisableTextColor =
        ContextCompat.getColor(mContext, R.color.black3)
    private var mDefaultValidityBgColor =
        ContextCompat.getColor(mContext, R.color.f4f4_1e20)
    private var mDisableValidityBgColor =
        ContextCompat.getColor(mContext, R.color.black5)
    /**
     * Used as the grey tint on the icon and on all three badge backgrounds of a disabled or
     * ineligible card.
     */
    private var mDisableBgTintColor: ColorStateList =
        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.grey22))

    /**
     * Calls no notify method, so the caller must refresh the list before the new type shows.
     */
    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            // -1 shows the shimmer placeholder
            -1 -> {
                viewHolder = ShimmerViewHolder(
                    ShimmerPlatinumVouchersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                viewHolder = ItemViewHolder(
                    RowPromoForYouBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                // Only real rows get the click listener from BaseAdapter, so tapping a shimmer
                // placeholder does nothing.
                viewHolder.binding.root.setOnClickListener(mClickListener)
            }
        }
        return viewHolder
    }

    /**
     * Picks the branch from the current mLayoutType, not from the holder, and casts the holder to
     * match. This relies on holders having been created while the same type was set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mLayoutType) {
            -1 -> {
                val shimmerVItemHolder: ShimmerViewHolder = holder as ShimmerViewHolder
                shimmerVItemHolder.startShimmer()
            }
            else -> {
                val itemViewHolder: ItemViewHolder = holder as ItemViewHolder
                // position indexes mItems directly, so it must be below the size of mItems.
                val platinum = mItems[position]
                itemViewHolder.bind(platinum)
            }
        }
    }

    override
    /**
     * Returns the same value for every position and uses 1 as the fallback if reading it throws.
     */
    fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }
    }

    /**
     * The defaults are copied from the freshly inflated views when the holder is created. bind can
     * then undo the grey styling when a recycled holder shows an enabled item.
     */
    inner class ItemViewHolder(val binding: RowPromoForYouBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val mDefaultIconAlpha = binding.ivVoucherIcon.alpha
        private val mDefaultIconTint = binding.ivVoucherIcon.imageTintList
        private val mDefaultCountTint = binding.tvVoucherCount.backgroundTintList
        private val mDefaultNewTint = binding.tvNew.backgroundTintList
        private val mDefaultCountNewTint = binding.tvVoucherCountNew.backgroundTintList

        fun bind(item: Platinum) {
            AppImageUtils().loadImageResource(
                mContext,
                binding.ivVoucherIcon,
                item.icon,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The icon shimmer is hidden whether the load fails or succeeds. Returning
                        // false lets Glide go on with its own handling of the target.
                        binding.shimmerViewIcon.stopShimmer()
                        binding.shimmerViewIcon.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ):
                            Boolean {
                        binding.shimmerViewIcon.stopShimmer()
                        binding.shimmerViewIcon.visibility = View.GONE
                        return false
                    }
                }
            )
            // For platinum items with redeemCount 0, the ribbon shows the count text. For example,
            // count 3 gives platinum_vouchers formatted with "3" in tvVoucherCountNew. Otherwise
            // the plain count badge shows instead. Non-platinum items show neither.
            if (item.type.equals("platinum", true)) {
                if (item.redeemCount == 0) {
                    binding.tvVoucherCount.visibility = View.GONE
                    binding.llPackRibbon.visibility = View.VISIBLE
                    binding.tvVoucherCountNew.text = mContext.getString(
                        R.string.platinum_vouchers, item.count.toString()
                    )
                } else {
                    binding.llPackRibbon.visibility = View.GONE
                    binding.tvVoucherCount.text = mContext.getString(
                        R.string.platinum_vouchers, item.count.toString()
                    )
                    binding.tvVoucherCount.visibility = View.VISIBLE
                }
            } else {
                binding.tvVoucherCount.visibility = View.GONE
                binding.llPackRibbon.visibility = View.GONE
            }
            // Resets the icon, badge tints, background and text colours before any styling,
            // because a recycled row may still carry the grey look of a disabled item.
            binding.ivVoucherIcon.clearColorFilter()
            binding.ivVoucherIcon.alpha = mDefaultIconAlpha
            binding.ivVoucherIcon.imageTintList = mDefaultIconTint
            binding.tvVoucherCount.backgroundTintList = mDefaultCountTint
            binding.tvNew.backgroundTintList = mDefaultNewTint
            binding.tvVoucherCountNew.backgroundTintList = mDefaultCountNewTint
            binding.layoutProfile.setBackgroundColor(
                mDefaultValidityBgColor
            )
            binding.tvVoucherTitle.text = item.title
            binding.tvVoucherTitle.setTextColor(mDefaultTitleColor)
            binding.tvVoucherDescription.text = item.description
            binding.tvVoucherDescription.setTextColor(mDefaultDescColor)
            val days = calculateDays(item)
            // The setting is parsed with toInt, so it must be a whole-number string. With no view
            // model or no setting, the threshold is 7.
            val referralValidity = mSharedViewModel?.availableSettingsObject?.PLATINUM_REFERRAL_VOUCHER_VALIDITY ?: "7"
            // Example with a threshold of 7: days = 10 shows the long expiry date in bold with a
            // clock icon. days = 3 shows a pink background and red italic text using the plural
            // eiods string. days = 1 or 0 uses the singular eiod.
            if (days >= referralValidity.toInt()) {
                val dateFormat: String? =
                    DateUtils().formatDate(
                        item.expires,
                        "yyyy-MM-dd", "MMMM dd, yyy"
                    )
                binding.layoutProfile.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext, R.color.f4f4_1e20
                    )
                )
                binding.tvValidityDate.text =
                    mContext.getString(R.string.valid_until, dateFormat)
                binding.tvValidityDate.typeface =
                    AppFonts.getInstance(binding.tvValidityDate.context).getTypeface(Typeface.BOLD)
                binding.tvValidityDate.setTextColor(mDefaultDescColor)
                binding.tvValidityDate.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_clock,
                    0, R.drawable.arrow_black_end, 0
                )
            } else {
                binding.layoutProfile.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext, R.color.light_pink_FDE8E9
                    )
                )
                binding.tvValidityDate.text =
                    mContext.getString(if (days > 1) R.string.eiods else R.string.eiod, days.toString())
                binding.tvValidityDate.typeface =
                    AppFonts.getInstance(binding.tvValidityDate.context).getTypeface(Typeface.ITALIC)
                binding.tvValidityDate.setTextColor(mRedStock)
                binding.tvValidityDate.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.stopwatch_red, 0, R.drawable.arrow_black_end, 0
                )
            }
            // Sets the default card border and Use button here, so that the selected and disabled
            // blocks below can override them.
            binding.mcvlayout.setStrokeColor(mDefaultStock)
            binding.btnUse.isEnabled = true
            binding.btnUse.text = mContext.getString(R.string.use)
            binding.btnUse.setTextColor(ContextCompat.getColor(mContext, R.color.selector_text_red))
            binding.btnUse.setBackgroundResource(R.drawable.bg_outline_button_style_red)
            // Here only the button text turns grey for disabled or ineligible platinum items.
            // Their background and enabled state are set in the last block.
            if (item.disabled) {
                binding.btnUse.setTextColor(ContextCompat.getColor(mContext, R.color.color_AAAAAA))
            } else if (!item.eligibleFlag && item.type.equals("platinum", true)) {
                binding.btnUse.setTextColor(ContextCompat.getColor(mContext, R.color.color_AAAAAA))
            }
            // A selected card gets a red border and a disabled button reading cancel. Selected
            // platinum cards then get red text on the solid orange background instead of grey
            // text.
            if (item.isSelected) {
                binding.mcvlayout.setStrokeColor(mRedStock)

                binding.btnUse.isEnabled = false
                binding.btnUse.setTextColor(ContextCompat.getColor(mContext, R.color.color_AAAAAA))
                binding.btnUse.text = mContext.getString(R.string.cancel)
                if (item.type.equals("platinum", true)) {
                    binding.btnUse.setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.selector_text_red
                        )
                    )
                    binding.btnUse.setBackgroundResource(R.drawable.bg_solid_orange_round)
                }
            }
            // This runs last, so a disabled item, or an ineligible platinum item, looks grey even
            // when selected. The button ends up disabled in both cases. Both branches apply the
            // same styling.
            if (item.disabled) {
                binding.tvVoucherTitle.setTextColor(mDisableTextColor)
                binding.tvVoucherDescription.setTextColor(mDisableTextColor)
                binding.tvValidityDate.setTextColor(mDisableTextColor)
                binding.layoutProfile.setBackgroundColor(mDisableValidityBgColor)
                binding.btnUse.setBackgroundResource(R.drawable.bg_outline_solid_gray_bg)
                binding.btnUse.isEnabled = false
                binding.ivVoucherIcon.setGrayColor(mDisableBgTintColor)
                binding.tvVoucherCount.backgroundTintList = mDisableBgTintColor
                binding.tvNew.backgroundTintList = mDisableBgTintColor
                binding.tvVoucherCountNew.backgroundTintList = mDisableBgTintColor
            } else if (!item.eligibleFlag && item.type.equals("platinum", true)) {
                binding.tvVoucherTitle.setTextColor(mDisableTextColor)
                binding.tvVoucherDescription.setTextColor(mDisableTextColor)
                binding.tvValidityDate.setTextColor(mDisableTextColor)
                binding.layoutProfile.setBackgroundColor(mDisableValidityBgColor)
                binding.btnUse.setBackgroundResource(R.drawable.bg_outline_solid_gray_bg)
                binding.btnUse.isEnabled = false
                binding.ivVoucherIcon.setGrayColor(mDisableBgTintColor)
                binding.tvVoucherCount.backgroundTintList = mDisableBgTintColor
                binding.tvNew.backgroundTintList = mDisableBgTintColor
                binding.tvVoucherCountNew.backgroundTintList = mDisableBgTintColor
            }
        }
    }

    /**
     * Zero saturation makes the image greyscale, and alpha 0.1 fades it. bind undoes all three
     * changes at the start of the next bind.
     */
    fun AppCompatImageView.setGrayColor(
        bgColorStateList: ColorStateList
    ) {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        alpha = 0.1f
        colorFilter = ColorMatrixColorFilter(colorMatrix)
        imageTintList = bgColorStateList
    }

    /**
     * Reformats expires into the same DATE_FORMAT_24 pattern before counting days. If the result
     * is null or any step throws, it returns 0, and bind then treats the item as near expiry.
     */
    private fun calculateDays(data: Platinum): Int {
        try {
            val formattedDate: String? = DateUtils().formatDate(
                data.expires,
                DateUtils.DATE_FORMAT_24, DateUtils.DATE_FORMAT_24
            )
            if (formattedDate != null) {
                return DateUtils().checkDaysDifference(formattedDate)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return 0
    }

    inner class ShimmerViewHolder(val binding: ShimmerPlatinumVouchersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun startShimmer() {
            binding.shimmerLayout.startShimmer()
        }
    }

    /**
     * Supplies the referral voucher validity used by bind. Rows bound before this call use the
     * default of 7.
     */
    fun setSharedViewModel(sharedViewModel: SharedViewModel?) {
        mSharedViewModel = sharedViewModel
    }

    /**
     * Matches the id without regard to case by upper-casing both sides, and returns false when no
     * item matches or an exception is caught. An item that is already selected is deselected only
     * if it is platinum. Either way that call returns true without touching other items.
     */
    fun updateSelection(
        selectedId: String,
        isSelectedChannel: Boolean? = null
    ): Boolean {
        try {
            val selectedItem =
                mItems.firstOrNull { it.id.uppercase() == selectedId.uppercase() }
                    ?: return false

            if (selectedItem.isSelected) {
                if (selectedItem.type.equals("platinum", true)) {
                    selectedItem.isSelected = false
                    notifyItemChanged(mItems.indexOf(selectedItem))
                }
                return true
            }

            // Clears selection only among items whose type equals the chosen item's type exactly.
            // This keeps at most one selected item per type, while items of different types can
            // stay selected together.
            mItems.forEachIndexed { index, promoItem ->
                if (promoItem.type == selectedItem.type && promoItem.isSelected) {
                    promoItem.isSelected = false
                    notifyItemChanged(index)
                }
            }

            // The flag is set after the loop, so the loop never sees the new selection and cannot
            // clear it.
            selectedItem.isSelected = true

            // A null channel leaves the item's previous isSelectedChannel unchanged.
            if (isSelectedChannel != null) {
                selectedItem.isSelectedChannel = isSelectedChannel
            }
            // The chosen item's row is refreshed last, after the rows that lost their selection.
            notifyItemChanged(mItems.indexOf(selectedItem))
            return true
        } catch (e: Exception) {
            TraceUtils.logException(e)
            return false
        }
    }

    /**
     * Compares type to "platinum" with exact case, unlike the ignore-case checks in bind. Only
     * items not already disabled are changed and refreshed, so calling this again leaves the rows
     * as they are.
     */
    fun disablePlatinumItems() {
        try {
            mItems.forEachIndexed { index, promoItem ->
                if (promoItem.type == "platinum" && !promoItem.disabled) {
                    promoItem.disabled = true
                    notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
}

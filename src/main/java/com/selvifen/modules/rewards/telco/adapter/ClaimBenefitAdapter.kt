/*
 * Shows a RecyclerView list that is either all benefit voucher rows or all shimmer placeholder
 * rows, depending on one layout type set from outside. Each benefit row formats the voucher's end
 * date, works out the days left and greys out and flags expired vouchers. It loads the voucher
 * icon while a shimmer plays over it. The expired flag is written onto the item during binding and
 * read later when the choose button is tapped, so a row must be bound before its click means
 * anything.
 */
package com.selvifen.modules.rewards.telco.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.activevouchers.model.VoucherBenefitData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemVoucherBenefitBinding
import com.ixranix.bimatri.databinding.ShimmerClaimBenefitListBinding
import com.ixranix.dynamicstrings.AppStrings

/**
 * context is used for resources, colours, strings and the icon load; mContext holds the same
 * value.
 */
class ClaimBenefitAdapter(val context: Context?) : BaseAdapter<VoucherBenefitData>() {

    var mItemClickListener: OnItemClickListener? = null
    /**
     * Returned for every position by getItemViewType; -1 makes shimmer rows and any other value,
     * including the default 1, makes benefit rows.
     */
    var mLayoutType: Int = 1
    var mJavaUtils: JavaUtils = JavaUtils()
    val mContext: Context? = context

    /**
     * Nothing is refreshed here, so rows already on screen keep their old type until the adapter
     * is notified.
     */
    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    /**
     * With a null listener, taps on the choose button do nothing.
     */
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder
        // Only -1 selects the placeholder layout; every other view type inflates a benefit row.
        if (viewType == -1) {
            val v: ShimmerClaimBenefitListBinding =
                ShimmerClaimBenefitListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            vh = ViewHolderShimmer(v)
        } else {
            val v: ItemVoucherBenefitBinding =
                ItemVoucherBenefitBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            vh = ViewHolder(v)
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the position, picks which bind runs.
        if (holder is ViewHolder) {
            holder.bind(position)
        } else if (holder is ViewHolderShimmer) {
            holder.bind()
        }
    }

    /**
     * Every position gets the same type, so one list never mixes shimmer and benefit rows.
     */
    override fun getItemViewType(position: Int): Int {
        return mLayoutType
    }

    inner class ViewHolder(val binding: ItemVoucherBenefitBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * These defaults are read from the freshly inflated views, so bind can undo the grey
         * expired colours when a recycled row shows a live voucher.
         */
        private val defaultTitleColors: ColorStateList = binding.tvVTitle.textColors
        private val defaultValidityColors: ColorStateList = binding.tvValidity.textColors
        private val defaultDaysLeftTint: ColorStateList? = binding.tvDaysLeft.backgroundTintList

        fun bind(position: Int) {

            // The same size goes into both width and height below, which keeps the icon square.
            val iconSize = mJavaUtils.getSizeByViewport(80, mContext)
            // mItems comes from BaseAdapter; position must be a valid index into it.
            val mItem = mItems[position]

            with(binding) {
                // Rows are recycled, so the expired overlay, expired colours and icon shimmer are
                // reset here before this item's state is applied.
                viewExpire.visibility = View.GONE
                tvVTitle.setTextColor(defaultTitleColors)
                tvValidity.setTextColor(defaultValidityColors)
                tvDaysLeft.backgroundTintList = defaultDaysLeftTint
                shimmerViewIcon.startShimmer()
                shimmerViewIcon.visibility = View.VISIBLE
                ivVoucherIcon.layoutParams.width = iconSize
                ivVoucherIcon.layoutParams.height = iconSize
                tvVTitle.text = mItem.benefitName

                // validTo is read as DATE_FORMAT_9 and written as DATE_FORMAT_6; a null result
                // becomes "", which hides the validity line below.
                val expiryDate = DateUtils()
                    .formatDate(
                        mItem.validTo,
                        DateUtils.DATE_FORMAT_9,
                        DateUtils.DATE_FORMAT_6
                    ) ?: ""

                // With a null mContext this whole block is skipped, so the validity line, the days
                // badge and isExpired keep whatever the recycled row had.
                mContext?.let {
                    if (expiryDate.trim().length > 0) {
                        SpannableUtils()
                            .setOoredoHeavyTextSpanStyle(
                                mContext,
                                tvValidity,
                                mContext.resources.getString(
                                    R.string.valid_until,
                                    expiryDate
                                ),
                                expiryDate,
                                R.color.black1
                            )
                        tvValidity.visibility = View.VISIBLE
                    } else {
                        tvValidity.visibility = View.GONE
                    }

                    // The difference comes back as text; blank text hides the badge, "-1" means
                    // expired, and any other value is shown as a count.
                    val daysRemaining = DateUtils()
                        .getDateDifference(
                            mItem.currentDateTime,
                            mItem.validTo,
                            DateUtils.DATE_FORMAT_9
                        )
                    if (daysRemaining.trim().length > 0) {
                        tvDaysLeft.visibility = View.VISIBLE
                        // "-1" marks a voucher that has already expired
                        if (daysRemaining == "-1") {
                            // The click handler reads this flag, so an expired row's button does
                            // nothing.
                            mItem.isExpired = true
                            tvDaysLeft.text = mContext.resources.getString(R.string.expired)
                            tvDaysLeft.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.gray10)
                            )
                            var colorAAAAAA =
                                ContextCompat.getColor(mContext, R.color.color_AAAAAA)
                            tvVTitle.setTextColor(colorAAAAAA)
                            tvValidity.setTextColor(colorAAAAAA)
                            // Replaces the span set a few lines up with the validuntil template,
                            // its [DATE] swapped for the date, in the grey colour.
                            SpannableUtils()
                                .setOoredoHeavyTextSpanStyle(
                                    mContext,
                                    tvValidity,
                                    mContext.resources.getString(R.string.validuntil)
                                        .replace("[DATE]", expiryDate, false),
                                    expiryDate,
                                    R.color.color_AAAAAA
                                )
                            viewExpire.visibility = View.VISIBLE
                        } else {
                            // "0" and "1" use the singular vms_day_left string; any other count,
                            // for example "5", uses vms_days_left with that number.
                            tvDaysLeft.text =
                                if (daysRemaining == "1" || daysRemaining == "0") AppStrings.getInstance()
                                    .getString(
                                        mContext,
                                        "vms_day_left",
                                        R.string.day_left1,
                                        daysRemaining
                                    ) else AppStrings.getInstance().getString(
                                    mContext,
                                    "vms_days_left",
                                    R.string.days_left1,
                                    daysRemaining
                                )
                            // Both the overlay and the flag are cleared because a recycled row may
                            // have shown an expired voucher.
                            viewExpire.visibility = View.GONE
                            mItem.isExpired = false
                        }
                    } else {
                        tvDaysLeft.visibility = View.GONE
                    }
                }

                // Blank or null URLs skip the load, e.g. "  " trims to "", and the shimmer started
                // above keeps running.
                if (!mItem.imageUrl?.trim().isNullOrEmpty()) {
                    context?.let {
                        // The same radius is passed for all four corner arguments that follow.
                        val cornerRadius = it.resources.getDimension(com.selvifen.common.R.dimen._16dp)
                        AppImageUtils().loadImageResourceRounderBottomCorner(
                            it,
                            ivVoucherIcon,
                            mItem.imageUrl,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // On failure the shimmer stops but stays visible, so it
                                    // remains over the icon as a static placeholder.
                                    shimmerViewIcon.stopShimmer()
                                    // Returning false lets Glide go on with its normal handling of
                                    // the failure.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Hiding the shimmer only once the image is ready keeps the
                                    // placeholder in view for the whole load.
                                    shimmerViewIcon.stopShimmer()
                                    shimmerViewIcon.visibility = View.GONE
                                    return false
                                }
                            },
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        )
                    }
                }


                // The lambda captures position and mItem from this bind, while isExpired is read
                // at tap time.
                btnChoose.setOnClickListener {
                    if (!mItem.isExpired) {
                        if (mItemClickListener != null) {
                            // The position is the one from the last bind, so it is stale if items
                            // moved without a rebind.
                            mItemClickListener!!.onItemClick(binding.btnChoose, position, mItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds a placeholder row with no item data.
     */
    inner class ViewHolderShimmer(val binding: ShimmerClaimBenefitListBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind() {
            // The animation is restarted on each bind, so recycled placeholders keep moving.
            binding?.svCBL?.startShimmer()
        }
    }

}

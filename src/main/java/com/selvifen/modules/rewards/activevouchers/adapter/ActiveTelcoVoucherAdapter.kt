/*
 * Binds active telco vouchers into a RecyclerView, either as full voucher rows or as shimmer
 * placeholders, depending on one layout type read by getItemViewType, onCreateViewHolder and
 * onBindViewHolder. Callers set the layout type, banner URL, expiry window, dialog flag and click
 * listener, and those values take effect the next time rows are bound. Each voucher row first
 * restores the default colors and visibilities, then fills title, count and validity date. It then
 * picks a days-left badge on one of two paths: virtual-managed vouchers use a string date
 * difference with "-1" and "-2" markers, and all others use calculateDays against expiryDays.
 * Last, it loads the banner and, for special packages, a ribbon tag, with shimmers covering both
 * loads until their images arrive.
 */
package com.selvifen.modules.rewards.activevouchers.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.activevouchers.VoucherDetail
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemActiveTelcoVoucherRewardBinding
import com.ixranix.bimatri.databinding.ShimmerActiveTelcoVoucherListBinding
import com.ixranix.dynamicstrings.AppStrings

@StabilityInferred(parameters = 0)
class ActiveTelcoVoucherAdapter<T>(aContext: Context) : BaseAdapter<T>() {

    /**
     * Read at click time by each row's listener, so a listener assigned after binding still
     * receives clicks from rows already on screen.
     */
    var mItemClickListener: OnItemClickListener? = null
    private var mContext: Context = aContext
    /**
     * 1 inflates and binds voucher rows and 2 binds shimmer placeholders; since getItemViewType
     * returns this for every position, the whole list is one kind at a time.
     */
    var mLayoutType = 1
    /**
     * When true, the voucher count label stays hidden on every row.
     */
    private var mFromDialog = false
    /**
     * Banner source for vouchers that are neither special packages nor virtual-managed; stays
     * empty until setBannerUrl gets a non-null value.
     */
    private var bannerUrl = ""
    /**
     * Upper bound of the days-left badge window on the non-virtual path; it is truncated by toInt,
     * so 7.9 allows up to 7 days.
     */
    private var expiryDays = 7f
    /**
     * Scales fixed design sizes to the current viewport for the banner and ribbon icon.
     */
    private var mJavaUtils = JavaUtils()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only 1 gives a voucher row; any other view type, 2 included, gives a shimmer holder.
        if (viewType == 1) {
            val binding: ItemActiveTelcoVoucherRewardBinding = ItemActiveTelcoVoucherRewardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ViewHolder(binding)
        } else {
            val binding: ShimmerActiveTelcoVoucherListBinding = ShimmerActiveTelcoVoucherListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ViewHolderShimmer(binding)
        }
    }


    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = aItemClickListener
    }

    /**
     * A null argument is ignored, so the previous URL is kept.
     */
    fun setBannerUrl(mbannerUrl: String?) {
        mbannerUrl?.let {
            this.bannerUrl = it
        }
    }

    /**
     * A null argument is ignored, so the previous window, 7 by default, is kept.
     */
    fun setExpiryDays(mexpiryDays: Float?) {
        mexpiryDays?.let {
            this.expiryDays = it
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder is cast according to the current mLayoutType, which must match the type the
        // holder was created with; a value other than 1 or 2 binds nothing.
        if (mLayoutType == 1)
            (holder as ActiveTelcoVoucherAdapter<T>.ViewHolder).bind(position)
        else if (mLayoutType == 2)
            (holder as ActiveTelcoVoucherAdapter<T>.ViewHolderShimmer).bind()
    }

    /**
     * Set layout type
     */
    fun setLayoutType(aLayoutType: Int) {
        // Nothing is notified here, so the caller must refresh the list for the new type to be
        // used.
        this.mLayoutType = aLayoutType
    }

    /**
     * Every position gets the same view type, namely the current mLayoutType.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return 1
    }

    inner class ViewHolder(val mBinding: ItemActiveTelcoVoucherRewardBinding) : RecyclerView.ViewHolder(
        mBinding.root
    ) {
        /**
         * Taken from the inflated layout when the holder is created, so bind can undo the grey
         * colors an expired or used voucher left on a recycled row.
         */
        private val mDefaultTitleColors = mBinding.tvVoucherTitle.textColors
        private val mDefaultValidityColors = mBinding.tvValidity.textColors
        private val mDefaultDaysLeftTint = mBinding.tvDaysLeft.backgroundTintList

        fun bind(position: Int) {
            mBinding.root.layoutParams.width = mWidth
            // Items that are not VoucherDetail leave the recycled row and its old click listener
            // untouched.
            if (mItems[position] is VoucherDetail) {
                val voucherDetail = mItems[position] as VoucherDetail
                // Expired styling is reset first, so only the branches below that detect an
                // expired or used voucher bring it back.
                mBinding.vexpire.visibility = View.GONE
                mBinding.tvVoucherTitle.setTextColor(mDefaultTitleColors)
                mBinding.tvValidity.setTextColor(mDefaultValidityColors)
                mBinding.tvDaysLeft.backgroundTintList = mDefaultDaysLeftTint
                // The click passes the position captured at bind time together with the voucher
                // bound to this row.
                itemView.setOnClickListener {
                    mItemClickListener?.onItemClick(
                        mBinding.root,
                        position,
                        voucherDetail
                    )
                }
                mBinding.tvVoucherTitle.text = voucherDetail.voucherTitle

                // The voucher count is shown only when not opened from a dialog and voucherSize is
                // non-empty. Otherwise it is hidden.
                mBinding.tvVoucherCount.visibility = View.GONE
                if (!mFromDialog) {
                    if (voucherDetail.voucherSize.isNotEmpty()) {
                        mBinding.tvVoucherCount.visibility = View.VISIBLE
                        mBinding.tvVoucherCount.text = mContext!!.resources.getString(
                            R.string.vouchercount,
                            voucherDetail.voucherSize
                        )
                    }
                }

                // endDate is converted from DATE_FORMAT_24 to DATE_FORMAT_15 for display; a null
                // result skips the validity text and every later validity recolor.
                val validityDate = DateUtils().formatDate(
                    voucherDetail.endDate,
                    DateUtils.DATE_FORMAT_24,
                    DateUtils.DATE_FORMAT_15
                )
                validityDate?.let {
                    SpannableUtils().setOoredoHeavyTextSpanStyle(
                        mContext!!,
                        mBinding.tvValidity,
                        mContext!!.resources.getString(R.string.valid_until, it),
                        it,
                        R.color.black1
                    )
                }

                // Virtual-managed vouchers compare two server-given timestamps as strings instead
                // of using calculateDays.
                if (voucherDetail.isVirtualManagement) {
                    var days: String
                    // The difference arrives as a string, which the branches below compare with
                    // fixed values rather than parse as a number.
                    var checkDiffDays =
                        DateUtils().getDateDifference(
                            voucherDetail.virtualCurrentDateTime,
                            voucherDetail.virtualExpiryDateTime,
                            DateUtils.DATE_FORMAT_9
                        )

                    // A CLAIMED status forces the "used" branch whatever the dates say; the
                    // comparison is case-sensitive.
                    voucherDetail.virtualStatus?.let {
                        if (it.equals("CLAIMED"))
                            checkDiffDays = "-2"
                    }

                    // A blank difference hides the badge and leaves full opacity.
                    if (checkDiffDays.trim().isNotEmpty()) {
                        mBinding.tvDaysLeft.visibility = View.VISIBLE
                        // "-1" marks an expired voucher: grey badge tint, grey title, grey
                        // validity with its date span and the expire overlay.
                        if (checkDiffDays == "-1") {
                            mBinding.tvDaysLeft.text =
                                mContext!!.resources.getString(R.string.expired)
                            mBinding.tvDaysLeft.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        mContext!!, R.color.color_AAAAAA
                                    )
                                )
                            mBinding.tvVoucherTitle.setTextColor(
                                ContextCompat.getColor(
                                    mBinding.tvDaysLeft.context,
                                    R.color.color_AAAAAA
                                )
                            )
                            validityDate?.let {
                                mBinding.tvValidity.setTextColor(
                                    ContextCompat.getColor(
                                        mBinding.tvDaysLeft.context,
                                        R.color.gray12
                                    )
                                )
                                SpannableUtils().setOoredoHeavyTextSpanStyle(
                                    mContext!!,
                                    mBinding.tvValidity,
                                    mContext!!.resources.getString(R.string.valid_until, it),
                                    it,
                                    R.color.color_AAAAAA
                                )
                            }
                            mBinding.vexpire.visibility = View.VISIBLE
                            // Opacity goes back to 1 because a recycled row may still carry the
                            // 0.4 of a used voucher.
                            mBinding.tvValidity.alpha = 1f
                            mBinding.tvVoucherTitle.alpha = 1f
                        } else if (checkDiffDays == "-2") {
                            mBinding.vexpire.visibility = View.GONE
                            mBinding.tvDaysLeft.text =
                                mContext!!.resources.getString(R.string.used)
                            mBinding.tvDaysLeft.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        mContext!!, R.color.black1
                                    )
                                )
                            mBinding.tvValidity.alpha = 0.4f
                            mBinding.tvVoucherTitle.alpha = 0.4f

                        } else {
                            // Any other difference is shown as a count, with opacity restored in
                            // case the row held a used voucher.
                            mBinding.tvValidity.alpha = 1f
                            mBinding.tvVoucherTitle.alpha = 1f
                            // "0" and "1" take the singular string and the rest take the plural,
                            // so "5" shows as five days left.
                            if (checkDiffDays == "1" || checkDiffDays == "0") {
                                days = "vms_day_left"
                                mBinding.tvDaysLeft.text =
                                    AppStrings.getInstance().getString(
                                        mContext!!, days, R.string.day_left1, checkDiffDays
                                    )
                            } else {
                                days = "vms_days_left"
                                mBinding.tvDaysLeft.text =
                                    AppStrings.getInstance().getString(
                                        mContext!!, days, R.string.days_left1, checkDiffDays
                                    )
                            }
                        }
                    } else {
                        mBinding.tvValidity.alpha = 1f
                        mBinding.tvVoucherTitle.alpha = 1f
                        mBinding.tvDaysLeft.visibility = View.GONE
                    }
                } else {
                    // Non-virtual vouchers use a whole-day difference; see calculateDays for the 0
                    // returned on failure.
                    val calDays = calculateDays(voucherDetail)
                    // With expiryDays 7, a value of 0 shows expires today, 1 uses the singular
                    // string, and 2 to 7 use the plural; 8 or more does not enter this branch.
                    if (calDays in 0..expiryDays.toInt()) {
                        mBinding.tvDaysLeft.visibility = View.VISIBLE
                        when (calDays) {
                            0 -> {
                                mBinding.tvDaysLeft.text =
                                    mContext!!.resources.getString(R.string.expirestoday)
                            }

                            1 -> {
                                mBinding.tvDaysLeft.text =
                                    mContext!!.resources.getString(
                                        R.string.day_left1,
                                        calDays.toString()
                                    )
                            }

                            else -> {
                                mBinding.tvDaysLeft.text =
                                    mContext!!.resources.getString(
                                        R.string.days_left1,
                                        calDays.toString()
                                    )
                            }
                        }
                    } else if (calDays < 0 && voucherDetail.isSplPackage) {
                        mBinding.tvDaysLeft.text = mContext!!.resources.getString(R.string.used)
                        mBinding.tvVoucherTitle.setTextColor(
                            ContextCompat.getColor(
                                mBinding.tvDaysLeft.context,
                                R.color.color_AAAAAA
                            )
                        )
                        validityDate?.let {
                            mBinding.tvValidity.setTextColor(
                                ContextCompat.getColor(
                                    mBinding.tvDaysLeft.context,
                                    R.color.gray12
                                )
                            )
                            SpannableUtils().setOoredoHeavyTextSpanStyle(
                                mContext!!,
                                mBinding.tvValidity,
                                mContext!!.resources.getString(R.string.valid_until, it),
                                it,
                                R.color.color_AAAAAA
                            )
                        }
                    } else if (calDays < 0) {
                        mBinding.tvDaysLeft.text =
                            mContext!!.resources.getString(R.string.expired)
                        mBinding.tvDaysLeft.visibility = View.VISIBLE
                        mBinding.tvDaysLeft.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    mContext!!, R.color.gray10
                                )
                            )
                        mBinding.tvVoucherTitle.setTextColor(
                            ContextCompat.getColor(
                                mBinding.tvDaysLeft.context,
                                R.color.color_AAAAAA
                            )
                        )
                        validityDate?.let {
                            mBinding.tvValidity.setTextColor(
                                ContextCompat.getColor(
                                    mBinding.tvDaysLeft.context,
                                    R.color.gray12
                                )
                            )
                            SpannableUtils().setOoredoHeavyTextSpanStyle(
                                mContext!!,
                                mBinding.tvValidity,
                                mContext!!.resources.getString(R.string.valid_until, it),
                                it,
                                R.color.color_AAAAAA
                            )
                        }
                        mBinding.vexpire.visibility = View.VISIBLE
                    }
                }

                //Added shimmer for Banner Image
                val lp = mBinding.ivBanner.layoutParams
                // The banner is sized from a 328 by 126 design box via getSizeByViewport, so its
                // aspect ratio stays fixed across screens.
                lp.width = mJavaUtils.getSizeByViewport(328,mContext as Context)
                lp.height = mJavaUtils.getSizeByViewport(126,mContext as Context)
                // The shimmer shows while the banner loads and is stopped from the request
                // callbacks below.
                mBinding.shimmerViewIcon.startShimmer()
                mBinding.shimmerViewIcon.visibility = View.VISIBLE
                // Plain vouchers use the adapter-wide bannerUrl, while special packages and
                // virtual-managed vouchers use their own icon; the trailing four values give one
                // corner a radius of _16dp and the rest 0.
                AppImageUtils().loadImageResourceRounderBottomCorner(
                    mContext!!,
                    mBinding.ivBanner, if (!voucherDetail.isSplPackage && !voucherDetail.isVirtualManagement)
                        bannerUrl else voucherDetail.icon, object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // On failure the shimmer stops animating but stays visible, unlike the
                            // success path, which also hides it; returning false lets Glide
                            // continue its default failure handling.
                            mBinding.shimmerViewIcon.stopShimmer()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Returning false lets Glide set the drawable on the target itself.
                            mBinding.shimmerViewIcon.stopShimmer()
                            mBinding.shimmerViewIcon.visibility = View.GONE
                            return false
                        }
                    }, 0f, mContext!!.resources.getDimension(
                        com.selvifen.common.R.dimen._16dp
                    ), 0f, 0f
                )

                // The tag is hidden first and shown only for special packages that have ribbon
                // text, so recycled rows do not keep an old ribbon.
                mBinding.llTag.visibility = View.GONE
                if (voucherDetail.isSplPackage) {
                    if (voucherDetail.ribbonText.isNotEmpty()) {
                        mBinding.tvRibbonTxt.text = voucherDetail.ribbonText
                        mBinding.tvRibbonTxt.setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
                        mBinding.llTag.visibility = View.VISIBLE
                    }

                    // The red tint and gift icon are applied whenever an icon exists, but the tag
                    // stays hidden unless ribbon text was also present.
                    if (voucherDetail.ribbonIcon.isNotEmpty()) {
                        mBinding.llTag.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext!!, R.color.red)
                        )
                        // The gift icon width is scaled from 13 design units; only the width is
                        // set here.
                        val imageSize = mJavaUtils.getSizeByViewport(13,mContext as Context)
                        mBinding.ivGift.layoutParams.width = imageSize
                        mBinding.shimmerViewGift.visibility = View.VISIBLE
                        AppImageUtils().loadImageResource(
                            mContext!!,
                            mBinding.ivGift, voucherDetail.ribbonIcon,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // The gift shimmer is hidden on both failure and success, so a
                                    // failed icon never leaves it spinning.
                                    mBinding.shimmerViewGift.stopShimmer()
                                    mBinding.shimmerViewGift.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    mBinding.shimmerViewGift.stopShimmer()
                                    mBinding.shimmerViewGift.visibility = View.GONE
                                    return false
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Calculate remaining days for the expiry of the voucher
     */
    private fun calculateDays(data: VoucherDetail): Int {
        // endDate is reformatted into its own format before the day difference is taken; the
        // result is then compared by bind with expiryDays.
        try {
            DateUtils().formatDate(
                data.endDate,
                DateUtils.DATE_FORMAT_24,
                DateUtils.DATE_FORMAT_24
            )?.let {
                return DateUtils().checkDaysDifferenceOnly(it)
            }
        } catch (e: Exception) {
            // Any exception, like a null formatted date, ends with 0, which bind shows as expiring
            // today.
            TraceUtils.logException(e)
        }

        return 0
    }

    /**
     * Set to adapter to know about previous screen is Dialog or not
     */
    fun setFrom(fromDialog: Boolean) {
        // The value is read only in bind, so rows already on screen change only after the list is
        // rebound.
        mFromDialog = fromDialog
    }

    /**
     * Placeholder holder whose shimmer content comes entirely from its layout, so bind has nothing
     * to fill.
     */
    inner class ViewHolderShimmer(val binding: ShimmerActiveTelcoVoucherListBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind() {

        }
    }

    inner class ViewHolderData(val binding: ItemActiveTelcoVoucherRewardBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind() {
            binding.apply {
                cvRow
            }
        }
    }
}

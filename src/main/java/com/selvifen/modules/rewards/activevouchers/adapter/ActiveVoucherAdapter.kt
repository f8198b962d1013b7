/*
 * Feeds a RecyclerView with either voucher cards or shimmer placeholder rows, and one layout
 * applies to the whole list through mLayoutType. ViewHolder.bind fills each card according to the
 * runtime type of the item at that position: Campaign, IMPoinActiveVoucherData or SplPackageList.
 * Each type maps its own title, image, expiry text and status badge onto the same
 * ItemActiveVoucherRewardBinding. Images load through AppImageUtils with Glide listeners that stop
 * the icon shimmer once loading ends. DateUtils supplies remaining-day counts, which decide
 * whether a row shows a days-left badge, an expired overlay or neither, and taps are forwarded
 * with the bound item to mItemClickListener.
 */
package com.selvifen.modules.rewards.activevouchers.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.datamodels.SplPackageList
import com.selvifen.extensions.gone
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.activevouchers.model.Campaign
import com.selvifen.modules.rewards.activevouchers.model.IMPoinActiveVoucherData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemActiveVoucherRewardBinding
import com.ixranix.bimatri.databinding.RowShimmerImpoinBinding
import kotlin.math.max

/**
 * T is unconstrained, so item types are only checked inside ViewHolder.bind, and a card is only
 * filled when its item is one of the three handled types.
 */
class ActiveVoucherAdapter<T>(aContext: Context) :
    BaseAdapter<T>() {
    /**
     * Receives row taps together with the bound item; while it is null, taps on rows do nothing.
     */
    var mItemClickListener: OnItemClickListener? = null
    private var mContext = aContext
    /**
     * A value of 1 selects voucher cards and 2 selects shimmer placeholders. It applies to every
     * position because getItemViewType returns it unchanged, and onBindViewHolder casts holders by
     * the same value.
     */
    var mLayoutType = 1
    /**
     * Used on each bind to size the gift icon relative to the viewport.
     */
    private var mJavaUtils = JavaUtils()

    /**
     * View type 1 builds a voucher card holder, and any other value builds a shimmer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val binding =
                ItemActiveVoucherRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolder(binding)
        } else {
            val binding =
                RowShimmerImpoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolderShimmer(binding)
        }
        return holder
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        mItemClickListener = aItemClickListener
    }

    /**
     * The holder is cast by the current mLayoutType rather than by the holder's own class, so this
     * depends on the holder having been created for that same value. Values other than 1 and 2
     * leave the row unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mLayoutType == 1) {
            (holder as ActiveVoucherAdapter<T>.ViewHolder).bind(position)
        } else if (mLayoutType == 2) (holder as ActiveVoucherAdapter<T>.ViewHolderShimmer).bind()
    }
    
    /**
     * This only updates the field, so rows that are already bound do not change from this call
     * alone.
     */
    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    /**
     * All positions get the same type, so cards and shimmer rows never appear together in one
     * list. The catch path falls back to the card type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }
    }

    /**
     * Holds one card binding and fills it for whichever supported item type sits at the bound
     * position.
     */
    inner class ViewHolder(val mBinding: ItemActiveVoucherRewardBinding) : RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Read once when the holder is created, so the 1..7 days branch can restore the layout's
         * original badge tint on a reused holder that was tinted black or grey for a used or
         * expired voucher.
         */
        private val defaultVoucherLeftTint = mBinding.tvVoucherLeft.backgroundTintList
        fun bind(position: Int) {
            // mWidth and mItems are inherited from BaseAdapter, and every card is forced to the
            // same width.
            mBinding.root.layoutParams.width = mWidth
            // The gift icon width comes from getSizeByViewport(13, mContext) and is recomputed on
            // every bind.
            val giftSize = mJavaUtils.getSizeByViewport(13, mContext)
            mBinding.ivGift.layoutParams.width = giftSize
            if (mItems[position] is Campaign) {
                val data = mItems[position] as Campaign
                // The listener captures this bind's position and item, so a tap reports what was
                // shown when the row was last bound.
                itemView.setOnClickListener {
                    if (null != mItemClickListener) mItemClickListener?.onItemClick(mBinding.root, position,data)
                }
                mBinding.tvVoucherTitle.text = data.promotiondata?.title ?: ""
                // end_date is read in the yyyy-MM-dd'T'HH:mm:ss pattern and shown as day, full
                // month name and year.
                val eDate = DateUtils().formatDate(
                    data.end_date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy"
                )
                mBinding.tvVoucherDate.text = eDate

                // A missing preview_image becomes an empty path. On failure the icon shimmer stops
                // but stays visible, and on success it is hidden. Returning false lets Glide still
                // apply the result or the error to the ImageView.
                AppImageUtils().loadImageResource(
                    mContext, mBinding.ivIcon, data.promotiondata?.preview_image ?: "",
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                            mBinding.shimmerViewIcon.stopShimmer()
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            mBinding.shimmerViewIcon.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            return false
                        }

                    })


                // Sets the days-left badge and the expired overlay from the campaign's status and
                // remaining days, before the ribbon is set.
                checkStatusConditions(data)

                // Campaign rows always show the ribbon with the free label and the voucher gift
                // icon, whatever their status.
                mBinding.llTag.visibility = View.VISIBLE
                mBinding.tvRibbonTxt.text = mContext.resources.getString(R.string.free)
                mBinding.ivGift.setImageResource(R.drawable.voucher)

            } else if (mItems[position] is IMPoinActiveVoucherData) {
                val data = mItems[position] as IMPoinActiveVoucherData
                itemView.setOnClickListener {
                    if (null != mItemClickListener) mItemClickListener?.onItemClick(mBinding.root, position, data)
                }
                mBinding.tvVoucherTitle.text = data.productName

                // IMPoin expiry dates use slashes and a space before the time, so the input
                // pattern differs from the Campaign one.
                val eDate = DateUtils().formatDate(
                    data.voucherExpiryDate, "yyyy/MM/dd HH:mm:ss", "dd MMMM yyyy")
                mBinding.tvVoucherDate.text = eDate

                AppImageUtils().loadImageResource(
                    mContext, mBinding.ivIcon, data.productImageUrl,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                            mBinding.shimmerViewIcon.stopShimmer()
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            mBinding.shimmerViewIcon.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            return false
                        }
                    })

                mBinding.ivGift.setImageResource(R.drawable.voucher)
                // The status picks the badge. ACTIVE depends on the days remaining, and CLAIMED
                // shows a black used badge. Any other value, including null, is shown as expired
                // with a grey badge and the ribbon hidden.
                when (data.voucherStatus) {
                    "ACTIVE" -> {
                        // Only CODE vouchers show their code in the ribbon. INVISIBLE keeps the
                        // ribbon's space so the title and date do not shift.
                        if (data.voucherType=="CODE") {
                            mBinding.llTag.visibility = View.VISIBLE
                            mBinding.tvRibbonTxt.text = data.voucherCode
                        }else{
                            mBinding.llTag.visibility = View.INVISIBLE
                        }
                        // Days are counted the same way as in calculateDays. The expiry is
                        // reformatted into a date string and a time string, and both go to
                        // checkDaysDifference. Any parsing or substring exception is logged, and
                        // the badge keeps the state set before it.
                        try {
                            val formattedDate = DateUtils().formatDate(
                                data.voucherExpiryDate, DateUtils.DATE_FORMAT_9, DateUtils.DATE_FORMAT_24)
                            val formattedTime = DateUtils().formatDate(
                                data.voucherExpiryDate, DateUtils.DATE_FORMAT_9, DateUtils.DATE_FORMAT_26
                            )
                            // Keeps the text from index 11 onward. A shorter string throws
                            // StringIndexOutOfBoundsException, which the catch below logs.
                            val timeToConvert = if(formattedTime!= null) formattedTime.substring(11)
                            else null
                            // If either reformat returns null, daysLeftInt stays null, and the let
                            // below skips every badge change.
                            val daysLeftInt = if (formattedDate != null && timeToConvert != null)
                                DateUtils().checkDaysDifference(formattedDate, timeToConvert) else null
                            daysLeftInt?.let { dateLeft ->
                                val daysLeft = max(0, dateLeft)
                                when (daysLeft) {
                                    // With zero days left, the ribbon is hidden even for CODE
                                    // vouchers, and a disabled expired badge appears over the
                                    // overlay.
                                    0 -> {
                                        mBinding.llTag.visibility = View.GONE
                                        mBinding.vexpire.visibility = View.VISIBLE
                                        mBinding.tvVoucherLeft.apply {
                                            visibility = View.VISIBLE
                                            text = mContext.resources.getString(R.string.expired)
                                            isEnabled = false
                                        }
                                    }

                                    in 1..7 -> {
                                        // From one to seven days left, for example 5, the
                                        // days_left string is formatted with "5". The layout's
                                        // original tint is restored, and the ribbon keeps the
                                        // visibility chosen by the CODE check above.
                                        mBinding.vexpire.visibility = View.GONE
                                        mBinding.tvVoucherLeft.apply {
                                            visibility = View.VISIBLE
                                            isEnabled = true
                                            backgroundTintList = defaultVoucherLeftTint
                                            text = mContext.resources.getString(
                                                R.string.days_left, daysLeft.toString())
                                        }
                                    }

                                    else -> {
                                        // With more than seven days left, there is no countdown
                                        // badge, and the ribbon is made visible even for non-CODE
                                        // vouchers.
                                        mBinding.llTag.visibility = View.VISIBLE
                                        mBinding.vexpire.visibility = View.GONE
                                        mBinding.tvVoucherLeft.gone()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            TraceUtils.logException(e)
                        }
                    }
                    "CLAIMED" -> {
                        if (data.voucherType=="CODE") {
                            mBinding.llTag.visibility = View.VISIBLE
                            mBinding.tvRibbonTxt.text = data.voucherCode
                        }else{
                            mBinding.llTag.visibility = View.INVISIBLE
                        }
                        // Claimed vouchers reuse the expired overlay, but the badge is labelled as
                        // used and disabled.
                        mBinding.vexpire.visibility = View.VISIBLE
                        mBinding.tvVoucherLeft.apply {
                            visibility = View.VISIBLE
                            text = mContext.resources.getString(R.string.used)
                            isEnabled = false
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    mContext, R.color.black1
                                )
                            )
                        }
                    }
                    else -> {
                        mBinding.llTag.visibility = View.GONE
                        mBinding.vexpire.visibility = View.VISIBLE
                            mBinding.tvVoucherLeft.apply {
                                visibility = View.VISIBLE
                                text = mContext.resources.getString(R.string.expired)
                                backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        mContext, R.color.grey5
                                    )
                                )
                            }
                        }
                }
            } else if (mItems[position] is SplPackageList) {
                // FIT_XY stretches the telco banner to the icon bounds. The ribbon starts hidden
                // and only reappears below if ribbonText is non-blank.
                mBinding.ivIcon.scaleType = ImageView.ScaleType.FIT_XY
                mBinding.llTag.visibility = View.GONE
                val data = mItems[position] as SplPackageList
                itemView.setOnClickListener {
                    if (null != mItemClickListener) mItemClickListener?.onItemClick(mBinding.root, position, data)
                }
                // Missing attributes give an empty title, and the same null-to-empty fallback is
                // used for the banner path.
                mBinding.tvVoucherTitle.text = data.attributes?.description ?: ""

                AppImageUtils().loadImageResource(
                    mContext, mBinding.ivIcon, data.attributes?.telcoBanner ?: "",
                    object : RequestListener<Drawable> {
                        // Only the shimmer animation stops here; the shimmer view stays visible
                        // over a failed banner.
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Drawable?>?, isFirstResource: Boolean
                        ): Boolean {
                            mBinding.shimmerViewIcon.stopShimmer()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mBinding.shimmerViewIcon.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            return false
                        }
                    })

                // validityDate is day.month.year separated by dots, and it is displayed in the
                // same long form as the other types.
                val eDate = DateUtils().formatDate(
                    data.attributes?.validityDate,
                    "dd.MM.yyyy",
                    "dd MMMM yyyy"
                )
                mBinding.tvVoucherDate.text = eDate

                val formattedDate = DateUtils().formatDate(
                    data.attributes?.validityDate ?: null,
                    DateUtils.DATE_FORMAT_29, DateUtils.DATE_FORMAT_24
                )
                formattedDate?.let {
                    DateUtils().checkDaysDifference(it)
                }

                // The ribbon styling below only applies when attributes is not null: a red tint,
                // white text, and the gift icon resized again.
                data.attributes?.let {
                    mBinding.llTag.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext, R.color.red
                            )
                        )
                    val giftSize = mJavaUtils.getSizeByViewport(13, mContext)
                    mBinding.ivGift.layoutParams.width = giftSize
                    // Null, empty or whitespace-only ribbonText keeps the ribbon hidden, as set at
                    // the start of this branch.
                    if (it.ribbonText?.trim()?.isNotEmpty() == true) {
                        mBinding.tvRibbonTxt.apply {
                            text = it.ribbonText
                            setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        }
                        mBinding.llTag.visibility = View.VISIBLE
                    }
                    // A ribbon icon replaces the voucher gift image. Its own shimmer is shown
                    // while loading and hidden on either outcome, unlike the main icon shimmer,
                    // which stays visible after a failure.
                    it.ribbonIcon?.let { iconImage ->
                        mBinding.shimmerViewGift.visibility = View.VISIBLE
                        AppImageUtils().loadImageResource(mContext, mBinding.ivGift,
                            iconImage,object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                   mBinding.shimmerViewGift.apply {
                                        stopShimmer()
                                        visibility = View.GONE
                                    }
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    mBinding.shimmerViewGift.apply {
                                        stopShimmer()
                                        visibility = View.GONE
                                    }
                                    return false
                                }

                            })

                        }
                }
            }
        }
        /**
         * Campaign rules, with d = calculateDays. Status 1 with d of 1 or 2 shows "d days left".
         * Any status other than 3 with d above 0 hides the badge and overlay, so status 1 with d =
         * 5 lands here. Everything else shows the grey expired badge over the overlay: status 3,
         * or d of 0 or less, which includes every parse failure. calculateDays is evaluated again
         * at each use in the conditions and the text.
         */
        private fun checkStatusConditions(data: Campaign) {
            if (data.status.equals("1", ignoreCase = true) && calculateDays(data) <= 2 && calculateDays(data)>0) {
                mBinding.tvVoucherLeft.apply {
                    visibility = View.VISIBLE
                    text = mContext.resources.getString(
                        R.string.days_left,
                        calculateDays(data).toString()
                    )
                }
            } else if (!data.status.equals(
                    "3",
                    ignoreCase = true
                ) && calculateDays(data) > 0
            ) {
                data.status.equals("2", ignoreCase = true)
                mBinding.vexpire.visibility = View.GONE
                mBinding.tvVoucherLeft.gone()
            } else {
                mBinding.vexpire.visibility = View.VISIBLE
                mBinding.tvVoucherLeft.apply {
                    visibility = View.VISIBLE
                    text = mContext.resources.getString(R.string.expired)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext,
                            R.color.grey5
                        )
                    )
                }
            }
        }

    }

    /**
     * Returns the whole days until the campaign's end_date. The result is 0 when any formatting
     * step returns null (the !! then throws) or when anything else throws. checkStatusConditions
     * therefore treats an unreadable date as expired.
     */
    private fun calculateDays(data:Campaign): Int {
        return try {
            var dateToConvert: String? =null
            val formattedTimestampDate =
                DateUtils().formatDate(data.end_date, DateUtils.DATE_FORMAT_9, DateUtils.DATE_FORMAT_24)
            val formattedTime=  DateUtils().formatDate(data.end_date,DateUtils.DATE_FORMAT_9, DateUtils.DATE_FORMAT_26)
            dateToConvert = if(formattedTime!= null) formattedTime.substring(11)
            else null
            // The date string is parsed again from DATE_FORMAT_25 back into DATE_FORMAT_24 before
            // the difference is computed. It only runs when both earlier results are non-null.
            val formattedDate = if (formattedTimestampDate != null && dateToConvert != null) DateUtils().formatDate(formattedTimestampDate,DateUtils.DATE_FORMAT_25,DateUtils.DATE_FORMAT_24)
            else null
           val daysLast = if (formattedDate!= null && dateToConvert != null)
                DateUtils().checkDaysDifference(formattedDate,dateToConvert) else null
            daysLast!!
        } catch (e: Exception) {
            TraceUtils.logException(e)
            0
        }
    }

    /**
     * Placeholder row used whenever mLayoutType is not 1. It carries no item data, and its bind
     * does not touch mItems.
     */
    inner class ViewHolderShimmer(val binding: RowShimmerImpoinBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.svRSH
        }
    }
}

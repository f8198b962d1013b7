/*
 * Lists voucher campaigns as fixed-size cards with a title, a remote image, an availability
 * progress bar and a claim label. The claim text and availability colours come from a CampainInfo
 * held by the adapter and supplied through setInfo. That info must be set before binding for those
 * parts to show; without it the claim text is cleared and setProgressColor is skipped. Each bind
 * reads the campaign by position, fills the card, starts the image load and then lets
 * setProgressColor pick the bar colour and text.
 */
package com.selvifen.templates.hyperpersonalization.adapters

import android.content.Context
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
import com.selvifen.controls.CustomTextView
import com.selvifen.dataclass.Campaign
import com.selvifen.dataclass.CampainInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemAllVouchersBinding

class HPVouchersAdapter(aContext: Context) : BaseAdapter<Campaign>() {
    /**
     * Image height is scaled from 92 by viewport once and applied to every card in
     * onCreateViewHolder.
     */
    private var mImageHeight = JavaUtils().getSizeByViewport(92,aContext)
    private var mContext: Context = aContext
    private var info: CampainInfo? = null
    /**
     * Colours are resolved once here so setProgressColor does not look them up on every bind.
     */
    private val redColor = ContextCompat.getColor(aContext, R.color.pigment_red)
    private val blackColor= ContextCompat.getColor(mContext,R.color.black1)
    private val yellowColor= ContextCompat.getColor(mContext,R.color.yellow_FFD500)
    private val blueColor= ContextCompat.getColor(mContext,R.color.toast_icon_color)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAllVouchersBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.root.setOnClickListener(mClickListener)
        binding.root.layoutParams.width = mWidth
        binding.root.layoutParams.height = mHeight
        binding.cvAllVoucher.layoutParams.height = mImageHeight
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    /**
     * Stores the info shared by every later bind; cards already bound keep their old text until
     * rebound.
     */
    fun setInfo(info: CampainInfo) {
        this.info = info
    }

    inner class ViewHolder(val mBinding: ItemAllVouchersBinding) :
        RecyclerView.ViewHolder(
            mBinding.root
        ) {
        fun bind(position: Int) {
            val items: Campaign = mItems[position] as Campaign
            // The campaign is kept as the card's tag so code holding only the view can tell which
            // item it shows.
            mBinding.cvVoucher.tag = items
            mBinding.tvVoucherTitle.text = items.title
            // A null voucher count gives a max of 0 and a null available count a progress of 0;
            // the progress change is animated.
            mBinding.progressVoucher.max = items.vouchercount ?: 0
            mBinding.progressVoucher.setProgressCompat(items.available_vouchers ?: 0, true)
            AppImageUtils().loadImageResource(
                mContext, mBinding.ivAllVoucher, items.detail_image,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        // Failure only stops the shimmer, leaving it visible.
                        mBinding.shimmerViewIcon.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        mBinding.shimmerViewIcon.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                }
            )
            mBinding.tvVoucherClaim.text = info?.voucher_link_title
            info?.let {
                setProgressColor(
                    mBinding.progressVoucher,
                    mBinding.tvVoucherAvailable,
                    it,
                    items.available_vouchers ?: 0
                )
            }
        }
    }

    // Colours the progress and text by how few vouchers are left (red, then orange thresholds)
    fun setProgressColor(
        progressVoucher: LinearProgressIndicator, tvVoucherAvailable: CustomTextView, info: CampainInfo, availableVouchers: Int
    ) {
        try {
            // The pattern is the literal text $$N, replaced by the count, so with 3 left the
            // message shows 3 in its place; only the red and orange branches use it.
            val text = info.onlyleft.replace("$\$N", availableVouchers.toString())
            // At zero or below only the text changes; bar and text colours keep whatever the view
            // had before.
            if (availableVouchers <= 0) {
                tvVoucherAvailable.text = info.no_voucher_left
                return
            }
            // Thresholds are parsed from strings; a missing or non-numeric one becomes 0, which
            // never matches a positive count. With red 5 and orange 20, a count of 3 goes red, 12
            // goes yellow and 50 goes blue with the plain available text.
            if (availableVouchers <= (info.voucher_count_red?.toIntOrNull() ?: 0)) {
                progressVoucher.setIndicatorColor(redColor)
                tvVoucherAvailable.setTextColor(blackColor)
                tvVoucherAvailable.text = text
            } else if (availableVouchers <= (info.voucher_count_orange?.toIntOrNull() ?: 0)) {
                progressVoucher.setIndicatorColor(yellowColor)
                tvVoucherAvailable.setTextColor(blackColor)
                tvVoucherAvailable.text = text
            } else {
                progressVoucher.setIndicatorColor(blueColor)
                tvVoucherAvailable.setTextColor(blackColor)
                tvVoucherAvailable.text = info.available
            }
        } catch (e: Exception) {
            // Any exception in the block is logged rather than thrown, leaving the views as far as
            // they were updated.
            TraceUtils.logException(e)
        }
    }

}

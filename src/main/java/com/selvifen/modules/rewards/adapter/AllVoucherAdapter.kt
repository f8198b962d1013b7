/*
 * Shows a list of Campaign items as voucher cards in a RecyclerView, or as shimmer placeholder
 * rows while they load. One adapter-wide mode, mLayoutType, sets both the view type returned for
 * every position and the branch onBindViewHolder takes, so the mode and the created holders must
 * agree. Each card loads its detail image and an optional ribbon icon through AppImageUtils, with
 * Glide listeners that stop or hide the matching shimmer views. The shared Info given to setInfo
 * supplies the claim label and drives progress colouring, and card clicks go to the listener from
 * setOnItemClickListener.
 */
package com.selvifen.modules.rewards.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.model.Campaign
import com.selvifen.modules.rewards.model.Info
import com.selvifen.modules.rewards.utils.VoucherUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemAllVouchersBinding
import com.ixranix.bimatri.databinding.RowShimmerImpoinBinding

class AllVoucherAdapter constructor(aContext: Context) : BaseAdapter<Campaign>() {
    private var mContext: Context = aContext
    private var info: Info? = null
    /**
     * One VoucherUtils is created per adapter and reused for every bind.
     */
    private var mVoucherUtils: VoucherUtils = VoucherUtils(aContext)
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * 1 means loaded cards and -1 means shimmer rows; the same value applies to every position.
     */
    var mLayoutType: Int = 1
    /**
     * Computed once at construction from 92 via getSizeByViewport, then applied to each new card's
     * image container.
     */
    private var mImageHeight : Int = JavaUtils().getSizeByViewport(92,aContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, which returns mLayoutType, so -1 makes every row a
        // placeholder.
        if (viewType == -1) { // shimmer placeholder
            return ViewHolderShimmer(
                RowShimmerImpoinBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        // Any other view type builds a card sized from the base adapter's mWidth and mHeight.
        return ViewHolder(
            ItemAllVouchersBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ).apply {
            mBinding.root.setOnClickListener(mClickListener)
            mBinding.root.layoutParams.width = mWidth
            mBinding.root.layoutParams.height = mHeight
            mBinding.cvAllVoucher.layoutParams.height = mImageHeight
        }
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        mItemClickListener = aItemClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch follows the current mode, not the holder's class, so the mode must match the
        // one used when the holder was created or the cast below meets the other holder class; any
        // value other than 1 or -1 binds nothing.
        when (mLayoutType) {
            1 -> { // loaded
                val mViewHolder = holder as ViewHolder
                mViewHolder.bind(position)
            }

            -1 -> { // shimmer
                val mViewHolderShimmer = holder as ViewHolderShimmer
                mViewHolderShimmer.bind()
            }
        }
    }

    inner class ViewHolder(val mBinding: ItemAllVouchersBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int) {
            // Assumes the base adapter's mItems is set and position is within it.
            val campaign = mItems!![position] as Campaign
            // Set on every bind so the click reports this row's position and campaign; it replaces
            // the listener attached in onCreateViewHolder.
            mBinding.root.setOnClickListener {
                mItemClickListener?.onItemClick(mBinding.root, position, campaign)
            }
            mBinding.cvVoucher.tag = campaign
            mBinding.tvVoucherTitle.text = campaign.title
            // Null counts become 0; for example 3 available of 10 animates the bar to 30 percent.
            mBinding.progressVoucher.max = campaign.vouchercount ?: 0
            mBinding.progressVoucher.setProgressCompat(campaign.availableVouchers ?: 0, true)

            AppImageUtils().loadImageResource(
                mContext,
                mBinding.ivAllVoucher,
                campaign.detail_image,
                object : RequestListener<Drawable> {

                    // Stops the icon shimmer but leaves it visible; returning false lets Glide
                    // apply its own failure handling to the target.
                    override fun onLoadFailed(
                        aE: GlideException?, aModel: Any?, aTarget: Target<Drawable>?, aIsFirstResource: Boolean
                    ): Boolean {
                        mBinding.shimmerViewIcon.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        aResource: Drawable?, aModel: Any?, aTarget: Target<Drawable>?, aDataSource: DataSource?, aIsFirstResource: Boolean
                    ): Boolean {
                        mBinding.shimmerViewIcon.stopShimmer()
                        mBinding.shimmerViewIcon.visibility = View.GONE
                        return false
                    }
                })

            // Until setInfo is called, info is null, so the claim text is cleared and progress
            // colouring is skipped.
            mBinding.tvVoucherClaim.text = info?.voucher_link_title
            info?.let {
                mVoucherUtils.setProgressColor(
                    mContext, mBinding.progressVoucher, mBinding.tvVoucherAvailable, it, campaign.availableVouchers ?: 0
                )
            }

            // extra info
            mBinding.llRibbonTag.visibility = View.GONE
            // Holders are recycled, so any earlier gift request and drawable are cleared first;
            // without this a previous campaign's icon could appear on a row without one.
            Glide.with(mContext).clear(mBinding.ivGift)
            mBinding.ivGift.setImageDrawable(null)
            campaign.extraInfo?.let { extraInfo ->
                // size the gift icon relative to the viewport
                val giftWidth: Int = JavaUtils().getSizeByViewport(13, mContext)
                mBinding.ivGift.layoutParams.width = giftWidth

                // set ribbon text
                extraInfo.ribbonText?.let {
                    // Blank or whitespace-only text keeps the ribbon hidden; non-blank text is
                    // shown untrimmed.
                    if (it.trim().isNotEmpty()){
                        mBinding.tvRibbonTxt.text = extraInfo.ribbonText
                        mBinding.llRibbonTag.visibility = View.VISIBLE
                    }
                }
                // ribbon icon
                extraInfo.ribbonIcon?.let {
                    // Shown for each icon load and hidden again in either callback.
                    mBinding.shimmerViewGift.visibility = View.VISIBLE
                    AppImageUtils().loadImageResource(
                        mContext,
                        mBinding.ivGift,
                        extraInfo.ribbonIcon,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                mBinding.shimmerViewGift.stopShimmer()
                                mBinding.shimmerViewGift.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                mBinding.shimmerViewGift.stopShimmer()
                                mBinding.shimmerViewGift.visibility = View.GONE
                                return false
                            }

                        }
                    )
                }

            }
        }
    }

    /**
     * Binds nothing; the inflated layout alone provides the placeholder look.
     */
    inner class ViewHolderShimmer(val binding: RowShimmerImpoinBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {

        }
    }

    /**
     * Returns the same mode for all positions; 1 is the fallback if an exception is caught.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            return 1
        }
    }

    /**
     * Does not notify the adapter, so the new info only appears on rows bound afterwards.
     */
    fun setInfo(info: Info) {
        this.info = info
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

}

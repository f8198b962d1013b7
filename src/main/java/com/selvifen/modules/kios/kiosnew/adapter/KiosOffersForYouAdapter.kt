/*
 * Shows banner offers in a RecyclerView as full-width list cards, fixed-width grid cards or
 * shimmer placeholders, picked by one layout type that applies to every row. Call setLayoutType
 * before rows are created; getItemViewType then returns that value so creation and binding agree
 * on the holder class. Card and image sizes are computed once, when the adapter is constructed,
 * and applied to each inflated view. Binding reads the inherited mItems, fills title and expiry,
 * loads an image through AppImageUtils, and hides the card's shimmer when Glide reports either
 * outcome.
 */
package com.selvifen.modules.kios.kiosnew.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.common.R
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.ItemKiosOfferGridBinding
import com.ixranix.bimatri.databinding.ItemKiosOfferListBinding
import com.ixranix.bimatri.databinding.ShimmerKiosOfferListBinding

class KiosOffersForYouAdapter<T>(aContext: Context) : BaseAdapter<T>() {

    private var mItemClickListener: OnItemClickListener? = null
    private var mContext: Context = aContext
    /**
     * Starts at -1, so rows created before setLayoutType is called fall into the shimmer branch of
     * onCreateViewHolder.
     */
    private var mLayoutType = -1

    private val mJavaUtils = JavaUtils()

    /**
     * These pixel sizes are worked out once from the constructor context and reused for every
     * inflated card, rather than recomputed per row.
     */
    private var mCardWidth = mJavaUtils.getSizeByViewport(156, mContext)
    private var mMainGridCardHeight =
        mJavaUtils.getSizeByViewport(204, mContext)
    private var mGridImgHeight = mJavaUtils.getSizeByViewport(92, mContext)

    private var mMainListCardHeight = mJavaUtils.getSizeByViewport(200, mContext)
    private var mListImgHeight = mJavaUtils.getSizeByViewport(120, mContext)

    // View type 1 is the list layout, 2 the grid layout, anything else a shimmer placeholder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val binding =
                    ItemKiosOfferListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // The card height and the image height are both fixed before the holder is
                // returned, so every list row has the same size whatever its content.
                binding.root.layoutParams.height = mMainListCardHeight
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                binding.ivVoucherImage.layoutParams.height = mListImgHeight

                return ViewHolderList(binding)
            }

            2 -> {
                val binding =
                    ItemKiosOfferGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                binding.root.layoutParams.height = mMainGridCardHeight
                // The grid card and its image share mCardWidth, so the image spans the full card
                // width.
                binding.root.layoutParams.width = mCardWidth

                binding.ivVoucherImage.layoutParams.width = mCardWidth
                binding.ivVoucherImage.layoutParams.height = mGridImgHeight

                return ViewHolderGrid(binding)
            }

            else -> {
                val binding = ShimmerKiosOfferListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // This computes its size again from the same 200 viewport value instead of reusing
                // mMainListCardHeight, so the placeholder matches a list card's height.
                binding.root.layoutParams.height = mJavaUtils.getSizeByViewport(200, mContext)
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                return ViewHolderShimmer(binding)
            }
        }
    }

    /**
     * Passing null turns clicks into no-ops, because the click handlers call the listener with a
     * safe call.
     */
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = aItemClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts assume the holder was created under the current mLayoutType. That holds
        // because getItemViewType returns the same field.
        when (mLayoutType) {
            1 -> (holder as KiosOffersForYouAdapter<T>.ViewHolderList).bind(position)
            2 -> (holder as KiosOffersForYouAdapter<T>.ViewHolderGrid).bind(position)
            else -> (holder as KiosOffersForYouAdapter<T>.ViewHolderShimmer).bind()
        }
    }

    /**
     * Every position reports the same type, so the adapter never mixes list, grid and shimmer rows
     * at once.
     */
    override fun getItemViewType(position: Int): Int {
        return mLayoutType
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    inner class ViewHolderList(private val mBinding: ItemKiosOfferListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // Items that are not BannerInfo are skipped entirely, so the view keeps whatever it
            // showed before.
            if (mItems[position] is BannerInfo) {
                val info = mItems[position] as BannerInfo

                // The listener field is read when the click happens, so a listener set after
                // binding still gets clicks. The position is the one captured at bind time.
                mBinding.root.setOnClickListener {
                    mItemClickListener?.onItemClick(mBinding.root, position, info)
                }

                mBinding.tvVoucherTitle.text = info.title
                // A null expiry shows as empty text rather than the word null.
                mBinding.tvVoucherPeriodValue.text = info.expires.orEmpty()

                // The list layout loads info.page, trimmed of surrounding whitespace. The four
                // trailing floats are corner values, and only the second is non-zero, the _16dp
                // dimension.
                AppImageUtils().loadImageResourceRounderBottomCorner(mContext, mBinding.ivVoucherImage, info.page.trim(),
                    object :
                        RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The shimmer is stopped on failure as well as success, so it never
                            // keeps running over a card whose image could not load. Returning
                            // false lets Glide carry on with its normal handling of the result.
                            mBinding.shimmerView.stopShimmer()
                            mBinding.shimmerView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mBinding.shimmerView.stopShimmer()
                            mBinding.shimmerView.visibility = View.GONE
                            return false
                        }
                    },
                    0.0f, mContext.resources.getDimension(R.dimen._16dp), 0.0f, 0.0f
                )
            }
        }
    }

    inner class ViewHolderGrid(private val mBinding: ItemKiosOfferGridBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            if (mItems[position] is BannerInfo) {
                val info = mItems[position] as BannerInfo

                mBinding.root.setOnClickListener {
                    mItemClickListener?.onItemClick(mBinding.root, position, info)
                }

                mBinding.tvVoucherTitle.text = info.title
                mBinding.tvVoucherPeriodValue.text = info.expires.orEmpty()

                // The grid layout loads squareBanner instead of page. Because it is nullable,
                // ?.trim() passes null straight to the loader when it is missing.
                AppImageUtils().loadImageResourceRounderBottomCorner(
                    mContext, mBinding.ivVoucherImage, info.squareBanner?.trim(),
                    object :
                        RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The shimmer is hidden the same way as in the list holder, and false
                            // again leaves Glide's own result handling in place.
                            mBinding.shimmerView.stopShimmer()
                            mBinding.shimmerView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mBinding.shimmerView.stopShimmer()
                            mBinding.shimmerView.visibility = View.GONE
                            return false
                        }
                    },
                    0.0f, mContext.resources.getDimension(R.dimen._16dp), 0.0f, 0.0f
                )
            }
        }


    }

    inner class ViewHolderShimmer(private val binding: ShimmerKiosOfferListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(){
            // The shimmer is started on every bind, so a recycled placeholder animates each time
            // it comes back on screen.
            binding.svRSH.startShimmer()
            binding.svRSH.visibility = View.VISIBLE
        }
    }
}

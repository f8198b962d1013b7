/*
 * Shows promo banners in a RecyclerView as a wide list row, a grid card or a shimmer placeholder.
 * One adapter-wide mLayoutType picks the form for every row, not each item. getItemViewType
 * returns mLayoutType for every position, and onCreateViewHolder inflates and sizes the matching
 * holder. onBindViewHolder casts by mLayoutType again, so setLayoutType must come before the
 * holders it is meant to affect are created and bound. Banner images load through AppImageUtils
 * with a listener that hides each row's shimmer once loading ends.
 */
package com.selvifen.modules.kios.adapter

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
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.RowKiosPromoBinding
import com.ixranix.bimatri.databinding.ShimmerBuyListV2Binding

class KiosPromoAdapter  constructor(
    mContext: Context,
) :
    BaseAdapter<BannerInfo>() {
var mContext :Context = mContext
    /**
     * 1 means list, 2 means grid and -1 means shimmer; any other value creates grid rows that
     * onBindViewHolder never fills.
     */
    var mLayoutType = 1
    private var mJavaUtils: JavaUtils = JavaUtils()

    /**
     * Does not notify the adapter, so holders that already exist keep their type until the list is
     * rebuilt.
     */
    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        val holder : RecyclerView.ViewHolder
        // Sizes are computed through getSizeByViewport from fixed design numbers: 328 by 100 for
        // list rows and 158 by 192 for grid rows.
        when (viewType) {
            -1 -> {
                val shimmerBinding: ShimmerBuyListV2Binding = ShimmerBuyListV2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = ViewHolderShimmer(shimmerBinding)
            }

            1 -> {
                val binding =
                    RowKiosPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The row's click goes to the base adapter's mClickListener, attached once when
                // the holder is created rather than on each bind.
                binding.root.setOnClickListener(mClickListener)
                val layoutParams = binding.root.layoutParams
                layoutParams.width = mJavaUtils.getSizeByViewport(328, mContext)
                layoutParams.height = mJavaUtils.getSizeByViewport(100, mContext)
                holder = ViewHolderList(binding)
            }

            2 -> {
                val binding =
                    RowKiosPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.setOnClickListener(mClickListener)
                val layoutParams = binding.root.layoutParams
                layoutParams.width = mJavaUtils.getSizeByViewport(158, mContext)
                layoutParams.height = mJavaUtils.getSizeByViewport(192, mContext)
                holder = ViewHolderGrid(binding)
            }

            else -> {
                val binding =
                    RowKiosPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.setOnClickListener(mClickListener)
                val layoutParams = binding.root.layoutParams
                layoutParams.width = mJavaUtils.getSizeByViewport(158, mContext)
                layoutParams.height = mJavaUtils.getSizeByViewport(192, mContext)

                holder = ViewHolderGrid(binding)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switches on mLayoutType, not on the holder's class, so each cast holds only if the
        // holder was created under the current value. Values outside -1, 1 and 2 leave the row
        // unbound.
        when (mLayoutType) {


            -1 -> {
                with(holder as ViewHolderShimmer) {
                    bind()
                }
            }

            1 -> {
                with(holder as ViewHolderList) {
                    bind(mItems[position] as BannerInfo)
                }
            }

            2 -> {
                with(holder as ViewHolderGrid) {
                    bind(mItems[position] as BannerInfo)
                }
            }

            else -> {

            }
        }

    }

    /**
     * Every position gets the same type, so one list never mixes layouts.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType: Int
        try {
            viewType = mLayoutType
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
            return 1
        }
        return viewType
    }

    /**
     * Both callbacks stop and hide shimmerViewIcon and return false, which lets Glide go on with
     * its own handling of the result. No code in this adapter shows the shimmer again, so a
     * recycled row keeps it hidden on later binds.
     */
    private fun setImage(res: String, binding: RowKiosPromoBinding) {
        AppImageUtils().loadImageResource(
            mContext,
            binding.ivBanner,
            res, object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {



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
                ): Boolean {


                    binding.shimmerViewIcon.stopShimmer()
                    binding.shimmerViewIcon.visibility = View.GONE



                    return false
                }

            }
        )
    }

    /**
     * List and grid holders bind identically; only the size set in onCreateViewHolder differs.
     */
    internal  inner class  ViewHolderList(val binding: RowKiosPromoBinding):RecyclerView.ViewHolder(binding.root)
    {

        fun bind(banner: BannerInfo) {
            setImage(banner.src,binding)
            binding.tvTitle.text=banner.title
            binding.tvDescription.text=banner.description
        }
    }
    internal   inner class ViewHolderGrid(val binding: RowKiosPromoBinding):RecyclerView.ViewHolder(binding.root)
    {
        fun bind(banner: BannerInfo) {
            setImage(banner.src,binding)
            binding.tvTitle.text=banner.title
            binding.tvDescription.text=banner.description
        }
    }
    internal  inner class  ViewHolderShimmer(val binding: ShimmerBuyListV2Binding) :RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Starts the svRSH animation; no code in this adapter stops it.
         */
        fun bind() {
            binding.svRSH.startShimmer()
        }

    }
}

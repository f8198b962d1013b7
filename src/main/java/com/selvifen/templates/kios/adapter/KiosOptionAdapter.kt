/*
 * Lays out banner options in a RecyclerView, each a fixed-width card with a description and an
 * image whose corners are rounded through AppImageUtils. Card width and image height are computed
 * once when the adapter is built, then applied to each row at inflation along with the shared
 * click listener. Binding fills a row only for BannerInfo entries. A Glide RequestListener stops
 * the sflIcon shimmer when the load ends and hides it on success.
 */
package com.selvifen.templates.kios.adapter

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
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemKiosOptionTemplateBinding

/**
 * Adapter for displaying Kios options in a RecyclerView.
 * Each item is a banner with a description and an image with rounded bottom corners.
 * The adapter uses ViewBinding for its item views.
 * It also handles loading images with Glide and sets the shared click listener on each item.
 */
class KiosOptionAdapter<T>(aContext: Context) : BaseAdapter<T>() {
    /**
     * Must stay declared before the two sizes below, because Kotlin runs property initializers in
     * declaration order and both of them read it.
     */
    var mContext: Context = aContext
    /**
     * Computed once at construction, so every inflated card gets the same width; reassigning it
     * later affects only rows inflated afterwards.
     */
    var mCardWidth: Int =
        JavaUtils().getSizeByViewport(158, mContext)
    var mImageHeight: Int =
        JavaUtils().getSizeByViewport(149, mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = ItemKiosOptionTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        layoutInflater.apply {
            root.layoutParams.width = mCardWidth
            ivImage.layoutParams.height = mImageHeight
            // The listener is attached at inflation, not at bind, so a recycled card keeps the
            // same listener whatever item it later shows.
            root.setOnClickListener(mClickListener)
        }
        return ViewHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KiosOptionAdapter<T>.ViewHolder).bind(position)
    }

    inner class ViewHolder(val mBinding: ItemKiosOptionTemplateBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            // Null entries and anything other than BannerInfo are skipped, so no text or image is
            // set for that row.
            mItems[position]?.let { items ->
                if (items is BannerInfo) {
                    mBinding.apply {
                        tvSellNow.text = items.description
                        AppImageUtils().loadImageResourceRounderBottomCorner(
                            mContext,
                            ivImage,
                            items.src,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    e?.let { TraceUtils.logException(it) }
                                    mBinding.sflIcon.stopShimmer()
                                    // Returning false hands the failure back to Glide for its
                                    // normal handling; the shimmer halts but stays on screen.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    mBinding.sflIcon.apply {
                                        stopShimmer()
                                        visibility = View.GONE
                                    }
                                    return false
                                }
                            },
                            mContext.resources.getDimension(R.dimen._16dp),
                            mContext.resources.getDimension(R.dimen._16dp),
                            mContext.resources.getDimension(R.dimen._16dp),
                            0f
                        )
                    }
                }
            }
        }
    }
}

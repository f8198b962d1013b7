/*
 * Shows a generic list of items as square image tiles in a RecyclerView, loading each item's image
 * and clearing a shimmer placeholder when the load ends. onCreateViewHolder inflates a tile, gives
 * its image a viewport-scaled square size and attaches the click listener inherited from
 * BaseAdapter. onBindViewHolder passes the position to ViewHolder.bind, which reads the item from
 * the inherited mItems and picks the image by runtime type. Only PodcastData and NCItem items get
 * an image loaded; bind does nothing for any other type.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.adapter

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
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model.PodcastData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemCategoryRectListTemplateBinding

/**
 * context is passed to every image load, and each tile's size comes from the parent view's context
 * instead.
 */
class CategoryListAdapter<T>(
    val context: Context?,
    val aHideShadow: Boolean
) :
    BaseAdapter<T>() {

    inner class ViewHolder(val binding: ItemCategoryRectListTemplateBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * T is generic, so the item's type is checked at runtime; each branch loads that item's
         * image field into ivReactSquare.
         */
        fun bind(position: Int) {
            if (mItems[position] is PodcastData) {
                val item = mItems[position] as PodcastData
                AppImageUtils().loadImageResource(
                    context,
                    binding.ivReactSquare,
                    item.image,
                    object : RequestListener<Drawable> {
                        // The exception is logged only when Glide supplies one. The shimmer
                        // animation stops but stays visible, unlike on success. Returning false
                        // leaves Glide's own failure handling on the target in place.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (e != null) {
                                TraceUtils.logException(e)
                            }
                            binding.shimmerView.stopShimmer()
                            return false
                        }

                        // Stops the shimmer and removes it from layout so the loaded image shows.
                        // Returning false lets Glide set the drawable on the image view itself.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.shimmerView.stopShimmer()
                            binding.shimmerView.visibility = View.GONE
                            return false
                        }
                    }
                )
            } else if (mItems[position] is NCItem) {
                val item = mItems[position] as NCItem
                AppImageUtils().loadImageResource(
                    context,
                    binding.ivReactSquare,
                    item.image,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (e != null) {
                                TraceUtils.logException(e)
                            }
                            binding.shimmerView.stopShimmer()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.shimmerView.stopShimmer()
                            binding.shimmerView.visibility = View.GONE
                            return false
                        }
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryRectListTemplateBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        // Width and height come from the same call with the same 156 input, so the image is always
        // square.
        binding.ivReactSquare.layoutParams.width =
            JavaUtils().getSizeByViewport(156, parent.context)
        binding.ivReactSquare.layoutParams.height =
            JavaUtils().getSizeByViewport(156, parent.context)

        // The same inherited listener instance goes on each row's root view, so a tap anywhere on
        // the tile reaches it.
        binding.root.setOnClickListener(mClickListener)

        return ViewHolder(binding)
    }

    /**
     * Unchecked cast: holder must have been created by this adapter's onCreateViewHolder, or it
     * throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryListAdapter<T>.ViewHolder).bind(position)
    }
}

/*
 * Shows a list of items as mini cards in a RecyclerView, with one card binding inflated per row.
 * Rows are filled from mItems, which is held by BaseAdapter. Each card gets its title and image
 * only when its item is a BannerInfo. Every card root gets the adapter's mClickListener. Images
 * load through AppImageUtils with a listener that stops the card's shimmer once loading ends, and
 * hides the shimmer only when loading succeeds.
 */
package com.selvifen.templates.myim3world.playmini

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
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemTodoMiniCardsBinding

/**
 * Play Mini Adapter.
 *
 * @param aContext
 */
class PlayMiniAdapter<T> constructor(
    aContext: Context?
) : BaseAdapter<T>() {

    val context: Context? = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTodoMiniCardsBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        // The listener reference is read when the holder is created, so holders made before
        // mClickListener changes keep the earlier one.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this inner ViewHolder type.
        val vh = holder as PlayMiniAdapter<T>.ViewHolder
        vh.bind(position)
    }

    /**
     * ViewHolder
     *
     * @property binding
     */
    inner class ViewHolder (
        val binding: ItemTodoMiniCardsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Bind
         *
         * @param position
         */
        fun bind(position: Int) {
            val item = mItems[position]
            // Items of any other type are skipped and the card's views are left as they were.
            if (item is BannerInfo) {
                binding.tvMiniTitle.text = item.title
                // Only spaces are encoded in the source; for example "a b.png" becomes
                // "a%20b.png", and other characters pass unchanged.
                AppImageUtils().loadImageResource(
                    context,
                    binding.ivTodoMini,
                    item.src.replace(Regex(" "), "%20"),
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            if (e != null) {
                                TraceUtils.logException(e)
                            }
                            // On failure the shimmer stops animating but stays visible over the
                            // image.
                            binding.shimmerView.stopShimmer()
                            // Returning false lets Glide continue its own failure handling on the
                            // target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.shimmerView.stopShimmer()
                            // On success the shimmer is also removed from layout so the loaded
                            // image shows.
                            binding.shimmerView.visibility = View.GONE
                            // Returning false lets Glide set the drawable on the ImageView itself.
                            return false
                        }
                    }
                )
            }
        }
    }
}

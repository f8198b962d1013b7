/*
 * Shows game banner cards in a RecyclerView from the items kept by BaseAdapter. onCreateViewHolder
 * inflates a card and attaches the adapter's shared click listener to its root. onBindViewHolder
 * hands the position to the holder. Each card's image loads through AppImageUtils, and a Glide
 * listener ends the shimmer placeholder when the load finishes.
 */
package com.selvifen.templates.games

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
import com.ixranix.bimatri.databinding.ItemFunGamesCardsBinding

class FunGameAdapter<T>(val context: Context?) : BaseAdapter<T>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemFunGamesCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each card root gets the same mClickListener, so one listener serves every item.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder is the only place holders are created, and it only
     * builds this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FunGameAdapter<T>.ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: ItemFunGamesCardsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Items that are not BannerInfo are skipped, and their views keep whatever they showed
            // before.
            if (mItems[position] !is BannerInfo)
                return
            val item = (mItems[position]) as BannerInfo

            binding.tvFunGameLike.text = item.title
            // Spaces in the source are encoded as %20 so the URL stays valid when the image is
            // requested.
            AppImageUtils().loadImageResource(context,
                binding.ivReactSquare, item.src.replace(" ".toRegex(), "%20"),
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.let { TraceUtils.logException(it) }
                        // On failure the shimmer stops but stays visible. Returning false lets
                        // Glide go on with its own failure handling on the target.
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
                        // On success the shimmer is both stopped and hidden. Returning false lets
                        // Glide set the drawable on the image view itself.
                        binding.shimmerView.stopShimmer()
                        binding.shimmerView.visibility = View.GONE
                        return false
                    }
                })
        }
    }
}

/*
 * Renders the rows of a news list, choosing which fields to fill from the runtime type of each
 * element, which may be a BannerInfo or an NCItem. Row images load through AppImageUtils with a
 * Glide RequestListener that drives the row's shimmer placeholder: a failure stops the animation
 * but leaves it visible, and a success stops and hides it. Every row root shares the click
 * listener held by BaseAdapter, and that listener receives only the clicked view.
 */
package com.selvifen.templates.news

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
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemNewsTemplateBinding
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils

/**
 * The type parameter is not checked against the list contents, because binding dispatches on each
 * element's class. Images load with the context passed in here, not the parent's context.
 */
class NewsAdapter<T>(val context: Context) : BaseAdapter<T>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself. The shared listener
        // is set once, when the holder is created, not on each bind.
        val binding = ItemNewsTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            it.root.setOnClickListener(mClickListener)
        }

        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this inner ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsAdapter<T>.ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: ItemNewsTemplateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Elements that are neither BannerInfo nor NCItem match no branch, so the row's views
            // keep whatever they already showed.
            when (mItems[position]) {
                is BannerInfo -> {
                    val item = mItems[position] as BannerInfo
                    binding.tvItemNewsTitle.text = item.title
                    // Every space in the banner URL is percent-encoded first, so "top news.jpg"
                    // becomes "top%20news.jpg". The banner branch sets only the title, not the
                    // source or the date.
                    AppImageUtils().loadImageResource(
                        context, binding.ivNewsItemBanner,
                        item.src.replace(" ".toRegex(), "%20"),
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?, model: Any,
                                target: Target<Drawable>, isFirstResource: Boolean,
                            ): Boolean {
                                e?.let { TraceUtils.logException(it) }
                                binding.shimmerView.stopShimmer()
                                // Returning false lets Glide go on with its default failure
                                // handling for the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?, model: Any, target: Target<Drawable>,
                                dataSource: DataSource, isFirstResource: Boolean,
                            ): Boolean {
                                binding.shimmerView.apply {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                // Returning false lets Glide put the drawable into the image view
                                // itself.
                                return false
                            }
                        })
                }
                is NCItem -> {
                    val item = mItems[position] as NCItem
                    binding.tvItemNewsTitle.text = item.title
                    binding.tvNewsItemSource.text = item.partner
                    // dateUtils is declared below the inner class but is an instance property set
                    // when the adapter is built, so it exists before any bind.
                    binding.tvNewsDate.text = dateUtils.newsDate(item.pubDate)
                    AppImageUtils().loadImageResource(
                        context, binding.ivNewsItemBanner,
                        item.image,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?, model: Any,
                                target: Target<Drawable>, isFirstResource: Boolean,
                            ): Boolean {
                                e?.let { TraceUtils.logException(it) }
                                binding.shimmerView.stopShimmer()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?, model: Any, target: Target<Drawable>,
                                dataSource: DataSource, isFirstResource: Boolean,
                            ): Boolean {
                                binding.shimmerView.apply {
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

    private val dateUtils = DateUtils()
}

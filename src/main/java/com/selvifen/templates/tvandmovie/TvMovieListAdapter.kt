/*
 * A RecyclerView adapter that shows NCItem entries from the inherited mItems list as cards. Each
 * card loads a main image and, when enabled, a partner image through AppImageUtils. Each image has
 * a Glide RequestListener that stops its shimmer placeholder once the load ends. mType caps how
 * many rows are reported, and mShowPartner decides whether the partner image is shown. Both flags
 * are read only when counting or binding rows, and their setters do not notify the adapter, so a
 * change shows only after the list is rebound.
 */
package com.selvifen.templates.tvandmovie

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
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.ItemMytvMovieCardsBinding
import kotlin.math.min

class TvMovieListAdapter<T>(val context: Context?) : BaseAdapter<NCItem>() {

    var mItemClickListener: OnItemClickListener? = null
    /**
     * Read on every bind. Changing it affects only rows bound afterwards, since showMoviePartner
     * does not refresh rows already on screen.
     */
    private var mShowPartner = true
    /**
     * Only the value 1 changes behaviour, in getItemCount. Any other value shows the full list.
     */
    var mType = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated with attachToRoot false because RecyclerView attaches the row
        // itself. The click listener is attached once per holder here, not again on each bind.
        return ViewHolder(
            ItemMytvMovieCardsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also { binding -> binding.root.setOnClickListener(mClickListener) }
        )
    }

    // Type 1 shows at most five items
    override fun getItemCount(): Int {
        // For example, with 8 items and mType 1 the count is 5, and with 3 items it stays 3. Only
        // the first positions are ever bound, so bind never reads beyond mItems.
        return if (mType == 1) {
            min(mItems.size, 5)
        } else {
            mItems.size
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TvMovieListAdapter<T>.ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: ItemMytvMovieCardsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = mItems[position]
            // Holders are recycled, so both branches set the partner view's visibility. This keeps
            // a reused card from carrying over the previous row's state.
            if (mShowPartner) {
                binding.ivPartner.visibility = View.VISIBLE
                AppImageUtils()
                    .loadImageResource(context,
                        binding.ivPartner,
                        item.partnerImage,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // On failure the shimmer stops but stays visible, unlike success,
                                // where it is hidden. Returning false lets Glide go on with its
                                // default handling of the target.
                                binding.shimmerViewPartner.stopShimmer()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                binding.shimmerViewPartner.stopShimmer()
                                // The placeholder is hidden only after a successful load, so the
                                // loaded image becomes visible.
                                binding.shimmerViewPartner.visibility = View.GONE
                                return false
                            }
                        })
            } else {
                binding.ivPartner.visibility = View.GONE
            }
            // The main icon is loaded for every row, whatever mShowPartner is set to.
            AppImageUtils()
                .loadImageResource(context,
                    binding.ivIcon,
                    item.image,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.shimmerViewIcon.stopShimmer()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.shimmerViewIcon.stopShimmer()
                            binding.shimmerViewIcon.visibility = View.GONE
                            return false
                        }
                    })
        }
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    /**
     * Only stores the flag. Call it before items are bound, or rebind afterwards, for it to take
     * effect.
     */
    fun showMoviePartner(aShowPartner: Boolean) {
        mShowPartner = aShowPartner
    }

    fun setType(type: Int) {
        mType = type
    }
}

/*
 * A RecyclerView adapter that shows NCItem entries as exclusive cards, each with a title and an
 * image. The image is loaded through AppImageUtils, and a shimmer placeholder is stopped when the
 * load ends. Each bind can resize the card from the inherited mWidth and mHeight. It also installs
 * a click handler that prefers the inherited mClickListener and otherwise falls back to
 * mItemClickListener.
 */
package com.selvifen.templates.tvandmovie.exclusivemyim3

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
import com.ixranix.bimatri.databinding.ItemExclusiveMyim3CardsBinding

class ExclusiveMyIm3Adapter<T>(val context: Context?) : BaseAdapter<NCItem>() {

    /**
     * This is the fallback in bind, called with the row's position and item only when
     * mClickListener is null at click time.
     */
    var mItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener attached here is replaced in bind, so only the one set in bind handles
        // clicks.
        return ViewHolder(
            ItemExclusiveMyim3CardsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also { binding ->
                binding.root.setOnClickListener(mClickListener)
            }
        )
    }

    /**
     * The cast holds because onCreateViewHolder only creates this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ExclusiveMyIm3Adapter<T>.ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: ItemExclusiveMyim3CardsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = mItems[position]
            // This replaces the listener set in onCreateViewHolder, so a click goes on to
            // mClickListener when one is set. Otherwise it reaches mItemClickListener with the
            // position and item from this bind. With neither set, a click does nothing.
            binding.root.setOnClickListener {
                if (mClickListener != null) mClickListener!!.onClick(it)
                else mItemClickListener?.onItemClick(it, position, item)
            }
            // A zero mWidth keeps the size from the layout. Any other value sets both width and
            // height, so mHeight must be set too. For example, mWidth 300 with mHeight 0 gives a
            // card of zero height.
            if (mWidth != 0) {
                binding.root.layoutParams.width = mWidth
                binding.root.layoutParams.height = mHeight
            }
            binding.tvExclusiveTitle.text = item.title

            // The shimmer stays running until one of the listener callbacks below runs.
            AppImageUtils()
                .loadImageResource(context, binding.ivExclusive, item.image,
                    object : RequestListener<Drawable> {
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

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the shimmer stops but stays visible, so the placeholder
                            // remains in place of the missing image. Returning false leaves the
                            // target to Glide's default handling.
                            binding.shimmerView.stopShimmer()
                            return false
                        }
                    }
                )
        }
    }

    /**
     * Only stores the listener. bind reads it when a click happens, so it applies even to cards
     * already bound.
     */
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }
}

/*
 * Shows banner entries as cards in a RecyclerView, with two card layouts chosen by view type.
 * onCreateViewHolder inflates the left or right card binding, hands its root and the inherited
 * mClickListener to InstrumentationCallbacks, and wraps the binding in the matching holder.
 * onBindViewHolder picks the holder class by the same view type and calls its bind. Each bind
 * reads mItems at that position, fills the title and description when the item is a BannerInfo,
 * and starts an image load whose listener controls the card's shimmer placeholder.
 */
package com.selvifen.templates.myim3world.todo

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemTodoLeftCardBinding
import com.ixranix.bimatri.databinding.ItemTodoRightCardBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * T is the element type of the inherited mItems; the holders only render elements that are
 * BannerInfo, and context is passed as-is to the image loader.
 */
class TodoAdapter<T>(val context: Context?) : BaseAdapter<T>() {

    /**
     * View type codes returned by getItemViewType and compared in both onCreateViewHolder and
     * onBindViewHolder: 0 selects the left card and any other value the right card.
     */
    companion object {
        const val LAYOUT_ONE = 0
        const val LAYOUT_TWO = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LAYOUT_ONE) {
            val binding = ItemTodoLeftCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            InstrumentationCallbacks.setOnClickListenerCalled(binding.root, mClickListener)
            LeftViewHolder(binding)
        }else{
            val binding = ItemTodoRightCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            InstrumentationCallbacks.setOnClickListenerCalled(binding.root, mClickListener)
            RightViewHolder(binding)

        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's itemViewType, which was fixed when onCreateViewHolder built it, so
        // each cast matches the holder class created for that type.
        if (holder.itemViewType == LAYOUT_ONE) {
            (holder as TodoAdapter<T>.LeftViewHolder).bind(position)
        }else{
            (holder as TodoAdapter<T>.RightViewHolder).bind(position)
        }
    }


    // Every item currently uses the left-card layout
    override fun getItemViewType(position: Int): Int {
        return LAYOUT_ONE
    }



    inner class LeftViewHolder(val binding: ItemTodoLeftCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = mItems[position]
            // Items of any other type leave this card's text and image as they were.
            if (item is BannerInfo) {
                binding.tvTodoLeftTitle.text = item.title
                binding.tvTodoLeftDesc.text = item.description
                // Only spaces in src are percent-encoded before loading, so "a b.png" becomes
                // "a%20b.png"; every other character passes through unchanged.
                AppImageUtils().loadImageResource(
                    context, binding.ivTodoLeft, item.src.replace(" ","%20"),
                    object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On success the shimmer is stopped and removed from layout; returning
                            // false lets the request itself put the drawable on the image view.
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
                            // On failure the exception, when present, is logged and the shimmer
                            // stops animating but keeps its current visibility.
                            e?.let { TraceUtils.logException(it) }
                            binding.shimmerView.stopShimmer()
                            return false
                        }
                    }
                )
            }
        }
    }

    inner class RightViewHolder(val binding: ItemTodoRightCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = mItems[position]
            // Same flow as LeftViewHolder.bind, with the right card's title and description views.
            if (item is BannerInfo) {
                binding.tvTodoRightTitle.text = item.title
                binding.tvTodoRightDesc.text = item.description
                // Loads into this binding's ivTodoLeft view, with the same space encoding and
                // shimmer handling as the left card.
                AppImageUtils().loadImageResource(
                    context, binding.ivTodoLeft, item.src.replace(" ","%20"),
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
                            e?.let { TraceUtils.logException(it) }
                            binding.shimmerView.stopShimmer()
                            return false
                        }
                    }
                )
            }
        }
    }
}

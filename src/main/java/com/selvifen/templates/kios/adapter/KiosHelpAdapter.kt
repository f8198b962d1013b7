/*
 * Shows help entries in a RecyclerView, each a row with a title and an icon loaded through
 * AppImageUtils. onCreateViewHolder inflates the row, fixes the icon height and attaches the
 * adapter's shared click listener. onBindViewHolder passes the position to the inner ViewHolder,
 * which fills the row only for Item entries. A Glide RequestListener stops the sflIcon shimmer
 * when the load ends and hides it once the image is ready.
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
import com.selvifen.dataclass.Item
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemKiosHelpTemplateBinding

/**
 * Adapter class for displaying help sections in a RecyclerView.
 * Each help section contains an image, title, and is clickable.
 * The adapter uses ViewBinding for its item views.
 * It also handles loading images with Glide and sets the shared click listener on each item.
 */
class KiosHelpAdapter<T>(aContext: Context) : BaseAdapter<T>() {
    /**
     * Kept from the constructor and passed both to the viewport sizing at creation and to every
     * image load, instead of parent.context.
     */
    var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemKiosHelpTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The height is set once per inflated row, so recycled holders keep it and bind never
        // resets it.
        binding.ivIcon.layoutParams.height = JavaUtils().getSizeByViewport(149, mContext)
        // One listener serves every row and receives only the clicked root view; the adapter adds
        // no position or item.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * onCreateViewHolder returns only this inner ViewHolder, so this unchecked cast holds for
     * every holder the adapter creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KiosHelpAdapter<T>.ViewHolder).bind(position)
    }

    inner class ViewHolder(val mBinding: ItemKiosHelpTemplateBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            // A null entry at the position, or one that is not an Item, leaves the row as it was.
            mItems[position]?.let { items ->
                if (items is Item) {
                    mBinding.tvTitle.text = items.title
                    AppImageUtils().loadImageResource(
                        mContext,
                        mBinding.ivIcon,
                        items.icon,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                e?.let { TraceUtils.logException(it) }
                                mBinding.sflIcon.stopShimmer()
                                // Returning false lets Glide go on with its usual failure
                                // handling; the shimmer stops but sflIcon stays visible.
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
                        })
                }
            }
        }
    }
}

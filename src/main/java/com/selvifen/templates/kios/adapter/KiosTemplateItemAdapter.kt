package com.selvifen.templates.kios.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemKiosNewTemplateBinding

/**
 * Adapter for displaying Kios template items in a RecyclerView.
 * Uses ViewBinding for its item views.
 * Handles the binding of data to the view, including image loading and sizing of views.
 */
class KiosTemplateItemAdapter<T>(aContext: Context) : BaseAdapter<T>() {
    var mContext: Context = aContext
    var mItemClickListener: OnItemClickListener? = null

    // Calculate dimensions only once during initialization
    var mImageHW = JavaUtils().getSizeByViewport(18, aContext)
    /**
     * All four sizes are computed once from aContext at construction and reused for every holder.
     */
    var mInnerCardHW = JavaUtils().getSizeByViewport(26, aContext)
    var mMainCardWidth = JavaUtils().getSizeByViewport(85, aContext)
    var mMainCardMinimumHeight = JavaUtils().getSizeByViewport(90, aContext)

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        this.mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ItemKiosNewTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // Set size for the image
            ivLogo.layoutParams.apply {
                width = mImageHW
                height = mImageHW
            }
            // Set size for the inner card
            cvSellPulsaImage.layoutParams.apply {
                width = mInnerCardHW
                height = mInnerCardHW
            }
            // Set size for the main card
            clRootView.apply {
                // Reassigning layoutParams makes the view apply the new width. minHeight only sets
                // a floor, so longer content can make the card taller.
                layoutParams = layoutParams.apply {
                    width = mMainCardWidth
                }
                minHeight = mMainCardMinimumHeight
            }
            // Forward item clicks to the shared click listener
            root.setOnClickListener(mClickListener)
            // This return leaves onCreateViewHolder directly from inside the inline apply block.
            return ViewHolder(this)
        }
    }

    /**
     * A holder of another type is logged instead of throwing a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Check if holder is a ViewHolder before binding
        (holder as? KiosTemplateItemAdapter<T>.ViewHolder)?.bind(position) ?: run {
            // Log unexpected holder type
            TraceUtils.logE("KiosTemplateItemAdapter", "Invalid ViewHolder type")
        }
    }

    /**
     * ViewHolder class for Kios Item.
     * Binds data to the view elements using ViewBinding.
     */
    inner class ViewHolder(val binding: ItemKiosNewTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the data to the view elements for each item.
         */
        fun bind(position: Int) {
            try {
                // getOrNull yields null for an out-of-range position, so such a position and any
                // entry that is not a BannerInfo bind nothing.
                mItems.getOrNull(position)?.let { item ->
                    if (item is BannerInfo) {
                        binding.apply {
                            tvTitle.text = item.title
                            // A registered item listener takes the row's clicks with its item
                            mItemClickListener?.let { listener ->
                                root.setOnClickListener { listener.onItemClick(it, position, item) }
                            }

                            // Load the logo with rounded corners
                            AppImageUtils().loadImageResourceWithRoundedCorners(
                                mContext,
                                ivLogo,
                                item.src,
                                null,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any binding error is logged with its message only and not rethrown, so the row
                // keeps whatever it showed before.
                TraceUtils.logE("KiosTemplateItemAdapter", "Error binding view: ${e.message}")
            }
        }
    }
}

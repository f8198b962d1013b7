/*
 * A RecyclerView adapter that shows Category banners as shimmer placeholders, list rows or grid
 * tiles, depending on one shared layout-type field. getItemViewType returns that field for every
 * position, so all rows share one kind. onCreateViewHolder inflates and sizes a holder for that
 * kind, and onBindViewHolder casts it back using the same field. Row holders load their banner
 * through setImage, whose Glide listener hides the row's icon shimmer once loading finishes.
 * sortItems reorders the items by title and refreshes the whole list.
 */
package com.selvifen.modules.roaming.ui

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
import com.selvifen.dataclass.Category
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.RowRoamingBinding
import com.ixranix.bimatri.databinding.ShimmerBuyListV2Binding

class RoamingAdapter(var mContext: Context) : BaseAdapter<Category>() {
    /**
     * -1 means shimmer placeholders and 1 means list rows. At creation any other value gives grid
     * tiles, and binding handles grid only for 2.
     */
    var mLayoutType = 1
    var mJavaUtils = JavaUtils()


    /**
     * Only stores the value. Nothing is notified here, so rows already shown keep their holders
     * until the adapter is refreshed.
     */
    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            -1 -> {
                val binding = ShimmerBuyListV2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return ViewHolderShimmer(binding)
            }
            1 -> {
                val binding = RowRoamingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The click listener is attached once per created row, not on every bind.
                binding.root.setOnClickListener(mClickListener)

                val layoutParams = binding.root.layoutParams
                // The list row size comes from 328 by 100 design units via getSizeByViewport.
                // Editing the root's layout params in place works because inflating with the
                // parent supplies them.
                layoutParams.width = mJavaUtils.getSizeByViewport(328, mContext)
                layoutParams.height = mJavaUtils.getSizeByViewport(100, mContext)
                return ViewHolderList(binding)
            }
            else -> {

                val binding = RowRoamingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.root.setOnClickListener(mClickListener)

                val layoutParams = binding.root.layoutParams
                // Grid tiles use 158 by 192 design units instead.
                layoutParams.width = mJavaUtils.getSizeByViewport(158, mContext)
                layoutParams.height = mJavaUtils.getSizeByViewport(192, mContext)
                return ViewHolderGrid(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switches on the current field, not on the holder's class. Each cast matches only
        // while the field is unchanged between creating and binding the holder.
        when (mLayoutType) {
            -1 -> {
                (holder as ViewHolderShimmer).bind()
            }
            1 -> {
                (holder as ViewHolderList).bind(mItems[position])
            }
            2 -> {
                (holder as ViewHolderGrid).bind(mItems[position])
            }

        }

    }

    /**
     * Every position returns the same type, so the list never mixes row kinds.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return 1
    }


    fun setImage(res: String, aBinding: RowRoamingBinding) {
        // Both callbacks stop and hide the icon shimmer, so it disappears whether the load
        // succeeds or fails. Returning false lets Glide apply its default handling to the target.
        AppImageUtils().loadImageResource(mContext, aBinding.ivBanner, res, object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                aBinding.shimmerViewIcon.stopShimmer()
                aBinding.shimmerViewIcon.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                aBinding.shimmerViewIcon.stopShimmer()
                aBinding.shimmerViewIcon.visibility = View.GONE
                return false
            }

        })
    }

    fun sortItems(sortType:String?){
        when {
            // Matching ignores case, so "A-Z" sorts ascending by title. A null or unrecognised
            // sortType falls to the else branch and returns without notifying.
            sortType.equals("a-z",true) ->{
                mItems = mItems.sortedBy {
                    it.title
                }.toMutableList()
            }
            sortType.equals("z-a",true) ->{
                mItems = mItems.sortedByDescending {
                    it.title
                }.toMutableList()
            }
            // unknown sort type: leave the list untouched
            else -> return
        }
        // A full refresh is used because any position may have moved.
        notifyDataSetChanged()
    }

    /**
     * Grid tiles show the category's gridBanner.
     */
    inner class ViewHolderGrid(val binding: RowRoamingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aCategory: Category) {
            setImage(aCategory.gridBanner ?: "",binding)
        }
    }

    /**
     * List rows show the category's listBanner.
     */
    inner class ViewHolderList(val binding: RowRoamingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aCategory: Category) {
            setImage(aCategory.listBanner ?: "",binding)

        }
    }

    /**
     * Placeholder rows bind no item data and only start their own shimmer animation.
     */
    inner class ViewHolderShimmer(val binding: ShimmerBuyListV2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.svRSH.startShimmer()
        }
    }

}

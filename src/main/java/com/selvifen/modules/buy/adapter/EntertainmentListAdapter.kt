/*
 * Shows entertainment items as either list rows or grid cards, chosen by one layout-type value
 * shared by every position. getItemViewType returns that value, and onCreateViewHolder inflates a
 * list row for 1 and a grid card otherwise, attaching the inherited click listener to each.
 * onBindViewHolder checks the same value, casts the holder and copies each item's image, title and
 * button text into the card control, tinting it with the red1 colour.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.NCItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowBuyGameEnterListBinding
import com.ixranix.bimatri.databinding.RowEntertainmentCardGridBinding

class EntertainmentListAdapter(aContext: Context) : BaseAdapter<NCItem>() {
    var aContext: Context = aContext
    private var mLayoutType: Int = 1
    /**
     * Square thumbnail side for list rows, from 100 viewport units.
     */
    private val mImageListWidthHeight = JavaUtils().getSizeByViewport(100, aContext)

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is always mLayoutType; any value other than 1 inflates the grid card.
        return if (viewType == 1) {
            val rowBinding = RowBuyGameEnterListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            rowBinding.root.setOnClickListener(mClickListener)
            rowBinding.clclPacks.setImageWidth(mImageListWidthHeight)
            rowBinding.clclPacks.setImageHeight(mImageListWidthHeight)
            ViewHolderList(rowBinding)
        } else {
            val rowBinding = RowEntertainmentCardGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            if (mWidth != 0)
                rowBinding.mainConstraintGrid.layoutParams.width = mWidth
            // A nonzero mHeight gives a 158 by 144 viewport image; otherwise the image is a 158
            // square.
            if (mHeight != 0) {
                rowBinding.mainConstraintGrid.layoutParams.height = mHeight
                rowBinding.cclPacks.setImageWidth(JavaUtils().getSizeByViewport(158,aContext))
                rowBinding.cclPacks.setImageHeight(JavaUtils().getSizeByViewport(144,aContext))
            } else {
                rowBinding.cclPacks.setImageWidth(JavaUtils().getSizeByViewport(158,aContext))
                rowBinding.cclPacks.setImageHeight(JavaUtils().getSizeByViewport(158,aContext))
            }
            rowBinding.root.setOnClickListener(mClickListener)
            ViewHolderGrid(rowBinding)
        }
    }

    /**
     * Only layout types 1 and 2 bind data; a grid holder created under another value is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (mLayoutType == 2) {
            (holder as ViewHolderGrid).bind(mItems[position])
        } else if (mLayoutType == 1) {
            (holder as ViewHolderList).bind(mItems[position])
        }

    }

    /**
     * Every position reports the same type, so all rows use one layout at a time.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }

    }

    inner class ViewHolderGrid(val binding: RowEntertainmentCardGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aItem: NCItem) {
            binding.apply {
                cclPacks.setImage(aItem.image)
                // The colour is resolved from the adapter's context on every bind.
                cclPacks.setColor(ContextCompat.getColor(aContext, R.color.red1))
                cclPacks.setPriceText(aItem.buttonText)
                // Grid cards pass null with an empty background, since these items have no bonus
                // text.
                cclPacks.setBonusText(null, "")
                cclPacks.setTitle(aItem.title)
            }
        }
    }

    inner class ViewHolderList(val binding: RowBuyGameEnterListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aItem: NCItem) {
            binding.apply {
                clclPacks.setImage(aItem.image)
                clclPacks.setPriceText(aItem.buttonText)
                clclPacks.setTitle(aItem.title)
                clclPacks.setColor(ContextCompat.getColor(aContext, R.color.red1))
            }
        }
    }
}

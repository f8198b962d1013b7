/*
 * Turns a list of NCItem rows into grid cards whose size comes from mWidth and mHeight in the base
 * adapter. Sizing and the shared click listener are applied once, when each holder is created.
 * Binding then only copies the item's image, title and button text into the card.
 */
package com.selvifen.templates.lsimstore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.NCItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowEntertainmentCardGridBinding

class LSIMStoreTemplateAdapterV2(var aContext: Context) : BaseAdapter<NCItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowEntertainmentCardGridBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        )

        // A zero dimension means it is unset, so the layout's own width or height is kept.
        if (mWidth != 0) {
            binding.mainConstraintGrid.getLayoutParams().width = mWidth
        }
        // With an explicit height the card image is 158 by 144, scaled by getSizeByViewport;
        // without one it is a 158 by 158 square.
        if (mHeight != 0) {
            binding.mainConstraintGrid.getLayoutParams().height = mHeight
            binding.cclPacks.setImageWidth(JavaUtils().getSizeByViewport(158, aContext))
            binding.cclPacks.setImageHeight(JavaUtils().getSizeByViewport(144, aContext))

        } else {
            binding.cclPacks.setImageWidth(JavaUtils().getSizeByViewport(158, aContext))
            binding.cclPacks.setImageHeight(JavaUtils().getSizeByViewport(158, aContext))
        }

        // A single listener from the base adapter serves every row and receives only the clicked
        // view.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolderGrid(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ViewHolderGrid).bind(mItems[position])
    }


    inner class ViewHolderGrid(val binding: RowEntertainmentCardGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aItem: NCItem) {
            binding.apply {

                cclPacks.setImage(aItem.image)
                cclPacks.setColor(ContextCompat.getColor(aContext, R.color.red1))
                cclPacks.setPriceText(aItem.buttonText)
                // The bonus text is always cleared, and every card gets the same color whatever
                // the item.
                cclPacks.setBonusText(null, "")
                cclPacks.setTitle(aItem.title)
            }
        }
    }
}

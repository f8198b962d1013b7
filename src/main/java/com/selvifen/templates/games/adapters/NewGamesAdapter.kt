/*
 * Shows game cards from BaseAdapter's mItems. onCreateViewHolder fixes each card's size and its
 * shared tap listener, and bind hands the item to setRow, which hides the placeholder and loads
 * the image.
 */
package com.selvifen.templates.games.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.bimatri.databinding.ItemFunGamesCardsBinding
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter

/**
 * Rows of ItemFunGamesCardsBinding: each row shows its item's image, and a tap goes to the listener set with
 * setOnClickListener. A row takes mWidth and mHeight when they are set.
 */
class NewGamesAdapter(aContext: Context) : BaseAdapter<NCItem>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFunGamesCardsBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Width and height are applied independently, each only when positive, so 0 keeps the
        // layout's own value for that side.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.root.layoutParams.height = mHeight
        }
        // Every card keeps the listener that mClickListener held when the card was created.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemFunGamesCardsBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: NCItem) {
            // This branch always matches, since aItem is declared as NCItem.
            when (aItem) {
                is NCItem -> setRow(aItem.title, aItem.image)
            }
        }

        private fun setRow(aTitle: String?, aImage: String?) {
            // The placeholder is hidden before the image load is started, as no completion
            // callback is passed.
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivReactSquare, aImage, null)
        }
    }
}

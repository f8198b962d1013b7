/*
 * Rect cards are sized and given the shared click listener at creation. bind picks the fields by
 * the item's runtime type: an NCItem supplies title and image, a CoverData title and posterUrl.
 * Both go through setCard, which sets the text, ends the shimmer and loads the image. An item of
 * any other type gets no changes, so the card keeps what it last showed.
 */
package com.selvifen.templates.rect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.CoverData
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemRowRectTemplateBinding

/**
 * Rectangular cards for RectTemplate. Native content items show their image and title, video
 * short covers their poster and title. A card takes mWidth and mHeight when they are set.
 */
class RectAdapter<T>(aContext: Context) : BaseAdapter<T>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRowRectTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // A zero or negative width or height keeps the size from the inflated layout.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.root.layoutParams.height = mHeight
        }
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * T is erased at runtime, so this cast to the inner holder type is unchecked.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RectAdapter<T>.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemRowRectTemplateBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: T) {
            // Only these two types are handled; any other item leaves the card untouched.
            when (aItem) {
                is NCItem -> setCard(aItem.title, aItem.image)
                is CoverData -> setCard(aItem.title, aItem.posterUrl)
            }
        }

        private fun setCard(aTitle: String?, aImage: String?) {
            // A null title becomes an empty string, so a recycled card loses its previous title.
            mBinding.tvTitle.text = aTitle ?: ""
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivReactSquare, aImage, null)
        }
    }
}

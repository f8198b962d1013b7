/*
 * RecyclerView adapter that shows the ShortData items in mItems as short video cards.
 * onCreateViewHolder inflates a card, overrides its width and height with mWidth and mHeight when
 * each is above zero, and sets mClickListener on the root; the holder's bind writes the title,
 * hides the shimmer and loads posterUrl.
 */
package com.selvifen.uitemplates.mytv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.ShortData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.databinding.MyTvShortsItemViewBinding

/**
 * Short video cards: each card shows the poster and the title. A card takes mWidth and mHeight
 * when they are set.
 */
class MyTVShortsAdapter(aContext: Context) : BaseAdapter<ShortData>() {
    private var mContext: Context = aContext
    var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MyTvShortsItemViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Each size is applied on its own: a value of 0 or less leaves that dimension as the
        // layout defines it.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.root.layoutParams.height = mHeight
        }
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyTVShortsAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: MyTvShortsItemViewBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: ShortData) {
            // The title is set on every bind, so a recycled holder does not keep the previous
            // item's title.
            mBinding.tvEditorNewsTitle.text = aItem.title
            mBinding.sflBanner.stopShimmer()
            mBinding.sflBanner.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivShort, aItem.posterUrl, null)
        }
    }
}

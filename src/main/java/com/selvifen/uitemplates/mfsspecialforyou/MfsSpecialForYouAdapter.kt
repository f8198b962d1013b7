/*
 * RecyclerView adapter that shows the BannerInfo items in mItems as "special for you" cards. Each
 * holder is created with the adapter's mClickListener on its root, and each bind writes the title
 * and description, hides the shimmer and requests the banner image for ivNewsEditor.
 */
package com.selvifen.uitemplates.mfsspecialforyou

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.MfsSpecialForYouItemViewBinding

/**
 * "Special for you" cards: the banner image (src), its title and, below it, its description.
 */
class MfsSpecialForYouAdapter(private val mContext: Context) : BaseAdapter<BannerInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parent is passed only for layout params; with attach false, RecyclerView stays the one
        // that adds the card.
        val binding = MfsSpecialForYouItemViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = mItems[position]
        (holder as CardHolder).mBinding.apply {
            tvEditorNewsTitle.text = banner.title
            tvNewSource.text = banner.description
            // The shimmer is hidden on every bind, whatever the state the recycled holder was left
            // in.
            sflBanner.stopShimmer()
            sflBanner.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, ivNewsEditor, banner.src, null)
        }
    }

    inner class CardHolder(val mBinding: MfsSpecialForYouItemViewBinding) : RecyclerView.ViewHolder(mBinding.root)
}

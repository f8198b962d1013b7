/*
 * RecyclerView adapter that shows the BannerInfo items in BaseAdapter's mItems as available-point
 * cards. onCreateViewHolder inflates one card binding per holder and sets the adapter's
 * mClickListener on its root, and onBindViewHolder fills the title, description and image for the
 * given position.
 */
package com.selvifen.uitemplates.impoin.points

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemAvailablePointTemplateBinding

/**
 * Point type cards: the banner image (src), its title and its description.
 */
class TypesPointAdapter(private val mContext: Context) : BaseAdapter<BannerInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against parent with attach false gives the card RecyclerView layout params
        // without adding it, since RecyclerView adds holders itself.
        val binding = ItemAvailablePointTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return PointHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = mItems[position]
        (holder as PointHolder).mBinding.apply {
            tvAvailablePointTitle.text = banner.title
            tvAvailablePointDesc.text = banner.description
            // The shimmer is stopped and hidden on every bind, before the image load is requested.
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, ivAvailablePoint, banner.src, null)
        }
    }

    inner class PointHolder(val mBinding: ItemAvailablePointTemplateBinding) : RecyclerView.ViewHolder(mBinding.root)
}

/*
 * Shows invitation option cards in a RecyclerView. Each OptionData becomes one inflated card with
 * its title, an optional description, its 1-based position and an icon loaded through Glide. A
 * shimmer placeholder runs on the card until the icon request ends. Views are set on every bind
 * because holders are recycled between items.
 */
package com.selvifen.modules.rewards.mgm.adapter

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
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.mgm.model.OptionData
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.ItemMgmInvitationCardBinding

/**
 * Adapter for the MGM invitation cards
 */
class MgmAdapter(aContext: Context) :
        BaseAdapter<OptionData>() {

    /**
     * Kept from the constructor and used as the context for icon loads in bind.
     */
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
                ItemMgmInvitationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding = view)
    }

    /**
     * The cast holds because onCreateViewHolder only creates this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(infoData = mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemMgmInvitationCardBinding) :
            RecyclerView.ViewHolder(mBinding.root) {

        fun bind(infoData: OptionData) {
            mBinding.tvMgmCardTitle.text = infoData.title

            // Both branches set visibility because holders are recycled. A card hidden for an
            // empty description must be shown again for a later item that has one.
            if (infoData.desc.isNotEmpty()) {
                mBinding.tvMgmCardDetails.text = infoData.desc
                mBinding.tvMgmCardDetails.visibility = View.VISIBLE
            } else {
                mBinding.tvMgmCardDetails.visibility = View.GONE
            }

            // Position 0 shows 1. The number follows the adapter position, not any field of the
            // item.
            mBinding.tvCount.text = "${(absoluteAdapterPosition + 1).toString()}"

            // The icon string is trimmed before loading. Returning false from both callbacks lets
            // Glide go on with its own handling of the result.
            AppImageUtils().loadImageResource(mContext, mBinding.ivRewardIcon, infoData.icon.trim().toString(), object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            // On failure the shimmer is stopped but its visibility is left as it
                            // was.
                            mBinding.shimmerView.stopShimmer()
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            mBinding.shimmerView.stopShimmer()
                            // Hidden only on success, so the loaded icon takes the placeholder's
                            // place.
                            mBinding.shimmerView.visibility = View.GONE
                            return false
                        }

                    })

        }
    }
}

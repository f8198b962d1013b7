package com.selvifen.templates.podcast.weeklytopepsiode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.HpPodcastAdapterItemViewBinding

/**
 * Weekly top episode cards: cover and title, and the partner name under it when the partner line
 * is switched on. The type is kept for the caller; the cards look the same for every type.
 */
class WeeklyTopEpisodeAdapter(aContext: Context) : BaseAdapter<NCItem>() {
    private var mContext: Context = aContext
    private var mShowPartner = false
    private var mType = 0

    fun showWeekTopPartner(aShowPartner: Boolean) {
        mShowPartner = aShowPartner
    }

    fun setType(aType: Int) {
        mType = aType
    }

    /**
     * The given list is kept as it is, not copied.
     */
    @JvmName("setMItemsList")
    fun setMItems(aItems: MutableList<NCItem>) {
        mItems = aItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HpPodcastAdapterItemViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WeeklyTopEpisodeAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: HpPodcastAdapterItemViewBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: NCItem) {
            mBinding.tvEpisode.text = aItem.title ?: ""
            if (mShowPartner) {
                mBinding.tvSub.visibility = View.VISIBLE
                mBinding.tvSub.text = aItem.partner ?: ""
            } else {
                mBinding.tvSub.visibility = View.GONE
            }
            mBinding.shimmerViewIcon.stopShimmer()
            mBinding.shimmerViewIcon.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivEpisode, aItem.image, null)
        }
    }
}

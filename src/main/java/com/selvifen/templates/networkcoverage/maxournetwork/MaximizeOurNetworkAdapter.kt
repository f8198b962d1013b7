/*
 * Shows a fixed list of BannerInfo, given at construction, as rows that use only the full-banner
 * part of RowMaximizeOurNetworkBinding. The same list is read when a row is bound and again when
 * it is tapped, and the item count is its size, so it must stay in step with what the RecyclerView
 * was told.
 */
package com.selvifen.templates.networkcoverage.maxournetwork

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.databinding.RowMaximizeOurNetworkBinding

/**
 * One full-width banner a row. A tap hands the banner and its adapter position to the listener set
 * with setOnBannerClickListener.
 */
class MaximizeOurNetworkAdapter(
    private val mContext: Context,
    private val mBanners: List<BannerInfo>
) : RecyclerView.Adapter<MaximizeOurNetworkAdapter.ViewHolder>() {

    interface OnBannerClickListener {
        fun onBannerClick(aView: View, aBanner: BannerInfo, aPosition: Int)
    }

    /**
     * Null until setOnBannerClickListener is called; taps before that are ignored.
     */
    private var mListener: OnBannerClickListener? = null

    fun setOnBannerClickListener(aListener: OnBannerClickListener) {
        mListener = aListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMaximizeOurNetworkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mBanners[position])
    }

    override fun getItemCount(): Int = mBanners.size

    inner class ViewHolder(val mBinding: RowMaximizeOurNetworkBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aBanner: BannerInfo) {
            // The row layout holds both a side-by-side and a full-banner part, so both
            // visibilities are set on every bind.
            mBinding.llSideBySideBanners.visibility = View.GONE
            mBinding.clFullBanner.visibility = View.VISIBLE
            mBinding.sflFullBannerBackground.stopShimmer()
            mBinding.sflFullBannerBackground.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivFullBannerBackground, aBanner.src, null)
            // The position is read when the tap happens rather than captured at bind, so a moved
            // row reports its current index. NO_POSITION, such as during a pending removal, drops
            // the tap.
            mBinding.clFullBanner.setOnClickListener { view ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    mListener?.onBannerClick(view, mBanners[position], position)
                }
            }
        }
    }
}

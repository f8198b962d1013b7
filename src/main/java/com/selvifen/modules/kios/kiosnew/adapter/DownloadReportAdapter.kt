/*
 * Shows date strings as downloadable monthly report rows, or as shimmer placeholders while
 * loading. A single adapter-wide layout type drives every row: getItemViewType returns it for each
 * position, onCreateViewHolder inflates the shimmer binding for -1 and the report row for anything
 * else, and onBindViewHolder casts by the same value. Taps on a row reach the registered
 * OnItemClickListener with the position and the raw string.
 */
package com.selvifen.modules.kios.kiosnew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemKiosDownloadReportBinding
import com.ixranix.bimatri.databinding.ShimmerKiosReportsBinding

class DownloadReportAdapter : BaseAdapter<String>() {
    private var mContext: Context? = null
    var mItemClickListener: OnItemClickListener? = null
    /**
     * Starts at 1 for report rows and is set to -1 through setLayoutType for shimmer rows; it
     * applies to every position at once.
     */
    var mLayoutType: Int = 1

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // -1 is the shimmer (loading) layout type
        if (viewType == -1) {
            val binding = ShimmerKiosReportsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolderShimmer(binding)
        }
        val binding = ItemKiosDownloadReportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts by mLayoutType rather than the holder's own type, so it relies on the holder
        // having been created for the same value.
        if (mLayoutType == -1)
            (holder as ViewHolderShimmer).bind()
        else
            (holder as ViewHolder).bind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
            1
        }
    }

    inner class ViewHolder(private val binding: ItemKiosDownloadReportBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = this@DownloadReportAdapter.mItems[position] as String
            // The stored string is reformatted from DATE_FORMAT_43 into DATE_FORMAT_44 for
            // display, while the listener still receives the unformatted string.
            binding.tvMonthName.text = DateUtils().getParsedDate(item, DateUtils.DATE_FORMAT_43, DateUtils.DATE_FORMAT_44)
            binding.btnDownload.setOnClickListener {
                mItemClickListener?.onItemClick(binding.root, position, item)
            }
            binding.mcvPdf.setOnClickListener {
                // Tapping the card fires the download button's click, so both report the position
                // captured at bind time.
                binding.btnDownload.performClick()
            }
        }
    }

    inner class ViewHolderShimmer(val binding: ShimmerKiosReportsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.shimmerLayout.startShimmer()
        }
    }
}

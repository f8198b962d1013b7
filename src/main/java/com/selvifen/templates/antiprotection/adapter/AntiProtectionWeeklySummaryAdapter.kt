/*
 * Builds fixed-size summary cells, each showing an icon, a label and either a count or a shimmer
 * placeholder. Margins and icon sizes are computed once in init. Cell and icon sizes are applied
 * when a holder is created and are not reapplied on bind. Binding decides between count and
 * shimmer from the item's showShimmer flag. Taps on a cell go to mItemClickListener together with
 * the position and the summary object.
 */
package com.selvifen.templates.antiprotection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.datamodels.AntiProtectionSummaryObject
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.ItemAntiProtectionWeeklySummaryTemplateBinding

class AntiProtectionWeeklySummaryAdapter(aContext: Context):
    BaseAdapter<AntiProtectionSummaryObject>() {
    private var marginTop = 0
    private var marginLeftRight = 0
    private var imageWidth = 0
    private var imageHeight = 0
    private var mContext = aContext
    var mItemClickListener: OnItemClickListener? = null

    /**
     * These sizes are computed once per adapter from its context and reused for every cell created
     * later.
     */
    init {
        marginTop = JavaUtils().getSizeByViewport(10, mContext)
        marginLeftRight = JavaUtils().getSizeByViewport(6, mContext)
        imageWidth = JavaUtils().getSizeByViewport(42, mContext)
        imageHeight = JavaUtils().getSizeByViewport(44, mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAntiProtectionWeeklySummaryTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val cellLayoutParams = binding.root.layoutParams as MarginLayoutParams
        // Only the top and the sides get a margin, so cells that sit one below another are spaced
        // only by their top margins.
        cellLayoutParams.setMargins(marginLeftRight, marginTop, marginLeftRight, 0)
        // mWidth and mHeight are read when the holder is created, so changing them afterwards
        // affects only cells created later.
        cellLayoutParams.width = mWidth
        cellLayoutParams.height = mHeight
        binding.root.layoutParams = cellLayoutParams

        val layoutParamsIcon = binding.ivIcon.layoutParams as MarginLayoutParams
        layoutParamsIcon.width = imageWidth
        layoutParamsIcon.height = imageHeight
        binding.ivIcon.layoutParams = layoutParamsIcon

        // The shimmer icon is given the same size as the real icon so both take the same space.
        val layoutParamsShimmerIcon = binding.sfIcon.layoutParams as MarginLayoutParams
        layoutParamsShimmerIcon.width = imageWidth
        layoutParamsShimmerIcon.height = imageHeight
        binding.sfIcon.layoutParams = layoutParamsShimmerIcon

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: ItemAntiProtectionWeeklySummaryTemplateBinding):
        RecyclerView.ViewHolder(binding.root) {
            fun bind(aPosition: Int) {
                val summaryObject = mItems[aPosition] as AntiProtectionSummaryObject
                binding.ivIcon.setImageResource(summaryObject.icon)
                binding.tvTitle.text = summaryObject.label
                // While showShimmer is set, the count text is cleared so a recycled cell does not
                // show an earlier item's number under the shimmer.
                if(summaryObject.showShimmer) {
                    binding.sfCount.startShimmer()
                    binding.sfCount.visibility = View.VISIBLE
                    binding.tvCount.text = ""
                } else {
                    binding.sfCount.stopShimmer()
                    binding.sfCount.visibility = View.GONE
                    // Otherwise the shimmer is stopped and hidden, and the count is shown as text,
                    // for example a count of 7 becomes "7".
                    binding.tvCount.text = "${summaryObject.count}"
                }
                // The listener is replaced on every bind so it always reports this bind's position
                // and object.
                binding.root.setOnClickListener {
                    mItemClickListener?.onItemClick(binding.root, aPosition, summaryObject)
                }
            }
        }
}

/*
 * Renders CSAT answer options as tappable tabs. The option whose position equals the shared
 * selectedId is drawn in red and the rest in black50. Each row carries its position and its Option
 * as view tags, so the click listener from BaseAdapter can tell which row was tapped. When
 * csatType is 1, rows stretch to full width, the selected row is collapsed to zero height and
 * hidden, and unselected rows are restored to wrap-content and shown. selectedId and csatType live
 * in the companion object, so they are shared by every CsatAdapter and must be set before binding.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.model.Option
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowCsatTabViewBinding

@StabilityInferred(parameters = 0)
class CsatAdapter(private val mContext: Context) : BaseAdapter<Option>() {

    /**
     * The colors are resolved once per adapter from mContext rather than on every bind.
     */
    private var mRedColor: Int = ContextCompat.getColor(mContext, R.color.red)
    private var mBlackColor: Int = ContextCompat.getColor(mContext, R.color.black50)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            RowCsatTabViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // One listener is attached at creation, and it relies on the tags set in bind to know
        // which row was tapped.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val binding: RowCsatTabViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(interestData: Option) {
            if (csatType == 1) {
                binding.constraintCsat.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.tvTabCsat.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The tag stores absoluteAdapterPosition, which is the holder's current position.
            itemView.setTag(R.string.castQues_key1, absoluteAdapterPosition)
            itemView.setTag(R.string.castQues_key2, interestData)
            binding.tvTabCsat.text = interestData.title

            // While selectedId has its default of -1, no row matches, so every row is drawn
            // unselected.
            if (selectedId == absoluteAdapterPosition) {
                binding.tvTabCsat.setTextColor(mRedColor)
                binding.tvTabCsat.background.setTint(mRedColor)
                // For csat type 1 the selected option is collapsed out of the list
                if (csatType == 1) {
                    val layoutParams = itemView.layoutParams
                    layoutParams.height = 0
                    itemView.visibility = View.GONE
                }
                updateItemViewForCsatType(itemView, View.GONE)
            } else {
                binding.tvTabCsat.setTextColor(mBlackColor)
                binding.tvTabCsat.background.setTint(mBlackColor)
                // This is needed because holders are recycled: a row that was collapsed while
                // selected must get its height and visibility back.
                updateItemViewForCsatType(itemView, View.VISIBLE)
                binding.constraintCsat.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Does nothing unless csatType is 1. For type 1, VISIBLE gives a WRAP_CONTENT height and any
     * other value gives a height of 0.
     */
    fun updateItemViewForCsatType(itemView: View, viewVisibility: Int) {
        if (csatType == 1) {
            val layoutParams1 = itemView.layoutParams
            layoutParams1.height =
                if (viewVisibility == View.VISIBLE) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            itemView.visibility = viewVisibility
        }
    }

    companion object {
        /**
         * These values are static for the whole process, so a value set for one dialog carries
         * over to the next unless it is reset.
         */
        var selectedId: Int = -1
        var csatType: Int = -1
    }

}

/*
 * Adapter for quiz answer rows, where each row shows an option's HTML text and a tick or empty
 * circle for its selected flag. setOnClickListener stores a callback in mClickListener, and
 * onCreateViewHolder attaches that callback to each row as the row is created. The callback must
 * therefore be set before the list first creates rows.
 */
package com.selvifen.templates.triviaquiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.QuizOptions
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowQuizAnswerLayoutBinding

class QuizOptionAdapter(aContext: Context) : BaseAdapter<QuizOptions>() {

    var selectedPosition = -1

    /**
     * Row clicks report the row view, its holder, its adapter position and its option.
     */
    fun setOnClickListener(aListener: (View, RecyclerView.ViewHolder, Int, QuizOptions) -> Unit) {
        // Resolves the clicked row to its holder and adapter position through the parent
        // RecyclerView. A row not attached to a RecyclerView is ignored.
        mClickListener = View.OnClickListener { view ->
            val recyclerView = view.parent as? RecyclerView ?: return@OnClickListener
            val holder = recyclerView.getChildViewHolder(view)
            val position = holder.bindingAdapterPosition
            // NO_POSITION occurs while a row is being removed or before layout, so such clicks are
            // skipped instead of indexing mItems.
            if (position != RecyclerView.NO_POSITION) {
                aListener(view, holder, position, mItems[position])
            }
        }
    }

    inner class ViewHolder(val binding: RowQuizAnswerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(optionData: QuizOptions, position: Int) {
            binding.tvQuizAns.visibility = View.VISIBLE
            binding.tvQuizAns.text = HtmlCompat.fromHtml(
                optionData.optionText, HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            TraceUtils.logE("ans", optionData.optionText)

            // Both states set the image because rows are recycled, and a reused row would
            // otherwise keep the tick from the option it showed before.
            if (optionData.isSelected) {
                binding.cbAns.setImageResource(R.drawable.ic_tick)
            } else if (optionData.isSelected == false) {
                binding.cbAns.setImageResource(R.drawable.ic_empty_circle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            RowQuizAnswerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                root.setOnClickListener(mClickListener)
            })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position], position)
    }
}

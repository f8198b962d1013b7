/*
 * Displays report or negative-feedback options as tappable cards, with at most one selected at a
 * time. onBindViewHolder hands each holder a callback, and a tap on a card runs that callback
 * first and then the listener. The callback updates selectedPosition and rebinds the old and new
 * rows, and the rebind restyles each card. The listener receives the tapped option's id.
 */
package com.selvifen.antispamlib.callmonitor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.model.FeedbackNegativeOption
import com.selvifen.antispamlib.callmonitor.model.ReportOption

@Keep
class ReportDialogueAdapter(
    private val optionData: List<Any>?,
    private val clickListener: OnItemClickListener,
) : RecyclerView.Adapter<ReportDialogueAdapter.OptionViewHolder>() {

    /**
     * Starts at -1, the same value as RecyclerView.NO_POSITION, so no card is selected at first.
     * Only the selection callback changes it.
     */
    var selectedPosition: Int = -1
        private set

    private var optionType = 1

    fun setOptionType(optionType: Int) {
        this.optionType = optionType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_report_option, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = optionData?.get(position)
        holder.bind(
            item,
            optionType,
            position == selectedPosition,
            clickListener,
            onSelectionChanged = { clickedPosition ->
                if (selectedPosition == clickedPosition) {
                    selectedPosition = RecyclerView.NO_POSITION
                    notifyItemChanged(clickedPosition)
                } else {
                    // The old row is rebound so it returns to the unselected style. For example,
                    // if row 2 is selected and row 4 is tapped, rows 2 and 4 both rebind.
                    val previousSelectedPosition = selectedPosition
                    selectedPosition = clickedPosition

                    // When nothing was selected before, only the new row needs a refresh.
                    if (previousSelectedPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(previousSelectedPosition)
                    }
                    notifyItemChanged(selectedPosition)
                }
            }
        )
    }

    /**
     * A null list shows no rows, so onBindViewHolder never reads from it.
     */
    override fun getItemCount() = optionData?.size ?: 0

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes construction fail at once if the inflated layout lacks this view.
         */
        private val cardView: CardView = itemView.findViewById<CardView>(R.id.cv_report_item)!!
        private val titleTextView: TextView = itemView.findViewById<TextView>(R.id.tv_report_title)!!

        fun bind(
            item: Any?,
            optionType: Int,
            isSelected: Boolean,
            clickListener: OnItemClickListener?,
            onSelectionChanged: (Int) -> Unit
        ) {
            // Only ReportOption and FeedbackNegativeOption supply an id and text, and their
            // missing values become "". Any other item gives a null id and an empty title.
            val (optionId, displayText) = when (item) {
                is ReportOption, is FeedbackNegativeOption ->
                    ((item as? ReportOption)?.id ?: (item as? FeedbackNegativeOption)?.id ?: "") to
                        ((item as? ReportOption)?.text ?: (item as? FeedbackNegativeOption)?.text ?: "")
                else -> null to null
            }
            titleTextView.text = displayText ?: ""
            updateVisualState(isSelected)
            // adapterPosition is read at tap time, so it reflects the row's current place. The
            // selection updates before the listener sees the id.
            cardView.setOnClickListener {
                onSelectionChanged(adapterPosition)
                clickListener?.onItemClick(optionId)
            }
        }

        private fun updateVisualState(isSelected: Boolean) {
            if (isSelected) {
                cardView.setBackgroundResource(R.drawable.fraud_indicator_filled_background_sdk)
                titleTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.scam_red_sdk))
                titleTextView.typeface = ResourcesCompat.getFont(itemView.context, R.font.notosans_bold_sdk)

            } else {
                // In the unselected branch the card colour is also reset before the drawable
                // background is applied.
                cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white_sdk))
                cardView.setBackgroundResource(R.drawable.card_unselected_indicator)
                titleTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1_sdk))
                titleTextView.typeface = ResourcesCompat.getFont(itemView.context, R.font.notosans_regular_sdk)

            }
        }
    }

    /**
     * Being a fun interface, it can be passed as a lambda. The id is null for items of neither
     * option type.
     */
    fun interface OnItemClickListener {
        fun onItemClick(id: String?)
    }
}

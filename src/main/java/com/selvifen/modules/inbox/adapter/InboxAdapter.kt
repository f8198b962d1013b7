/*
 * Binds the inbox messages held in BaseAdapter's mItems into rows. Each bind resets everything on
 * the row, because a recycled row still holds the views and listeners of the message it showed
 * last. The adapter keeps no selection of its own: the check box only reports changes to the
 * callback, so the owner has to track the chosen messages and refresh the list to show or hide the
 * boxes.
 */
package com.selvifen.modules.inbox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.bimatri.databinding.InboxBimaListItemBinding
import com.selvifen.callbacks.MultipleSelectionCallback
import com.selvifen.modules.inbox.model.InboxListData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener

/**
 * The inbox's rows: a message's title, category and date, with the unread mark until it is read.
 * A tap opens the message ([OnItemClickListener]); in [mSelecting] mode each row has a check box
 * that reports its message to the [MultipleSelectionCallback].
 */
class InboxAdapter(
    private val mItemClickListener: OnItemClickListener,
    private val mSelectionCallback: MultipleSelectionCallback
) : BaseAdapter<InboxListData>() {

    /**
     * Only bind reads this flag, so changing it affects just the rows bound afterwards. The owner
     * has to refresh the list for the change to show.
     */
    var mSelecting = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Row(InboxBimaListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Row).bind(mItems[position], position)
    }

    inner class Row(private val mBinding: InboxBimaListItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aMessage: InboxListData, aPosition: Int) {
            // The loading placeholders are hidden on every bind, since a row that has data never
            // shows them.
            mBinding.shimmerView.visibility = View.GONE
            mBinding.shimmerViewIcon.visibility = View.GONE
            mBinding.tvTitle.text = aMessage.title
            mBinding.tvType.text = aMessage.catagory.orEmpty()
            mBinding.tvDate.text = aMessage.created_on
            // The compare ignores case, so "V" or "v" hides the unread dot. Any other status,
            // including an empty one, shows it.
            mBinding.ivUnRead.visibility = if (aMessage.status.equals("V", true)) View.GONE else View.VISIBLE
            // The old listener is removed before isChecked is reset. Otherwise unchecking a
            // recycled box would report a deselection for the message the row showed before.
            mBinding.cbSelect.setOnCheckedChangeListener(null)
            // Every bind starts unchecked. No earlier selection is restored from any state here.
            mBinding.cbSelect.isChecked = false
            mBinding.cbSelect.visibility = if (mSelecting) View.VISIBLE else View.GONE
            mBinding.cbSelect.setOnCheckedChangeListener { _, checked ->
                mSelectionCallback.onMultipleDeleteSelection(aMessage, checked, aPosition)
            }
            // aPosition is the position captured at bind time. It is passed as is and is not read
            // again when the click happens.
            mBinding.root.setOnClickListener { mItemClickListener.onItemClick(it, aPosition, aMessage) }
        }
    }
}

/*
 * Shows a list of Record cases as rows of the help ticket status layout. setItems swaps in the
 * whole list and redraws every row. Each bind fills four text views and attaches a click that
 * hands the record, parcelled under "detail", to DeeplinkHandler.
 */
package com.selvifen.modules.e2e.search.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.modules.e2e.model.Record
import com.selvifen.uitemplates.databinding.ItemHelpTicketStatusBinding

/**
 * The case rows of the case search: each case's subject, number, status and creation date. A row opens its case
 * (E2EDETAIL, navigate_case_detail), as the myticket link with a case id does.
 */
class SearchListAdapter : RecyclerView.Adapter<SearchListAdapter.CaseHolder>() {

    var items: List<Record> = emptyList()
        private set

    class CaseHolder(val mBinding: ItemHelpTicketStatusBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Replaces the list without diffing, so every row rebinds. The caller's list is kept by
     * reference, not copied.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(aItems: List<Record>) {
        items = aItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseHolder =
        CaseHolder(ItemHelpTicketStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CaseHolder, position: Int) {
        val case = items[position]
        holder.mBinding.run {
            // A null field shows as an empty string, so a recycled row never keeps the previous
            // case's text.
            tvNoteTitle.text = case.Subject ?: ""
            tvNoteUserTicketId.text = case.CaseNumber ?: ""
            tvTicketStatus.text = case.Status ?: ""
            tHelpNoteDate.text = case.CreatedDate ?: ""
            // If the row's context is not a BaseActivity, the click is silently ignored.
            root.setOnClickListener {
                (it.context as? BaseActivity)?.let { activity ->
                    DeeplinkHandler.redirectToPage(activity, "E2EDETAIL", Bundle().apply { putParcelable("detail", case) })
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Holds the contacts in the public items list. Each row gets no text, only the contact's title as
 * its content description. The click listener is attached once per row at creation, so it must be
 * set before rows are created.
 */
package com.selvifen.modules.siminformation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.bimatri.databinding.RowSupportContactBinding
import com.selvifen.modules.siminformation.model.SupportContact

/**
 * Rows of support contacts; a tap on a row goes to the listener, which finds the contact by the
 * row's adapter position.
 */
class SupportContactsAdapter(private val mContext: Context) :
    RecyclerView.Adapter<SupportContactsAdapter.ViewHolder>() {

    /**
     * Assigning a new list calls no notify method, so the caller must trigger a redraw.
     */
    var items: ArrayList<SupportContact> = ArrayList()
    private var mClickListener: View.OnClickListener? = null

    fun setOnClickListener(aClickListener: View.OnClickListener) {
        mClickListener = aClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSupportContactBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // This reads mClickListener when the row is created, so changing the listener afterwards
        // leaves existing rows unchanged.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The title is used only for accessibility, and a null title leaves the row with no
        // description.
        holder.itemView.contentDescription = items[position].title
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(binding: RowSupportContactBinding) : RecyclerView.ViewHolder(binding.root)
}

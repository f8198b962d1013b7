/*
 * Shows a list of ContactDetails in a RecyclerView, one inflated row per item, with the name, the
 * phone number and a photo that Glide loads from the item's photoUrl. onCreateViewHolder inflates
 * each row, and onBindViewHolder fills it from mItems by position. Taps on a row's contact layout
 * go to the listener stored through setOnItemClickListener.
 */
package com.selvifen.modules.contactretrival.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowDialogContactListBinding

class ContactAdapter(aContext: Context) : BaseAdapter<ContactDetails>() {

    /**
     * Null until setOnItemClickListener is called; while it is null, taps on the contact layout do
     * nothing because of the safe call in bind.
     */
    var mItemClickListener: OnItemClickListener? = null
    var mContext: Context = aContext

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val lBinding: RowDialogContactListBinding = RowDialogContactListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The root view also gets the base adapter's mClickListener, which is separate from the
        // contactLayout listener attached in bind.
        lBinding.root.setOnClickListener(mClickListener)
        return ViewHolder(lBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns this ViewHolder for every viewType.
        holder as ViewHolder
        holder.bind(mItems[position] as ContactDetails, position)
    }

    inner class ViewHolder(val mBinding: RowDialogContactListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aListItem: ContactDetails, position: Int) {
            mBinding.apply {
                tvName.text = aListItem.name
                tvMobile.text = aListItem.phone
                val ivProfilePic = ivProfilePic
                Glide.with(mContext)
                    .load(aListItem.photoUrl)
                    .into(ivProfilePic)

                // A fresh listener is attached on each bind, so the position and item it captures
                // match the row's current data after recycling.
                contactLayout.setOnClickListener {
                    mItemClickListener?.onItemClick(root, position, aListItem)
                }
            }
        }
    }
}

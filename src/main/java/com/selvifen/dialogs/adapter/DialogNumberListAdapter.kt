package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowDialogChooseNumberBinding

/**
 * Rows of ChooseNumberDialog: name, number and type of each linked number, with a tick on the
 * selected row. The selected position is shared by every instance (setSelectedId). The parent
 * number is marked as primary; when logged in as a child number no row is marked.
 */
class DialogNumberListAdapter(
    private val mContext: Context,
    private val isLoggedInAsChildNumber: Boolean
) : RecyclerView.Adapter<DialogNumberListAdapter.ViewHolder>() {

    private var mItems: List<OtherNumberListItemData> = ArrayList()
    private var mOnItemClickListener: OnItemClickListener? = null

    companion object {
        /**
         * Position of the selected row, or -1 when none is selected.
         */
        private var selectedId = -1

        @JvmStatic
        fun setSelectedId(aPosition: Int) {
            selectedId = aPosition
        }
    }

    fun setItems(aItems: ArrayList<OtherNumberListItemData>) {
        mItems = aItems
    }

    fun setOnItemClickListener(aListener: OnItemClickListener?) {
        mOnItemClickListener = aListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowDialogChooseNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position], position)
    }

    override fun getItemCount(): Int = mItems.size

    inner class ViewHolder(val mBinding: RowDialogChooseNumberBinding) : RecyclerView.ViewHolder(mBinding.root) {

        private val mDefaultProfilePic = mBinding.ivProfilePic.drawable

        fun bind(aItem: OtherNumberListItemData, position: Int) {
            mBinding.tvName.text = aItem.name
            mBinding.tvMobile.text = aItem.msisdn
            mBinding.tvType.text = aItem.userType
            mBinding.tvPrimary.visibility = if (aItem.parent && !isLoggedInAsChildNumber) View.VISIBLE else View.GONE
            mBinding.imCurveTick.visibility = if (position == selectedId) View.VISIBLE else View.GONE
            if (aItem.imageUrl.isNotBlank()) {
                AppImageUtils().loadImageResource(mContext, mBinding.ivProfilePic, aItem.imageUrl, null)
            } else {
                mBinding.ivProfilePic.setImageDrawable(mDefaultProfilePic)
            }
            mBinding.root.setOnClickListener {
                mOnItemClickListener?.onItemClick(it, bindingAdapterPosition, aItem)
            }
        }
    }
}

/*
 * Lists Category items either as one-line list rows or as grid cells with a separate title and
 * description, chosen by mLayoutType. getItemViewType returns the current mLayoutType for every
 * position, onCreateViewHolder inflates the matching binding, and onBindViewHolder chooses the
 * holder cast from mLayoutType again. setLayoutType does not notify RecyclerView, so the list has
 * to be refreshed after changing the type. Otherwise existing holders of the other kind can be
 * bound and fail the cast.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.Category
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.BillerGameCategoryAdapterGridItemViewBinding
import com.ixranix.bimatri.databinding.BillerGameCategoryAdapterListItemViewBinding

class BillerGamesCategoryAdapter(var mContext: Context) : BaseAdapter<Category>() {
    // 1 = list layout, 2 = grid layout
    private var mLayoutType = 1

    /**
     * Reading a field cannot throw, so in practice the value is always mLayoutType, and the
     * fallback of 1 is never reached.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mLayoutType) {
            2 -> (holder as ViewHolderGrid).bind(mItems[position] as Category)
            1 -> (holder as ViewHolderList).bind(mItems[position] as Category)
        }
    }

    /**
     * Any viewType other than 1 produces a grid holder. For values other than 1 and 2,
     * onBindViewHolder matches no branch and leaves the row unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = BillerGameCategoryAdapterListItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.root.setOnClickListener(mClickListener)
            ViewHolderList(binding)
        } else {
            val binding = BillerGameCategoryAdapterGridItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.root.setOnClickListener(mClickListener)
            ViewHolderGrid(binding)
        }
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    inner class ViewHolderGrid(val binding: BillerGameCategoryAdapterGridItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) {
            binding.apply {
                tvTitle.text = category.title
                tvDesc.text = category.description
            }
        }
    }

    inner class ViewHolderList(val binding: BillerGameCategoryAdapterListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category) {
            // List rows put the title and description into one TextView, separated by a space.
            binding.tvTitle.text = category.title+" "+category.description
        }
    }
}

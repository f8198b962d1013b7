package com.selvifen.modules.byop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.AddonAdapterItemViewBinding

class AddonAdapter(aContext: Context) : BaseAdapter<CommercialPackage>() {
    /** Told the position of a tapped row, after setSelected. */
    var onItemClickListener: ((Int) -> Unit)? = null
    private var mSelectedPosition = RecyclerView.NO_POSITION

    /** Records the tapped row as the selected one and redraws the rows. */
    fun setSelected(aPosition: Int) {
        mSelectedPosition = aPosition
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder returns only this ViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives correct layout params.
        val binding = AddonAdapterItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AddonAdapterItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(addon: CommercialPackage) {
            with(binding) {
                radioBtn.apply { isChecked = layoutPosition == mSelectedPosition }
                tvProductName.text = addon.packageName
                tvProductPrice.text = addon.tariffDisplay

                // adapterPosition is read at click time, so it follows moves after binding, but it
                // can be NO_POSITION (-1) while a layout is pending.
                root.setOnClickListener {
                    // Selection is recorded before the listener runs, so the callback comes after
                    // the adapter's selection call.
                    // the page's listener, set with setOnClickListener, adds the add-on to the price;
                    // it reads the row's position, which the redraw below leaves pending
                    mClickListener?.onClick(it)
                    val position = adapterPosition
                    setSelected(position)
                    onItemClickListener?.invoke(position)
                }
            }
        }
    }
}

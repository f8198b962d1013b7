/*
 * The adapter reads the slot count and the checked count straight from the outer instance. So
 * every change goes through setCheckinViews or setChecked, which update the numbers and then
 * rebind the whole list. Call setCheckinViews before setChecked, since the checked count is capped
 * at the slot count in place at that moment.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ControlMnrProgressBinding
import com.ixranix.bimatri.databinding.ControlMnrProgressListItemBinding

/**
 * The days of a check-in mission in a row: one slot a day of the mission's count, the first
 * [checkedCount] of them checked.
 */
class MnRCustomCheckin @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val mBinding = ControlMnrProgressBinding.inflate(LayoutInflater.from(context), this, true)
    private var mSlots = 0
    var checkedCount = 0
        private set

    init {
        mBinding.checkInList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.checkInList.adapter = SlotAdapter()
    }

    /** Builds [aCount] slots, none checked. */
    fun setCheckinViews(aCount: Int) {
        mSlots = aCount
        checkedCount = 0
        mBinding.checkInList.adapter?.notifyDataSetChanged()
    }

    /** Checks the first [aCount] slots. */
    fun setChecked(aCount: Int) {
        // With 3 slots, setChecked(5) leaves 3 checked. A negative count is kept as it is, and
        // then no slot shows the tick.
        checkedCount = aCount.coerceAtMost(mSlots)
        mBinding.checkInList.adapter?.notifyDataSetChanged()
    }

    private inner class SlotAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ControlMnrProgressListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder keeps no binding, so one is bound again from the item view on each bind.
            val binding = ControlMnrProgressListItemBinding.bind(holder.itemView)
            binding.ivImage.setImageResource(
                if (position < checkedCount) R.drawable.ic_circle_tick else R.drawable.ic_basic_check_unselected
            )
            // endView is shown after every slot but the last, so with 4 slots only position 3
            // hides it.
            binding.endView.visibility = if (position < mSlots - 1) View.VISIBLE else View.GONE
        }

        override fun getItemCount(): Int = mSlots
    }
}

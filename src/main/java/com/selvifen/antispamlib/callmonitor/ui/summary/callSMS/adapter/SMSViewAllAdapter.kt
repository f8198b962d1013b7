/*
 * Shows a RecyclerView list of named categories, each with a count and that count's share of a
 * total. setData sorts the entries by value, largest first, stores the total and redraws the list.
 * onCreateViewHolder reads the unit text once, and onBindViewHolder uses it to build each row. The
 * row icon depends only on the row's position after sorting.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.databinding.AdapterSmsViewAllBinding

class SMSViewAllAdapter : RecyclerView.Adapter<SMSViewAllAdapter.SubCatViewHolder>() {

    /**
     * Kept sorted by value, highest first, so position 0 always holds the largest category.
     */
    private var categories: List<Map.Entry<String, Double>> = listOf()
    /**
     * Denominator for the percentage. A value of 0 makes every row show 0%.
     */
    private var totalScamCount: Int = 0
    /**
     * Filled once, from the first parent's context, before any row is bound.
     */
    private lateinit var callsText: String

    fun setData(categoryMap: Map<String, Double>?, totalCount: Int) {
        // A null map gives an empty list. sortedByDescending is stable, so entries with equal
        // values keep the map's order.
        categories = categoryMap?.entries?.sortedByDescending { it.value } ?: listOf()
        totalScamCount = totalCount
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCatViewHolder {
        val binding = AdapterSmsViewAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (!::callsText.isInitialized) {
            callsText = parent.context.getString(R.string.pgssmsc)
        }
        return SubCatViewHolder(binding)
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: SubCatViewHolder, position: Int) {
        val entry = categories[position]
        val name = entry.key
        // The Double count is truncated, so 4.9 is shown as 4.
        val count = entry.value.toInt()
        // Uses the truncated count. For example, count 3 of total 8 gives 0.375 × 100 = 37.5,
        // which becomes 37.
        val percentage = if (totalScamCount > 0) ((count.toFloat() / totalScamCount) * 100).toInt() else 0

        holder.binding.apply {
            tvCategoryName.text = name
            tvCategoryCount.text = "${count} ${callsText} (${percentage}%)"
            // The first three positions get fixed drawables and every later row gets the fallback,
            // whatever its name.
            val iconRes = when (position) {
                0 -> R.drawable.ic_bank_fraud_sdk
                1 -> R.drawable.ic_delvry_scam_sdk
                2 -> R.drawable.ic_img_ltry_scam_sdk
                else -> R.drawable.ic_img_other_sdk
            }
            ivCategoryColorDot.setImageResource(iconRes)
            // Clears any tint so the drawable shows its own colours.
            ivCategoryColorDot.imageTintList = null
            // Removes any compound drawables left on the name text.
            tvCategoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    class SubCatViewHolder(val binding: AdapterSmsViewAllBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Gathers the products nested in each group's products object into one row. The row is drawn by
 * HPRewardAdapter instead of rowAdapter, so its tap handling comes from that adapter.
 */
package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.widget.LinearLayout
import com.selvifen.templates.hyperpersonalization.adapters.HPRewardAdapter

/**
 * The recommended rewards: the products that the points buy.
 */
class HPRewardsTemplate(aContext: Context) : HPRowTemplate(aContext) {

    override fun bindData(llContainer: LinearLayout) {
        val adapter = HPRewardAdapter(mContext)
        adapter.setItems(ArrayList(contents().flatMap { it.products?.product ?: emptyList() }))
        bindRow(llContainer, adapter)
    }
}

/*
 * Adds one voucher row per content group, each with its own adapter holding the group's info and
 * campaigns. Every row repeats the module title and is placed at the same positionId.
 */
package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.widget.LinearLayout
import com.selvifen.templates.hyperpersonalization.adapters.HPVouchersAdapter

/**
 * The recommended vouchers, as voucher cards of their campaign.
 */
class HPVouchersTemplate(aContext: Context) : HPRowTemplate(aContext) {

    override fun bindData(llContainer: LinearLayout) {
        contents().forEach { content ->
            val adapter = HPVouchersAdapter(mContext)
            adapter.setInfo(content.info)
            adapter.setItems(ArrayList(content.campaigns ?: emptyList()))
            bindRow(llContainer, adapter)
        }
    }
}

/*
 * Draws one picture card per item, taking the items of all content groups in order. For example,
 * groups of 2 and 3 items give one row of 5 cards, and no items add nothing.
 */
package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.widget.LinearLayout
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.databinding.HpGamesAdapterItemViewBinding

/**
 * The recommended games: one picture each.
 */
class HPGamesTemplate(aContext: Context) : HPRowTemplate(aContext) {

    override fun bindData(llContainer: LinearLayout) {
        bindRow(llContainer, rowAdapter(contents().flatMap { it.items ?: emptyList() }, HpGamesAdapterItemViewBinding::inflate) { b, item ->
            AppImageUtils().loadImageResource(mContext, b.ivMain, item.image, null)
        })
    }
}

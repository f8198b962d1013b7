/*
 * Builds one row from the items of every content group, each card loading the item's image and its
 * partner image. Groups with null items add no cards.
 */
package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.widget.LinearLayout
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.databinding.HpMoviesAdapterItemViewBinding

/**
 * The recommended movies: each poster with its partner's logo.
 */
class HPMoviesTemplate(aContext: Context) : HPRowTemplate(aContext) {

    override fun bindData(llContainer: LinearLayout) {
        bindRow(llContainer, rowAdapter(contents().flatMap { it.items ?: emptyList() }, HpMoviesAdapterItemViewBinding::inflate) { b, item ->
            AppImageUtils().loadImageResource(mContext, b.ivReactSquare, item.image, null)
            // Each image goes through a new AppImageUtils, into its own view.
            AppImageUtils().loadImageResource(mContext, b.ivPartner, item.partnerImage, null)
        })
    }
}

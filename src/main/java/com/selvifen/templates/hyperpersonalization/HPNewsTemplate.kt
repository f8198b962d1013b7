/*
 * Lists the items of all content groups in one row, each card showing headline, publisher, date
 * and picture. With no items, bindRow adds nothing to the container.
 */
package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.widget.LinearLayout
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.databinding.HpNewsAdapterItemViewBinding

/**
 * The recommended news: picture, headline, publisher and date.
 */
class HPNewsTemplate(aContext: Context) : HPRowTemplate(aContext) {

    override fun bindData(llContainer: LinearLayout) {
        bindRow(llContainer, rowAdapter(contents().flatMap { it.items ?: emptyList() }, HpNewsAdapterItemViewBinding::inflate) { b, item ->
            b.tvTitle.text = item.title ?: ""
            b.tvPub.text = item.partner ?: ""
            // Unlike title and partner, pubDate is set without an empty-string fallback.
            b.tvPubDate.text = item.pubDate
            AppImageUtils().loadImageResource(mContext, b.ivMain, item.image, null)
        })
    }
}

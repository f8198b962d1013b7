/*
 * Draws each content group itself as one card, rather than its items, showing title, description,
 * banner and partner icon. For example, three groups give three cards, and none gives no row.
 */
package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.widget.LinearLayout
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.databinding.ItemHpeSubscriptionTemplateBinding

/**
 * The recommended subscriptions: each offer's banner, title, description and partner icon.
 */
class HPSubscriptionTemplate(aContext: Context) : HPRowTemplate(aContext) {

    override fun bindData(llContainer: LinearLayout) {
        bindRow(llContainer, rowAdapter(contents(), ItemHpeSubscriptionTemplateBinding::inflate) { b, item ->
            b.tvPulsaOfferTitle.text = item.title ?: ""
            b.tvDisplay.text = item.desc ?: ""
            AppImageUtils().loadImageResource(mContext, b.ivPulsaBanner, item.bannerImage, null)
            // Image sources are passed on as they are, while the text fields fall back to empty
            // strings.
            AppImageUtils().loadImageResource(mContext, b.ivPulsaIcon, item.partnerIcon, null)
        })
    }
}

/*
 * Joins the commercialPackages of every content group into one row of cards showing package name
 * and tariff text. Groups whose list is null add none, and an empty result adds no view.
 */
package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.ItemHpeSubscriptionTemplateBinding

/**
 * The recommended packages: each package with its price.
 */
class HPPackageTemplate(aContext: Context) : HPRowTemplate(aContext) {

    override fun bindData(llContainer: LinearLayout) {
        bindRow(llContainer, rowAdapter(contents().flatMap { it.commercialPackages ?: emptyList() }, ItemHpeSubscriptionTemplateBinding::inflate) { b, item ->
            b.tvPulsaOfferTitle.text = item.packageName ?: ""
            b.tvDisplay.text = item.tariffDisplay ?: ""
        })
    }
}

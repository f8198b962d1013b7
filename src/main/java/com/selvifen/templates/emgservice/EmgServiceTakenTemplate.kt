/*
 * Builds the emergency-credit summary card for a dashboard slot and places it in a container.
 * bindData reads the template data held by BaseTemplate and inflates a fresh binding. If the
 * dashboard has an emergencyCredit ecDetail, it fills title, remaining amount, service fee,
 * pay-later amount and validity text. It then always clears the container and hands the card to
 * positionTheView, so the card is placed even when ecDetail is absent. replaceLastSpaceWithNewline
 * only reformats the validity message.
 */
package com.selvifen.templates.emgservice

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.datamodels.DashboardData
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.EcLoanContextualTemplateBinding

class EmgServiceTakenTemplate(aContext: Context) : BaseTemplate() {

    @JvmField
    var mContext: Context = aContext

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {

        getTemplateData()?.let { templateData ->
            templateData.data?.let {
                val binding = EcLoanContextualTemplateBinding.inflate(LayoutInflater.from(mContext))
                (it as DashboardData).emergencyCredit?.ecDetail?.let { ecDetail ->
                    binding.tvEcTitle.text = ecDetail.desc
                    // The period row starts hidden and is shown only for a "pulsa" type, or for a
                    // "pack" type with a numeric remaining value.
                    binding.ecServiceView.clPeriod.visibility = View.GONE
                    binding.ecServiceView.tvPrice.text = AppUtils.getAmountWithConversion(
                        ecDetail.remaning,
                        mContext
                    )
                    ecDetail.type?.let { type ->
                        if (type.equals("pulsa", ignoreCase = true)) {
                            binding.ecServiceView.clPeriod.visibility = View.VISIBLE
                        }
                        // For packs, the remaining value is a raw quantity in the given unit, so
                        // the price text set above is replaced by a readable size. If unit is null
                        // or the value is not numeric, the currency text stays.
                        if (type.equals("pack", ignoreCase = true)) {
                            ecDetail.unit?.let { unit ->
                                if (ecDetail.remaning.isNotEmpty() && TextUtils.isDigitsOnly(ecDetail.remaning)) {
                                    binding.ecServiceView.tvPrice.text =
                                        AppUtils.convertBytesToReadableFormats(
                                            ecDetail.remaning.toLong(),
                                            unit
                                        )
                                    binding.ecServiceView.clPeriod.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    // A null or empty fee shows "---" instead of a converted amount.
                    if (ecDetail.servicefee.isNullOrEmpty())
                        binding.ecServiceView.tvServiceValue.text = "---"
                    else {
                        binding.ecServiceView.tvServiceValue.text =
                            AppUtils.getAmountWithConversion(ecDetail.servicefee ?: "", mContext)
                    }

                    binding.ecServiceView.tvPayLaterValue.text =
                        AppUtils.getAmountWithConversion(ecDetail.dueAmount.toString(), mContext)

                    binding.ecServiceView.tvPackageOne.text = ecDetail.validityMsg

                    // The plain message set just above stays on screen if the reformat throws.
                    try {
                        binding.ecServiceView.tvPackageOne.text =
                            replaceLastSpaceWithNewline(ecDetail.validityMsg)
                    } catch (e: java.lang.Exception) {
                        TraceUtils.logException(e)
                    }
                    binding.ecServiceView.constraintLayout4.visibility = View.GONE
                }
                // Clearing first keeps repeated bindData calls from stacking cards in the same
                // container.
                llContainer.removeAllViews()
                positionTheView(llContainer, templateData.positionId, binding.root)
            }
        }
    }

    /**
     * Splits the text at its last space, e.g. "pay within 7 days" becomes "pay within 7\ndays".
     * Text with no space is returned unchanged.
     */
    private fun replaceLastSpaceWithNewline(input: String): String {
        val lastSpaceIndex = input.lastIndexOf(" ")
        return if (lastSpaceIndex != -1) {
            input.replaceRange(lastSpaceIndex, lastSpaceIndex + 1, "\n")
        } else {
            input
        }
    }
}

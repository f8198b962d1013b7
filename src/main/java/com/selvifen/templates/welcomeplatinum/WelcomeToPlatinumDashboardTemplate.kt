/*
 * Inflates the platinum dashboard card and inserts it into a LinearLayout. The header is built
 * from the profile's number and the first package's description. The expiry date comes from the
 * first installment. If the module metadata carries a url, the whole card becomes a deeplink. Data
 * is read from the shared view model at bind time, so bindData must run after that data has
 * loaded.
 */
package com.selvifen.templates.welcomeplatinum

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.DateUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.WelcomeToPlatinumDashboardBinding
import com.ixranix.dynamicstrings.AppStrings

class WelcomeToPlatinumDashboardTemplate(
    aContext: Context,
    val aSharedViewModel: SharedViewModel?
) : BaseTemplate() {
    private var mContext = aContext

    fun bindData(llContainer: LinearLayout) {
        // Without template data, nothing is inflated or added.
        if (templateData == null) return
        val mBinding = WelcomeToPlatinumDashboardBinding.inflate(LayoutInflater.from(mContext))

        var msisdn = ""
        var servicePackName = ""

        // The card is clickable only when the metadata can be parsed and contains a url. A tap
        // logs an analytics event and then forwards a DeeplinkObject together with the module's
        // accessControl.
        templateData!!.metadata?.let {
            val meta = getMetaObject(it)
            meta?.url?.let { url ->
                mBinding.root.setOnClickListener { mView ->
                    logEvent(
                        "click_account",
                        meta.eventCategories ?: "",
                        "",
                        2,
                        1,
                        "account-package detail page",
                        mBinding.tvHeader.text.toString(),
                        null
                    )
                    mItemClickListener?.onItemClick(
                        mView,
                        1,
                        DeeplinkObject(url),
                        templateData!!.accessControl
                    )

                }
            }
        }

        aSharedViewModel?.let {
            if (it.profileData != null) {
                // The number is formatted with a leading zero before it goes into the header.
                msisdn = Utils.getMsisdnWithZeroPrefix(it.profileData!!.msisdn)
            }

            it.dashBoardData?.let { data ->
                if (data.packData != null) {
                    data.packData?.let { pack ->
                        if (pack.packagesList != null && pack.packagesList!!.isNotEmpty()) {
                            // Only the first package is used. If serviceDescription is null,
                            // the name stays empty.
                            servicePackName = pack.packagesList!![0].serviceDescription?.toString() ?: ""
                        }
                        // Only the first installment is used. A null, empty or blank enddate
                        // leaves tvExpiryTime in its layout state.
                        if (pack.installments != null && pack.installments!!.isNotEmpty()) {
                            pack.installments?.get(0)?.let { installment ->
                                if (!installment.enddate.isNullOrEmpty() && installment.enddate!!.trim().isNotEmpty()) {
                                    mBinding.tvExpiryTime.apply {
                                        // The enddate is converted from DATE_FORMAT_14 to
                                        // DATE_FORMAT_3 and placed into the localized
                                        // "platinum_contract_end_on" text.
                                        text = AppStrings.getInstance().getString(
                                            mContext,
                                            "platinum_contract_end_on",
                                            R.string.ceo,
                                            DateUtils().getParsedDate(
                                                installment.enddate!!,
                                                DateUtils.DATE_FORMAT_14,
                                                DateUtils.DATE_FORMAT_3
                                            ).toString()
                                        )
                                        visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The header is set even when the number or package name is empty, which fills its
            // placeholder with "". If the view model is null, the header keeps its layout text.
            mBinding.tvHeader.text = mContext.getString(
                R.string.remove_number_custom_title,
                msisdn,
                servicePackName
            )
        }

        // A missing positionId places the card at position 0.
        positionTheView(llContainer, templateData?.positionId ?: 0, mBinding.root)
    }


}

package com.selvifen.templates.platinumreferral

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.PlatinumReferralDashboardTemplateBinding
import com.selvifen.modules.platinumreferral.model.PlatinumReferralDashboardResponse
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.viewmodels.SharedViewModel

class PlatinumReferralDashboardTemplate(
    aContext: Context,
    aSharedViewModel: SharedViewModel?
) : BaseTemplate() {
    private var mContext: Context = aContext
    private var mSharedViewModel: SharedViewModel? = aSharedViewModel

    /**
     * Inflates the template, shows the dashboard of its data (the referral code, the referees, the
     * vouchers and rewards against their maximums) and inserts it into llContainer at the module's
     * position. Nothing is added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = PlatinumReferralDashboardTemplateBinding.inflate(LayoutInflater.from(mContext))
        (templateData.data as? PlatinumReferralDashboardResponse)?.data?.let { dashboard ->
            binding.tvReferralCode.text = dashboard.referralCode
            binding.tvRefreeCount.text = "${dashboard.referees.size}/${dashboard.maxRefree ?: 0}"
            binding.tvVoucherCount.text = "${dashboard.voucherCount}/${dashboard.totalVoucher}"
            binding.tvRewardsAmount.text = dashboard.currAmount
            binding.tvRewardsTotalAmount.text = dashboard.totalAmount
        }
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

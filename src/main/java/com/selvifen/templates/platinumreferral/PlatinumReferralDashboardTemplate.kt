package com.selvifen.templates.platinumreferral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.PlatinumReferralDashboardTemplateBinding
import com.selvifen.base.BaseActivity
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
     * Inflates the template, shows the dashboard of its data (the referral code, to copy or share
     * with the circle's invitation, the referees, the vouchers and rewards against their maximums)
     * and inserts it into llContainer at the module's position. Nothing is added without template
     * data.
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
            // the code is copied, or shared with the circle's invitation
            binding.btnCopy.setOnClickListener {
                (mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(mContext.getString(R.string.your_referral_code), dashboard.referralCode))
                (mContext as BaseActivity).showToast(mContext.getString(R.string.copied))
            }
            binding.btnInvite.setOnClickListener {
                (mContext as BaseActivity).openShare("${dashboard.info?.share?.message.orEmpty()} ${dashboard.referralCode.orEmpty()}".trim())
            }
        }
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

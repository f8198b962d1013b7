package com.selvifen.templates.postpaid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.datamodels.DashboardData
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.AppUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.databinding.ContextualPostpaidTemplateBinding

/**
 * The postpaid bill card of the contextual control (due date, bill ready, overdue, soft block): the
 * alert's text and image from the metadata, the bill total of the dashboard; "pay bill" hands the
 * alert's page (as a DeeplinkObject) to the item click listener. [aDueDateMatchCount] is the settings' number of days
 * after which the invoice is generated (INVOICE_GENERATED_DAYS_COUNT).
 */
class ContextualPostpaidTemplate(val context: Context, val aDueDateMatchCount: Int) : BaseTemplate() {

    /** The screen the card's events are logged for. */
    var eventState: String = ""

    private var mSharedViewModel: SharedViewModel? = null

    fun setSharedViewModel(aSharedViewModel: SharedViewModel) {
        mSharedViewModel = aSharedViewModel
    }

    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val dashboard = templateData.data as? DashboardData ?: return
        val meta = templateData.metadata?.let { getMetaObject(it) }
        val binding = ContextualPostpaidTemplateBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.text = meta?.description
        binding.tvBillAmount.text =
            AppUtils.getAmountWithConversion(dashboard.packData.totaltagihan.toLong().toString(), context)
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        meta?.image?.let { Glide.with(context).load(it).into(binding.ivPromo) }
        binding.btnPayBill.setOnClickListener { view ->
            logEvent("click_btn_primary", eventState, "", -1, -1, "", binding.btnPayBill.text.toString(), null)
            mItemClickListener?.onItemClick(view, 0, DeeplinkObject(meta?.pageUrl ?: ""), templateData.accessControl)
        }
        llContainer.removeAllViews()
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

/*
 * Shows one voucher's details from the fragment arguments and decides, from the dashboard's smart
 * alerts and bill amount, which warning to show or whether to run an eligibility check. onCreate
 * reads the arguments, onCreateView inflates the binding and sets the header, and onViewCreated
 * wires the button, fills the UI and logs a screen view. parseDataOnUi loads the banner, shows the
 * days left and walks the smart alerts. Only a bill-due alert with a bill at or above the minimum
 * and isEligible true reaches getVoucherDetails, whose success enables the use button. Tapping
 * that button deeplinks to the bill page and logs a click, and onDestroy logs a back event.
 */
package com.selvifen.modules.rewards.voucherdetails

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.activevouchers.VoucherDetail
import com.selvifen.modules.rewards.activevouchers.VoucherInfo
import com.selvifen.modules.rewards.model.Campaign
import com.selvifen.modules.rewards.model.EligibilityData
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.PlatinumReferralFragmentVoucherDetailsBinding
import org.json.JSONObject
import java.util.Locale

/**
 * Also handles dialog results: onOK reacts only to mGuestLoginDRId by opening the login page, and
 * onCancel does nothing.
 */
@StabilityInferred(parameters = 0)
class PlatinumReferralVoucherDetailsFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks {

    companion object {
        @JvmStatic
        fun newInstance() : PlatinumReferralVoucherDetailsFragment {
            return PlatinumReferralVoucherDetailsFragment()
        }
    }

    /**
     * Scoped to the activity, so dashboard data loaded elsewhere in that activity is read here
     * without a new request.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    lateinit var binding: PlatinumReferralFragmentVoucherDetailsBinding
    var voucherDetail: VoucherDetail? = null
    var voucherInfo: VoucherInfo? = null
    var campaign: Campaign? = null
    /**
     * Comes from the arguments and decides, once the bill passes the minimum, between the
     * not-eligible message and the eligibility request.
     */
    var isEligible: Boolean = false
    val mGuestLoginDRId = 200
    /**
     * Set by any bill-related smart alert; if it is still false after the loop, the no-bill
     * message is shown.
     */
    var isBillDue = false
    /**
     * Left empty, the terms title and text stay hidden.
     */
    var tnc: String = ""
    val mState = "Voucher detail page"
    val mCategory = "Platinum"
    val mSubcategory = "Telco"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave these fields null, false or empty; with a null voucherDetail the
        // UI is not filled at all.
        voucherDetail = arguments?.getParcelable("customObject")
        voucherInfo = arguments?.getParcelable("voucherInfo")
        isEligible = arguments?.getBoolean("isEligible") ?: false
        tnc = arguments?.getString("tnc") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = PlatinumReferralFragmentVoucherDetailsBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.detailvoucher),
            -1,
            "",
            true
        )
        return binding.root
    }

    /**
     * FROM_HTML_MODE_COMPACT in parseDataOnUi needs API 24, hence the annotation on both methods.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
        voucherDetail?.let {
            parseDataOnUi(it)
        }
        // The screen view is logged even when there was no voucher to show.
        val data = EventObject(
            mState, mCategory, mSubcategory, "screenview", EventProperties(
                position = 1,
                event_type = 1,
                label = ""
            )
        )
        mActivity.logEvent(data, 2, getRewardsData())
    }

    private fun initClickListener() {
        binding.btnUserVoucher.setOnClickListener(this)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun parseDataOnUi(voucher: VoucherDetail) {
        // The shimmer placeholder stops on both outcomes but is hidden only on success. Returning
        // false lets Glide still apply the result to the image view.
        AppImageUtils().loadImageResourceWithRoundedCorners(
            context,
            binding.ivVoucherDetails,
            voucherInfo?.banner,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?,
                                          model: Any?,
                                          target: Target<Drawable>?,
                                          isFirstResource: Boolean): Boolean {
                    binding.shimmerViewIcon.stopShimmer()
                    return false

                }

                override fun onResourceReady(resource: Drawable?,
                                             model: Any?,
                                             target: Target<Drawable>?,
                                             dataSource: DataSource?,
                                             isFirstResource: Boolean): Boolean {
                    binding.shimmerViewIcon.apply {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    return false
                }
            })

        val dateTime = DateUtils().formatDate(voucher.endDate, "yyyy-MM-dd",
            "dd MMMM yyy")
        binding.apply {
           tvDaysLeft.run {
               // calculateDays returns 0 when the date can't be read, so such a voucher shows
               // "expires today". Example: expiryValid "7" and 3 days left gives days_left1 with
               // "3"; 10 days left takes the else branch, which only drops the expiry date's end
               // margin.
               val days = calculateDays(voucher)
               if(days >= 0 && days <= voucherInfo!!.expiryValid.toInt()){
                   visibility = View.VISIBLE
                   if(days == 0){
                       text = mContext.resources.getString(R.string.expirestoday)
                   }else if(days == 1){
                       text = mContext.resources.getString(R.string.day_left1,
                           days.toString())
                   }else{
                       text = mContext.resources.getString(R.string.days_left1,
                           days.toString())
                   }
               }else{
                   val params = tvVoucherExpiredDate.layoutParams as ViewGroup.MarginLayoutParams
                   params.marginEnd = 0
                   tvVoucherExpiredDate.layoutParams = params
               }
           }

            tvVoucherExpiredDate.text = dateTime
            tvVoucherTitle.text = voucher.voucherTitle
            tvVoucherDetailsDesc.text = voucher.description

            // The terms are HTML and are rendered in compact mode.
            if(tnc.isNotEmpty()){
                tvDetailsTermsTitle.visibility = View.VISIBLE
                tvDetailsTermsText.text = Html.fromHtml(
                    tnc,
                    Html.FROM_HTML_MODE_COMPACT)
            }

            // Bill-related alerts decide whether the voucher can be checked for eligibility
            val smartAlert = mSharedViewModel.dashBoardData?.smartAlerts
            // Rules are upper-cased with Locale.ROOT, so "softblock" matches as well. Each
            // matching alert repeats the check below, so several matching alerts can send several
            // eligibility requests.
            smartAlert?.forEach {
                when(it.rule.uppercase(Locale.ROOT)){
                    "POSTPAID_DUEDATE","POSTPAID_BILL_READY",
                    "SOFTBLOCK","SOFTBLOCK_TODAY","BILL_OVER_DUE"->{
                        isBillDue = true
                        val billAmount = mSharedViewModel.dashBoardData?.packData?.tagihanskr
                        if(billAmount != null){
                            // Example: bill 50000 with minlimit "100000" shows minlimitmsg; bill
                            // 150000 with isEligible false shows noteligiblemsg; otherwise
                            // eligibility is checked. A null bill amount shows no warning, and
                            // because isBillDue is already true, the no-bill message is skipped as
                            // well.
                            if(billAmount <
                              voucherInfo?.minlimit?.toDouble()!!){
                                ctvBillWarning.run {
                                    visibility = View.VISIBLE
                                    setText(voucherInfo?.minlimitmsg)
                                }
                            }else if(!isEligible){
                                ctvBillWarning.run {
                                    visibility = View.VISIBLE
                                    setText(voucherInfo?.noteligiblemsg)
                                }
                            }else{
                                getVoucherDetails()
                            }
                        }
                    }
                }
            }

            // Also reached when the dashboard data or its alerts are null.
            if(!isBillDue){
                ctvBillWarning.run {
                    visibility = View.VISIBLE
                    setText(voucherInfo?.nobillmsg)
                }
            }
        }
    }

    private fun getVoucherDetails(){
        voucherDetail?.let {
            // On success the warning is hidden and the use button enabled; on error the warning
            // shows the API's status description.
            mSharedViewModel.getCheckEligibility(
                mActivity,
                it.voucherCode,
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        val eligibilityData = aResults as EligibilityData
                        binding.ctvBillWarning.visibility = View.GONE
                        binding.btnUserVoucher.isEnabled = true
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        binding.ctvBillWarning.run {
                            visibility = View.VISIBLE
                            setText(aOnError.statusDesc)
                        }
                    }
                }
            )
        }
    }

    override fun onClick(v: View?) {
        // Only the use-voucher button is handled; other ids are ignored.
        when (v?.id) {
            R.id.btnUserVoucher -> {
                val bundle = Bundle()
                // A missing voucher sends empty strings rather than omitting the keys.
                bundle.putString("voucherCode", voucherDetail?.voucherCode ?: "")
                bundle.putString("voucherName", voucherDetail?.voucherTitle ?: "")
                DeeplinkHandler.redirectToPage(mActivity, "BILL", bundle)
                val data = EventObject(
                    mState, mCategory, mSubcategory, "click_btn_primary", EventProperties(
                        position = 1,
                        event_type = 3,
                        label = "Use Voucher"
                    )
                )
                mActivity.logEvent(data, 2, getRewardsData())
            }

        }
    }

    private fun openBrowser(link: String, title: String) {
        mActivity.openInAppBrowser(title, link)
    }

    override fun onOK(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            mGuestLoginDRId -> {
                DeeplinkHandler.redirectToPage(mActivity, "LOGIN", null)
            }
        }
    }

    override fun onCancel(aRequestId: Int, obj: Any?) {

    }

    /**
     * Unlike the screen view and click events, these events carry no rewards payload.
     */
    private fun logEvent(aLabel: String, eventName: String, nextState: String) {
        val data = EventObject(
            mState,
            mCategory,
            mSubcategory,
            eventName,
            EventProperties(
                label = aLabel,
                next_state = nextState
            )
        )

        mActivity.logEvent(data, -1, null)
    }


    private fun calculateDays(data: VoucherDetail): Int {
        // Stays 0 if the date formats to null or any exception is thrown, which is logged rather
        // than rethrown.
        var days = 0
        try {
            // The date is formatted with the same input and output pattern before the day
            // difference is taken.
            DateUtils().formatDate(
                data.endDate,
                DateUtils.DATE_FORMAT_24,
                DateUtils.DATE_FORMAT_24
            )?.let {
                days = DateUtils().checkDaysDifference(it)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return days
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, so a "Back" click is logged whatever ended the fragment.
        logEvent("Back","click_back","")
    }

    /**
     * Payload attached to the screen view and use-voucher events. With org.json, putting a null
     * value removes the key, so a missing voucher leaves only "Eligibility".
     */
    private fun getRewardsData() : JSONObject {
        val rewardsData = JSONObject()
            rewardsData.apply {
                put("Voucher name", voucherDetail?.voucherTitle)
                put("Validity", DateUtils().formatDate(voucherDetail?.endDate, "yyyy-MM-dd", "dd MMMM yyy"))
                put("Status", voucherDetail?.status)
                put("Eligibility", isEligible)
        }
        return rewardsData
    }
}

/*
 * Shows the result screen after an emergency service request: it reads the chosen service, an
 * important notice, the selected tab and a status string from the fragment arguments, turns the
 * service into key/value rows and inflates one row view per entry. The status string picks the
 * heading text, the animation and a background drawable. That drawable is only stored in
 * onViewCreated and applied in onResume, so it depends on the view being set up before the
 * fragment resumes. The close icon and the primary button both navigate to the same destination,
 * and onResume and onPause toggle the activity's top padding as a pair.
 */
package com.selvifen.modules.emergencyservice

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavOptions

import com.selvifen.analytics.AppAnalytics
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.R
import com.selvifen.datamodels.KeyValueData
import com.selvifen.modules.emergencyservice.model.Notice
import com.selvifen.modules.emergencyservice.model.ServiceList
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.databinding.FragmentEmergencyStatusBinding
import com.ixranix.bimatri.databinding.RowItemBalanceConfirmBinding

class EmergencyStatusFragment : BaseFragment(), View.OnClickListener {
    var mServiceData: ServiceList? = null
    var importantNotice: Notice? = null
    /**
     * Tab 0 selects the first row layout in onViewCreated; any other value, including the -1
     * default for a missing argument, selects the second.
     */
    var mSelectedTab = 0
    var mKeyValueList: ArrayList<KeyValueData>? = null

    /**
     * Logged as the screen name in onCreate, then replaced in onViewCreated by mActivity.getState,
     * so click events log the returned value instead.
     */
    var mState = "emergency service confirmation"

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentEmergencyStatusBinding
    /**
     * Stays null only when there are no arguments, and then the heading and the animation keep
     * their layout values.
     */
    var mStatus: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppAnalytics.getAnalyticsInstance(mContext).logScreenView(mContext, mState, mActivity.mUserType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent, not with the inflater
        // passed in.
        binding = FragmentEmergencyStatusBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE,
            R.drawable.ic_basic_close_small,
            "-1",
            -1,
            "",
            true
        )
        // Push the toolbar below the status bar
        val toolbarParams = binding.incToolbar.root.layoutParams as ViewGroup.MarginLayoutParams
        toolbarParams.topMargin = mActivity.mStatusBarHeight
        // The params are set again so the view lays itself out with the changed margin.
        binding.incToolbar.root.layoutParams = toolbarParams
        binding.incToolbar.ivBack.apply {
            setImageResource(R.drawable.ic_basic_close_small)
            setOnClickListener {
                val navOptions: NavOptions =
                    NavOptions.Builder().setPopUpTo(com.ixranix.bimatri.R.id.navigation_buy, false).build()
                mActivity.navController?.navigate(com.ixranix.bimatri.R.id.navigation_my_im3, null, navOptions)
                // logging events
                mActivity.logEvent(mState, "click_close", "", "close", -1)
            }
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // API 33 and up use the typed getParcelable overload; older versions use the untyped
            // one.
            mServiceData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                "servicelist",
                ServiceList::class.java
            ) else {
                it.getParcelable("servicelist")
            }
            importantNotice =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable<Notice>(
                    "importantNotice",
                    Notice::class.java
                ) else {
                    it.getParcelable("importantNotice")
                }
            mSelectedTab = it.getInt("selectedtab", -1)
            // A missing key gives "" rather than null, so whenever arguments exist the status
            // block below runs.
            mStatus = it.getString("status", "")
        }
        mState = mActivity.getState(mState)
        mStatus?.let {
            binding.tvHeading.text = getHeadingText(it)
            loadTransactionIcon(it)
        }
        // First tab: the first row shows amount plus fee. For example amount "10000" and fee "500"
        // give 10500 before conversion; either string that is not a plain integer makes toInt
        // throw.
        if (mSelectedTab == 0)
            mServiceData?.let {
                mKeyValueList = arrayListOf(
                    KeyValueData(
                        mActivity.getString(com.ixranix.bimatri.R.string.pulsadarurat),
                        AppUtils.getAmountWithConversion((it.sos.amount.toInt() + it.sos.fee.toInt()).toString(), mContext),
                        ""
                    )
                )
                // The list was just assigned, so this block and the ones after it always add their
                // row.
                mKeyValueList?.let { keyValueList ->
                    keyValueList.add(
                        KeyValueData(
                            mActivity.getString(com.ixranix.bimatri.R.string.servicefee2), AppUtils.getAmountWithConversion(
                                it.sos.fee, mContext
                            ), ""
                        )
                    )
                }
                mKeyValueList?.let { keyValueList ->
                    keyValueList.add(
                        KeyValueData(
                            mActivity.getString(com.ixranix.bimatri.R.string.byg), AppUtils.getAmountWithConversion(
                                it.sos.amount, mContext
                            ), ""
                        )
                    )
                }
                mKeyValueList?.let { keyValueList ->
                    keyValueList.add(
                        KeyValueData(
                            mActivity.getString(com.ixranix.bimatri.R.string.validity1), it.sos.period + " " + AppUtils.capitalizeWords(
                                it.sos.periodUnit
                            ), ""
                        )
                    )
                }
                // Called only once every row is in the list, because it draws the current list.
                setSuggestionList()
                binding.tvBalance.text = resources.getString(com.ixranix.bimatri.R.string.pay_Later)
                binding.tvBprice.text = AppUtils.getAmountWithConversion(it.price, mContext)
            }
        else {
            mServiceData?.let {
                // Second tab: the rows are the service name, the fee and, only for a non-blank
                // period, the validity, whose unit is not capitalized here.
                mKeyValueList = arrayListOf(
                    KeyValueData(
                        mActivity.getString(com.ixranix.bimatri.R.string.kuotadarurat),
                        it.name,
                        ""
                    )
                )
                mKeyValueList?.let { keyValueList ->
                    keyValueList.add(
                        KeyValueData(
                            mActivity.getString(com.ixranix.bimatri.R.string.servicefee2), AppUtils.getAmountWithConversion(
                                it.sos.fee, mContext
                            ), ""
                        )
                    )
                }
                if (it.sos.period.isNotBlank())
                    mKeyValueList?.let { keyValueList ->
                        keyValueList.add(
                            KeyValueData(
                                mActivity.getString(com.ixranix.bimatri.R.string.validity1), it.sos.period + " " + it.sos.periodUnit,
                                ""
                            )
                        )
                    }

                setSuggestionList()
                binding.tvBalance.text = resources.getString(com.ixranix.bimatri.R.string.pay_Later)
                binding.tvBprice.text = AppUtils.getAmountWithConversion(it.price, mContext)
            }
        }
        // The fallback string is used only when the notice or its title is null; an empty title is
        // shown as empty.
        binding.tvTittle.text = importantNotice?.title ?: activity?.resources?.getText(com.ixranix.bimatri.R.string.importantnotes)
        binding.tvDescription.text = importantNotice?.desc
        // The card is hidden only when a notice exists with both an empty title and an empty
        // description; a null notice keeps the card with the fallback title.
        if (importantNotice?.title?.isEmpty() == true && importantNotice?.desc?.isEmpty() == true) {
            binding.mcNote.visibility = View.GONE
        }

        binding.cbClose.setOnClickListener(this)

    }

    /**
     * Fills the item list with one row per key/value entry
     */
    private fun setSuggestionList() {
        mKeyValueList?.let {
            // Clearing first keeps a second call from showing duplicate rows.
            binding.llItems.removeAllViews()
            for (data in it) {
                val itemBinding = RowItemBalanceConfirmBinding.inflate(layoutInflater)
                itemBinding.tvKey.text = data.key
                itemBinding.tvValue.text = data.value
                // The row divider is hidden for every entry.
                itemBinding.view2.visibility = View.GONE
                binding.llItems.addView(itemBinding.root)
            }
        }
    }

    /**
     * Dispatches clicks from views registered with this fragment as their listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            com.ixranix.bimatri.R.id.cbClose -> {
                // The primary button logs before it navigates; the close branch below navigates
                // first and logs afterwards.
                mActivity.logEvent(mState, "click_btn_primary",
                    "", binding.cbClose.text.toString(), -1)
                val navOptions: NavOptions =
                    NavOptions.Builder().setPopUpTo(com.ixranix.bimatri.R.id.navigation_buy, false).build()
                mActivity.navController?.navigate(com.ixranix.bimatri.R.id.navigation_my_im3, null, navOptions)
            }
            com.ixranix.bimatri.R.id.ivBack -> {
                val navOptions: NavOptions =
                    NavOptions.Builder().setPopUpTo(com.ixranix.bimatri.R.id.navigation_buy, false).build()
                mActivity.navController?.navigate(com.ixranix.bimatri.R.id.navigation_my_im3, null, navOptions)
                // logging events
                mActivity.logEvent(mState, "click_close", "", "close", -1)
            }
        }
    }

    /**
     * Stays 0 until loadTransactionIcon matches a known status, and onResume passes whatever value
     * it holds.
     */
    var aPageBackgroundImage = 0
    private fun getHeadingText(status: String): String {
        val esc = mActivity.resources.getString(com.ixranix.bimatri.R.string.esc)
        // Any status other than SUCCESS, PENDING or FAILED gives empty text, so the heading
        // becomes the esc string followed by a space.
        val statusText = when (status) {
            "SUCCESS" -> mActivity.getString(com.ixranix.bimatri.R.string.successful_es)

            "PENDING" -> mActivity.getString(com.ixranix.bimatri.R.string.inprogress_es)

            "FAILED" -> {
                mActivity.getString(com.ixranix.bimatri.R.string.failed_es)
            }

            else -> {
                ""
            }
        }
        return "$esc $statusText"
    }

    private fun loadTransactionIcon(status: String) {
        // There is no else branch: an unknown status leaves the background at its current value
        // and the animation as laid out, and playAnimation still runs.
        when (status) {
            "SUCCESS" -> {
                aPageBackgroundImage = com.ixranix.bimatri.R.drawable.bg_green_gradient_background
                binding.ivIcon.setAnimation(com.ixranix.bimatri.R.raw.success_trans)
            }
            "PENDING" -> {
                aPageBackgroundImage = com.ixranix.bimatri.R.drawable.bg_yellow_gradient_background
                binding.ivIcon.setAnimation(com.ixranix.bimatri.R.raw.pending_trans)
            }
            "FAILED" -> {
                aPageBackgroundImage = com.ixranix.bimatri.R.drawable.bg_red_gradient_background
                binding.ivIcon.setAnimation(com.ixranix.bimatri.R.raw.failed_trans)
            }
        }
        binding.ivIcon.playAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, after onViewCreated has chosen the drawable.
        setBGImage(aPageBackgroundImage)
        // Padding is removed while this screen is shown and restored in onPause.
        mActivity.removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding();
    }    private fun setBGImage(resDrawable: Int) {
        binding.ivMainEmg.setImageResource(resDrawable)
    }
}

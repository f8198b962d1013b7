/*
 * Shows the voucher benefits the user can pick from, taken from the fragment arguments. onCreate
 * reads the benefit list and the voucher detail from the bundle and logs a screen view.
 * onViewCreated then sets the header, an information note and the list. The list first shows blank
 * placeholder rows, then swaps in the real benefits a moment later and starts taking clicks. A
 * click opens the voucher details screen and logs the click, and every event goes through the
 * shared logEvent helper.
 */
package com.selvifen.modules.rewards.telco

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.modules.rewards.activevouchers.VoucherDetail
import com.selvifen.modules.rewards.activevouchers.model.VoucherBenefitData
import com.selvifen.modules.rewards.telco.adapter.ClaimBenefitAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.selvifen.utils.NoteUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentVoucherBenefitListBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class VoucherBenefitListFragment : BaseFragment(), OnItemClickListener {
    private var mBinding: FragmentVoucherBenefitListBinding? = null
    private var mVoucherList: ArrayList<VoucherBenefitData> = arrayListOf()
    private var mVoucherDetail: VoucherDetail? = null
    private var mClaimAdapter: ClaimBenefitAdapter? = null
    /**
     * Screen name sent as the state of every event this fragment logs.
     */
    private var mState: String = "Reward list page"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the list stays empty and mVoucherDetail stays null.
        arguments?.let { bundle ->
            mVoucherList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("vmsBenefit", VoucherBenefitData::class.java)
                    ?: arrayListOf()
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList("vmsBenefit") ?: arrayListOf()
            }
            mVoucherDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("voucherDetail", VoucherDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("voucherDetail")
            }
        }
        logEvent(aEventName = "screenview")
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentVoucherBenefitListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupNoteView()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        val title = AppStrings.getInstance()
            .getString(mActivity, "claim_your_benefit", R.string.cyb)
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, title, -1, "", true)
    }

    private fun setupNoteView() {
        val noteObject = NoteObject(
            4,
            R.drawable.ic_information_gray,
            null,
            R.color.black1,
            AppStrings.getInstance().getString(mContext, "you_can_only_choose_one_benefit", R.string.ycocob),
            R.color.f4f4f4_black,
            true
        )

        mBinding?.run {
            NoteUtils.setNote(mActivity, noteObject, flNoteContainer)
        }
    }

    private fun setupRecyclerView() {
        mBinding?.run {
            mClaimAdapter = ClaimBenefitAdapter(mActivity)
            // Show empty placeholder items first, then swap in the real list after a short delay
            val voucherList = arrayListOf<VoucherBenefitData>()
            // The range 0..4 is inclusive, so five empty VoucherBenefitData rows are shown as
            // placeholders.
            for (i in 0..4) voucherList.add(VoucherBenefitData())
            rvVoucherList.recyclerLayoutType(1)
            mClaimAdapter?.let {
                // Layout type -1 goes with the placeholder rows, and 1 goes with the real rows set
                // in the delayed block below.
                it.setLayoutType(-1)
                it.setItems(voucherList)
                rvVoucherList.adapter = mClaimAdapter
                it.notifyDataSetChanged()
            }
            // The real list and the click listener are applied 200 ms later on the main thread.
            // The listener is only attached here, so the placeholder rows never report clicks.
            Handler(Looper.getMainLooper()).postDelayed({
                // This re-checks the binding because the view may be destroyed before the delay
                // ends. onDestroyView nulls mBinding, so the swap is then skipped.
                mBinding?.run {
                    mClaimAdapter?.let {
                        it.setItems(mVoucherList)
                        it.setOnItemClickListener(this@VoucherBenefitListFragment)
                        it.setLayoutType(1)
                        it.notifyDataSetChanged()
                    }
                }
            }, 200)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling both fields makes any pending delayed swap a no-op once the view is gone.
        mClaimAdapter = null
        mBinding = null
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if(customObject is VoucherBenefitData){
            // Without a nav controller the screen is opened by deep link. The navigate call below
            // uses a safe call, so in this case it does nothing and only one of the two paths
            // runs.
            if (mActivity.getNavController() == null) {
            DeeplinkHandler.redirectToPage(
                mActivity, "VOUCHER DETAILS", Bundle().apply {
                    putBoolean("isFromVmsBenefit", true)
                    putParcelable("voucherBenefitData", customObject)
                    putParcelable("voucherDetail", mVoucherDetail)
                    // vmsBenefitCount is the full number of benefits, not the clicked position.
                    putInt("vmsBenefitCount", mVoucherList.size)
                }
            )
            }
            // Navigation pops the back stack down to navigation_rewards and keeps that
            // destination, because inclusive is false.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_rewards, false)
                .build()

            mActivity.getNavController()?.navigate(
                R.id.navigate_voucher_details, Bundle().apply {
                    putBoolean("isFromVmsBenefit", true)
                    putParcelable("voucherBenefitData", customObject)
                    putParcelable("voucherDetail", mVoucherDetail)
                    putInt("vmsBenefitCount", mVoucherList.size)
                }, navOptions
            )

            // Positions are zero-based, but events count from one. A click on position 0 logs
            // order 1 and position 1.
            val index = position+1
            // validTo is converted from DATE_FORMAT_9 to DATE_FORMAT_24 for the Validity property.
            // A null result is sent as an empty string, and a null benefitName is sent as an empty
            // label.
            logEvent(aEventName = "click_rewards", aLabel = customObject.benefitName ?: "",
                aOrder = index, aPosition = index, aAny = JSONObject().put("Validity", DateUtils().formatDate(customObject.validTo, DateUtils.DATE_FORMAT_9, DateUtils.DATE_FORMAT_24) ?: "")
            )
        }
    }

    override fun onStartIconClick() {
        // The back click is logged before the base class handles the icon press.
        logEvent(aEventName = "click_back", aLabel = "back")
        super.onStartIconClick()
    }

    private fun logEvent(aCategory: String = "", aEventName: String = "", aNextState: String = "", aLabel: String = "",
         aPosition: Int = 1, aModuleId: Int = 1, aOrder: Int = 1, aAny: Any? = null) {
        // The label goes into featureCompleted and the module id is sent as a string. aAny is
        // passed alongside the event unchanged, for example the Validity JSON from a click.
        mActivity.logEvent(EventObject(mState, aCategory, aActionName = aEventName, properties = EventProperties(moduleId = aModuleId.toString(), displayOrder = aOrder, nextState = aNextState, featureCompleted = aLabel, position = aPosition)), 2, aAny)
    }
}

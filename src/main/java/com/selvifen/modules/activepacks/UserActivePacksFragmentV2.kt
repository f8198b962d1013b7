package com.selvifen.modules.activepacks

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.activepacks.model.ActivePackStatusAndRequestObject
import com.selvifen.modules.activepacks.viewmodel.UsageHistoryViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding

class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks, View.OnClickListener, OnItemClickListener,
    CustomToastView.OnToastClosed {
    private var mBinding: FragmentUserActivePacksV2Binding? = null
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mViewModel: UsageHistoryViewModel by viewModels()

    private val PACKREFRESHAPIFAILED = "PACKREFRESHAPIFAILED"
    private val CHECKHEREFORACTVPACKS = "CHECKHEREFORACTVPACKS"
    private val LASTUPDATEDTAPREFRESH = "LASTUPDATEDTAPREFRESH"
    private val LASTUPDATED="LASTUPDATED"

    private var currentPackStatus=""
    private var activePackSuccessDateTime=""

    private var initialRetryInterval = 120
    private var regularRetryInterval = 120

    val activePackRequest= arrayListOf<ActivePackStatusAndRequestObject>()

    private var mJavaUtils = JavaUtils()
    private var isSubscription = false
    private var isTabEventLogged = false

    private var showNewActivePackPage=true

    var currentPackAlertMessage=""

    private var mActivePackAdapter: BaseViewPagerAdapter? = null
    private var mHistoryVPAdapter: BaseViewPagerAdapter? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mDashboardData: DashboardData? = null
    private var mSelectedTabPosition = 0
    private var maxHeightValuePackage = 0
    private var maxHeightValueSubscription = 0
    private var selectedPack: PackagesList? = null

    // Request id and package option ids
    private val mPackageOptionsRequestId = 1
    private val mChangePackage = 1
    private val mBuyExtra = 2
    private val mRemovePackage = 3
    private val mRenew = 4
    private val mUnSubscribe = 5
    private val mUpgradePlan = 6
    private val mUpgradeToFamilyPlan = 7

    private var packList = arrayListOf<PackagesList>()
    private var subscriptionList = arrayListOf<PackagesList>()

    private var usageGraphTabName = ""
    private var mTabId = "0"

    companion object {
        @JvmStatic
        fun newInstance() = UserActivePacksFragmentV2().apply { arguments = Bundle() }
    }

    private var isPlatinumParent = false

    /**
     * Current page state, Used page state substitution for Appdynamic Event.
     */
    private var mState = "active_package_detail_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mState = mActivity.getState(mState)
        arguments?.let { it ->
            usageGraphTabName = it.getString("tab", "")
            // Only an incoming "tabId" of "2" selects tab "1". Any other value, or a missing one,
            // gives "0". For example, "2" becomes "1" and "1" becomes "0".
            mTabId = if (it.getString("tabId", "0") == "2") "1" else "0"
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentUserActivePacksV2Binding.inflate(layoutInflater)
        mBinding?.btnUsageGraphic?.isEnabled = false
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left, "-1", -1, "", true
        )

        val statusBarView: View? = getStatusBarViewId()
        statusBarView?.let {
            // The placeholder takes the activity's status bar height, so the toolbar sits below
            // the system bar. A transparent background lets the page colour show through.
            statusBarView.layoutParams.height = mActivity.mStatusBarHeight
            statusBarView.visibility = View.VISIBLE
            statusBarView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        }

        mBinding?.incToolbar?.toolbarTitle?.text = mActivity.resources.getString(R.string.packagedetail)

        // Postpaid users get their own status bar icon and toolbar colours.
        if (mActivity.isPostPaidUser) {
            mActivity.updatePostpaidUserStatusBarIcon()
            updateToolbarBgNIconColor()
        }

        mBinding?.incToolbar?.ivBack?.setOnClickListener {

            // Pager and tab positions are sent 1-based. If the binding is gone, both fall back to
            // 1.
            logEvent(
                mState,
                "click_btn",
                "Account page",
                "Back",
                (mBinding?.vpActivePack?.currentItem ?: 0) + 1,
                (mBinding?.tlActivePack?.selectedTabPosition ?: 0) + 1,
                data = "package detail"
            )

            mActivity.back()
        }
        val dashData = mSharedViewModel.dashBoardData
        dashData?.let { packData ->

            if (!packData.packData.packagesList.isNullOrEmpty()) {
                if (isRoamingQuotaActivate()) {
                    var roamingMessage = ""
                    if (mActivity.isUserOnRoaming) {
                        roamingMessage =
                            mSharedViewModel.getAvailableSettingsObject()?.roaming_USER_DATA_PACKAGE_ACTIVE_EN
                                ?: ""

                    } else {
                        roamingMessage = mSharedViewModel.getAvailableSettingsObject()?.roaming_PACKAGE_UAP_EN
                            ?: ""
                    }
                    roamingMessage = if (mActivity.langCode.equals("id", true)) {
                        if (mActivity.isUserOnRoaming) {
                            mSharedViewModel.getAvailableSettingsObject()?.roaming_USER_DATA_PACKAGE_ACTIVE_ID
                                ?: ""
                        } else {
                            mSharedViewModel.getAvailableSettingsObject()?.roaming_PACKAGE_UAP_ID ?: ""
                        }

                    } else {
                        roamingMessage
                    }

                    var icRoaming = com.selvifen.controls.R.drawable.ic_toast_warning
                    var colorId = R.color.gold
                    var colorBG = R.color.yellow2

                    // Roaming users get an info icon on grey. Everyone else gets the
                    // gold-on-yellow warning style.
                    if (mActivity.isUserOnRoaming) {
                        icRoaming = R.drawable.ic_note_info
                        colorId = R.color.black1
                        colorBG = R.color.grey13
                    }

                    mBinding?.ctvUAPRoamingToast?.let {
                        // A message that is only whitespace counts as empty and hides the toast.
                        // The text, icon and colours are still applied.
                        it.visibility = if (roamingMessage.trim().isNotEmpty()) View.VISIBLE else View.GONE

                        it.setText(roamingMessage)
                        it.setIcon(icRoaming)
                        it.setBGColorId(colorBG)
                        it.setMessageColorId(colorId)
                    }
                }

                // This is set only when the dashboard already has packages. onViewCreated runs
                // after this method, so it reads the value set here. Without dashboard data it
                // stays false and no platinum note popup is requested.
                isPlatinumParent = packData.packData.isParent
            }
        }


        return mBinding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        updateUIForList()
        mViewModel.getPackageSubscription(mContext)
        // The platinum note is fetched only for a platinum parent, as read from the dashboard data
        // in onCreateView.
        if(isPlatinumParent){
            mViewModel.getPlatinumNotePopUp()
        }
        showShimmerLoading()
        mBinding?.shimmerViewPack?.run {
            startShimmer()
            visibility = View.VISIBLE
        }
        mViewModel.getUsageHistory(mContext, "")
        handleUserHistory()
        handleSuccess()
        handleFailure()
        // The dashboard is requested again, tagged with this screen's name.
        mSharedViewModel.getDashBoard(mContext, "UserActivePacksFragment")
    }

}

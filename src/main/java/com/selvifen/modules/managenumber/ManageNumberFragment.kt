/*
 * Shows the user's primary-line profile above a list of linked numbers, and lets the user add a
 * number, remove one or switch to one. onViewCreated builds the adapter, registers observers on
 * the shared and login view models, shows a shimmer placeholder and then asks SharedViewModel for
 * the number list. The mManageNumberData observer hides the placeholder and fills
 * OtherNumberAdapter. Row clicks arrive in onItemClick, which opens a remove menu or switches
 * numbers through ManageNumber, and dialog results come back through onOK and onCancel. The header
 * profile comes from parentData when present, otherwise from the list entry flagged as parent, and
 * its msisdn is kept in mParentNumber for onSwitchProfileClick.
 */
package com.selvifen.modules.managenumber

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomAccountProfile
import com.selvifen.controls.CustomToastView
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.funtional.ManageNumber
import com.selvifen.modules.authentication.viewmodel.LoginViewModel
import com.selvifen.modules.managenumber.adapter.OtherNumberAdapter
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.modules.managenumber.model.ParentData
import com.selvifen.modules.managenumber.viewmodel.ManageNumberViewModel
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentManageNumberBinding

/**
 * Implements the list-click, dialog, profile-switch and toast-closed callbacks so it can register
 * itself as the listener for the adapter, dialogs, account profile view and toast.
 */
class ManageNumberFragment : BaseFragment(), OnItemClickListener, IDialogCallbacks,
    CustomAccountProfile.SwitchProfileCallbacks, CustomToastView.OnToastClosed {
    lateinit var mBinding: FragmentManageNumberBinding
    /**
     * Set in setUI and read in showParentProfileData, where true disables the add-number button
     * whatever profile.manageNumber says.
     */
    var isLoggedInChildNumber = false
    private val mManageNumberViewModel: ManageNumberViewModel by viewModels()
    private val mLoginViewModel: LoginViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    var mAdapter: OtherNumberAdapter? = null
    /**
     * Filled from the "transId" fragment argument in onCreate; stays empty when there are no
     * arguments or no such key.
     */
    var transId: String? = ""
    /**
     * Serves both as the list dialog's request id and as the id of its single remove item, so onOK
     * recognises the remove choice by this value.
     */
    val mRemoveNumberDRId = 2
    /**
     * onCancel shows the primary-number toast only for this request id.
     */
    val mSwitchNumberRequestId = 4
    /**
     * Set in showParentProfileData from the header profile; onSwitchProfileClick does nothing
     * while it is empty.
     */
    var mParentNumber: String = ""
    private var mTag: String =""
    /**
     * Sent as the screen state in every event built by logEvent.
     */
    private var mState:String ="home_manageNumber"

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("screenview")
        arguments?.let {
            transId = it.getString("transId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentManageNumberBinding.inflate(layoutInflater)
        mBinding.ctvToast.setOnToastClosedListener(this)
        // Asks the host to show an image-and-text header with a back arrow and the manage-number
        // title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left,
            mContext.getString(R.string.managenumber), -1, "", true
        )
        return mBinding.root
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUI has to run before handleSuccessAPIResponse, because its observer fills mAdapter
        // through a safe call and would skip the list while the adapter is still null.
        setUI()
        handleUI()
        handleSuccessAPIResponse()
        handleFailedAPIResponse()
        // The shimmer stays up and the scroll content stays hidden until the first
        // mManageNumberData emission swaps them.
        mBinding.shimmerView.visibility = View.VISIBLE
        mBinding.nsvManageDevices.visibility = View.GONE
        mSharedViewModel.getNumberList(mContext)
    }

    private fun setUI() {
        // Starts from the view model's flag, then also counts the user as a child when the stored
        // "child_msisdn" matches the current profile msisdn.
        isLoggedInChildNumber = mSharedViewModel.isUserLoggedAsChild()
        val isChildMsisdn = AppPreference.getInstance(mContext).getFromStore("child_msisdn")
        val switchedNumberMsisdn = AppUtils.removeZeroAnd62(isChildMsisdn ?: "")
        val currentNumberMsisdn = mSharedViewModel.mProfileObject.value?.msisdn
        // Compares ignoring case; a null current msisdn never matches, so the flag then stays as
        // the view model set it.
        if (switchedNumberMsisdn.equals(currentNumberMsisdn, true)) {
            isLoggedInChildNumber = true
        }
        mBinding.clParent.layoutProfile.visibility = View.GONE
        // The adapter gets the profile's manageNumber (false when profileData is null) and the
        // view model's child flag, not the isLoggedInChildNumber worked out above.
        mAdapter = OtherNumberAdapter(
            mContext,
            mSharedViewModel.profileData?.manageNumber ?: false,
            mSharedViewModel.isUserLoggedAsChild()
        )
        mAdapter!!.setOnItemClickListener(this)
        mBinding.rvOtherNumberList.adapter = mAdapter
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun handleUI() {
        mBinding.customAccountProfile.setSwitchProfileCallbacks(this)
        mBinding.btnAddNumber.setOnClickListener {
            logEvent("click_btn_primary", "add number page", mBinding.btnAddNumber.text.toString())
            mActivity.showManageNumbers("AddNumberPopup", null)
            mBinding.ctvToast.hide()
        }
        // The hint text changes only when the parent data is already loaded at this point; when it
        // is null, the hint keeps its layout state.
        val manageNumberData = mSharedViewModel.mManageNumberDataParent.value
        if (manageNumberData != null) {
            val number = manageNumberData.info
            if (number != null) {
                // "en" picks dataInEnglish and any other langCode picks dataInIndonasian; when the
                // chosen block is null, the hint is only made visible and keeps its current text.
                if (mActivity.langCode.equals("en", true)) {
                    number.dataInEnglish?.let {
                        mBinding.ctvManageInfo.setText(it.hintMessage)
                    } ?: run {
                        mBinding.ctvManageInfo.visibility = View.VISIBLE
                    }
                } else {
                    number.dataInIndonasian?.let {
                        mBinding.ctvManageInfo.setText(it.hintMessage)
                    } ?: run {
                        mBinding.ctvManageInfo.visibility = View.VISIBLE
                    }
                }
            } else {
                // An info block that is missing altogether hides the hint.
                mBinding.ctvManageInfo.visibility = View.GONE
            }
        }
    }

    /**
     * manageNumber is forced to false, so showParentProfileData disables add-number for a profile
     * built from parent data.
     */
    private fun getProfileUsingParentData(aParentData: ParentData): ProfileData {
        return ProfileData(
            name = aParentData.name,
            manageNumber = false,
            msisdn = aParentData.msisdn,
            serviceType = aParentData.serviceType,
            picture = aParentData.imagelocation,
            segment = aParentData.segment
        )
    }

    /**
     * A null entry gives null fields and an empty msisdn, which keeps ProfileData's msisdn
     * non-null.
     */
    private fun getProfileUsingPrimaryLine(
        aProfileData: OtherNumberListItemData?,
        manageNumber: Boolean
    ): ProfileData {
        return ProfileData(
            name = aProfileData?.name,
            manageNumber = manageNumber,
            msisdn = aProfileData?.msisdn ?: "",
            serviceType = aProfileData?.serviceType,
            picture = aProfileData?.imageUrl,
            segment = aProfileData?.segment
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleSuccessAPIResponse() {
        // Parent data takes priority over the list, and only this branch makes the hint visible.
        val parentNum = mSharedViewModel.parentData
        if (parentNum != null) {
            showParentProfileData(getProfileUsingParentData(parentNum))
            mBinding.ctvManageInfo.visibility = View.VISIBLE
        } else {
            // A list with no item marked as parent gives a null item, as does a null list, and so
            // a profile with an empty msisdn.
            val data = mSharedViewModel.mManageNumberDataParent.value?.numberList?.firstOrNull {
                it.parent
            }
            // The flag is true unless manageNumber is exactly false: true gives true, false gives
            // false, and a null profileData gives (null == false) = false, then .not() = true.
            showParentProfileData(
                getProfileUsingPrimaryLine(
                    data,
                    (mSharedViewModel.profileData?.manageNumber == false).not()
                )
            )
        }
        // Each emission replaces all adapter items and also reveals the content and the add-number
        // button.
        mSharedViewModel.mManageNumberData.observe(viewLifecycleOwner) {
            mBinding.shimmerView.visibility = View.GONE
            mBinding.nsvManageDevices.visibility = View.VISIBLE
            mBinding.btnAddNumber.visibility = View.VISIBLE
            mAdapter?.let { adapter ->
                if (it.size == 0) {
                    /**
                     * If the list is empty and a parent number is available,
                     * the parent's numbers are listed instead,
                     * otherwise the no data view is shown
                     */
                    var isParentOTPVerified = false
                    if (mSharedViewModel.parentData != null) {
                        val childData = mSharedViewModel.mManageNumberDataParent.value
                        if (childData != null) {
                            // Parent-side entries are appended to the emitted list itself, so the
                            // same list object handed to the adapter below then holds them.
                            childData.numberList.forEach { child ->
                                it.add(
                                    OtherNumberListItemData(
                                        child.msisdn,
                                        false,
                                        child.serviceType,
                                        child.name,
                                        child.imageUrl,
                                        child.userType,
                                        child.segment
                                    )
                                )
                            }
                            // Set once the parent list exists, even when its numberList is empty,
                            // so the no-data details are then not requested.
                            isParentOTPVerified = true
                        }
                    }
                    if (!isParentOTPVerified) {
                        getShowNoDataObject()
                    }
                }
                adapter.setItems(it as ArrayList<OtherNumberListItemData?>)
                // Every row is redrawn, since the whole item list was replaced.
                adapter.notifyDataSetChanged()
            }
        }
    }


    private fun handleFailedAPIResponse() {
        // Only errors from the send-OTP request raise a dialog here; it uses request id -1, which
        // onOK ignores.
        mLoginViewModel.apiError.observe(viewLifecycleOwner) {
            it?.let {
                if (it.aRequestId == mLoginViewModel.mSendOTPAPIRId) {
                    DialogUtils.showBottomMessageDialog(
                        mActivity,
                        CommonDialogObject().apply {
                            aRequestId = -1
                            isCloseRequired = true
                            aImage = R.drawable.ic_failed
                            aTitle = mContext.getString(R.string.message)
                            aMessage = it.statusDesc
                            aPositiveButton = PositiveButtonObject().apply {
                                aText = resources.getString(R.string.ok)
                            }
                        },
                        this,
                        null
                    )
                }
            }
        }
    }

    // Show nodata view with no-data details if result is empty
    private fun showNoDatAView(aCommonNoDataDisplayData: CommonNoDataDisplayData) {
        // Passes the title and description as the list view's two no-record messages and sets its
        // no-data icon.
        mBinding.rvOtherNumberList.run {
            setNoRecordMessages(
                arrayOf(aCommonNoDataDisplayData.title, aCommonNoDataDisplayData.desc)
            )
            setNoDataImage(aCommonNoDataDisplayData.icon)
        }
    }

    override fun onOK(aRequestId: Int, `object`: Any?) {
        // -1 marks plain message dialogs, so pressing OK on them does nothing.
        if (aRequestId == -1) return
        if (aRequestId == 111) {
            DeeplinkHandler.redirectToPage(mActivity, "CONTACTLIST", null)
        } else if (aRequestId == mRemoveNumberDRId) {
            val response = `object` as DialogListItem
            // The remove dialog reads the number and user name held by the view model;
            // mMobileValue was set in onItemClick before the list dialog opened.
            mActivity.showManageNumbers(
                "GetRemoveNumberDialog",
                KeyValueData("", mManageNumberViewModel.mMobileValue, mManageNumberViewModel.mUserName)
            )
        }
    }

    override fun onCancel(aRequestId: Int, `object`: Any?) {
        // Only the switch request shows the success toast, with mMobileValue placed into the
        // string.
        if (aRequestId == mSwitchNumberRequestId) {
            mBinding.ctvToast.run {
                visibility = View.VISIBLE
                setText(resources.getString(R.string.successfully_set_primary_number, mManageNumberViewModel.mMobileValue))
            }
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // btnMore opens the remove menu and btnSwitch switches to the tapped number; clicks on
        // other view ids are ignored.
        if (view.id == R.id.btnMore) {
            val item = customObject as OtherNumberListItemData
            val switch = ArrayList<DialogListItem>()
            val data: DialogListItem = DialogListItem().apply {
                aId = mRemoveNumberDRId
                aImage = R.drawable.ic_remove_number
                aText = resources.getString(R.string.remove_number)
            }
            switch.add(data)
            ListDialogObject().apply {
                aRequestId = mRemoveNumberDRId
                isCloseRequired = true
                // A name that is blank after trimming gives a title of only the zero-appended
                // msisdn; for example, a name of "  " shows just the number.
                aTitle = if (item.name.trim().toString().isEmpty().not())
                    resources.getString(
                        R.string.remove_number_custom_title,
                        item.name,
                        AppUtils.getMsisdnZeroAppended(item.msisdn)
                    )
                else
                    AppUtils.getMsisdnZeroAppended(item.msisdn)
                aItems = switch
            }.let {
                // Stored before the dialog opens so that onOK and onCancel can read it later.
                mManageNumberViewModel.mMobileValue = Utils.getMSISDNCountryAppended(item.msisdn)
                logEvent(aEventName = "click_ellipsis", aNextState = "popup drawer menu", aLabel = "ellipsis", aAny = item)
                DialogUtils.showListDialog(mActivity, it, this, null)
            }
        } else if (view.id == R.id.btnSwitch) {
            // The type check means a click with any other object is quietly ignored.
            if (customObject is OtherNumberListItemData) {
                logEvent(aEventName = "click_btn", aNextState = "switch profile", aLabel = "ellipsis", aAny = customObject)
                ManageNumber.switchToChildNumber(
                    mActivity,
                    mSharedViewModel,
                    customObject.msisdn
                )
            }
        }
    }

    /*----Binding parent data to UI------*/
    private fun showParentProfileData(profile: ProfileData) {
        // Kept both here and in the shared view model; add-number follows profile.manageNumber and
        // may be forced off further down.
        mParentNumber = profile.msisdn
        mSharedViewModel.mParentProfileData = profile
        mBinding.customAccountProfile.refreshProfileBinding(profile)
        mBinding.customAccountProfile.showOnlyName(profile)
        mBinding.btnAddNumber.isEnabled = profile.manageNumber
        val childNumberList = mSharedViewModel.mManageNumberDataParent.value
        if (childNumberList != null) {
            if (childNumberList.numberList.isNotEmpty()) {
                childNumberList.numberList.forEach {
                    // Shows the switch control when the header msisdn, after normalising, matches
                    // any list entry and a child_msisdn is stored; nothing here hides it again.
                    if (AppUtils.removeZeroAnd62(profile.msisdn).equals(AppUtils.removeZeroAnd62(it.msisdn), true)
                        && (AppPreference.getInstance(mActivity)
                            .getFromStore("child_msisdn").toString().isNotEmpty())
                    )
                        mBinding.customAccountProfile.showSwitchNumber(View.VISIBLE)
                }
            }
        }
        // Runs last so that a child login overrides the manageNumber setting above.
        if (isLoggedInChildNumber) {
            mBinding.btnAddNumber.isEnabled = false
        }
    }

    private fun getShowNoDataObject() {
        // The result arrives through the callback; only a non-null result is shown, and an error
        // leaves the list without no-data details.
        mManageNumberViewModel.getNoDataDetails(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    showNoDatAView(aResults as CommonNoDataDisplayData)
                }
            }

            override fun onDataError(aOnError: APIOnError) {
            }
        })
    }

    override fun onSwitchProfileClick() {
        // Switches to the header number; nothing happens until showParentProfileData has stored a
        // non-empty msisdn.
        if (mParentNumber.isNotEmpty()) {
            mActivity.also {
                ManageNumber.switchToChildNumber(
                    it,
                    mSharedViewModel,
                    mParentNumber
                )
            }
        }
    }
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ){
        // The event carries mState, the screen name, the event name, the next state and the label;
        // the constant 2 and aAny are passed through to the activity's logger.
        mActivity.logEvent(EventObject(
            mState, "manage number",null,aEventName,
            EventProperties(null,0,0, 0,
                aNextState,null, null,
                aLabel)
        ),2,aAny)
    }

    override fun onClosed() {
        // Closing the toast logs an event with the toast's text as its label.
        logEvent("click_toast_success","",mBinding.ctvToast.getText())
    }
}

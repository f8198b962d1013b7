/*
 * Shows a terms page in a web view with a checkbox and a Join button that records a referral
 * consent through the activity-scoped SharedViewModel. onCreate reads the arguments, then
 * onCreateView sets up the toolbar, wires the listeners and loads the page. Join posts the
 * consent; on success the profile is cleared and refreshed, and one-shot observers then redirect
 * or show an error. Scrolling the web view slides the header image and switches the status bar and
 * toolbar between a transparent and a solid colour scheme.
 */
package com.selvifen.modules.browser

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.BGConstants
import com.selvifen.controls.CustomWebView
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentHtmlTncBinding

class HTMLTncFragment : BaseFragment(),android.view.View.OnClickListener,
    IDialogCallbacks, CustomWebView.OnScrollChangeListener {

    /**
     * Assigned in onCreateView; statusBarViewId checks isInitialized so code running before
     * inflation gets null instead of throwing.
     */
    lateinit var mBinding: FragmentHtmlTncBinding
    /**
     * Scoped to the activity, so mProfileObject and mProfileObjectError are the same instances
     * other screens of that activity observe and change.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    var mPageName: String = ""
    /**
     * Screen name sent with every logged event; onCreateView replaces it with the result of
     * mActivity.getState, using this text as input.
     */
    var mState: String = "Platinum circle terms and condition"
    var mUrl: String = ""
    var mCategory: String = "terms and condition"
    companion object {
        @JvmStatic
        fun newInstance(urlName : String) = HTMLTncFragment().apply {
            arguments = android.os.Bundle().apply {
                putString("pageName", urlName)
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mPageName = it.getString("pageName", "")
            mUrl = it.getString("url", "")
        }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        mBinding = FragmentHtmlTncBinding.inflate(layoutInflater)
        mState = mActivity.getState(mState)
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, "-1", -1,
            "", true
        )
        setPageToolbar(getString(R.string.terms_and_condition),mPageName)
        initListeners()
        setupWebView()
        mActivity.logScreenView(mState, -1)
        return mBinding.root
    }

    private fun initListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.btnJoin, this)
        // Join starts disabled and follows the checkbox from then on, so consent can only be
        // posted while the box is ticked.
        mBinding.btnJoin.isEnabled = false
        mBinding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
            val lStatus = if (isChecked) "checked" else "unchecked"
            mActivity.logEvent(
                EventObject(
                    lScreenName = mState,
                    lEventCategory = mCategory,
                    lEventName = "click_check_box",
                    lEventParams = EventProperties(null, 1, 0, 2, lScreenType = lStatus)
                ), -1, null
            )
            mBinding.btnJoin.isEnabled = isChecked
        }
        mBinding.wvContent.setOnScrollChangeListener(this@HTMLTncFragment)
    }

    private fun setupWebView() {
        mBinding.wvContent.setBackgroundColor(Color.TRANSPARENT)
        // The PLATINUM_REFERRAL_TNC page is read-only: with the checkbox and button gone, only the
        // text is shown, loaded from mUrl by the else branch below.
        if (mPageName == "PLATINUM_REFERRAL_TNC") {
            mBinding.cbTerms.visibility = View.GONE
            mBinding.btnJoin.visibility = View.GONE
            mBinding.tvTermsPrefix.visibility = View.GONE
        }
        if (mPageName == "PLATINUM_REFERRAL") {
            // If the web links or this entry are null, nothing is loaded and the screen stays open
            // and empty.
            mSharedViewModel.mWebLinks?.platinumreferraltnc?.let { mBinding.wvContent.loadPage(it) }
        }else {
            if (mUrl.isNotEmpty()){
                mBinding.wvContent.loadPage(mUrl)
            }else {
                mActivity.back()
            }
        }
    }

    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.btnJoin -> handleJoinClick()
        }
    }

    private fun handleJoinClick() {
        mActivity.logEvent(
            EventObject(
                lScreenName = mState,
                lEventCategory = mCategory,
                lEventName = "click_btn_primary",
                lEventParams = EventProperties(null, 1, 0, 3, lScreenType = "Join")
            ), -1, null
        )
        // Both controls stay disabled while the request runs and after success; only onDataError
        // turns them back on, with Join matching the current checkbox state.
        mBinding.cbTerms.isEnabled = false
        mBinding.btnJoin.isEnabled=false
        mSharedViewModel.getUpdateConsentObject(mContext,"{\"key\":\"platinum_referral\",\"consent\":\"true\"}" ,object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // Cleared before the observer is attached, because LiveData hands a new observer
                // the value it already holds; with null, which the observer ignores, it waits for
                // the refreshed profile.
                mSharedViewModel.mProfileObject.value = null
                // viewLifecycleOwner throws when the fragment has no view, so observers are
                // attached only while the view exists; refreshProfile still runs either way.
                if (view != null) {
                    handleSuccessAPIResponse()
                    handleFailedAPIResponse()
                }
                mSharedViewModel.refreshProfile(mContext)
            }

            override fun onDataError(aOnError: APIOnError) {
                mBinding.cbTerms.isEnabled = true
                mBinding.btnJoin.isEnabled = mBinding.cbTerms.isChecked
                // getString and resources throw if the fragment is detached; the exception is
                // swallowed and no dialog appears.
                try {
                    val lDialogObject = CommonDialogObject(
                        aImage = R.drawable.ic_failed,
                        aTitle = getString(R.string.message),
                        aMessage = aOnError.statusDesc,
                    )
                    lDialogObject.aPositiveButton =
                        PositiveButtonObject(
                            aText = resources.getString(R.string.ok)
                        )
                    // This fragment receives the dialog callbacks, and onOK and onCancel are
                    // empty, so the dialog only dismisses.
                    DialogUtils.showBottomMessageDialog(mActivity, lDialogObject, this@HTMLTncFragment, null)
                } catch (_: Exception) {
                }
            }
        })

    }

    private fun setPageToolbar(mTitle: String, mPageName: String) {
        mBinding.incToolbar.root.visibility = View.VISIBLE
        mBinding.incToolbar.ivEnd.visibility = View.VISIBLE
        // The help icon does nothing when no help link is loaded in mWebLinks.
        mBinding.incToolbar.ivEnd.setOnClickListener {
            mSharedViewModel.mWebLinks?.platinumreferralhelp?.let {
                DeeplinkHandler.processDeepLinking(mActivity,
                    it)
            }
        }
        statusBarViewId?.run {
            layoutParams.height = mActivity.mStatusBarHeight
            visibility = View.VISIBLE
            setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        }
        // Both referral pages get the header image and white toolbar tint; the top padding removed
        // here is restored in onPause.
        if (mPageName == "PLATINUM_REFERRAL" || mPageName == "PLATINUM_REFERRAL_TNC") {
            showBackgroundImage(BGConstants.PLATINUM_REFERRAL_TNC,mBinding.ivMainBlank)
            mActivity.removeTopPadding()
            val whiteColor = ContextCompat.getColor(mContext,R.color.white1)
            mBinding.incToolbar.ivBack.imageTintList = ColorStateList.valueOf(whiteColor)
            mBinding.incToolbar.ivEnd.imageTintList = ColorStateList.valueOf(whiteColor)
            mBinding.incToolbar.toolbarTitle.setTextColor(whiteColor)

        }
        mBinding.incToolbar.toolbarTitle.text = mTitle
        mBinding.incToolbar.ivBack.setOnClickListener {
            mActivity.logEvent(
                EventObject(
                    lScreenName = mState,
                    lEventCategory = mCategory,
                    lEventName = "click_back",
                    lEventParams = EventProperties(null, 1, 0, 1, lScreenType = "Back")
                ), -1, null
            )
            // Back first walks the web view history and switches to the solid colour scheme; only
            // with no history left does it leave the screen.
            if (mBinding.wvContent.canGoBack()) {
                mBinding.wvContent.goBack()
                mActivity.updateStatusBarBgColor(3, statusBarViewId)
                mActivity.updateStatusBarIconColor(true)
                updateToolbarBgNIconColor(2)
            }else {
                mActivity.back()
            }
        }
    }

    private fun handleSuccessAPIResponse() {
        // Observed with the view lifecycle as owner, so it ends with this fragment's view. It is
        // removed after the first non-null profile, making it a one-shot listener.
        mSharedViewModel.mProfileObject.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Setting null and then the same profile makes mProfileObject dispatch this
                // profile again as a new value to its other observers.
                mSharedViewModel.mProfileObject.value = null
                mSharedViewModel.mProfileObject.value = it
                if (mActivity.isConsentOK("PLATINUM_REFERRAL")) {
                    mActivity.checkConsentAndRedirect()
                }
                mSharedViewModel.mProfileObject.removeObservers(viewLifecycleOwner)
            }

        }

    }

    private fun handleFailedAPIResponse() {
        // Stays registered for the whole view lifetime, and a value already held when it becomes
        // active is shown at once as a dialog.
        mSharedViewModel.mProfileObjectError.observe(viewLifecycleOwner) { error ->
            try {
                val lDialogObject = CommonDialogObject(
                    aImage = R.drawable.ic_failed,
                    aTitle = getString(R.string.message),
                    aMessage = error.statusDesc
                )
                lDialogObject.aPositiveButton =
                    PositiveButtonObject(
                        aText = resources.getString(R.string.ok)
                    )
                DialogUtils.showBottomMessageDialog(mActivity, lDialogObject, this@HTMLTncFragment, null)
            } catch (_: Exception) {
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Undoes removeTopPadding from setPageToolbar so the next screen gets its padding back;
        // skipped when the activity is not valid.
        if (isActivityValid()){
            mActivity.setTopPadding()
        }
    }

    override fun onCancel(aRequestId: Int, aResults: Any?) {
    }

    override fun onEndIconClick() {
    }

    override fun onOK(aRequestId: Int, aResults: Any?) {
    }

    /**
     * t is the vertical scroll offset. With a 300 px header, t = 120 moves it up 120 px and t =
     * 450 pins it at -300 px; colours change only while t is within the header height.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        val headerHeight = mBinding.ivMainBlank.height  // Get header height
        if (t <= headerHeight) {
            mBinding.ivMainBlank.translationY = -t.toFloat() // Scroll header with the WebView
            // At the top the transparent scheme returns; while scrolling inside the header the
            // solid scheme is applied only when mActivity.mUpdatedStatus is false.
            if (t == 0) {
                mActivity.updateStatusBarBgColor(1, statusBarViewId)
                mActivity.updatePostpaidUserStatusBarIcon()
                updateToolbarBgNIconColor()
            } else {
                if (!mActivity.mUpdatedStatus) {
                    mActivity.updateStatusBarBgColor(3, statusBarViewId)
                    mActivity.updateStatusBarIconColor(true)
                    updateToolbarBgNIconColor(2)
                }
            }
        } else {
            mBinding.ivMainBlank.translationY = -headerHeight.toFloat() // Stop header from moving
        }
    }

    /**
     * Type 1 gives white icons on a transparent toolbar and type 2 gives back_black icons on
     * white; users who are not postpaid keep whatever colours are already set.
     */
    private fun updateToolbarBgNIconColor(mType: Int = 1) {
        var iconTint = ContextCompat.getColor(mActivity, R.color.white1)
        var toolbarBgColor = ContextCompat.getColor(mActivity, R.color.transparent)

        if (mActivity.isPostPaidUser()) {
            if (mType == 2) {
                iconTint = ContextCompat.getColor(mActivity, R.color.back_black)
                toolbarBgColor = ContextCompat.getColor(mActivity, R.color.white1)
            }

            mBinding.incToolbar.toolbarTitle.setTextColor(iconTint)
            mBinding.incToolbar.ivEnd.imageTintList = ColorStateList.valueOf(iconTint)
            mBinding.incToolbar.ivBack.imageTintList = ColorStateList.valueOf(iconTint)
            mBinding.incToolbar.ivEnd.imageTintList = ColorStateList.valueOf(iconTint)
            mBinding.incToolbar.toolbar.setBackgroundColor(toolbarBgColor)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the status bar to type 1, whatever scroll position the web view is
        // at.
        mActivity.updateStatusBarBgColor(1, statusBarViewId)
    }

    /**
     * Returns null before onCreateView has inflated the binding, and the status bar helpers
     * receive that null.
     */
    private val statusBarViewId: View? get() = if (::mBinding.isInitialized) mBinding.viewStatus else null

}

/*
 * Shows the signed-in user's profile, switching between a telco-agnostic layout and a normal one
 * based on the activity's user type. Creation reads a one-shot flag from the arguments, the view
 * is inflated with a toolbar placed below the status bar, and then a profile load is requested
 * through the activity-scoped SharedViewModel. Observers registered after that fill the views
 * whenever the shared profile changes, show a toast for posted update messages, and show a dialog
 * when the verify-email request fails. The dialog's OK button comes back through onOK to resend
 * the email, and onResume and onPause toggle the activity's top padding as a pair.
 */
package com.selvifen.modules.profile.fragments

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.BGConstants
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.profile.viewmodel.ProfileViewModel
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentViewProfileBinding

/**
 * Acts as the dialog callback target (onOK and onCancel receive the dialog's request id) and as
 * the click listener for the two avatar views.
 */
class ViewProfileFragment : BaseFragment(),
    IDialogCallbacks, View.OnClickListener {

    /**
     * Assigned in onCreateView; later code checks isInitialized before touching views, so
     * callbacks arriving without a view do nothing.
     */
    lateinit var mBinding: FragmentViewProfileBinding
    /**
     * Recreated in onViewCreated and cleared in onDestroyView, so its lifetime follows the
     * fragment's view.
     */
    var bundle: Bundle? = null

    /**
     * Fragment-scoped, so its verify-email request and error state end with this fragment; the
     * shared model is activity-scoped, so profile data and update messages are seen by other
     * fragments of the same activity.
     */
    private val mViewModel: ProfileViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Consumed once and reset in onViewCreated, so a view recreated from the back stack (onCreate
     * not rerun) does not show the update toast again.
     */
    var isProfileUpdate = false
    /**
     * onOK only acts when the incoming request id equals this value.
     */
    private var mEmailSentReSendDialogId = 2
    /**
     * Screen label passed to every screen-view and click-event log in this fragment.
     */
    private val mState = "account page-see profile"

    companion object {
        @JvmStatic
        fun newInstance() =
            ViewProfileFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivity.logScreenView(
            mState,
            2
        )
        // Without arguments, or without the key, getBoolean leaves the flag false.
        arguments?.let {
            isProfileUpdate = it.getBoolean("showUpdateProfile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        mBinding = FragmentViewProfileBinding.inflate(layoutInflater)
        // Asks the host to configure its header before this fragment draws its own toolbar.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            "-1",
            -1, "", true
        )
        val toolbar = mBinding.incToolbar.root
        // The cast assumes the toolbar sits in a parent whose layout params carry margins,
        // otherwise it throws; reassigning the params makes the new top margin take effect.
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = mActivity.mStatusBarHeight
        toolbar.layoutParams = params

        mBinding.incToolbar.toolbarTitle.text =
            mContext.getString(R.string.myprofile)
        mBinding.incToolbar.ivBack.setOnClickListener {
            mActivity.back()
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isProfileUpdate) {
            // postValue is delivered later on the main thread, and handleSuccessAPIResponse
            // registers its observer in this same method, so the observer still receives it as the
            // latest value and shows the toast.
            mSharedViewModel.mProfileUpdate.postValue(resources.getString(R.string.pisu))
            isProfileUpdate = false
        }
        // The result is not returned here; it arrives through mProfileObject, which
        // handleSuccessAPIResponse observes.
        mSharedViewModel.getProfile(mContext)

        bundle = Bundle()

        if (::mBinding.isInitialized) {
            // Matching is case-insensitive, e.g. "telcoagnostic" also selects the telco layout;
            // the profile observer branches on the same uppercase value.
            val userType = mActivity.mUserType.uppercase()
            val isTelcoAgnostic = userType == "TELCOAGNOSTIC"
            if (isTelcoAgnostic) {
                gone(mBinding.clNormalUser)
                visible(mBinding.clTelcoUser)
                visible(mBinding.clLinkNumber)
                visible(mBinding.tvMSISDNText)
                visible(mBinding.tilMobileNumber)
            } else {
                visible(mBinding.clNormalUser)
                gone(mBinding.clTelcoUser)
                gone(mBinding.clLinkNumber)
            }
        }

        // Click wiring and observers must follow the layout toggle and the posted message above,
        // because the observers rely on the views being in their chosen state.
        handleUI()
        handleSuccessAPIResponse()
        handleFailedAPIResponse()
    }

    private fun handleUI() {

        if (::mBinding.isInitialized) {
            // Each button opens its page by a deeplink key and logs the click with the button's
            // current label.
            mBinding.btnVerifyNow.setOnClickListener {
                DeeplinkHandler.redirectToPage(mActivity, "VERIFYEMAIL", null)
                mActivity.logEvent(
                    mState,
                    "click_btn",
                    "verify now",
                    mBinding.btnVerifyNow.text.toString(),
                    2
                )
            }
            mBinding.btnEditProfile.setOnClickListener {
                DeeplinkHandler.redirectToPage(mActivity, "EDITPROFILE", null)
                mActivity.logEvent(
                    mState,
                    "click_btn_primary",
                    "edit profile page",
                    mBinding.btnEditProfile.text.toString(),
                    2
                )
            }
            // Only visible for telco-agnostic users, because the toggle above hides it otherwise.
            mBinding.clLinkNumber.setOnClickListener {
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    DeeplinkObject("TELCOLOGIN")
                )
            }

            // Both avatar views route to onClick, which treats them identically.
            mBinding.avatarLayout.ivAvatarCamera.setOnClickListener(this)
            mBinding.avatarLayout.sivAvatar.setOnClickListener(this)
        }
    }

    private fun handleFailedAPIResponse() {
        // The error LiveData is shared by requests of this view model; only an error whose request
        // id matches the verify-email request opens the failure dialog, and the rest are ignored
        // here.
        mViewModel.apiError.observe(viewLifecycleOwner) {
            val requestId = mViewModel.mRequestVerifyEmail
            if (it != null && it.aRequestId == requestId) {
                val dialogObject = CommonDialogObject()
                dialogObject.aImage = R.drawable.ic_failed
                dialogObject.aMessage = it.statusDesc
                val positiveButtonObject = PositiveButtonObject()
                positiveButtonObject.aText = this.mContext.getString(R.string.ok)
                dialogObject.aPositiveButton = positiveButtonObject
                DialogUtils.showBottomMessageDialog(this.mActivity, dialogObject, this, null)
            }
        }
    }

    /**
     * Takes color resource ids, not resolved colors, and resolves them against the view's context;
     * the tint is applied to the existing background drawable.
     */
    fun setPostpaidTextColors(bgColor: Int, textColor: Int) {
        val tvServiceType = mBinding.tvServiceType
        tvServiceType.background.setTint(
            ContextCompat.getColor(
                tvServiceType.context,
                bgColor
            )
        )
        tvServiceType.setTextColor(ContextCompat.getColor(tvServiceType.context, textColor))
    }

    private fun handleSuccessAPIResponse() {
        // An empty string means "no message": after showing the toast the value is reset to "", so
        // a replay on re-observe shows nothing, and the resulting "" emission is skipped by the
        // isNotEmpty check.
        mSharedViewModel.mProfileUpdate.observe(viewLifecycleOwner) { msg ->
            if (msg.isNotEmpty()) {
                if (::mBinding.isInitialized) {
                    mBinding.cToastView.apply {
                        show()
                        setText(msg)
                    }
                }
                mSharedViewModel.mProfileUpdate.postValue("")
            }
        }
        try {
            mSharedViewModel.mProfileObject.observe(viewLifecycleOwner) {
                // The shared profile may be emptied (null) by another page; there is nothing to show then.
                if (it == null) return@observe
                TraceUtils.logE(
                    "Profile Image---->",
                    "mSharedViewModel.mProfileObject.observeOn"
                )
                if (::mBinding.isInitialized) {
                    // The avatar is refreshed on every profile emission, not only the first.
                    mActivity.setUserProfileImage(
                        mBinding.avatarLayout,
                        "View Profile"
                    )
                    val firstName = it.firstName ?: ""
                    val lastName = it.lastName ?: ""


                    // A missing or empty userName falls back to first and last name, e.g. "Ana"
                    // and null give "Ana" plus an empty second part.
                    if (it.userName.isNullOrEmpty()) {
                        mBinding.tvUserName.text = mContext.getString(
                            R.string.two_replacements,
                            firstName,
                            lastName
                        )
                    } else
                        mBinding.tvUserName.text = it.userName

                    // TELCOAGNOSTIC fills the social details, GUEST leaves the views as they are,
                    // and any other type hides the email row and shows the mobile row.
                    when (mActivity.mUserType.uppercase()) {
                        "TELCOAGNOSTIC" -> {
                            mBinding.llMobileNumber.visibility = View.GONE
                            mBinding.tvEmailId.text = it.socialInfo?.email
                            mBinding.tvUName.text = mContext.getString(
                                R.string.two_replacements,
                                it.socialInfo?.fName,
                                it.socialInfo?.lName
                            )
                            // The number is first given a leading-zero form and that result is
                            // then converted by the +62 helper, so the order of the two calls
                            // matters.
                            mBinding.tilMobileNumber.text =
                                AppUtils.getMsisdnPlus62Appended(AppUtils.getMsisdnZeroAppended(it.profileMSISDN))

                            val utils = AppImageUtils()
                            // Loads the social avatar with ic_dummy_profile_image as the
                            // placeholder and a listener that turns the bitmap into a circle.
                            utils.loadCircleImage(mContext,
                                mBinding.ivUserProfile,
                                it.socialInfo?.imageUrl,
                                object : RequestListener<Bitmap> {
                                    override fun onResourceReady(
                                        resource: Bitmap?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
                                            mContext.resources,
                                            resource
                                        )
                                        // Returning false afterwards lets Glide also deliver the
                                        // resource to its target; the guard skips the drawable
                                        // when the binding was never set.
                                        circularBitmapDrawable.isCircular = true
                                        if (::mBinding.isInitialized) {
                                            mBinding.ivUserProfile.setImageDrawable(circularBitmapDrawable)
                                        }
                                        return false
                                    }

                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Returning false lets Glide run its normal failure
                                        // handling on the target, so the placeholder stays in
                                        // place.
                                        return false
                                    }
                                },
                                R.drawable.ic_dummy_profile_image
                            )

                            // Google wins whenever its id is non-empty; otherwise the Facebook
                            // icon is shown even when there is no Facebook data, and the email
                            // text is then null.
                            if (it.social?.google?.id?.isNotEmpty() == true) {
                                mBinding.ivSocialLogin.setImageResource(R.drawable.google)
                                mBinding.tvUserEmail.text = it.social?.google?.email
                            } else {
                                mBinding.ivSocialLogin.setImageResource(R.drawable.blue_fb)
                                mBinding.tvUserEmail.text = it.social?.facebook?.email
                            }
                        }
                        "GUEST" -> {

                        }
                        else -> {
                            mBinding.tvEmailId.visibility = View.GONE
                            mBinding.llMobileNumber.visibility = View.VISIBLE
                        }
                    }


                    // The raw userType is the default label, and only POSTPAID and PREPAID replace
                    // it below, so other values stay as received.
                    mBinding.tvServiceType.text = it.userType
                    when (it.userType) {
                        "POSTPAID" -> {
                            // The segment picks the badge: empty gives the yellow postpaid label,
                            // a value starting with "http" gives an image badge, and anything else
                            // is shown as grey-on-black text.
                            if (it.segment.isNullOrEmpty()) {
                                mBinding.tvServiceType.setText(R.string.postpaid)

                                setPostpaidTextColors(
                                    R.color.yellow_FFD500,
                                    R.color.night_black
                                )

                            } else if (it.segment.startsWith("http") || it.segment.startsWith("https")) {

                                // Any "https" value already starts with "http", so the first test
                                // decides this branch; the text label is resized and then hidden
                                // in favour of the image view, sized through getSizeByViewport.
                                val tvServiceType = mBinding.tvServiceType
                                tvServiceType.layoutParams.height =
                                    JavaUtils().getSizeByViewport(20, mContext)
                                val tvTypeImage = mBinding.tvTypeImage

                                tvServiceType.visibility = View.GONE
                                tvTypeImage.layoutParams.height =
                                    JavaUtils().getSizeByViewport(16, mContext)
                                tvTypeImage.layoutParams.width =
                                    JavaUtils().getSizeByViewport(61, mContext)
                                tvTypeImage.visibility = View.VISIBLE
                                // Here the inner it is the segment URL string, shadowing the
                                // profile object.
                                it.segment?.let {
                                    val utils = AppImageUtils()
                                    utils.loadImageResource(mContext, tvTypeImage, it, null)
                                }
                            } else {
                                mBinding.tvServiceType.text = it.segment
                                setPostpaidTextColors(
                                    R.color.black_3,
                                    R.color.color_a9afb2
                                )

                            }
                        }
                        "PREPAID" -> {
                            val tvPre = mBinding.tvServiceType

                            mBinding.tvServiceType.setText(R.string.prepaid)
                            // Tinting goes through backgroundTintList here, while the POSTPAID
                            // paths tint the background drawable directly.
                            tvPre.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.pigment_red
                                )
                            )
                            tvPre.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.white1
                                )
                            )
                        }
                    }
                    // Update profile data
                    mBinding.tvMobileNumber.text = Utils.getMsisdnWithZeroPrefix(it.msisdn)
                    // The space is always inserted, so two null names give a single space.
                    mBinding.tvFullName.text = "${it.firstName ?: ""} ${it.lastName ?: ""}"
                    // Only the exact string "male" maps to the male label, any other non-empty
                    // value shows female, and null or empty leaves the previous text.
                    it.gender?.let {

                        if (it.isNotEmpty()) {
                            if (it == "male")
                                mBinding.tvGender.text =
                                    mContext.resources.getString(R.string.male)
                            else
                                mBinding.tvGender.text =
                                    mContext.resources.getString(R.string.female)
                        }
                    }
                    mBinding.tvDateOfBirth.text = it.dob
                    mBinding.tvEmail.text = it.email

                    // Update verify email layout
                    val emailVal = it.email?.lowercase()
                    // The verification UI changes only when the address contains "@"; otherwise it
                    // keeps its previous state.
                    if (emailVal?.contains("@") == true) {
                        // 0 shows the address in red with an alert icon and the verify button; 1
                        // shows the verified badge in black; any other value only hides the
                        // button.
                        when (it.emailVerified) {
                            0 -> {
                                mBinding.tvEmail.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.pigment_red
                                    )
                                )
                                mBinding.tvEmail.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_alert_triangle, 0, 0, 0
                                )
                                mBinding.tvVerified.visibility = View.GONE
                                mBinding.btnVerifyNow.visibility = View.VISIBLE
                            }
                            1 -> {
                                mBinding.tvVerified.visibility = View.VISIBLE
                                mBinding.tvEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                mBinding.tvEmail.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.black1
                                    )
                                )
                                mBinding.btnVerifyNow.visibility = View.GONE
                            }
                            else -> {
                                mBinding.btnVerifyNow.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    override fun onOK(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            mEmailSentReSendDialogId -> {
                // Resends to whatever address the email view currently shows, which is the last
                // profile value rendered.
                mViewModel.resendEmail(mContext, mBinding.tvEmail.text.toString())
            }
        }
    }

    /**
     * Cancelling a dialog needs no action here.
     */
    override fun onCancel(aRequestId: Int, obj: Any?) {

    }

    override fun onClick(view: View) {
        // Views have no custom equality, so this matches by identity against the two avatar views.
        when (view) {
            mBinding.avatarLayout.sivAvatar, mBinding.avatarLayout.ivAvatarCamera -> {
                // Passes the avatar view so the activity can update it after the upload; the click
                // is then logged under the camera label.
                mActivity.uploadProfileImage(
                    mState, mBinding.avatarLayout.sivAvatar,
                    "profile page"
                )
                mActivity.logEvent(
                    mState,
                    "click_btn",
                    "camera",
                    "camera",
                    2
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (::mBinding.isInitialized) {
            // The background is reapplied on each resume; the padding is removed only while the
            // activity is valid and restored in onPause.
            showBackgroundImage(BGConstants.OLD_BG_IMAGE, mBinding.ivMainViewProfile)
        }
        if (isActivityValid()) {
            mActivity.removeTopPadding()
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores the activity's top padding that onResume removed, so the next screen starts
        // with the default layout.
        mActivity.setTopPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped together with the view, since onViewCreated creates a new one.
        bundle = null
    }
}

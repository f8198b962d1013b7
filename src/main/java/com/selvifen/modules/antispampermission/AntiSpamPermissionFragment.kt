/*
 * Shows an anti-spam permission card and walks the user through the call-log, contact and
 * answer-phone-call permission requests, then moves them on to the next anti-spam screen. When the
 * view is created, it asks AntiSpamViewModel for the card data, reads the three grant flags from
 * AntiProtection, and binds the first list item once apiAntiPermissionSuccess emits. The button
 * picks a request ID from those flags. BaseActivity.permissionChecker answers through granted or
 * denied, which either chain the next request or call redirectOverLayPage.
 */
package com.selvifen.modules.antispampermission

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.funtional.AntiProtection
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.viewmodel.AntiSpamViewModel
import com.selvifen.modules.antispampermission.model.PermissionsData
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentAntiSpamPermissionBinding
import com.ixranix.dynamicstrings.AppStrings

class AntiSpamPermissionFragment : BaseFragment(), PermissionCallback {

    /**
     * Default screen key passed to the activity's getState; the returned value is used as the
     * screen name on every logged event.
     */
    private var mState: String = "permission"
    private val mViewModel: AntiSpamViewModel by viewModels()
    private var mAntiProtection: AntiProtection? = null
    private var mPermissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? =
        null
    /**
     * Null until the view model's first emission, and the click handler does nothing while it is
     * null; an empty list still makes it non-null, so clicks then work with no card shown.
     */
    private var mPermissionsData: List<PermissionsData>? = null
    private var mJavaUtils = JavaUtils()

    /**
     * These three flags are written only in onViewCreated, so granted and denied compare against
     * the grant state at view creation. They start false, so if mAntiProtection were null a click
     * would fall to the 20202 call-log request.
     */
    private var isCallGranted = false
    private var isContactGranted = false
    private var isAnswerPhoneGranted = false
    private var mBinding: FragmentAntiSpamPermissionBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held; the click setup and showData go
        // through mBinding?.let and do nothing once it is null.
        mBinding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mState = mActivity.getState(mState);
        mPermissionLauncher = ActivityResultHandler.registerPermissionForResult(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAntiSpamPermissionBinding.inflate(layoutInflater)
        // Sets the host header to an image-and-text bar with the close icon and a title fetched
        // from AppStrings by key together with the R.string.asp resource.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            com.selvifen.controls.R.drawable.ic_basic_close_small,
            AppStrings.getInstance()
                .getString(mContext, "anti_protection_permission", R.string.asp), -1, "", true
        )

        mAntiProtection = AntiProtection(mActivity)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the fetch whose result arrives through apiAntiPermissionSuccess, which
        // handleSuccessAPIResponse observes.
        mViewModel.getPermissionsDetails()
        mAntiProtection?.let { mProtection ->
            logEvent("screenview")
            // The pair holds nullable Booleans; the !! makes a null entry throw here instead of
            // defaulting to false.
            isCallGranted = mProtection.getAntiProtectionPermission().first!!
            isContactGranted = mProtection.getAntiProtectionPermission().second!!
            isAnswerPhoneGranted = AntiProtection(mActivity).getAnswerPhoneCallsPermission()
        }

        mBinding?.let { mBinding ->
            mBinding.ivImage.layoutParams.apply {
                // Width and height get the same scaled value, so the icon stays square.
                width = mJavaUtils.getSizeByViewport(
                    280, mActivity
                )
                height = mJavaUtils.getSizeByViewport(
                    280, mActivity
                )
            }

            handleSuccessAPIResponse()

            mBinding.btnAllowPermission.setOnClickListener {
                mPermissionsData?.apply {
                    val buttonText = mBinding.btnAllowPermission.text
                    logEvent("click_btn_primary", buttonText.trim().toString())
                    // With call-log and answer-phone granted but contacts missing, only the
                    // contact request (5555) is sent. With call-log and contacts granted but
                    // answer-phone missing, only 40404 is sent. Any other mix, including all three
                    // granted, starts from 20202, whose callbacks chain onward.
                    if (!isContactGranted && (isCallGranted && isAnswerPhoneGranted)) {
                        requestPermission(
                            5555,
                            "CONTACT"
                        )
                    } else if (!isAnswerPhoneGranted && (isCallGranted && isContactGranted)) {
                        requestPermission(
                            40404,
                            "ANSWERPHONCALLLOGS"
                        )
                    } else {
                        requestPermission(
                            20202,
                            "CALLLOGS"
                        )
                    }
                }
            }
        }
    }

    private fun requestPermission(permissionID: Int, permissionType: String) {
        // The context is cast to BaseActivity; a failed cast or any exception from
        // permissionChecker is logged and swallowed instead of crashing the fragment.
        try {
            (mContext as BaseActivity).permissionChecker(permissionID, permissionType, this)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun handleSuccessAPIResponse() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime; null emissions
        // are ignored, and only item 0 is ever displayed.
        mViewModel.apiAntiPermissionSuccess.observe(viewLifecycleOwner) {
            it?.let {
                mPermissionsData = it
                if (it.isNotEmpty()) {
                    showData(0)
                }
            }
        }
    }

    private fun showData(aPosition: Int) {
        mBinding?.let { mBinding ->
            mPermissionsData?.let { mPermissionsData ->
                mPermissionsData[aPosition].apply {
                    mBinding.tsPermissionName.text = title
                    mBinding.tsPermissionContent.text = desc
                    mBinding.btnAllowPermission.text = buttonTitle
                    // Both listener paths stop and hide the shimmer placeholder, so it disappears
                    // whether the icon loads or fails; returning false lets Glide go on to update
                    // the target as usual.
                    AppImageUtils()
                        .loadImageResource(mContext,
                            mBinding.ivImage,
                            icon,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    mBinding.ivImageSFL.apply {
                                        stopShimmer()
                                        visibility = View.GONE
                                    }
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    mBinding.ivImageSFL.apply {
                                        stopShimmer()
                                        visibility = View.GONE
                                    }
                                    return false
                                }
                            })
                }
            }
        }
    }

    private fun logEvent(
        aEventName: String = "",
        aLabel: String = ""
    ) {

        // Every event uses mState as its screen name; callers that omit a label send an empty one.
        mActivity.logEvent(
            EventObject(
                aScreenName = mState,
                aEventName = aEventName,
                aEventProperties = EventProperties(
                    aLabel = aLabel
                )
            ), 2, mAntiProtection?.protectionTypeObject
        )
    }

    override fun granted(aPermissionId: Int) {
        // The IDs match those passed to `requestPermission`. 40404 navigates only when it was
        // asked for directly from the click.
        when (aPermissionId) {
            40404 -> {
                if (isCallGranted && isContactGranted) {
                    redirectOverLayPage()
                }
            }

            5555 -> {
                requestPermission(
                    40404,
                    "ANSWERPHONCALLLOGS"
                )
                redirectOverLayPage()
            }

            20202 -> {

                if (isContactGranted && isCallGranted) {
                    redirectOverLayPage()
                } else {
                    requestPermission(
                        5555,
                        "CONTACT"
                    )
                }
            }
        }
    }

    private fun redirectOverLayPage() {
        // Pops back to navigation_my_im3 without removing it, then opens the protection screen
        // when overlay and default caller ID are both enabled, or the overtop screen otherwise.
        // Nothing happens if mAntiProtection or the nav controller is null.
        mAntiProtection?.let { mProtection ->
            if (mProtection.isOverlayPermissionEnabled() && mProtection.isDefaultCallerIdEnabled()) {
                mActivity.getNavController()?.let { navController ->
                    navController.popBackStack(R.id.navigation_my_im3, false)
                    mActivity.getNavController()
                        ?.navigate(R.id.navigate_anti_spam_protection, null)
                }
            }else{
                mActivity.getNavController()?.let { navController ->
                    navController.popBackStack(R.id.navigation_my_im3, false)
                    mActivity.getNavController()
                        ?.navigate(R.id.navigate_anti_spam_overtop, null)
                }
            }
        }
    }

    override fun denied(aPermissionId: Int) {
        // Mirrors granted except for 20202: a refused call-log request redirects only when
        // contacts were granted and call-log was not at view creation; otherwise it still moves on
        // to the contact request.
        when (aPermissionId) {
            40404 -> {
                if (isCallGranted && isContactGranted) {
                    redirectOverLayPage()
                }
            }

            5555 -> {
                requestPermission(
                    40404,
                    "ANSWERPHONCALLLOGS"
                )
                redirectOverLayPage()
            }

            20202 -> {

                if (isContactGranted && !isCallGranted) {
                    redirectOverLayPage()
                } else {
                    requestPermission(
                        5555,
                        "CONTACT"
                    )
                }
            }
        }
    }

    override fun onStartIconClick() {
        // The close event is logged first, with the same screen name and protection type as other
        // events, before the base class handles the icon.
        logEvent("click_close", "close")
        super.onStartIconClick()
    }
}

/*
 * Shows a bottom sheet that lists protection settings from a ProtectionSetting read out of the
 * fragment arguments, one inflated row per option, and logs analytics through the host activity.
 * Callers build it with newInstance, then call setActivity and setIDialogListener before the view
 * is created, because onViewCreated reads mActivity to build the AntiProtection helper. That
 * helper drives two things: hiding options whose permission is already granted, and the JSON
 * payload attached to logged events. In the onboarding flow no helper is built, so the full option
 * list is shown and events carry a fixed onboarding marker instead.
 */
package com.selvifen.dialogs

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.ProtectionSetting
import com.selvifen.uitemplates.databinding.ItemAntiProtectionSettingBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.PermissionSettingDialogBinding
import org.json.JSONObject

class AntiProtectionPermissionSettingDialog : BaseBottomDialog() {
    /**
     * Binding for the sheet layout; null until onCreateView runs.
     */
    private var mBinding: PermissionSettingDialogBinding? = null
    /**
     * Host activity used for sizing, image loading and event logging; it stays null unless
     * setActivity is called.
     */
    private var mActivity: BaseActivity? = null
    private var mCallbacks: IDialogCallbacks? = null
    var mPermissionSettingObject: ProtectionSetting? = null
    private var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Built in onViewCreated only outside onboarding and only when mActivity is set; a null value
     * turns off option filtering and changes the event payload.
     */
    private var mAntiProtection: AntiProtection? = null
    /**
     * Analytics context from the arguments; while it is null, logEvent builds no event and nothing
     * is logged.
     */
    private var mDialogObject: CommonDialogObject? = null
    private var isPermissionFilterEnabled = false
    private var isFromOnboarding = false
    /**
     * Onboarding slide index; logEvent copies it into three event properties.
     */
    private var onboardingSlidePosition = 0
    fun setActivity(activity: BaseActivity) {
        mActivity = activity
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    override fun onStart() {
        super.onStart()
        // The inflated view's parent is the bottom sheet container, which BottomSheetBehavior
        // needs in order to control the sheet's state.
        val dialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from(dialog)
        // Opens the sheet fully rather than in a collapsed state, so the whole option list is
        // visible.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogSettings()
        mBinding = PermissionSettingDialogBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // On API 33 and up the typed getParcelable overload is used; older devices fall back
            // to the untyped call.
            mPermissionSettingObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("permissionSettingObject", ProtectionSetting::class.java)
            } else {
                it.getParcelable("permissionSettingObject")
            }
            mDialogObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("dialogObject",CommonDialogObject::class.java) else it.getParcelable("dialogObject")
            isPermissionFilterEnabled = it.getBoolean("isPermissionFilterEnabled", false)
            isFromOnboarding = it.getBoolean("isFromOnboarding", false)
            onboardingSlidePosition = it.getInt("onboardingSlidePosition",0)
        }

        // Outside onboarding the permission helper is created; during onboarding the divider is
        // shown instead and inset from the start by a viewport-scaled 40 units.
        if (!isFromOnboarding) {
            if (mActivity != null) {
                mAntiProtection = AntiProtection(mActivity!!)
            }
        } else {
            mBinding?.divider?.let { divider ->
                divider.visibility = View.VISIBLE
                val params = divider.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = mJavaUtils.getSizeByViewport(40, mActivity)
                divider.layoutParams = params
            }
        }

        // The sheet is filled and the view event logged only when both the settings object and the
        // binding exist; otherwise the sheet stays empty.
        if (this.mPermissionSettingObject != null && mBinding != null) {
            setCloseIcon(mBinding = mBinding!!)
            setPermissionSettingListData(mBinding!!, mPermissionSettingObject!!)
            if (isFromOnboarding) {
                // Onboarding logs a screenview labelled with the settings title, while other flows
                // log a popupview labelled with the title text that was just bound.
                logEvent(aEventName = "screenview", aLabel = mPermissionSettingObject?.title.toString())
            } else {
                logEvent("popupview", aLabel = mBinding!!.tvTitle.text.toString())
            }
        }
    }

    private fun setCloseIcon(mBinding: PermissionSettingDialogBinding) {
        mBinding.ivClose.apply {
            visibility = this.visibility
            // The click event is logged first, then the listener is told about the close through
            // onOK(1, "close"), and only after that is the dialog dismissed.
            setOnClickListener {
                logEvent(
                    aEventName = "click_close",
                    aLabel = "close"
                )
                mCallbacks?.onOK(1, "close")
                closeDialog()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): AntiProtectionPermissionSettingDialog {
            val fragment = AntiProtectionPermissionSettingDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setPermissionSettingListData(
        mBinding: PermissionSettingDialogBinding,
        permissionSettingListData: ProtectionSetting
    ) {
        mBinding.tvTitle.text = permissionSettingListData.title
        mBinding.tvMessage.text = permissionSettingListData.subTitle
        // Clears any earlier rows so that a repeat call does not add duplicates.
        mBinding.llPermissionSetting.removeAllViews()

        permissionSettingListData.options?.let { options ->
            if (options.isNotEmpty()) {
                var filteredOptions = options
                // Filtering needs both the flag and the helper, so it never runs during
                // onboarding.
                if (isPermissionFilterEnabled && mAntiProtection != null) {
                    val (isCallLogPermissionEnabled, isContactPermissionEnabled) = mAntiProtection!!.antiProtectionPermission

                    // Drops each option whose key names a permission that is already granted;
                    // matching ignores case. Options with a null key are always kept.
                    filteredOptions = filteredOptions.filterNot { optionModel ->
                        optionModel.key?.lowercase()?.let {
                            (it.equals("call_log", ignoreCase = true) && isCallLogPermissionEnabled) ||
                                    (it.equals("contact", ignoreCase = true) && isContactPermissionEnabled) ||
                                    (it.equals("overlay", ignoreCase = true) && mAntiProtection!!.isOverlayPermissionEnabled) ||
                                    (it.equals("caller_Id", ignoreCase = true) && mAntiProtection!!.isDefaultCallerIdEnabled) ||
                                    (it.equals("notification", ignoreCase = true) && mAntiProtection!!.isNotificationPermissionEnabled)
                        } ?: false
                    }
                }
                // If every option was filtered out, all options are shown again. For example, with
                // keys call_log, contact and overlay and only the first two granted, just overlay
                // is shown; with all three granted, all three come back.
                val list = filteredOptions.ifEmpty { options }
                for (index in list.indices) {
                    val options = list[index]
                    val optionBinding = ItemAntiProtectionSettingBinding.inflate(layoutInflater)
                    // Hides the row divider only on the last row: with three rows, only index 2 is
                    // hidden.
                    optionBinding.divider.isGone = index == list.size - 1
                    optionBinding.tvTitle.text = options.title.orEmpty()
                    optionBinding.tvDesc.text = options.desc.orEmpty()
                    /**
                     * Sizing Of Icon
                     */
                    val width = mJavaUtils.getSizeByViewport(40, mActivity)
                    // The icon and its shimmer placeholder get the same square size, so the
                    // placeholder takes up exactly the space the icon will fill.
                    optionBinding.ivIcon.layoutParams.let {
                        it.width = width
                        it.height = width
                    }
                    optionBinding.sfAntiIcon.layoutParams.let {
                        it.width = width
                        it.height = width
                    }
                    /*
                    LoadImages
                     */
                    optionBinding.sfAntiIcon.startShimmer()
                    // The shimmer shows while the image loads; for a blank URL no load starts, so
                    // it keeps animating.
                    optionBinding.sfAntiIcon.visibility = View.VISIBLE
                    val url = options.icon?.trim().orEmpty()
                    if (url.isNotEmpty()) {

                        AppImageUtils()
                            .loadImageResource(mActivity,
                                optionBinding.ivIcon,
                                url,
                                object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        /**
                                         * sfAntiIcon here is the shimmer for showing img loading;
                                         * it stays visible as the placeholder when the load fails
                                         */
                                        optionBinding.sfAntiIcon.stopShimmer()
                                        // On failure the animation stops but the placeholder stays
                                        // on screen in place of the icon.
                                        optionBinding.sfAntiIcon.visibility = View.VISIBLE
                                        // Returning false lets Glide go on with its normal failure
                                        // handling for the target.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        optionBinding.sfAntiIcon.stopShimmer()
                                        // On success the placeholder is removed and the real icon
                                        // is shown.
                                        optionBinding.sfAntiIcon.visibility = View.GONE
                                        optionBinding.ivIcon.visibility = View.VISIBLE
                                        return false
                                    }
                                })
                    }
                    mBinding.llPermissionSetting.addView(optionBinding.root)
                }
            }
        }
    }

    /**
     * Builds an analytics event and passes it to the activity along with a JSON payload. Nothing
     * is sent when mDialogObject or mActivity is null.
     */
    private fun logEvent(
        aEventName: String,
        aLabel: String = "",
        aNextState: String = ""
    ) {
        var eventObject: EventObject? = null
        val jsonObject: JSONObject =
            if (mAntiProtection != null) mAntiProtection!!.antSpamTypeObject else {
                if (isFromOnboarding) {
                    JSONObject().apply {
                        put("onboarding", "onboarding")
                    }
                } else {
                    JSONObject()
                }
            }
        if (mDialogObject != null) {
            if (isFromOnboarding) {
                // Onboarding events use a fixed state name and put the slide position in the
                // language, count and selection fields, with the user type as the current state.
                eventObject = EventObject(
                    aState = "app permission popup drawer",
                    aCategory = "",
                    aSubCategory = "",
                    aEventName = aEventName,
                    properties = EventProperties(
                        label = aLabel,
                        selectedLanguageValue = onboardingSlidePosition,
                        initStateCount = onboardingSlidePosition,
                        initSelState = onboardingSlidePosition,
                        currentState = mActivity?.mUserType.toString()
                    )
                )
            } else {
                // Outside onboarding, the state and categories come from the dialog object and
                // aNextState goes into selectedTab; every caller here leaves it as an empty
                // string.
                eventObject = EventObject(
                    aState = mDialogObject!!.aState.orEmpty(),
                    aCategory = mDialogObject!!.aCategory,
                    aSubCategory = mDialogObject!!.aSubCategory,
                    aEventName = aEventName,
                    properties = EventProperties(
                        label = aLabel,
                        selectedTab = aNextState,
                    )
                )
            }
        }
        eventObject?.also {
            // Logged with type 2 through the activity's logDialogEvent.
            mActivity?.logDialogEvent(aEventObject = it, aType = 2, aAny = jsonObject)
        }
    }
}

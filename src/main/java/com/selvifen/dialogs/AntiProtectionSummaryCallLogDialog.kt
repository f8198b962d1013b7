/*
 * Shows a bottom-sheet dialog that fetches one protection summary through the activity-scoped
 * SharedViewModel and renders its title, description, button and a list of option rows. The "url"
 * argument picks the fetch: a periodic-summary request or a call-history profile request, and any
 * other value loads nothing. The host must call setContext before onCreate, because the activity
 * drives plan lookup, event state, sizing and image loading. Either fetch's result goes to
 * setPeriodicSummaryCallLogData, while null results and errors close the dialog. The button
 * reports onOK with the stored request id before closing.
 */
package com.selvifen.dialogs

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.OnBoardingData
import com.selvifen.modules.antispamonboarding.model.ProtectionSetting
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.ItemAntiProtectionSettingBinding
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AntiProtectionSummaryCalllogDialogBinding
import java.util.Locale

class AntiProtectionSummaryCallLogDialog : BaseBottomDialog(), OnItemClickListener, TemplateEvent {

    /**
     * Scoped to the host activity, so the data request and its cache are shared with the activity
     * rather than tied to this dialog's lifecycle.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    private var mCallbacks: IDialogCallbacks? = null
    private var mBinding: AntiProtectionSummaryCalllogDialogBinding? = null

    private var featureDataList: ArrayList<OnBoardingData>? = null
    private var planType = "PLUS"
    private var mState = "anti_spam_protection"
    private var aCategory = "Scam alert popup drawer"
    private var aSubCategory = ""
    /**
     * Converts viewport-based design sizes into pixels for the current activity; used for the
     * offset, background image and row icon sizes.
     */
    private var mJavaUtils = JavaUtils()
    private var mUrl: String? = null

    /**
     * Passed back unchanged in onOK; stays -1 when setRequestId is never called.
     */
    private var mRequestId = -1
    private var mActivity: BaseActivity? = null

    private var antiProtection: AntiProtection? = null

    /**
     * Instance fields, so a recreated view inside the same dialog instance does not log popupview
     * a second time.
     */
    private var isPopupEventLogged: Boolean = false
    private var isTabEventLogged: Boolean = false

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?) = AntiProtectionSummaryCallLogDialog().apply {
            arguments = bundle
        }

    }

    override fun onStart() {
        super.onStart()

        // The sheet container is the dialog view's parent; forcing STATE_EXPANDED opens it fully
        // instead of at the peek height.
        val parent = requireView().parent as View
        val bottomSheetBehaviour = BottomSheetBehavior.from(parent)
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    /*
     * To Handle resultCode from different sources
     * */
    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        mUrl = arguments?.getString("url")

        // Only runs if setContext was called first; otherwise antiProtection stays null and mState
        // keeps its base value.
        mActivity?.let {
            antiProtection = AntiProtection(it)
            val planType = antiProtection?.protectionPlanType
            // Appends the plan type after a space when it is present, e.g. plan type X gives
            // "anti_spam_protection X"; the activity's getState result then replaces it.
            mState =
                "$mState${if (!planType.isNullOrBlank()) " $planType" else ""}"
            mState = it.getState(mState)

            if (mUrl != null && mUrl!!.trim()
                    .equals("callalert_basic", ignoreCase = true)
            ) {
                this.planType = "ANTI_PROTECTION_BASIC"
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialogSettings()
        mBinding = AntiProtectionSummaryCalllogDialogBinding.inflate(inflater, container, false)

        // Lower-cased with Locale.ROOT so the match does not depend on the device language; a null
        // or unmatched url fetches nothing.
        when (mUrl?.lowercase(Locale.ROOT)) {
            "periodicsummary_banner" -> {
                getPeriodicProtectionSummary()
            }
            "callhistory_banner" -> {
                getCallLogProfile()
            }
        }

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.let { binding ->

            mActivity?.let {
                // The arithmetic waits in post until btnGotIt has been laid out, because its
                // measured height is 0 before then.
                val offset = mJavaUtils.getSizeByViewport(140, it)
                val screenHeight = Utils().getScreenHeight(it)
                binding.btnGotIt.post {
                    // Caps the content so the button stays on screen, e.g. screenHeight 2000,
                    // status bar 60, navigation 120, button 150 and an offset of 140 pixels give a
                    // maximum height of 1530.
                    val height = screenHeight -
                            (it.mStatusBarHeight + it.mBottomNavigationHeight + binding.btnGotIt.height + offset)
                    binding.clCallSummary.maxHeight = height
                }
            }

            binding.ivClose.setOnClickListener {
                // Resolves to the private two-argument logEvent, not the empty interface override
                // with three parameters.
                logEvent("click_close_popup", "close")
                closeDialog()
            }
        }
    }

    fun setContext(activity: BaseActivity) {
        mActivity = activity
    }

    private fun getPeriodicProtectionSummary() {
        // The category is set before popupview is logged, so that event and all later ones carry
        // this drawer's name.
        aCategory =  "Periodic summary drawer"
        if (!isPopupEventLogged){
            isPopupEventLogged = true
            logEvent("popupview")
        }
        mSharedViewModel.getAntiSpamPeriodProtectionSummaryDialog(object :
            IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // A null result closes the dialog; a non-null result that is not a
                // ProtectionSetting fails the cast and throws.
                aResults?.let {
                    setPeriodicSummaryCallLogData(it as ProtectionSetting)
                } ?: closeDialog()
            }

            override fun onDataError(aOnError: APIOnError) {
                closeDialog()
            }
        })
    }

    private fun getCallLogProfile() {
        aCategory = "call history drawer"
        if (!isPopupEventLogged){
            isPopupEventLogged = true
            logEvent("popupview")
        }
        mSharedViewModel.getAntiProtectionCallLogProfileDialog(object :
            IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    setPeriodicSummaryCallLogData(it as ProtectionSetting)

                } ?: closeDialog()
            }

            override fun onDataError(aOnError: APIOnError) {
                closeDialog()
            }
        })

        // This handler applies only until data arrives, because setPeriodicSummaryCallLogData sets
        // its own click listener on btnGotIt. That listener also reports onOK and calls
        // closeDialog.
        mBinding?.let { binding ->
            binding.btnGotIt.setOnClickListener {
                logEvent("click_popup_btn", binding.btnGotIt.text.toString())
                mCallbacks?.onOK(mRequestId, "ANTI_SPAM_REQUEST_PERMISSION")
                closeDialog()
            }
        }
    }

    /**
     * Every event uses the current mState, aCategory and aSubCategory, so these must be set before
     * the call; nothing is sent when mActivity is null.
     */
    private fun logEvent(aEventName:String, aLabel:String = ""){
        val eObj = EventObject(
            mState, aCategory, aSubCategory, aEventName, EventProperties(
                label = aLabel
            )
        )
        mActivity?.logEvent(eObj, 2, antiProtection?.protectionTypeObject)
    }

    /**
     * Both fetch paths end here. The text and button listener are set first, and then the option
     * rows are rebuilt from scratch.
     */
    private fun setPeriodicSummaryCallLogData(permissionSettingListData: ProtectionSetting) {

        mBinding?.let { binding ->

            binding.tvTitle.text = permissionSettingListData.title
            binding.tvDescription.text = permissionSettingListData.description
            binding.btnGotIt.apply {
                text = permissionSettingListData.positiveButtonTitle
                setOnClickListener {
                    mCallbacks?.onOK(mRequestId, "ANTI_SPAM_REQUEST_PERMISSION")
                    logEvent("click_popup_btn", binding.btnGotIt.text.toString())
                    closeDialog()
                }
            }

            // Clears earlier rows so a second delivery replaces the list instead of appending a
            // duplicate set.
            binding.llSummaryCallLog.removeAllViews()

            val size = mJavaUtils.getSizeByViewport(242, mActivity)
            val height = mJavaUtils.getSizeByViewport(237, mActivity)
            // The background image and its shimmer placeholder get the same width and height so
            // the placeholder fills the image's slot while loading.
            val bgLayoutParam = binding.ivAntiIcon.layoutParams
            bgLayoutParam?.let {
                it.width = size
                it.height = height
            }
            binding.sfAntiIcon.layoutParams?.let {
                it.width = size
                it.height = height
            }

            loadImage(binding.ivAntiIcon, binding.sfAntiIcon, permissionSettingListData.bgImage)

            val options = permissionSettingListData.options

            // A null or empty options list leaves the container empty, and the title, description
            // and button still show.
            options?.let { data ->
                if (data.isNotEmpty()) {
                    data.forEachIndexed { index, item ->

                        val summaryCallBinding =
                            ItemAntiProtectionSettingBinding.inflate(layoutInflater)
                        summaryCallBinding.apply {
                            divider.visibility =
                                if (index + 1 == data.size) View.INVISIBLE else View.VISIBLE
                            tvTitle.text = item.title ?: ""
                            tvDesc.text = item.subTitle ?: ""
                        }

                        val iconSize = mJavaUtils.getSizeByViewport(40, mActivity)
                        summaryCallBinding.ivIcon.layoutParams?.let {
                            it.width = iconSize
                            it.height = iconSize
                        }

                        summaryCallBinding.sfAntiIcon.layoutParams?.let {
                            it.width = iconSize
                            it.height = iconSize
                        }
                        // Repeats what loadImage does, so a row whose icon is null still shows an
                        // animating placeholder.
                        summaryCallBinding.sfAntiIcon.startShimmer()
                        summaryCallBinding.sfAntiIcon.visibility = View.VISIBLE
                        item.icon?.let { url ->
                            loadImage(summaryCallBinding.ivIcon, summaryCallBinding.sfAntiIcon, url)
                        }

                        binding.llSummaryCallLog.addView(summaryCallBinding.root)
                    }
                }
            }
        }
    }

    private fun loadImage(
        ivIcon: AppCompatImageView,
        sfAntiIcon: ShimmerFrameLayout,
        mImageUrl: String? = ""
    ) {

        // The placeholder shows from the start, so with a null or blank URL no request is made and
        // the shimmer keeps running.
        sfAntiIcon.startShimmer()
        sfAntiIcon.visibility = View.VISIBLE
        if (!mImageUrl.isNullOrBlank()) {
            AppImageUtils().loadImageResource(
                mActivity,
                ivIcon,
                mImageUrl,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the shimmer stops but stays visible as a static placeholder,
                        // and the image view's visibility is left unchanged.
                        sfAntiIcon.stopShimmer()
                        sfAntiIcon.visibility = View.VISIBLE

                        // Returning false in either callback lets Glide continue its normal
                        // handling of the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // On success the placeholder is removed from layout and the image view is
                        // shown in its place.
                        sfAntiIcon.stopShimmer()
                        sfAntiIcon.visibility = View.GONE

                        ivIcon.visibility = View.VISIBLE
                        return false
                    }

                }
            )
        }
    }


    /**
     * Interface callbacks are accepted and ignored here; clicks in this dialog are handled by
     * listeners set directly on its views.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
    }


}

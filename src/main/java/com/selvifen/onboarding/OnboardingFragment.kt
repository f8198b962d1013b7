/*
 * Drives the onboarding screen. It reads the user type, client flag and new-user flag from the
 * launching intent. It then fetches the slide list (postpaid or regular), the terms and permission
 * copy, and the permission list through the view models, and plays the slides as timed stories
 * with Lottie animations. The stories view calls onNext and onPrev, which route into showData, so
 * mCurrentPosition follows the slide on screen and is saved across recreation and language
 * restarts. The permission banner counts ungranted permissions and needs both mPermissionsData and
 * mOnboardingTNCData, so it is refreshed from each of their callbacks and from onResume. Get
 * Started either broadcasts completion and finishes, or hands an ordered permission list to
 * PermissionFlowHelper, whose completion callback finishes the activity.
 */
package com.selvifen.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.analytics.AppAnalytics
import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.base.BaseFragment
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.controls.progresstimerbar.StoriesProgressView
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.Options
import com.selvifen.modules.antispamonboarding.model.ProtectionSetting
import com.selvifen.network.response.APIOnError
import com.selvifen.onboarding.viewmodel.OnBoardingViewModel
import com.selvifen.permissions.helper.PermissionFlowHelper
import com.selvifen.permissions.model.PermissionsData
import com.selvifen.permissions.viewmodel.PermissionsViewModel
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.example.oninstalldynamicfeature.R
import com.example.oninstalldynamicfeature.databinding.FragmentOnboardingBinding
import com.ixranix.bimatri.R as AppR
import com.selvifen.common.R as CommonR

/**
 * Acts as its own stories listener and click listener; the only view wired to onClick is the Get
 * Started button.
 */
class OnboardingFragment : BaseFragment(),
    StoriesProgressView.StoriesListener, View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Most UI paths go through
     * mBinding?.run, so callbacks that arrive after the view is gone skip their UI work.
     */
    private var mBinding: FragmentOnboardingBinding? = null

    /**
     * Read from the "clientId" intent boolean. It is forwarded to the view model as the text
     * "true" or "false", and to the completion broadcast and the permission flow as a Boolean.
     */
    private var mClientId: Boolean = false

    /**
     * Press length in milliseconds above which a touch on a tap zone counts as a hold rather than
     * a tap; see onTouchListener.
     */
    private val mLimit: Long = 500

    /**
     * Index of the slide on screen. It is restored from saved state, or else from the intent extra
     * written before a language restart, and showData updates it on every slide change.
     */
    private var mCurrentPosition = 0

    private val mViewModel: OnBoardingViewModel by viewModels()

    private val mPermissionsViewModel: PermissionsViewModel by viewModels()

    /**
     * Slide list from the API; it stays null until a non-empty list arrives. As a fragment field
     * it outlives the view, so onViewCreated can re-show the slides without refetching when only
     * the view was recreated.
     */
    private var mOnBoardingData: MutableList<OnBoardingData>? = null

    /**
     * Android-only permission entries sorted by order. It is null until the permissions request
     * succeeds, which keeps the banner hidden and makes Get Started skip the permission flow.
     */
    private var mPermissionsData: List<PermissionsData>? = null

    /**
     * Kept as the raw string extra, defaulting to "false", and passed on unchanged in the
     * broadcast and the permission flow.
     */
    private var isNewUser = "false"

    /** Handler for triggering UI updates with delays (for image height calculation) */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Created in onViewCreated; onClick relies on this having happened before the button can be
     * tapped.
     */
    private lateinit var mPermissionFlowHelper: PermissionFlowHelper

    private var mPermissionLauncher: ActivityResultHandler<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>? =
        null

    private var mJavaUtils: JavaUtils = JavaUtils()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentOnboardingBinding.inflate(inflater, container, false)

        return mBinding?.root
    }

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, including after a language restart or a return to this
        // destination.
        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(
                requireContext(),
                UserJourneyStages.OnBoardingScreen.stage
            )

        val intentData = requireActivity().intent

        // The user type defaults to "GUEST" when absent; logEvent reads it back for the MSISDNType
        // property.
        getMActivity().setMUserType(
            intentData.getStringExtra("userType") ?: "GUEST"
        )

        mClientId = intentData.getBooleanExtra("clientId", false)

        isNewUser = intentData.getStringExtra("newUser") ?: "false"

        // The view model receives the flag as text before any of the fetches below start.
        mViewModel.mClientId = mClientId.toString()

        // Restore position from saved state or intent
        when {
            // Saved state takes priority. Otherwise the intent extra is used, but only while no
            // slides are held; when slides are already held, the existing position is kept.
            savedInstanceState != null -> {
                mCurrentPosition =
                    savedInstanceState.getInt("currentPosition", mCurrentPosition)
            }

            mOnBoardingData == null -> {
                mCurrentPosition = intentData.getIntExtra("currentPosition", 0)
            }
        }

        mBinding?.run {

            tvGetStarted.setOnClickListener(this@OnboardingFragment)

            // Register permission result launcher
            mPermissionLauncher = ActivityResultHandler.registerPermissionForResult(this@OnboardingFragment)

            // Initialize permission flow helper
            mPermissionFlowHelper = PermissionFlowHelper(
                getMActivity(),
                mPermissionLauncher,
                mPermissionsViewModel,
                { _, _ -> finishOnboardingIfSafe() }
            )

            mPermissionsViewModel.getPermissionsPopup()

            // The stories are paused before the popup request. An error, an empty result, nothing
            // left after filtering, and the dialog's OK each resume them.
            clPermissionInfo.setOnClickListener {
                logEvent("click_permissions_drawer")
                spvStories.pause()
                getOnboardingPermissionPopup()
            }

            handleLanguage(this)

            applyLanguageHighlight(this)

            // Fresh load: the image slot shimmers and the animation view stays hidden until
            // showData loads a composition.
            if (mOnBoardingData == null) {
                handleImageShimmer(true)
                onboardingIvImage.visibility = View.INVISIBLE
            }

            // The bottom section shimmers until the terms data call ends. That call switches the
            // shimmer off on success, on an empty result and on error.
            handleBottomViewShimmer(true)

            mPermissionsViewModel.getPermissionsDetails(
                getMActivity(),
                object : IDataHandler {

                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let {
                            // Keeps entries whose os mentions android, ignoring case. Below API 33
                            // it also drops the notification entry, then sorts by order. Example
                            // on API 31: [location (order 2), notification (order 1), call (order
                            // 3)] becomes [location, call].
                            mPermissionsData = (it as List<PermissionsData>)
                                .filter { permission ->
                                    permission.os.lowercase().contains("android")
                                }.let { filtered ->
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                        filtered.filter { permission ->
                                            !permission.url.equals(
                                                "permission_notification",
                                                ignoreCase = true
                                            )
                                        }
                                    } else {
                                        filtered
                                    }
                                }
                                .sortedBy { permission -> permission.order }
                            // The label can still stay hidden here if the terms data has not
                            // arrived yet; showTermsNCondition calls this again once it does.
                            setupPermissionLabel()
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        // INVISIBLE rather than GONE, so the banner keeps its space in the layout.
                        clPermissionInfo.visibility = View.INVISIBLE
                    }
                })
        }

        // Fetch data from API or use already-loaded data
        if (mOnBoardingData == null) {
            // No slides yet, so they are fetched; handleOnBoardingData starts the stories once
            // they arrive.
            fetchOnBoardingDetails()
        } else {
            // The view was recreated with slides already held, so the current slide is re-shown
            // and the stories restart from it without a network call.
            showData(mCurrentPosition)
            mBinding?.run {
                initStories(this)
                tvOnboardTitle.visibility = View.VISIBLE
                tvOnboardContent.visibility = View.VISIBLE
                // Delay image height calculation until layout is complete
                clContent.post {
                    // The posted block runs after the pending layout, and the extra 50 ms gives
                    // clContent time to get its measured height. If the height is still 0,
                    // calculateAndSetImageHeight returns without changes.
                    mHandler.postDelayed({
                        calculateAndSetImageHeight(this)
                    }, 50)
                }
            }
        }

        // Runs on every view creation, whether or not the slides were refetched.
        getOnboardingTncData()
    }

    override fun onResume() {
        super.onResume()
        // Refresh label count: re-check permission status on return
        setupPermissionLabel()
    }

    /**
     * Save current position for recreation
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated, where it takes priority over the intent extra.
        outState.putInt("currentPosition", mCurrentPosition)
    }

    override fun onDestroyView() {
        // Clears pending height calculations, which hold the old binding, before the binding is
        // dropped.
        mHandler.removeCallbacksAndMessages(null)
        mBinding?.spvStories?.destroy()
        mBinding = null
        super.onDestroyView()
    }

    /**
     * Reached both from Get Started and from the permission flow's completion callback. It
     * finishes the host activity only when isActivityValid() passes.
     */
    private fun finishOnboardingIfSafe() {
        if (!isActivityValid()) {
            return
        }

        getMActivity().finish()
    }

    private fun fetchOnBoardingDetails() {
        // Postpaid users get their own slide endpoint. Both branches feed the same handler and
        // show the same generic error.
        val isPostPaid = getMActivity().isPostPaidUser()

        if (isPostPaid) {
            mViewModel.getPostpaidOnBoardingDetails(
                getMActivity(),
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let {
                            handleOnBoardingData(it as MutableList<OnBoardingData>)
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        // On failure the image shimmer stops and a generic error dialog appears.
                        // mOnBoardingData stays null, so the stories are not started.
                        handleImageShimmer()
                        showCommonError(
                            APIOnError(
                                -1,
                                getMActivity().resources.getString(AppR.string.ftlc)
                            )
                        )
                    }
                })
        } else {
            mViewModel.getOnBoardingDetails(
                getMActivity(),
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let {
                            handleOnBoardingData(it as MutableList<OnBoardingData>)
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        handleImageShimmer()
                        showCommonError(
                            APIOnError(
                                -1,
                                getMActivity().resources.getString(AppR.string.ftlc)
                            )
                        )
                    }
                })
        }
    }

    private fun getOnboardingTncData() {
        mViewModel.getOnboardingTncData(getMActivity(), object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // A null result is handled like an error: only the bottom shimmer is stopped, and
                // mOnboardingTNCData stays null, so setupPermissionLabel cannot build the label.
                aResults?.let {
                    val tncData = it as OnboardingTncData
                    showTermsNCondition(tncData)
                } ?: run {
                    handleBottomViewShimmer(aStopShimmer = true)
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                handleBottomViewShimmer(aStopShimmer = true)
            }
        })
    }

    /** Fetches the onboarding permission popup data and displays it via a dialog. */
    private fun getOnboardingPermissionPopup() {
        mViewModel.getPermissionPopup(
            getMActivity(),
            object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    // A null result and an error take the same path: they resume the paused
                    // stories and show the generic error.
                    if (aResults == null) {
                        mBinding?.spvStories?.resume()
                        showCommonError(
                            APIOnError(
                                -1,
                                getMActivity().resources.getString(AppR.string.ftlc)
                            )
                        )
                        return
                    }
                    val permissionPopup = aResults as OnboardingPermissionSetting
                    showPermissionPopup(permissionPopup)
                }

                override fun onDataError(aOnError: APIOnError) {
                    mBinding?.spvStories?.resume()
                    showCommonError(
                        APIOnError(
                            -1,
                            getMActivity().resources.getString(AppR.string.ftlc)
                        )
                    )
                }
            }
        )
    }

    /**
     * Converts a permission key to its corresponding Android manifest permission string.
     * Used to check if a permission is already granted before showing it in the dialog.
     */
    private fun getManifestPermissionForKey(key: String?): String {
        // Matches popup option keys without regard to case. These are short keys such as
        // "location", unlike the "permission_*" urls handled by getManifestPermission. An empty
        // result means no runtime check applies, both for unknown keys and for notifications below
        // API 33.
        return when (key?.lowercase()) {
            "location" -> Manifest.permission.ACCESS_COARSE_LOCATION
            "notification" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.POST_NOTIFICATIONS
            } else ""
            "phone_number" -> Manifest.permission.READ_PHONE_STATE
            else -> ""
        }
    }

    /**
     * Filters options to only Android-applicable ones and sorts them by [OnboardingPermissionOptions.order].
     */
    private fun filterAndSortOptionsForAndroid(setting: OnboardingPermissionSetting): OnboardingPermissionSetting {
        // Options with a null os are dropped. An order that is null or not an integer sorts last;
        // for example, orders "2", null, "1" give "1", "2", then the null one.
        return setting.copy(
            options = setting.options
                ?.filter { option ->
                    option.os?.lowercase()?.contains("android") == true
                }
                ?.sortedBy { option ->
                    option.order?.toIntOrNull() ?: Int.MAX_VALUE
                }
        )
    }

    /**
     * Removes options whose permissions are already granted.
     * Only shows permissions the user hasn't granted yet.
     */
    private fun filterOptionsByGrantedPermissions(setting: OnboardingPermissionSetting): OnboardingPermissionSetting {
        // Keeps an option when it has no mapped permission or its permission is not granted.
        // Example on API 34 with location granted: [location, notification, phone_number] becomes
        // [notification, phone_number]. On API 30 the early check also drops notification.
        return setting.copy(
            options = setting.options
                ?.filter { option ->
                    val manifestPermission = getManifestPermissionForKey(option.url)
                    // On Android versions below 33, the notification permission is auto-granted/not required,
                    // so we must skip it regardless.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && option.url?.lowercase() == "notification") {
                        return@filter false
                    }
                    // If permission is empty (OS doesn't require it) or not yet granted, include it
                    manifestPermission.isEmpty() ||
                            ContextCompat.checkSelfPermission(requireContext(), manifestPermission) != PackageManager.PERMISSION_GRANTED
                }
        )
    }

    /**
     * Displays the permission popup dialog showing only Android-applicable and not-yet-granted permissions.
     * The same close/OK button is used to resume the app and stories.
     */
    private fun showPermissionPopup(setting: OnboardingPermissionSetting) {
        // Android filtering and sorting run first, so the granted-permission check only sees
        // Android options, in display order.
        val filteredSetting = setting
            .let { filterAndSortOptionsForAndroid(it) }
            .let { filterOptionsByGrantedPermissions(it) }

        val options = filteredSetting.options
        // If nothing remains after filtering, no dialog is shown and the stories resume.
        if (options.isNullOrEmpty()) {
            mBinding?.spvStories?.resume()
            return
        }

        // Converts to the shared protection dialog model; option.url becomes the dialog option's
        // key.
        val protectionSetting = ProtectionSetting(
            title = filteredSetting.title,
            subTitle = filteredSetting.subTitle,
            options = options.map { option: OnboardingPermissionOptions ->
                Options(
                    icon = option.icon,
                    title = option.title,
                    desc = option.desc,
                    key = option.url
                )
            }
        )

        // These strings label the dialog as the onboarding permission drawer; the current slide
        // index is passed along with it.
        val commonDialogObject = CommonDialogObject().apply {
            aState = "onboarding"
            aCategory = "onboarding permission drawer"
            aSubCategory = ""
        }

        DialogUtils.showAntiProtectionPermissionDialog(
            mActivity = getMActivity(),
            aCommonDialogObject = commonDialogObject,
            aPermissionSettingObject = protectionSetting,
            aIsFromOnBoarding = true,
            aOnboardingSlidePosition = mCurrentPosition,
            aCallbacks = object : IDialogCallbacks {
                override fun onOK(aRequestId: Int, aObject: Any?) {
                    // On close, only resume stories
                    mBinding?.spvStories?.resume()
                }

                override fun onCancel(aRequestId: Int, aObject: Any?) {
                    // No action on cancel
                }
            })
    }

    /**
     * Both buttons follow the same path. A tap is ignored when the chosen language is already
     * active. Otherwise the stories pause, the language switches, and the slide index is written
     * into the activity's intent, where onViewCreated reads it after the restart when there is no
     * saved state and no slide list.
     */
    private fun handleLanguage(binding: FragmentOnboardingBinding) {
        binding.enLang.setOnClickListener {
            // if language is English do nothing
            if (getMActivity().getLangCode().equals("en", ignoreCase = true))
                return@setOnClickListener

            binding.spvStories.pause()
            // change language to english
            getMActivity().changeLanguage("en")

            requireActivity().intent.putExtra("currentPosition", mCurrentPosition)

            getMActivity().restartApplication()
        }

        binding.idLang.setOnClickListener {
            // if language is already Indonesian do nothing
            if (getMActivity().getLangCode().equals("id", ignoreCase = true))
                return@setOnClickListener

            binding.spvStories.pause()
            // change language to Indonesian
            getMActivity().changeLanguage("id")

            requireActivity().intent.putExtra("currentPosition", mCurrentPosition)

            getMActivity().restartApplication()
        }
    }

    private fun applyLanguageHighlight(binding: FragmentOnboardingBinding) {
        // Any language code other than exactly "en" highlights the Indonesian button.
        if (getMActivity().getLangCode() == "en") {
            binding.enLang.setTextColor(
                ContextCompat.getColor(requireContext(), AppR.color.pigment_red)
            )
            binding.idLang.setTextColor(
                ContextCompat.getColor(requireContext(), AppR.color.color_AAAAAA)
            )
        } else {
            binding.idLang.setTextColor(
                ContextCompat.getColor(requireContext(), AppR.color.pigment_red)
            )
            binding.enLang.setTextColor(
                ContextCompat.getColor(requireContext(), AppR.color.color_AAAAAA)
            )
        }
    }

    /** Initialize the Stories Progressbars widget with 2-second duration per story */
    private fun initStories(binding: FragmentOnboardingBinding) {
        mBinding?.run {
            // Does nothing until mOnBoardingData is set. Every slide gets the same duration, and
            // startStories begins at mCurrentPosition, so a restored index resumes partway through
            // the sequence.
            mOnBoardingData?.let { data ->
                // Set total number of stories
                spvStories.setStoriesCount(data.count())

                // Set duration for each story (2 seconds = 2000 ms)
                spvStories.setStoriesCountWithDurations(
                    LongArray(data.size) { 2000L }
                )

                // Set listener for story events
                spvStories.setStoriesListener(this@OnboardingFragment)

                // Start stories from saved position
                spvStories.startStories(mCurrentPosition)

                // Configure tap navigation
                reverse.setOnClickListener { spvStories.reverse() }
                // On both tap zones, a short tap reaches the click listener (reverse or skip). A
                // hold longer than mLimit is consumed by onTouchListener, so only the pause and
                // resume happen.
                reverse.setOnTouchListener(onTouchListener)

                next.setOnClickListener { spvStories.skip() }
                next.setOnTouchListener(onTouchListener)
            }
        }
    }

    private fun setupTermsAndConditions() {

    }

    /**
     * Display content for the given story position.
     * Updates title, content, and loads animation with success/failure listeners.
     */
    private fun showData(position: Int) {
        // The event is logged after mCurrentPosition is updated below, so its properties carry
        // the position being shown.
        mBinding?.run {
            mCurrentPosition = position
            logEvent("screenview")

            tvOnboardTitle.text = ""
            tvOnboardContent.text = ""

            // The texts are cleared first, so an index outside the list leaves a blank title and
            // content and loads no new animation.
            mOnBoardingData?.takeIf { it.orEmpty().isNotEmpty() }?.let { data ->
                if (position in data.indices) {
                    tvOnboardTitle.text = data[position].title
                    tvOnboardContent.text = data[position].desc

                    // The shimmer shows while the raw animation resource parses; the success and
                    // failure listeners both end it and reveal the view.
                    handleImageShimmer(true)

                    onboardingIvImage.visibility = View.INVISIBLE

                    // Load animation and add both success and failure listeners
                    LottieCompositionFactory.fromRawRes(requireContext(), data[position].image)
                        .addListener { composition ->
                            if (composition != null) {
                                // Animation loaded successfully
                                onboardingIvImage.setComposition(composition)
                                onboardingIvImage.playAnimation()
                                onboardingIvImage.visibility = View.VISIBLE
                                handleImageShimmer()
                            } else {
                                // No composition but no exception
                                handleImageShimmer()
                                onboardingIvImage.visibility = View.VISIBLE
                            }
                        }
                        .addFailureListener { e ->
                            //Bad animation JSON
                            handleImageShimmer()
                            onboardingIvImage.visibility = View.VISIBLE
                        }
                    // The image height is recalculated for each slide once layout has run, the
                    // same way as in onViewCreated.
                    clContent.post {
                        mHandler.postDelayed({
                            calculateAndSetImageHeight(this)
                        }, 50)
                    }
                }
            }
        }
    }

    /**
     * Time of the last ACTION_DOWN, shared by both tap zones.
     */
    private var pressTime = 0L

    /**
     * ACTION_DOWN pauses the stories and returns false, so the view still handles the event and
     * can register a click. ACTION_UP resumes them and returns true only when the press lasted
     * longer than mLimit. Example: down at 1000 ms and up at 1700 ms gives 700 > 500, so the event
     * is consumed and no skip or reverse runs; up at 1300 ms gives 300, returns false, and the
     * click fires.
     */
    private val onTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                // Every touch-down is logged, whether it ends as a tap or a hold.
                logEvent("click_screen")
                return@OnTouchListener mBinding?.run {
                    spvStories.pause()
                    false
                } ?: false
            }

            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                mBinding?.run {
                    spvStories.resume()
                }
                return@OnTouchListener mLimit < now - pressTime
            }
        }
        return@OnTouchListener false
    }

    /**
     * The stories view reports the new index; showData moves mCurrentPosition to it and logs a
     * screen view.
     */
    override fun onNext(currentPosition: Int) = showData(currentPosition)

    override fun onPrev(currentPosition: Int) = showData(currentPosition)

    override fun onComplete() { /* Stories completed - no action needed */
    }

    override fun onClick(v: View) {
        mBinding?.run {
            if (v == tvGetStarted) {
                logEvent("click_get_started")

                AppUserJourneyAnalytics.getAnalyticsInstance()
                    .logUserJourneyStage(
                        requireContext(),
                        UserJourneyStages.OnBoardingComplete.stage
                    )

                // Pending delayed height updates are dropped before the activity finishes or the
                // permission flow starts.
                mHandler.removeCallbacksAndMessages(null)

                val permissions = mPermissionsData
                // With no permission list (request failed or not finished, or every entry filtered
                // out), onboarding completes at once. A local broadcast on the
                // "com.selvifen.onboarding" action carries clientId and newUser, then the activity
                // finishes.
                if (permissions.isNullOrEmpty()) {
                    val onboardedIntent = Intent()
                    onboardedIntent.action = "com.selvifen.onboarding"
                    onboardedIntent.putExtra("clientId", mClientId)
                    onboardedIntent.putExtra("newUser", isNewUser)
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(onboardedIntent)
                    finishOnboardingIfSafe()
                    return
                }

                spvStories.pause()

                val preferredOrder = listOf(
                    "permission_notification",
                    "permission_call",
                    "permission_location"
                )
                // Known urls follow preferredOrder. Others get Int.MAX_VALUE and go last, keeping
                // their earlier order-based sequence because sortedBy is stable. Example:
                // [location, custom, notification] becomes [notification, location, custom].
                val orderedPermissions = permissions.sortedBy {
                    preferredOrder.indexOf(it.url).let { idx -> if (idx < 0) Int.MAX_VALUE else idx }
                }

                // The list is set before start(). The helper's completion callback, given in
                // onViewCreated, closes the activity.
                mPermissionFlowHelper.setPermissionsData(orderedPermissions)
                mPermissionFlowHelper.start(mClientId, isNewUser)
            }
        }
    }

    private fun handleOnBoardingData(
        aOnBoardingImgList: MutableList<OnBoardingData>
    ) {
        // An empty list is ignored, leaving mOnBoardingData null and the stories unstarted.
        if(aOnBoardingImgList.isEmpty()) {
            return
        }

        // Stored before showOnboardingJourneyImage because initStories and showData read this
        // field, not the parameter.
        mOnBoardingData = aOnBoardingImgList

        // This call already starts the stories and shows the current story.
        showOnboardingJourneyImage(aOnBoardingImgList)
        // Show top section (title and content) immediately
        mBinding?.run {
            tvOnboardTitle.visibility = View.VISIBLE
            tvOnboardContent.visibility = View.VISIBLE
        }
        // Bottom section visibility is controlled by handleBottomViewShimmer()
        // called from getOnboardingTncData() API call
    }


    /**
     * Calculates and sets the image height based on available space in the content area.
     * Uses a simple calculation: height = totalHeight - margins - padding
     */
    private fun calculateAndSetImageHeight(binding: FragmentOnboardingBinding) {
        binding.run {
            // Skips the work until clContent has been measured.
            if (clContent.height <= 0) return

            // 1. Calculate available height from total content height
            val layoutMargin =
                (mJavaUtils.getSizeByViewport(24, getMActivity()))
            val imageTopPadding =
                (mJavaUtils.getSizeByViewport(100, getMActivity()))
            // Example: if clContent is 900 px and the two scaled margins come to 24 and 100 px,
            // the result is 776, which clamps to the scaled 320 maximum. A 150 px area gives 26,
            // which is raised to the scaled 80 minimum.
            val availableHeight =
                clContent.height - (layoutMargin + imageTopPadding)

            // 2. Set height clamped between min and max
            val imageHeight = availableHeight.coerceAtLeast(0)
                .coerceIn(
                    mJavaUtils.getSizeByViewport(80, getMActivity()),
                    mJavaUtils.getSizeByViewport(320, getMActivity())
                )

            // The shimmer gets the same height, so the placeholder and the animation take up equal
            // space.
            onboardingIvImage.layoutParams = onboardingIvImage.layoutParams.apply {
                height = imageHeight
            }
            sfOnboardingImageShimmer.layoutParams = sfOnboardingImageShimmer.layoutParams.apply {
                height = imageHeight
            }

            // Request layout update
            onboardingIvImage.requestLayout()
            sfOnboardingImageShimmer.requestLayout()
        }
    }

    /**
     * Returns the manifest permission string for a given permission URL.
     * Returns empty string when the required runtime check should be skipped for that OS version.
     */
    private fun getManifestPermission(url: String): String {
        // Keys are the permission urls from the permissions API, matched exactly and with case;
        // unknown urls return an empty string.
        return when (url) {
            "permission_notification" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.POST_NOTIFICATIONS else ""

            "permission_call" -> Manifest.permission.READ_PHONE_STATE
            "permission_location" -> Manifest.permission.ACCESS_COARSE_LOCATION
            else -> ""
        }
    }

    /**
     * Returns the count of permissions from the API list that are NOT yet granted.
     * Compares the API-provided [mPermissionsData] against actual runtime permission status.
     */
    private fun getRemainingPermissionCount(): Int {
        val permissions = mPermissionsData ?: return 0

        // Only permissions with a mapped manifest string can count as granted, so an unmapped url
        // always counts as remaining. Example: notification, call and location with only call
        // granted gives 3 - 1 = 2.
        val grantedCount = permissions.count { permission ->
            val manifestPermission = getManifestPermission(permission.url)
            manifestPermission.isNotEmpty() &&
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        manifestPermission
                    ) == PackageManager.PERMISSION_GRANTED
        }

        return (permissions.size - grantedCount).coerceAtLeast(0)
    }

    /**
     * Configures the permission CTA label.
     * Shows the remaining count in the label, e.g: "Enable 3 more permissions for better usage".
     */
    private fun setupPermissionLabel() {
        mBinding?.run {
            // Needs both the permission list and the terms data. It is called from each of their
            // callbacks and from onResume, so whichever arrives last fills the label.
            if (mPermissionsData == null) return

            val remaining = getRemainingPermissionCount()

            // The banner is GONE when nothing is left to grant, and INVISIBLE when the label text
            // is unavailable.
            if (remaining == 0) {
                clPermissionInfo.visibility = View.GONE
                return
            }

            // The [N] placeholder in permissionTitle receives the count; for example, "Enable [N]
            // more" with 2 remaining becomes "Enable 2 more".
            val permissionLabel = mOnboardingTNCData
                ?.permissionTitle
                ?.replace("[N]", remaining.toString())
            if (permissionLabel == null) {
                clPermissionInfo.visibility = View.INVISIBLE
                return
            }


            tvPermissionLabel.text = permissionLabel
            tvPermissionLabel.visibility = View.VISIBLE
            clPermissionInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Set by showTermsNCondition and read by setupPermissionLabel for the label template.
     */
    private var mOnboardingTNCData: OnboardingTncData? = null
    /** Sets up Terms of Service and Privacy Policy links with clickable spans */
    private fun showTermsNCondition(onBoadingData: OnboardingTncData) {
        // Stored first, so the setupPermissionLabel call at the end of this method can build the
        // label.
        mOnboardingTNCData = onBoadingData
        mBinding?.run {
            // A blank color keeps the layout's background. Otherwise a rounded rectangle with the
            // parsed color and a 12dp corner radius replaces it.
            onBoadingData.permissionBgColor?.takeIf { it.trim().isNotEmpty() }?.let {
                val radius = getMActivity().resources.getDimension(CommonR.dimen._12dp)
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.parseColor(it))
                    cornerRadius = radius
                }
                clPermissionInfo.background = drawable
            }

            // A null title keeps the button's existing text.
            onBoadingData.positiveButtonTitle?.let {
                tvGetStarted.text = it
            }

            // Both icons load the same way. The shimmer placeholder is stopped and hidden only
            // when the image is ready, and a failed load hides the image view. Returning false
            // lets Glide still apply the result to the target as usual.
            onBoadingData.settingIcon?.takeIf { it.trim().isNotEmpty() }?.let { icon ->
                AppImageUtils().run {
                    loadImageResource(
                        requireContext(),
                        ivPermissionIcon,
                        icon,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                ivPermissionIcon.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                sfPermissionIconSFL.stopShimmer()
                                sfPermissionIconSFL.visibility = View.GONE
                                ivPermissionIcon.visibility = View.VISIBLE
                                return false
                            }
                        })
                }
            }

            onBoadingData.permissionInfoIcon?.takeIf { it.trim().isNotEmpty() }?.let { infoIcon ->
                AppImageUtils().run {
                    loadImageResource(
                        requireContext(),
                        ivPermissionInfo,
                        infoIcon,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                ivPermissionInfo.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                sfPermissionInfoSFL.stopShimmer()
                                sfPermissionInfoSFL.visibility = View.GONE
                                ivPermissionInfo.visibility = View.VISIBLE
                                return false
                            }
                        })
                }
            }

            // Hide bottom section shimmer and show view + action panel when API response arrives
            handleBottomViewShimmer(false)
            llButtons.visibility = View.VISIBLE

            // A transparent highlight keeps a tapped link from flashing a background.
            tvTermsCondition.highlightColor = Color.TRANSPARENT

            // Missing urls are passed on as empty strings; the titles can be null.
            val title = onBoadingData.webTitle
            val link = onBoadingData.url ?: ""
            val title1 = onBoadingData.webTitle1
            val link1 = onBoadingData.url1 ?: ""
            // Define click listeners for the clickable links
            val tncClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle().apply {
                        putString("title", title)
                        putString("link", link)
                    }
                    tvTermsCondition.findNavController()
                        .navigate(R.id.action_onboarding_to_browser, bundle)
                }

                // Removes the default underline and background while keeping the paint's other
                // span settings.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText =
                        false
                    ds.bgColor = Color.TRANSPARENT
                }
            }

            val privacyClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle().apply {
                        putString("title", title1)
                        putString("link", link1)
                    }
                    tvTermsCondition.findNavController()
                        .navigate(R.id.action_onboarding_to_browser, bundle)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText =
                        false
                    ds.bgColor = Color.TRANSPARENT
                }
            }

            // Build a string array containing the links to be converted to clickable
            val desc = onBoadingData.desc1 ?: ""
            // Patterns and spans are paired by index: tncText goes with the terms span and ppText
            // with the privacy span.
            val tncPattern = onBoadingData.tncText ?: ""
            val ppPattern = onBoadingData.ppText ?: ""

            // Check if desc1 is not null, not empty, and has content
            if (desc.trim().isNotEmpty()) {
                // The links are colored pigment_red, matching the highlight on the active
                // language.
                SpannableUtils().setClickableString(
                    getMActivity(),
                    desc,
                    tvTermsCondition,
                    arrayOf(tncPattern, ppPattern),
                    arrayOf(tncClickableSpan, privacyClickableSpan),
                    ContextCompat.getColor(getMActivity(), AppR.color.pigment_red)
                )
            }

            // Show the terms TextView after setting up the text
            tvTermsCondition.visibility = View.VISIBLE

            // Refresh permission label now that API data is available
            setupPermissionLabel()
        }
    }

    /**
     * Maps each story's url (bills, telco, lifestyle) to its raw animation resource,
     * falling back to telco.
     */
    private fun showOnboardingJourneyImage(aOnBoardingImgList: MutableList<OnBoardingData>) {
        // The stories start first, then each slide gets its raw animation, which showData reads
        // afterwards. A slide whose url is null keeps its existing image value.
        mBinding?.run {
            initStories(this)
            aOnBoardingImgList.forEach { item ->
                item.url?.lowercase()?.let { url ->
                    when (url) {
                        "onboarding_bills" -> {
                            item.image = AppR.raw.bills_onboarding
                        }

                        "onboarding_telco" -> {
                            item.image = AppR.raw.telco_onboarding
                        }

                        "onboarding_lifestyle" -> {
                            item.image = AppR.raw.lifestyle_onboarding
                        }

                        else -> {
                            item.image = AppR.raw.telco_onboarding
                        }
                    }
                }
            }
            // Shows the slide at mCurrentPosition, which can be a restored index rather than 0.
            showData(mCurrentPosition)
            onboardingIvImage.visibility = View.VISIBLE
            tvOnboardTitle.visibility = View.VISIBLE
            tvOnboardContent.visibility = View.VISIBLE
        }
    }

    private fun logEvent(
        eventName: String = "",
        state: String = "onboarding"
    ) {
        // Every event carries the current slide index in three fields and the slide's title, or an
        // empty title when no slide exists at that index.
        val userType = getMActivity().getMUserType()

        val eventProperties = EventProperties(
            Category = "",
            CreativeBannerId = mCurrentPosition,
            CreativePosition = mCurrentPosition,
            CreativeSlot = mCurrentPosition,
            MSISDNType = userType,
            ItemName = mOnBoardingData?.getOrNull(mCurrentPosition)?.title
                ?: ""
        )
        val eventObject =
            EventObject(
                state,
                "",
                "",
                eventName,
                eventProperties
            )
        AppAnalytics.getAnalyticsInstance(getMActivity()).logEventView(getMActivity(), eventObject)
    }

    /**
     * Shows/hides image shimmer effect
     */
    private fun handleImageShimmer(aShowShimmer: Boolean = false) {
        // Visibility and the shimmer animation are toggled together; calling with the default
        // argument hides the shimmer.
        mBinding?.run {
            if (aShowShimmer) {
                sfOnboardingImageShimmer.visibility = View.VISIBLE
                sfOnboardingImageShimmer.startShimmer()
            } else {
                sfOnboardingImageShimmer.visibility = View.GONE
                sfOnboardingImageShimmer.stopShimmer()
            }
        }
    }

    /**
     * Shows/hides the bottom section shimmer.
     * When not showing it, [aStopShimmer] keeps the section visible with the shimmer stopped.
     */
    private fun handleBottomViewShimmer(
        aShowShimmer: Boolean = false,
        aStopShimmer: Boolean = false
    ) {
        // On error, aStopShimmer = true keeps the section on screen with the shimmer stopped.
        // showTermsNCondition passes false for both flags, which stops the shimmer and hides the
        // section.
        mBinding?.run {
            if (aShowShimmer) {
                slBottomSection.visibility = View.VISIBLE
                slBottomSection.startShimmer()
            } else {
                if (aStopShimmer) {
                    slBottomSection.visibility = View.VISIBLE
                } else {
                    slBottomSection.visibility = View.GONE
                }
                slBottomSection.stopShimmer()
            }
        }
    }

    /**
     * Show common error dialog with message from API error
     * @param it: API error object
     * @param aDrawableImage: the drawable image object to show
     */
    fun showCommonError(
        it: APIOnError,
        @DrawableRes aDrawableImage: Int = AppR.drawable.ic_failed
    ) {
        // Only the image and statusDesc are set on the dialog; the error's code is not read here.
        val dialogObject = CommonDialogObject()
        dialogObject.aImage = aDrawableImage
        dialogObject.aMessage = it.statusDesc
        val buttonObj = PositiveButtonObject()
        buttonObj.aText = getMActivity().resources.getString(AppR.string.ok)
        dialogObject.aPositiveButton = buttonObj
        DialogUtils.showBottomMessageDialog(getMActivity(), dialogObject, null, null)
    }
}

package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.dialogs.AutoBlockCommonDialog
import com.selvifen.antispamlib.callmonitor.dialogs.NotificationAccessCommonDialog
import com.selvifen.antispamlib.callmonitor.modules.blocklist.model.BlockListGetResponse
import com.selvifen.antispamlib.callmonitor.modules.blocklist.repositories.BlockListRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.blocklist.activity.BlockedNumbersActivity
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallLogActivity
import com.selvifen.antispamlib.callmonitor.utils.PackageUtils
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentSettingSdkBinding
import com.selvifen.antispamlib.databinding.ItemHeaderSettingSdkBinding
import com.selvifen.antispamlib.databinding.ItemSettingSdkBinding
import com.selvifen.antispamlib.voip.manager.VoIPDetectionCallback
import com.selvifen.antispamlib.voip.manager.VoIPDetectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings screen with two sections, Calls and WhatsApp calls. Each section has a header switch
 * and a card of child switches, all persisted as booleans in AppPreference. It handles the result
 * of the auto-block dialog, and its onClick handles the buttons of the notification-access dialog.
 */
class SettingFragment : Fragment(),
    AutoBlockCommonDialog.OnDialogActionListener,
    VoIPDetectionCallback, View.OnClickListener {

    private lateinit var mBinding: FragmentSettingSdkBinding
    var isParentCallEnabled: Boolean = false
    var isParentWhatsAppEnabled: Boolean = false
    /**
     * Guards the header switch listeners so that isChecked writes made by code are not stored or
     * logged as user toggles. It is set true only around those writes. Child switch listeners in
     * setupSwitch do not read it.
     */
    private var isUpdatingSwitchProgrammatically: Boolean = false
    var isNotifAccessGranted: Boolean = false
    private var isProcessingSmsToggle = false
    private lateinit var voipDetectionManager: VoIPDetectionManager
    private var wentToNotifSettings = false
    private var cachedBlockListResponse: BlockListGetResponse? = null
    private var hasUpdatedBlockedCountInCycle = false
    private var pendingInitRunnable: Runnable? = null

    /**
     * A stored true means the matching switch is checked, despite the "disable" wording of several
     * key strings.
     */
    companion object {
        // Preference keys
        const val PREF_CALLS = "disablecalls"
        const val PREF_SPAM_CALLS = "disablespam"
        const val PREF_SCAM_CALLS = "disablescam"
        const val PREF_UNVERIFIED_CALLER = "disableunverified"
        const val PREF_VERIFIED_CALLER = "disableverified"
        const val PREF_CALL_WAITING = "disablecallwaiting"
        const val PREF_WHATS_APP_CALLS = "disablewhatsappcalls"
        const val PREF_WHATS_APP_SPAM_CALLS = "disablewhatsappspam"
        const val PREF_WHATS_APP_SCAM_CALLS = "disablewhatsappscams"
        const val PREF_WHATS_APP_UNVERIFIED_CALLER = "disablewhatsappunverified"
        const val PREF_WHATS_APP_VERIFIED_CALLER = "disablewhatsappverified"
        /**
         * Set true once the user touches any WhatsApp switch or either button of the
         * notification-access dialog. Nothing in this class sets it back to false, so every "first
         * load" auto-enable branch stops applying after the first interaction.
         */
        const val PREF_WHATS_APP_USER_OVERRIDE = "WHATS_APP_USER_OVERRIDE"
        /**
         * Holds the WhatsApp header state the user intended. The header toggle writes true only
         * when notification access is granted, and false when unchecked. The dialog's OK writes
         * true and Cancel writes false. onResume reads it to restore the parent.
         */
        const val PREF_WHATS_APP_USER_ENABLED = "WHATS_APP_USER_ENABLED"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentSettingSdkBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVoIPDetection()

        val screenHeight = resources.displayMetrics.heightPixels
        // 70% of the screen height in pixels. For example, 2400 px gives 1680 px.
        val tenPercentHeight = (screenHeight * 0.7).toInt()
        val layoutParams = mBinding.linearSetting.layoutParams
        layoutParams?.height = tenPercentHeight
        mBinding.linearSetting.layoutParams = layoutParams

        // The settings rows are built in onResume, not here, so they are rebuilt on every resume.
        addAutoBlockSection()
        setupBlockedNumbersSection()
    }

    @SuppressLint("SetTextI18n")
    private fun loadSettingData() {

        // This runs on every onResume. Clearing first keeps the headers and cards from being added
        // again on each resume.
        mBinding.llSetting.removeAllViews()

        // Titles of the headers and their sub items, matching the preference keys below
        val titles = listOf(
            requireContext().resources.getString(R.string.calls_sdk),
            requireContext().resources.getString(R.string.spam_calls),
            requireContext().resources.getString(R.string.scam_calls),
            requireContext().resources.getString(R.string.unverified_calls),
            requireContext().resources.getString(R.string.verified_calls),
            requireContext().resources.getString(R.string.call_waiting),
            requireContext().resources.getString(R.string.whatsapp_calls),
            requireContext().resources.getString(R.string.spam_calls),
            requireContext().resources.getString(R.string.scam_calls),
            requireContext().resources.getString(R.string.unverified_calls),
            requireContext().resources.getString(R.string.verified_calls)
        )

        // This list is index-aligned with titles: both have 11 entries, and indexes 0 and 6 are
        // the two headers. Adding, removing or reordering an entry in one list without the other
        // attaches a title to the wrong key.
        val preferenceKeys = listOf(
            PREF_CALLS,
            PREF_SPAM_CALLS,
            PREF_SCAM_CALLS,
            PREF_UNVERIFIED_CALLER,
            PREF_VERIFIED_CALLER,
            PREF_CALL_WAITING,
            PREF_WHATS_APP_CALLS,
            PREF_WHATS_APP_SPAM_CALLS,
            PREF_WHATS_APP_SCAM_CALLS,
            PREF_WHATS_APP_UNVERIFIED_CALLER,
            PREF_WHATS_APP_VERIFIED_CALLER
        )
        // This is re-read on every rebuild because access can be revoked in system settings while
        // the screen is away.
        isNotifAccessGranted =
            PackageUtils.isNotificationServiceEnabled(requireContext())

        // Initialize WhatsApp preferences based on permission status if user hasn't interacted yet
        val prefManager = AppPreference.getInstance(requireContext())
        val childPreferenceKeys = listOf(
            PREF_WHATS_APP_SPAM_CALLS,
            PREF_WHATS_APP_SCAM_CALLS,
            PREF_WHATS_APP_UNVERIFIED_CALLER,
            PREF_WHATS_APP_VERIFIED_CALLER
        )

        // If permission status changed and user hasn't manually toggled, update preferences
        if (!isNotifAccessGranted) {
            // Without notification access only the parent is stored as false. Child values are
            // left as they were, so they come back when access returns.
            prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, false)
        } else if (!prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_OVERRIDE, false)) {
            // User hasn't manually toggled, respect existing preference state
            val userHasInteracted = prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_OVERRIDE, false)
            val childrenPreferencesExist = childPreferenceKeys.any { prefManager.pref?.contains(it) == true }
            val parentPreferenceExists = prefManager.pref?.contains(PREF_WHATS_APP_CALLS) == true

            TraceUtils.logE(
                "SettingFragment",
                "loadSettingData - userHasInteracted: $userHasInteracted, childrenPreferencesExist: $childrenPreferencesExist, parentPreferenceExists: $parentPreferenceExists, isNotifAccessGranted: $isNotifAccessGranted"
            )

            // On first load when permission is granted, auto-enable all WhatsApp switches
            if (!userHasInteracted && isNotifAccessGranted) {
                // Enable parent and all child preferences
                prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, true)
                // This branch is reached with access granted and the override flag not set. It
                // stores true for the parent and for all four children on every load until the
                // user first interacts.
                childPreferenceKeys.forEach {
                    prefManager.addBooleanToStore(it, true)
                }
                TraceUtils.logE(
                    "SettingFragment",
                    "loadSettingData - User hasn't interacted, permission granted, auto-enabling parent and all children"
                )
            } else if (userHasInteracted) {
                // Preserve existing state - check if all children are disabled
                val allChildrenDisabled = childPreferenceKeys.all { !prefManager.getBooleanFromStore(it, false) }
                val allChildrenEnabled = childPreferenceKeys.all { prefManager.getBooleanFromStore(it, false) }
                TraceUtils.logE(
                    "SettingFragment",
                    "loadSettingData - allChildrenDisabled: $allChildrenDisabled, allChildrenEnabled: $allChildrenEnabled"
                )
                if (allChildrenDisabled) {
                    // Keep everything disabled if all children are disabled (user action)
                    prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, false)
                    childPreferenceKeys.forEach { prefManager.addBooleanToStore(it, false) }
                    TraceUtils.logE(
                        "SettingFragment",
                        "loadSettingData - All WhatsApp children disabled (user action), preserving disabled state for parent and all children"
                    )
                } else if (allChildrenEnabled) {
                    // Enable parent only when notification access is granted
                    if (isNotifAccessGranted) {
                        prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, true)
                        TraceUtils.logE(
                            "SettingFragment",
                            "loadSettingData - All WhatsApp children enabled, setting parent to true"
                        )
                    }
                } else {
                    // Mixed state - preserve existing individual preferences but ensure they're maintained
                    childPreferenceKeys.forEach {
                        val existingState = prefManager.getBooleanFromStore(it, false)
                        prefManager.addBooleanToStore(it, existingState)
                    }
                    // Parent should be enabled only if at least one child is enabled
                    val shouldParentBeEnabled = childPreferenceKeys.any { prefManager.getBooleanFromStore(it, false) } && isNotifAccessGranted
                    prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, shouldParentBeEnabled)
                    TraceUtils.logE(
                        "SettingFragment",
                        "loadSettingData - Mixed state, preserving all individual states, parent: $shouldParentBeEnabled"
                    )
                }
            } else {
                // Permission not granted, ensure everything is disabled
                prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, false)
                childPreferenceKeys.forEach { prefManager.addBooleanToStore(it, false) }
                TraceUtils.logE(
                    "SettingFragment",
                    "loadSettingData - Permission not granted, disabling parent and all children"
                )
            }
        } else {
            // User has manually toggled before, so the parent state follows the children states
            val allChildrenDisabled = childPreferenceKeys.all { !prefManager.getBooleanFromStore(it, false) }
            // The override flag is set, so the parent is derived from the four children. All off
            // gives a parent that is off and stored off. All on gives a parent that is on. A mix
            // gives on only with notification access. For example, children (true, false, false,
            // false) with access store the parent as true.
            val allChildrenEnabled = childPreferenceKeys.all { prefManager.getBooleanFromStore(it, false) }

            if (allChildrenDisabled) {
                // All children disabled - parent and children are disabled, regardless of user override
                prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, false)
                childPreferenceKeys.forEach { prefManager.addBooleanToStore(it, false) }
                TraceUtils.logE(
                    "SettingFragment",
                    "loadSettingData - All children disabled, disabling parent regardless of userEnabled state"
                )
            } else if (allChildrenEnabled) {
                // All children enabled - parent should be enabled to match
                if (prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_ENABLED, false)) {
                    prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, true)
                    TraceUtils.logE(
                        "SettingFragment",
                        "loadSettingData - All children enabled and userEnabled=true, enabling parent"
                    )
                } else {
                    prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, true)
                    TraceUtils.logE(
                        "SettingFragment",
                        "loadSettingData - All children enabled, enabling parent to match"
                    )
                }
            } else {
                // Mixed state - parent is enabled if any child is enabled and permission is granted
                val shouldParentBeEnabled = childPreferenceKeys.any { prefManager.getBooleanFromStore(it, false) } && isNotifAccessGranted
                prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, shouldParentBeEnabled)
                TraceUtils.logE(
                    "SettingFragment",
                    "loadSettingData - Mixed state, parent: $shouldParentBeEnabled based on children"
                )
            }
        }

        // The update methods find these cards by these exact tag strings. Renaming a tag here
        // without renaming it there leaves them on their untagged fallback search.
        val callsLayout = createChildContainer()
        callsLayout.tag = "calls_child_container"
        val whatsappLayout = createChildContainer()
        whatsappLayout.tag = "whatsapp_child_container"
        // Container that receives the sub items of the latest header
        var currentLayout: LinearLayout? = null

        // Spam, scam, unverified and verified titles appear in both sections. Section membership
        // is therefore decided by the preference key, and only the two header titles are matched
        // by text.
        titles.forEachIndexed { index, title ->
            val preferenceKey = preferenceKeys[index]
            val isWhatsAppChild =
                preferenceKey in listOf(
                    PREF_WHATS_APP_SPAM_CALLS,
                    PREF_WHATS_APP_SCAM_CALLS,
                    PREF_WHATS_APP_UNVERIFIED_CALLER,
                    PREF_WHATS_APP_VERIFIED_CALLER
                )
            val isCallsChild = preferenceKey in listOf(
                PREF_SPAM_CALLS,
                PREF_SCAM_CALLS,
                PREF_UNVERIFIED_CALLER,
                PREF_VERIFIED_CALLER,
                PREF_CALL_WAITING
            )

            // If it's a parent/header, start a new container; if it's a child, add to the current container
            if (title != requireContext().resources.getString(R.string.whatsapp_calls) && title != requireContext().resources.getString(R.string.calls_sdk)
            ) {
                // This is a child item (not whatsapp_calls or calls_sdk header)
                val includeInner =
                    ItemSettingSdkBinding.inflate(LayoutInflater.from(activity))
                includeInner.tvSettingName.text = title
                setupSwitch(includeInner, preferenceKeys[index])
                // The row is tagged with its preference key so update methods can find its switch
                // by key.
                includeInner.root.tag = preferenceKey

                // With the order above, index 0 is a header, so a child always has a current card
                // to go into.
                val layout = currentLayout
                if (layout != null) {
                    // Add inner item to the current container
                    layout.addView(includeInner.root)
                    // Hide the divider of the last item of each container
                    if (isCallsChild) {
                        // The last row of each card has its divider hidden: call waiting in the
                        // Calls card and verified in the WhatsApp card.
                        if (preferenceKey == PREF_CALL_WAITING) {
                            includeInner.viewDivider.visibility = View.GONE
                        }
                    } else if (isWhatsAppChild) {
                        if (preferenceKey == PREF_WHATS_APP_VERIFIED_CALLER) {
                            includeInner.viewDivider.visibility = View.GONE
                        }
                    }
                } else {
                    mBinding.llSetting.addView(includeInner.root)
                }
            } else {
                // Add previous container if it has items
                val previousLayout = currentLayout
                // A card is added when the next header arrives, after all its rows are in it, so
                // llSetting holds header, card, header, card. A card with no rows is never added.
                if (previousLayout != null && previousLayout.childCount > 0) {
                    mBinding.llSetting.addView(previousLayout)
                }

                val includeHeader = ItemHeaderSettingSdkBinding.inflate(
                    LayoutInflater.from(activity)
                )
                includeHeader.tvSettingName.text = title

                // Determine which container this header belongs to
                if (title == requireContext().resources.getString(R.string.whatsapp_calls)) {
                    includeHeader.tvSettingSubTitle.text =
                        requireContext().resources.getString(R.string.iwvvc_sdk)
                    currentLayout = whatsappLayout
                } else {
                    includeHeader.tvSettingSubTitle.text =
                        requireContext().resources.getString(R.string.icvn_sdk)
                    currentLayout = callsLayout
                }
                includeHeader.viewDivider.visibility = View.GONE

                setHeaderupSwitch(includeHeader, preferenceKeys[index])
                // Tapping anywhere on the header row flips the switch, which runs the switch's own
                // listener below.
                includeHeader.root.setOnClickListener {
                    if (includeHeader.sbOption.isEnabled) {
                        includeHeader.sbOption.isChecked =
                            !includeHeader.sbOption.isChecked
                    }
                }
                // updateHeaderSwitch and updateWhatsAppSwitchEnabledState find the header by this
                // key among the direct children of llSetting.
                includeHeader.root.tag = preferenceKeys[index]

                // Check if this is the WhatsApp header
                if (title == requireContext().resources.getString(R.string.whatsapp_calls)) {
                    // The top margin separates the WhatsApp section from the Calls card above it.
                    val rootParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    rootParams.topMargin = resources.getDimensionPixelSize(R.dimen._32dp_as)
                    includeHeader.root.layoutParams = rootParams
                }

                // Add header directly to mBinding.llSetting (parent settings layout)
                // Headers should not be in child containers
                mBinding.llSetting.addView(includeHeader.root)
            }
        }

        // Add last container if it has items
        val lastLayout = currentLayout
        if (lastLayout != null && lastLayout.childCount > 0) {
            mBinding.llSetting.addView(lastLayout)
        }

        // Initialize header states and WhatsApp visibility after layout is created
        val initRunnable = Runnable {
            // Check if fragment is still attached and view is not destroyed
            if (isAdded && context != null && ::mBinding.isInitialized) {
                // This runs after the rows built above are attached to llSetting, so the tag
                // lookups in the update methods can find them. It may run after the view is gone,
                // hence the attachment check.
                val parentEnabled = prefManager.getBooleanFromStore(PREF_WHATS_APP_CALLS, false)
                val whatsAppChildKeys = listOf(
                    PREF_WHATS_APP_SPAM_CALLS,
                    PREF_WHATS_APP_SCAM_CALLS,
                    PREF_WHATS_APP_UNVERIFIED_CALLER,
                    PREF_WHATS_APP_VERIFIED_CALLER
                )

                // If no WhatsApp child is on, the parent and all children are stored off and the
                // WhatsApp card is hidden, whatever the stored parent said.
                if (whatsAppChildKeys.any { prefManager.getBooleanFromStore(it, false) }) {
                    // At least one child enabled - follow parent state and permission
                    val effectiveParentState = parentEnabled && isNotifAccessGranted
                    updateWhatsAppSubItemsVisibility(effectiveParentState)

                    // Update calls subitems
                    val callsParentState = prefManager.getBooleanFromStore(PREF_CALLS, true)
                    updateCallsSubItemsState(callsParentState)

                    // Make sure all header switches are properly initialized
                    initializeHeaderStates()

                    // Ensure WhatsApp switch enabled state is correct
                    updateWhatsAppSwitchEnabledState()
                } else {
                    // All children disabled - disable children and parent
                    whatsAppChildKeys.forEach { prefManager.addBooleanToStore(it, false) }
                    prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, false)
                    updateWhatsAppSubItemsVisibility(false, false)
                    TraceUtils.logE(
                        "SettingFragment",
                        "onViewCreated post - All children disabled, preserving disabled state"
                    )
                    // Update calls subitems
                    val callsParentState = prefManager.getBooleanFromStore(PREF_CALLS, true)
                    updateCallsSubItemsState(callsParentState)

                    // Make sure all header switches are properly initialized
                    initializeHeaderStates()

                    // Ensure WhatsApp switch enabled state is correct
                    updateWhatsAppSwitchEnabledState()
                }
            } else {
                TraceUtils.logE("SettingFragment", "Fragment detached during post, skipping initialization")
            }
        }
        pendingInitRunnable = initRunnable
        mBinding.llSetting.post(initRunnable)
    }

    /**
     * Builds a vertical card for one section's child rows, with the 16dp top and 8dp bottom
     * margins taken from dimension resources.
     */
    private fun createChildContainer(): LinearLayout {
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, resources.getDimensionPixelSize(R.dimen._16dp_as), 0, resources.getDimensionPixelSize(R.dimen._8dp_as)) // 8dp bottom margin
            layoutParams = params
            background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_outline_light_gray_stroke_round_white_solid_setting_sdk
            )
        }
    }

    /**
     * WhatsApp child switches are usable only when the stored parent is on and notification access
     * is granted. Calls children are always usable. The checked state is applied only when the key
     * is stored; otherwise the layout default stays.
     */
    private fun setupSwitch(rowSetting: ItemSettingSdkBinding, key: String) {
        val prefManager = AppPreference.getInstance(requireContext())
        val isWhatsAppChild = key in listOf(
            PREF_WHATS_APP_SPAM_CALLS,
            PREF_WHATS_APP_SCAM_CALLS,
            PREF_WHATS_APP_UNVERIFIED_CALLER,
            PREF_WHATS_APP_VERIFIED_CALLER
        )
        if (isWhatsAppChild) {
            val parentEnabled = prefManager.getBooleanFromStore(PREF_WHATS_APP_CALLS, false)
            val notificationEnabled = isNotifAccessGranted
            rowSetting.sbOption.isEnabled = parentEnabled && notificationEnabled
        } else {
            // For non-WhatsApp children, always enable the switch
            rowSetting.sbOption.isEnabled = true
        }
        // isChecked is set before the listener is attached, so restoring the stored value does not
        // write or log anything.
        if (prefManager.pref?.contains(key) == true) {
            val state = prefManager.getBooleanFromStore(key, false)
            rowSetting.sbOption.isChecked = state
        }
        // A value is stored only while the switch is enabled, but an analytics event is logged on
        // every change. The cast requires the host activity to be CallLogActivity and throws
        // ClassCastException under any other host.
        rowSetting.sbOption.setOnCheckedChangeListener { _, isChecked ->
            // Only allow toggle if switch is enabled
            if (rowSetting.sbOption.isEnabled) {
                prefManager.addBooleanToStore(key, isChecked)
                // If this is a WhatsApp child preference and user has interacted, mark as user-initiated
                if (isWhatsAppChild) {
                    prefManager.addBooleanToStore(PREF_WHATS_APP_USER_OVERRIDE, true)
                }
                // After a child changes, the section header is recomputed from its children.
                updateParentHeaderState(key)
            }
            (getActivity() as CallLogActivity).logEvent(
                if (isChecked) "toggle on" else "toggle off",
                rowSetting.tvSettingName.text.toString(), "", "", 0, 0, "settings", ""
            )
        }
    }

    /**
     * Header switches stay enabled so the user can always tap them. Without notification access,
     * the WhatsApp header starts off regardless of the stored value. Other headers keep the layout
     * default until their key has been stored.
     */
    private fun setHeaderupSwitch(rowSetting: ItemHeaderSettingSdkBinding, key: String) {
        val prefManager = AppPreference.getInstance(requireContext())
        // All header switches should always be enabled so user can toggle them
        rowSetting.sbOption.isEnabled = true

        // Set initial state from preferences
        isUpdatingSwitchProgrammatically = true
        val initialState = if (key == PREF_WHATS_APP_CALLS) {
            // For WhatsApp parent: if notification permission is not granted, always show as off
            if (!isNotifAccessGranted) {
                false
            } else {
                // Permission granted, use stored preference
                if (prefManager.getBooleanFromStore(key, false)) true else false
            }
        } else {
            // For other headers, use stored preference if it exists
            if (prefManager.pref?.contains(key) == true) {
                prefManager.getBooleanFromStore(key, false)
            } else {
                // If preference doesn't exist, keep the initial state from XML
                null
            }
        }

        if (initialState != null) {
            rowSetting.sbOption.isChecked = initialState
        }
        isUpdatingSwitchProgrammatically = false

        rowSetting.sbOption.setOnCheckedChangeListener { _, isChecked ->
            // Only allow toggle if switch is enabled and not updating programmatically
            if (rowSetting.sbOption.isEnabled && !isUpdatingSwitchProgrammatically) {
                // Turning WhatsApp on without notification access reverts the switch and opens the
                // access dialog. The flag makes the revert's own listener call skip storing and
                // skip this branch.
                if (key == PREF_WHATS_APP_CALLS && !isNotifAccessGranted && isChecked) {
                    // If notification permission not granted and user wants to enable, show dialog
                    // Switch will be off by default and user must enable via dialog
                    isUpdatingSwitchProgrammatically = true
                    rowSetting.sbOption.isChecked = false
                    isUpdatingSwitchProgrammatically = false
                    val activity = getActivity()
                    if (activity != null) {
                        val commonDialog = NotificationAccessCommonDialog.newInstance()
                        commonDialog.setClickListener(this@SettingFragment)
                        commonDialog.setContet(context)
                        commonDialog.show(activity.supportFragmentManager, "NotificationCommonDialog")
                    }
                } else {
                    // Permission granted or user wants to disable, proceed normally
                    prefManager.addBooleanToStore(key, isChecked)
                    // Any direct WhatsApp header toggle marks the override. USER_ENABLED becomes
                    // true only when the switch is turned on with access granted.
                    if (key == PREF_WHATS_APP_CALLS) {
                        // Save user's explicit choice
                        prefManager.addBooleanToStore(PREF_WHATS_APP_USER_OVERRIDE, true)
                        // Save user's intended state
                        if (isNotifAccessGranted && isChecked) {
                            prefManager.addBooleanToStore(PREF_WHATS_APP_USER_ENABLED, true)
                        } else if (!isChecked) {
                            // User disabled it
                            prefManager.addBooleanToStore(PREF_WHATS_APP_USER_ENABLED, false)
                        }
                    }
                    if (key == PREF_WHATS_APP_CALLS) {
                        // A direct header toggle forces all four WhatsApp children to the header's
                        // new value: on sets all four true, off sets all four false.
                        updateWhatsAppSubItemsVisibility(isChecked, true)
                    } else if (key == PREF_CALLS) {
                        // When Calls header switch changes, update subitems visibility and enable state
                        updateCallsSubItemsState(isChecked)
                    }
                }
            }
            if (!isUpdatingSwitchProgrammatically) {
                (getActivity() as CallLogActivity).logEvent(
                    if (isChecked) "toggle on" else "toggle off",
                    rowSetting.tvSettingName.text.toString(), "", "", 0, 0, "settings", ""
                )
            }
        }
    }

    /**
     * Syncs the WhatsApp children and card with the parent state. When forceEnableAll is true,
     * every child is stored as isEnabled, so false clears them all. When it is false, stored
     * values are kept. The card is then shown or hidden, and each child switch is enabled only if
     * the parent is on and access is granted.
     */
    private fun updateWhatsAppSubItemsVisibility(isEnabled: Boolean, forceEnableAll: Boolean = false) {
        // This does nothing while the fragment is hidden or detached, including the forced
        // preference writes below.
        if (!isAdded || !isVisible || context == null) return
        val context = context ?: return
        val prefManager = AppPreference.getInstance(context)
        val whatsAppSubItemKeys = listOf(
            PREF_WHATS_APP_SPAM_CALLS,
            PREF_WHATS_APP_SCAM_CALLS,
            PREF_WHATS_APP_UNVERIFIED_CALLER,
            PREF_WHATS_APP_VERIFIED_CALLER
        )

        // When whatsapp_calls parent is enabled, enable all subitems when forced, otherwise keep their states
        if (isEnabled) {
            // The non-forced path reads each child with a default of false and writes it back.
            // This turns missing keys into an explicit false.
            if (forceEnableAll) {
                // Enable parent directly, so enable all children
                whatsAppSubItemKeys.forEach { key ->
                    prefManager.addBooleanToStore(key, true)
                }
                TraceUtils.logE("SettingFragment", "updateWhatsAppSubItemsVisibility - Parent enabled directly, enabling all children")
            } else {
                // Just update visibility, preserve existing states
                // But don't reset all children - preserve user's selective preferences
                whatsAppSubItemKeys.forEach { key ->
                    val existingState = prefManager.getBooleanFromStore(key, false)
                    // Preserve existing state instead of resetting to true
                    // This allows user to enable parent and selectively enable children
                    prefManager.addBooleanToStore(key, existingState)
                }
                TraceUtils.logE(
                    "SettingFragment",
                    "updateWhatsAppSubItemsVisibility - Parent enabled, preserving existing child preferences"
                )
            }
        } else {
            // When whatsapp_calls parent is disabled directly, disable all subitems
            if (forceEnableAll) {
                // Disable all children
                whatsAppSubItemKeys.forEach { key ->
                    prefManager.addBooleanToStore(key, false)
                }
                TraceUtils.logE("SettingFragment", "updateWhatsAppSubItemsVisibility - Parent disabled directly, disabling all children")
            }
        }

        val rootContainer = mBinding.llSetting
        var whatsappContainerFound = false

        // The card is looked up in three ways: by its tag, then as any untagged vertical
        // LinearLayout that holds a WhatsApp row, then as WhatsApp rows placed directly in
        // llSetting.
        for (i in 0 until rootContainer.childCount) {
            val child = rootContainer.getChildAt(i)

            // Check if this is the WhatsApp container (use tag for reliability)
            if (child.tag == "whatsapp_child_container") {
                whatsappContainerFound = true
                val containerVisibility = if (isEnabled) View.VISIBLE else View.GONE
                child.visibility = containerVisibility

                // Also update all children inside the container
                if (child is LinearLayout) {
                    for (j in 0 until child.childCount) {
                        val innerChild = child.getChildAt(j)
                        if (innerChild.tag is String && innerChild.tag in whatsAppSubItemKeys) {
                            val switchButton = innerChild.findViewById<SwitchCompat>(R.id.sbOption)
                            if (isEnabled) {
                                // isEnabled is set before isChecked, so when access is granted the
                                // child listener sees an enabled switch and stores the value it is
                                // given.
                                switchButton?.isEnabled = isNotifAccessGranted
                                val state = prefManager.getBooleanFromStore(innerChild.tag as String, true)
                                switchButton?.isChecked = state
                            } else {
                                val state = prefManager.getBooleanFromStore(innerChild.tag as String, false)
                                switchButton?.isChecked = state
                                switchButton?.isEnabled = false
                            }
                        }
                    }
                }
                // This skips the fallback checks below for the tagged card.
                continue
            }

            // Fallback: check for LinearLayout with whatsapp children
            if (child is LinearLayout && child.orientation == LinearLayout.VERTICAL && child.tag != "calls_child_container") {
                val layout = child
                // 1. Check if this LinearLayout contains any WhatsApp subitem
                var containsWhatsApp = false
                for (j in 0 until layout.childCount) {
                    val innerChild = layout.getChildAt(j)
                    if (innerChild.tag is String && innerChild.tag in whatsAppSubItemKeys) {
                        containsWhatsApp = true
                        // Set appropriate state for each switch
                        val switchButton = innerChild.findViewById<SwitchCompat>(R.id.sbOption)
                        if (isEnabled) {
                            // When parent is enabled, enable switches only if notification is granted
                            switchButton?.isEnabled = isNotifAccessGranted
                            val state = prefManager.getBooleanFromStore(innerChild.tag as String, true)
                            switchButton?.isChecked = state
                        } else {
                            // When parent is disabled, disable all switches but preserve their stored state
                            val state = prefManager.getBooleanFromStore(innerChild.tag as String, false)
                            switchButton?.isChecked = state
                            switchButton?.isEnabled = false
                        }
                    }
                }
                // 2. If found, set visibility accordingly
                if (containsWhatsApp) {
                    whatsappContainerFound = true
                    layout.visibility = if (isEnabled) View.VISIBLE else View.GONE
                }
            } else {
                // Check if this is an individual WhatsApp subitem not in a container (fallback)
                val tag = child.tag
                if (tag is String && tag in whatsAppSubItemKeys) {
                    val switchButton = child.findViewById<SwitchCompat>(R.id.sbOption)
                    if (isEnabled) {
                        // When parent is enabled, enable switches only if notification is granted
                        switchButton?.isEnabled = isNotifAccessGranted
                        val state = prefManager.getBooleanFromStore(tag, true)
                        switchButton?.isChecked = state
                    } else {
                        // When parent is disabled, disable all switches but preserve their stored state
                        val state = prefManager.getBooleanFromStore(tag, false)
                        switchButton?.isChecked = state
                        switchButton?.isEnabled = false
                    }
                    // Also set visibility for the individual subitem
                    child.visibility = if (isEnabled) View.VISIBLE else View.GONE
                }
            }
        }

        TraceUtils.logE("SettingFragment", "updateWhatsAppSubItemsVisibility - isEnabled: $isEnabled, containerFound: $whatsappContainerFound")
    }

    /**
     * Sets both headers from stored preferences after the rows exist. Calls is handled first, then
     * WhatsApp.
     */
    private fun initializeHeaderStates() {
        if (!isAdded || context == null) {
            TraceUtils.logE("SettingFragment", "Fragment not attached, skipping initializeHeaderStates")
            return
        }
        val context = context ?: return
        val prefManager = AppPreference.getInstance(context)

        // Initialize Calls header state first - it is on if any subitem is on (missing ones count as on)
        val callsSubItemKeys = listOf(
            PREF_SPAM_CALLS,
            PREF_SCAM_CALLS,
            PREF_UNVERIFIED_CALLER,
            PREF_VERIFIED_CALLER,
            PREF_CALL_WAITING
        )
        // Missing Calls children count as on, so the header is off only when all five are stored
        // false. With nothing stored, the header is on. With all five stored false, it is off.
        val callsParentSubitemSwitch =
            callsSubItemKeys.all { !prefManager.getBooleanFromStore(it, true) }
        val callsParentState = !callsParentSubitemSwitch
        updateHeaderSwitch(PREF_CALLS, callsParentState)
        prefManager.addBooleanToStore(PREF_CALLS, callsParentState)
        updateCallsSubItemsState(callsParentState)

        // Initialize WhatsApp header state
        // First check if user has manually toggled it
        val userOverrode = prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_OVERRIDE, false)
        TraceUtils.logE(
            "SettingFragment",
            "initializeHeaderStates - userOverrode: $userOverrode, isNotifAccessGranted: $isNotifAccessGranted"
        )

        // With the override set, the header shows the stored parent only when access is granted,
        // and off otherwise.
        if (userOverrode) {
            // User has manually set this, preserve their choice
            val userEnabled = prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_ENABLED, false)
            val currentPreference = prefManager.getBooleanFromStore(PREF_WHATS_APP_CALLS, false)

            TraceUtils.logE(
                "SettingFragment",
                "initializeHeaderStates - userEnabled: $userEnabled, currentPreference: $currentPreference"
            )

            val shouldBeEnabled = if (isNotifAccessGranted) {
                // Permission granted - parent state should match current preference
                currentPreference
            } else {
                // Permission not granted - parent should be disabled
                false
            }

            TraceUtils.logE("SettingFragment", "initializeHeaderStates - shouldBeEnabled: $shouldBeEnabled")

            // Update header switch
            updateHeaderSwitch(PREF_WHATS_APP_CALLS, shouldBeEnabled)

            // Restore the current preference if it exists or permission is granted
            if (prefManager.pref?.contains(PREF_WHATS_APP_CALLS) == true || isNotifAccessGranted) {
                // This writes back the value just read. When the key is absent and access is
                // granted, it stores false.
                prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, currentPreference)
            }

            // Update visibility of sub-items (always update, even if shouldBeEnabled is false)
            // This ensures visibility matches the parent state
            updateWhatsAppSubItemsVisibility(shouldBeEnabled)
        } else {
            // Check if all WhatsApp subitems are disabled (user disabled all children)
            val whatsAppSubItemKeys = listOf(
                PREF_WHATS_APP_SPAM_CALLS,
                PREF_WHATS_APP_SCAM_CALLS,
                PREF_WHATS_APP_UNVERIFIED_CALLER,
                PREF_WHATS_APP_VERIFIED_CALLER
            )
            val allSubitemsDisabled = whatsAppSubItemKeys.all { !prefManager.getBooleanFromStore(it, false) }

            // User hasn't manually set it yet, auto-enable only if notification permission is granted
            val userHasInteracted =
                prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_OVERRIDE, false)
            // In this branch the override flag is false, so the parent ends up equal to
            // isNotifAccessGranted.
            val shouldParentBeEnabled = if (!userHasInteracted && isNotifAccessGranted) {
                // User hasn't interacted yet, permission granted - enable by default
                true
            } else if (userHasInteracted && !allSubitemsDisabled) {
                // User has interacted but not all subitems are disabled - preserve that state
                isNotifAccessGranted
            } else {
                false
            }
            TraceUtils.logE(
                "SettingFragment",
                "initializeHeaderStates - userHasInteracted: $userHasInteracted, allWhatsAppSubitemsDisabled: $allSubitemsDisabled, shouldParentBeEnabled: $shouldParentBeEnabled, isNotifAccessGranted: $isNotifAccessGranted"
            )
            // updateHeaderSwitch stores the key only when the switch changes. The explicit store
            // that follows makes sure the preference is always written.
            updateHeaderSwitch(PREF_WHATS_APP_CALLS, shouldParentBeEnabled)
            prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, shouldParentBeEnabled)

            // If user hasn't interacted and permission is granted, enable all subitems by default
            if (!userHasInteracted && isNotifAccessGranted) {
                whatsAppSubItemKeys.forEach { key ->
                    prefManager.addBooleanToStore(key, true)
                }
                updateWhatsAppSubItemsVisibility(true, true)
            } else if (!shouldParentBeEnabled && allSubitemsDisabled) {
                // User explicitly disabled all subitems - preserve disabled state
                whatsAppSubItemKeys.forEach { key ->
                    prefManager.addBooleanToStore(key, false)
                }
                updateWhatsAppSubItemsVisibility(false, false)
            } else {
                // User has their own preferences, update visibility based on saved state
                updateWhatsAppSubItemsVisibility(shouldParentBeEnabled)
            }
        }
    }

    /**
     * Syncs the Calls children and card with the Calls header. Turning the header off stores all
     * five children as false. Turning it on stores missing children as true, and turns all five on
     * if none is on. So off and then on gives five true values, not the earlier mix.
     */
    private fun updateCallsSubItemsState(isEnabled: Boolean) {
        if (!isAdded || !isVisible || context == null) return

        val context = context ?: return
        val prefManager = AppPreference.getInstance(context)
        val callsSubItemKeys = listOf(
            PREF_SPAM_CALLS,
            PREF_SCAM_CALLS,
            PREF_UNVERIFIED_CALLER,
            PREF_VERIFIED_CALLER,
            PREF_CALL_WAITING
        )

        // Reading with a default of true and writing back stores missing children as true.
        if (isEnabled) {
            // Don't reset toggle states - preserve what user set
            // Just ensure the preferences are initialized if they don't exist
            callsSubItemKeys.forEach { key ->
                val storedState = prefManager.getBooleanFromStore(key, true)
                // Preserve existing state instead of forcing to true
                prefManager.addBooleanToStore(key, storedState)
            }
            // If no subitem is enabled, enable all of them
            val anySubitemEnabled = callsSubItemKeys.any {
                prefManager.getBooleanFromStore(it, false)
            }
            // This keeps the Calls header on with at least one child on. updateParentHeaderState
            // turns the header off when all children go off.
            if (!anySubitemEnabled) {
                callsSubItemKeys.forEach { key ->
                    prefManager.addBooleanToStore(key, true)
                }
            }
        } else {
            // When calls parent is disabled, set all subitem preference states to false
            callsSubItemKeys.forEach { key ->
                prefManager.addBooleanToStore(key, false)
            }
        }

        val rootContainer = mBinding.llSetting
        var callsContainerFound = false

        // Update visual state for existing views
        for (i in 0 until rootContainer.childCount) {
            val child = rootContainer.getChildAt(i)

            // First check for calls container with tag (reliable)
            if (child.tag == "calls_child_container") {
                callsContainerFound = true
                // Set overall container visibility
                child.visibility = if (isEnabled) View.VISIBLE else View.GONE

                // Also update all children inside the container
                if (child is LinearLayout) {
                    for (j in 0 until child.childCount) {
                        val innerChild = child.getChildAt(j)
                        if (innerChild.tag is String && innerChild.tag in callsSubItemKeys) {
                            val switchButton = innerChild.findViewById<SwitchCompat>(R.id.sbOption)
                            if (isEnabled) {
                                val state = prefManager.getBooleanFromStore(innerChild.tag as String, true)
                                switchButton?.isChecked = state
                                switchButton?.isEnabled = true
                            } else {
                                switchButton?.isEnabled = false
                            }
                        }
                    }
                }
            }
            // Fallback: check for LinearLayout with calls children
            else if (child is LinearLayout && child.orientation == LinearLayout.VERTICAL && child.tag != "whatsapp_child_container") {
                val layout = child
                var containsCalls = false

                for (j in 0 until layout.childCount) {
                    val innerChild = layout.getChildAt(j)
                    if (innerChild.tag is String && innerChild.tag in callsSubItemKeys) {
                        containsCalls = true
                        val switchButton = innerChild.findViewById<SwitchCompat>(R.id.sbOption)
                        if (isEnabled) {
                            // When parent is enabled, set each child's switch to its stored state (default true)
                            val state = prefManager.getBooleanFromStore(innerChild.tag as String, true)
                            switchButton?.isChecked = state
                            switchButton?.isEnabled = true
                        } else {
                            // When parent is disabled, only disable switches
                            switchButton?.isEnabled = false
                        }
                    }
                }

                if (containsCalls) {
                    layout.visibility = if (isEnabled) View.VISIBLE else View.GONE
                }
            } else {
                val tag = child.tag
                if (tag is String && tag in callsSubItemKeys) {
                    val switchButton = child.findViewById<SwitchCompat>(R.id.sbOption)
                    if (isEnabled) {
                        val state = prefManager.getBooleanFromStore(tag, true)
                        switchButton?.isChecked = state
                        switchButton?.isEnabled = true
                    } else {
                        // When parent is disabled, only disable switches
                        switchButton?.isEnabled = false
                    }
                    child.visibility = if (isEnabled) View.VISIBLE else View.GONE
                }
            }
        }

        TraceUtils.logE("SettingFragment", "updateCallsSubItemsState - isEnabled: $isEnabled, callsContainerFound: $callsContainerFound")
    }

    /**
     * A header is on exactly when at least one of its children is on. For example, turning off the
     * last WhatsApp child stores the WhatsApp header as off and hides its card.
     */
    private fun updateParentHeaderState(changedPreferenceKey: String) {
        val prefManager = AppPreference.getInstance(requireContext())

        // Define parent-child relationships
        val callsSubItemKeys = listOf(
            PREF_SPAM_CALLS,
            PREF_SCAM_CALLS,
            PREF_UNVERIFIED_CALLER,
            PREF_VERIFIED_CALLER,
            PREF_CALL_WAITING
        )

        val whatsAppSubItemKeys = listOf(
            PREF_WHATS_APP_SPAM_CALLS,
            PREF_WHATS_APP_SCAM_CALLS,
            PREF_WHATS_APP_UNVERIFIED_CALLER,
            PREF_WHATS_APP_VERIFIED_CALLER
        )

        // Check if changed preference is a child of Calls
        if (changedPreferenceKey in callsSubItemKeys) {
            // Check if ALL subitems are disabled
            val allSubItemsDisabled = callsSubItemKeys.all { !prefManager.getBooleanFromStore(it, false) }
            // Parent should be enabled only if NOT all subitems are disabled
            val shouldParentBeEnabled = !allSubItemsDisabled
            // The header is updated and stored before the children are re-synced, because
            // updateCallsSubItemsState acts on the stored child values.
            updateHeaderSwitch(PREF_CALLS, shouldParentBeEnabled)
            prefManager.addBooleanToStore(PREF_CALLS, shouldParentBeEnabled)

            // Update enable state of all subitems based on parent state
            updateCallsSubItemsState(shouldParentBeEnabled)
        }
        // Check if changed preference is a child of WhatsApp
        else if (changedPreferenceKey in whatsAppSubItemKeys) {
            // Check if ALL subitems are disabled
            val allSubItemsDisabled = whatsAppSubItemKeys.all { !prefManager.getBooleanFromStore(it, false) }
            // Parent should be enabled only if NOT all subitems are disabled
            val shouldParentBeEnabled = !allSubItemsDisabled
            updateHeaderSwitch(PREF_WHATS_APP_CALLS, shouldParentBeEnabled)
            prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, shouldParentBeEnabled)

            // Update enable state of all subitems based on parent state
            updateWhatsAppSubItemsVisibility(shouldParentBeEnabled)
        }
    }

    /**
     * Keeps the WhatsApp header tappable. It turns the header off if access is missing, then shows
     * the WhatsApp children only when the header is on and access is granted.
     */
    private fun updateWhatsAppSwitchEnabledState() {
        if (!isAdded || context == null || !::mBinding.isInitialized) {
            TraceUtils.logE("SettingFragment", "Fragment not attached, skipping updateWhatsAppSwitchEnabledState")
            return
        }
        // Find WhatsApp parent switch and set its enabled state based on permission
        val rootContainer = mBinding.llSetting
        for (i in 0 until rootContainer.childCount) {
            val child = rootContainer.getChildAt(i)
            if (child.tag == PREF_WHATS_APP_CALLS) {
                val switchButton = child.findViewById<SwitchCompat>(R.id.sbOption)
                // Always enable the toggle so user can interact with it
                switchButton?.isEnabled = true
                // If permission not granted and switch is on, turn it off
                if (!isNotifAccessGranted && switchButton?.isChecked == true) {
                    // The flag keeps this forced uncheck from being stored or opening the access
                    // dialog.
                    isUpdatingSwitchProgrammatically = true
                    switchButton.isChecked = false
                    isUpdatingSwitchProgrammatically = false
                }
                // Update visibility of sub-items based on actual switch state AND permission
                updateWhatsAppSubItemsVisibility(
                    switchButton?.isChecked == true && isNotifAccessGranted
                )
                break
            }
        }
    }

    /**
     * Sets a header switch found by its key tag among llSetting's direct children and stores the
     * new value only if it changed. If no header has the tag, nothing is written.
     */
    private fun updateHeaderSwitch(key: String, shouldBeEnabled: Boolean) {
        // Check if fragment is still attached and view is not destroyed
        if (!isAdded || context == null || !::mBinding.isInitialized) {
            TraceUtils.logE("SettingFragment", "Fragment not attached, skipping updateHeaderSwitch")
            return
        }

        val rootContainer = mBinding.llSetting
        for (i in 0 until rootContainer.childCount) {
            val child = rootContainer.getChildAt(i)
            // Only the first match is used.
            if (child.tag == key) {
                val switchButton = child.findViewById<SwitchCompat>(R.id.sbOption)
                // Only update if the switch is missing or its state needs to change
                if (switchButton == null || switchButton.isChecked != shouldBeEnabled) {
                    isUpdatingSwitchProgrammatically = true
                    switchButton?.isChecked = shouldBeEnabled
                    isUpdatingSwitchProgrammatically = false
                    // Update preference to match UI state
                    val prefManager = AppPreference.getInstance(requireContext())
                    prefManager.addBooleanToStore(key, shouldBeEnabled)
                }
                break
            }
        }
    }

    /**
     * Auto-block switches are not clickable and change only through row taps. Without the
     * "autoblockapienabled" flag, both rows only show the explanatory dialog. Types 1 and 2
     * identify calls and SMS, and the dialog passes them back to onActionClicked.
     */
    @SuppressLint("SetTextI18n")
    private fun addAutoBlockSection() {
        val prefManager = AppPreference.getInstance(requireContext())
        val autoBlockEnable =
            prefManager.getBooleanFromStore("autoblockapienabled", false)
        val enabledautoblockcall =
            prefManager.getBooleanFromStore("enabledautoblockcall", false)
        if (enabledautoblockcall) {
            mBinding.switchAutoBlockCalls.isChecked = true
        }
        if (prefManager.getBooleanFromStore("enabledautoblocksms", false)) {
            mBinding.switchAutoBlockSMS.isChecked = true
        }
        mBinding.switchAutoBlockCalls.isClickable = false
        mBinding.switchAutoBlockSMS.isClickable = false
        if (!autoBlockEnable) {
            mBinding.switchAutoBlockCalls.isEnabled = false
            mBinding.switchAutoBlockSMS.isEnabled = false
            mBinding.switchAutoBlockSMS.setOnCheckedChangeListener(null)
            mBinding.switchAutoBlockCalls.setOnCheckedChangeListener(null)
            mBinding.callBlockLyt.setOnClickListener {
                val activity = activity ?: return@setOnClickListener
                showPopup(
                    activity.getString(R.string.abssc), activity.getString(
                        R.string.callautoblockdesc
                    ), 1
                )
            }
            mBinding.smsBlockLyt.setOnClickListener {
                val activity = activity ?: return@setOnClickListener
                showPopup(
                    activity.getString(R.string.absss), activity.getString(
                        R.string.smsautoblockdesc
                    ), 2
                )
            }
        } else {
            mBinding.smsBlockLyt.isEnabled = true
            mBinding.callBlockLyt.isEnabled = true
            mBinding.switchAutoBlockCalls.setOnCheckedChangeListener(null)
            mBinding.switchAutoBlockSMS.setOnCheckedChangeListener(null)
            // A checked call row is turned off directly and stored false. An unchecked row opens
            // the dialog, and onActionClicked then mirrors the stored value into the switch.
            mBinding.callBlockLyt.setOnClickListener {
                if (!mBinding.switchAutoBlockCalls.isChecked) {
                    val activity = activity ?: return@setOnClickListener
                    showPopup(
                        activity.getString(R.string.abssc), activity.getString(
                            R.string.callautoblockdesc
                        ), 1
                    )
                } else {
                    mBinding.switchAutoBlockCalls.isChecked = false
                    AppPreference.getInstance(requireContext())
                        .addBooleanToStore("enabledautoblockcall", false)
                }
            }
            mBinding.smsBlockLyt.setOnClickListener {
                if (!isProcessingSmsToggle) {
                    if (!mBinding.switchAutoBlockSMS.isChecked) {
                        val activity = activity ?: return@setOnClickListener
                        showPopup(
                            activity.getString(R.string.absss), activity.getString(
                                R.string.smsautoblockdesc
                            ), 2
                        )
                    } else {
                        mBinding.switchAutoBlockSMS.isChecked = false
                        AppPreference.getInstance(requireContext())
                            .addBooleanToStore("enabledautoblocksms", false)
                    }
                }
            }
        }
    }

    /**
     * type is passed to the dialog and comes back unchanged in onActionClicked.
     */
    private fun showPopup(title: String, desc: String, type: Int) {
        val activity = activity ?: return
        val dialog = AutoBlockCommonDialog.newInstance(title, desc, type)
        dialog.setOnDialogActionListener(this)
        dialog.setContext(context)
        dialog.show(activity.supportFragmentManager, "AutoBlockCommonDialog")
    }

    /**
     * The switch is set from the stored "enabledautoblockcall" value rather than being flipped,
     * and nothing is written to storage here.
     */
    override fun onActionClicked(type: Int) {
        val context = context ?: return
        when (type) {
            1 -> {
                if (AppPreference.getInstance(context)
                        .getBooleanFromStore("autoblockapienabled", false)
                ) {
                    val isEnabled = AppPreference.getInstance(context)
                        .getBooleanFromStore("enabledautoblockcall", false)
                    if (isEnabled) {
                        mBinding.switchAutoBlockCalls.isChecked = true
                        (getActivity() as CallLogActivity).logEvent(
                            "toggle on",
                            mBinding.tvCallBlock.text.toString(), "", "", 0, 0, "settings", ""
                        )
                    } else {
                        mBinding.switchAutoBlockCalls.isChecked = false
                        (getActivity() as CallLogActivity).logEvent(
                            "toggle off",
                            mBinding.tvCallBlock.text.toString(), "", "", 0, 0, "settings", ""
                        )
                    }
                }
            }
            2 -> {
                if (AppPreference.getInstance(context)
                        .getBooleanFromStore("autoblockapienabled", false)
                ) {
                    mBinding.switchAutoBlockSMS.isChecked = AppPreference.getInstance(context)
                        .getBooleanFromStore("enabledautoblocksms", false)
                }
            }
        }
    }

    private fun setupBlockedNumbersSection() {
        mBinding.blockedNumbersRow.setOnClickListener {
            navigateToBlockedNumbersActivity()
        }
    }

    /**
     * The block list is attached only after a successful fetch in this screen. Otherwise the
     * activity starts without the extra.
     */
    private fun navigateToBlockedNumbersActivity() {
        val intent = Intent(requireContext(), BlockedNumbersActivity::class.java)
        // Pass cached data
        cachedBlockListResponse?.let { cachedData ->
            intent.putExtra("EXTRA_BLOCK_LIST", cachedData)
        }
        startActivity(intent)

        // Log analytics event
        val activity = activity
        if (activity is CallLogActivity) {
            activity.logEvent(
                "click_blocked_numbers",
                "Blocked Numbers",
                "",
                "",
                0,
                0,
                "settings",
                ""
            )
        }
    }

    /**
     * A successful fetch only caches the list for navigateToBlockedNumbersActivity. An error or an
     * expired session falls back to the database count.
     */
    private fun updateBlockedNumbersCount() {
        val blockListRepository = BlockListRepository()
        blockListRepository.getBlockList(requireContext(), object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                if (aResults is BlockListGetResponse) {
                    // Cache the response
                    cachedBlockListResponse = aResults
                    val count = aResults.blockList.size
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Badge count display is disabled
                    }
                    TraceUtils.logE("SettingFragment", "Blocked numbers count from API: $count")
                }
            }

            override fun onError(aObject: APIOnError) {
                // If API fails, use Database count instead
                TraceUtils.logE("SettingFragment", "Error fetching blocked count from API, using DB")
                updateBlockedNumbersCountFromDB()
            }

            override fun onSessionExpired(aObject: APIOnError) {
                TraceUtils.logE("SettingFragment", "Session expired, using DB")
                updateBlockedNumbersCountFromDB()
            }
        })
    }

    private fun updateBlockedNumbersCountFromDB() {
        lifecycleScope.launch {
            try {
                // requireContext throws if the fragment is detached when the coroutine runs, and
                // the catch below handles that.
                val database = AppDatabase.getDatabase(requireContext())
                val count = withContext(Dispatchers.IO) {
                    database.blockedNumberDao().getBlockedCount()
                }
                withContext(Dispatchers.Main) {
                    // Badge count display is disabled
                }
            } catch (e: Exception) {
                TraceUtils.logE("SettingFragment", "Error getting blocked count: ${e.message}")
            }
        }
    }

    /**
     * Order matters here. Access is re-read first, the WhatsApp preferences are reconciled, and
     * the rows are rebuilt by loadSettingData at the end, unless the grace period is on. Updates
     * before that rebuild act on the rows left from the previous resume, or on nothing on the
     * first one.
     */
    override fun onResume() {
        super.onResume()
        // Check if notification access was granted
        isNotifAccessGranted = PackageUtils.isNotificationServiceEnabled(requireContext())
        // This is set by the OK button of the access dialog, so this branch handles the return
        // from system notification settings.
        if (wentToNotifSettings) {
            wentToNotifSettings = false
            val prefManager = AppPreference.getInstance(requireContext())

            if (!isNotifAccessGranted) {
                // Permission not granted, disable everything
                prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, false)
                updateWhatsAppSubItemsVisibility(false, false)
                updateHeaderSwitch(PREF_WHATS_APP_CALLS, false)
            } else {
                // Permission granted, restore user's preference
                val userOverrode =
                    prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_OVERRIDE, false)
                if (userOverrode) {
                    // User had manually set this before
                    val userEnabled =
                        prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_ENABLED, false)
                    prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, userEnabled)
                    // With the override set, all four children are forced to the intended value,
                    // on or off.
                    updateWhatsAppSubItemsVisibility(userEnabled, userEnabled)
                    updateHeaderSwitch(PREF_WHATS_APP_CALLS, userEnabled)
                } else {
                    // Auto-enable after user grants permission for first time
                    prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, true)
                    updateWhatsAppSubItemsVisibility(true, true)
                    updateHeaderSwitch(PREF_WHATS_APP_CALLS, true)
                }
            }
        } else {
            val prefManager = AppPreference.getInstance(requireContext())

            // If permission is granted, preserve user's preference when they enter settings
            if (isNotifAccessGranted) {
                // Use the user's intended state (WHATS_APP_USER_ENABLED) if they've manually set it
                val userOverrode = prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_OVERRIDE, false)
                if (userOverrode) {
                    // First check if any child is actually enabled
                    val childKeys = listOf(
                        PREF_WHATS_APP_SPAM_CALLS,
                        PREF_WHATS_APP_SCAM_CALLS,
                        PREF_WHATS_APP_UNVERIFIED_CALLER,
                        PREF_WHATS_APP_VERIFIED_CALLER
                    )

                    val anyChildEnabled =
                        childKeys.any { prefManager.getBooleanFromStore(it, false) }
                    // With the override set and access granted, the parent follows USER_ENABLED
                    // only while some child is on. If all children are off, everything is stored
                    // off.
                    if (anyChildEnabled) {
                        // At least one child is enabled, so parent follows the user's intended state
                        val userEnabled = prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_ENABLED, false)
                        val currentPreference = prefManager.getBooleanFromStore(PREF_WHATS_APP_CALLS, false)
                        // The children are forced only when the stored parent differs from the
                        // intended state. Otherwise only visibility is refreshed.
                        if (currentPreference != userEnabled) {
                            prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, userEnabled)
                            // Update UI to reflect the change
                            if (::mBinding.isInitialized) {
                                updateWhatsAppSubItemsVisibility(userEnabled, userEnabled)
                                updateHeaderSwitch(PREF_WHATS_APP_CALLS, userEnabled)
                            }
                        } else {
                            // Just update visibility without changing preferences
                            if (::mBinding.isInitialized) {
                                updateWhatsAppSubItemsVisibility(userEnabled, false)
                            }
                        }
                    } else {
                        // All children are disabled, so parent should also be disabled
                        prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, false)
                        childKeys.forEach {
                            prefManager.addBooleanToStore(it, false)
                        }
                        if (::mBinding.isInitialized) {
                            updateWhatsAppSubItemsVisibility(false, false)
                            updateHeaderSwitch(PREF_WHATS_APP_CALLS, false)
                        }
                        TraceUtils.logE(
                            "SettingFragment",
                            "onResume - All children disabled, disabling parent regardless of userEnabled state"
                        )
                    }
                } else {
                    // User hasn't manually set it yet
                    val currentPreference = prefManager.getBooleanFromStore(PREF_WHATS_APP_CALLS, false)
                    val userOverrode = prefManager.getBooleanFromStore(PREF_WHATS_APP_USER_OVERRIDE, false)
                    val childKeys = listOf(
                        PREF_WHATS_APP_SPAM_CALLS,
                        PREF_WHATS_APP_SCAM_CALLS,
                        PREF_WHATS_APP_UNVERIFIED_CALLER,
                        PREF_WHATS_APP_VERIFIED_CALLER
                    )
                    if (!userOverrode && isNotifAccessGranted) {
                        // User hasn't interacted yet, permission granted - enable by default
                        prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, true)
                        childKeys.forEach {
                            prefManager.addBooleanToStore(it, true)
                        }
                        if (::mBinding.isInitialized) {
                            updateWhatsAppSubItemsVisibility(true, true)
                            updateHeaderSwitch(PREF_WHATS_APP_CALLS, true)
                        }
                        TraceUtils.logE(
                            "SettingFragment",
                            "onResume - User hasn't interacted, permission granted, auto-enabling parent and all children"
                        )
                    } else if (userOverrode) {
                        if (childKeys.all { !prefManager.getBooleanFromStore(it, false) }) {
                            // All children are disabled (user action), disable parent and preserve children
                            prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, false)
                            childKeys.forEach {
                                prefManager.addBooleanToStore(it, false)
                            }
                            if (::mBinding.isInitialized) {
                                updateWhatsAppSubItemsVisibility(false, false)
                                updateHeaderSwitch(PREF_WHATS_APP_CALLS, false)
                            }
                            TraceUtils.logE(
                                "SettingFragment",
                                "onResume - All children disabled (user action), preserving disabled state for parent and children"
                            )
                        } else if (!currentPreference) {
                            // Some children are enabled but stored parent pref is false, so enable parent
                            prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, true)
                            if (::mBinding.isInitialized) {
                                updateWhatsAppSubItemsVisibility(true, false)
                                updateHeaderSwitch(PREF_WHATS_APP_CALLS, true)
                            }
                            TraceUtils.logE(
                                "SettingFragment",
                                "onResume - Some children enabled, enabling parent"
                            )
                        } else {
                            if (::mBinding.isInitialized) {
                                updateWhatsAppSubItemsVisibility(true, false)
                            }
                        }
                    } else {
                        // Permission not granted or user hasn't interacted, disable everything
                        prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, false)
                        childKeys.forEach {
                            prefManager.addBooleanToStore(it, false)
                        }
                        if (::mBinding.isInitialized) {
                            updateWhatsAppSubItemsVisibility(false, false)
                            updateHeaderSwitch(PREF_WHATS_APP_CALLS, false)
                        }
                        TraceUtils.logE(
                            "SettingFragment",
                            "onResume - Permission not granted, disabling parent and all children"
                        )
                    }
                }
            }
        }

        // Always call updateWhatsAppSwitchEnabledState to ensure UI is up-to-date
        // This handles disabling switches if permission was revoked externally
        updateWhatsAppSwitchEnabledState()

        // If permission is not granted, don't show sub-items even if user tried to enable
        if (!isNotifAccessGranted) {
            updateWhatsAppSubItemsVisibility(false)
        }
        val context = context
        if (context != null) {
            // During the grace period the settings list and auto-block section are hidden, and the
            // rows are not rebuilt.
            if (AppPreference.getInstance(context)
                    .getBooleanFromStore("ingraceperiod", false)
            ) {
                mBinding.linearGrace.visibility = View.VISIBLE
                mBinding.tvManCho.visibility = View.GONE
                mBinding.tvCallId.visibility = View.GONE
                mBinding.llSetting.visibility = View.GONE
                mBinding.autoBlockLyt.visibility = View.GONE
            } else {
                mBinding.linearGrace.visibility = View.GONE
                mBinding.llSetting.visibility = View.VISIBLE
                loadSettingData()
            }
        }

        // Update blocked numbers count when fragment resumes
        hasUpdatedBlockedCountInCycle = false
        // The flag is reset first, so each resume fetches the block list once. onHiddenChanged
        // then fetches only if this cycle has not done so.
        updateBlockedNumbersCountIfNeeded()
    }

    private fun setupVoIPDetection() {
        if (!::voipDetectionManager.isInitialized) {
            voipDetectionManager = VoIPDetectionManager.getInstance(requireContext())
        }
    }

    /**
     * Used by the dialog's Cancel and close buttons with false. Passing false also records the
     * override and stores USER_ENABLED as false.
     */
    private fun disableEnableWhatsAppCallsAndSubItems(boolean: Boolean) {
        val prefManager = AppPreference.getInstance(requireContext())
        prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, boolean)
        // A true argument changes only the parent and leaves both user flags as they were.
        if (!boolean) {
            // User disabled it
            prefManager.addBooleanToStore(PREF_WHATS_APP_USER_OVERRIDE, true)
            prefManager.addBooleanToStore(PREF_WHATS_APP_USER_ENABLED, false)
        }
        updateWhatsAppSubItemsVisibility(boolean)
        updateHeaderSwitch(PREF_WHATS_APP_CALLS, boolean)
        (getActivity() as CallLogActivity).logEvent(
            "toggle off",
            "WhatsApp Calls", "", "", 0, 0, "settings", ""
        )
    }

    /**
     * Handles the buttons of the notification-access dialog, which receives this fragment as its
     * click listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ok -> {
                // Handle OK button click - user chose to grant notification access
                wentToNotifSettings = true
                // voipDetectionManager is initialized in onViewCreated, before this dialog can be
                // shown.
                voipDetectionManager.requestNotificationAccess()
                // Auto-enable WhatsApp switch when permission is requested via dialog
                val prefManager = AppPreference.getInstance(requireContext())
                // The parent, override and intended state are stored as on before access is
                // actually granted. onResume then reconciles them on return, keeping them if
                // access was granted or clearing the parent if it was not.
                prefManager.addBooleanToStore(PREF_WHATS_APP_CALLS, true)
                prefManager.addBooleanToStore(PREF_WHATS_APP_USER_OVERRIDE, true)
                prefManager.addBooleanToStore(PREF_WHATS_APP_USER_ENABLED, true)
                // Enable all WhatsApp sub-items
                updateWhatsAppSubItemsVisibility(true, true)
                // Update header switch UI
                updateHeaderSwitch(PREF_WHATS_APP_CALLS, true)
            }

            R.id.btn_cancel, R.id.close_button -> {
                // Handle Cancel/Close button click - user denied notification access
                // User can click switch again to see dialog and grant permission
                disableEnableWhatsAppCallsAndSubItems(false)
            }
        }
    }

    /**
     * When the fragment is shown again, the block list is refreshed only if this cycle has not
     * already fetched it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Update blocked numbers count when fragment becomes visible
        if (!hidden) {
            updateBlockedNumbersCountIfNeeded()
        }
    }

    /**
     * This lets at most one fetch run per resume or show cycle.
     */
    private fun updateBlockedNumbersCountIfNeeded() {
        if (!hasUpdatedBlockedCountInCycle) {
            hasUpdatedBlockedCountInCycle = true
            updateBlockedNumbersCount()
        }
    }

    /**
     * Clearing the flag here lets the next resume or show fetch again.
     */
    override fun onPause() {
        super.onPause()
        // Reset flag when fragment goes to background
        hasUpdatedBlockedCountInCycle = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel any pending operations when the view is destroyed
        if (::mBinding.isInitialized) {
            pendingInitRunnable?.let { mBinding.llSetting.removeCallbacks(it) }
            pendingInitRunnable = null
        }
    }

}

/*
 * Shows caller-information windows over other apps through WindowManager for incoming, ended and
 * missed calls, and reacts to taps on them with dialogs, contact saving, feedback posts and
 * analytics events. The three public show methods pass a layout, a view-setup lambda and flags to
 * showOverlayInternal. That method checks prerequisites, moves to the main thread and takes
 * overlayLock, then either clears existing windows and posts a delayed create-and-display step, or
 * adds an offset window beside the others. The display step tries up to three sets of window
 * parameters through tryAddView; a successful add records the view in activeOverlayViews together
 * with overlayViewRef, isOverlayShowing, the type and the creation time. The timeout job,
 * verification, retries, resetOverlayState and the hide paths all read or clear that shared state,
 * and getInstance hands one instance per process to every caller.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.Manifest
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.TransparentDialogActivity
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.model.ReportObject
import com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.viewmodel.ReportViewModel
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference

import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

    /**
     * Instances come only from getInstance because the constructor is private; the init block
     * fetches the window, keyguard and power services right away so that the first show request
     * can pass canShowOverlay.
     */
    class OverlayManager private constructor(context: Context) {
        /**
         * Starts as the application context given to getInstance, and updateContext may later
         * replace it with the localized wrapper from getLocalizedContext; inflation, preference
         * reads and activity starts in this class use this value directly or through a localized
         * copy made from it.
         */
        var context: Context = context

        /**
         * Supplies getSizeByViewport, which resizes the plus icon in the call-ended and
         * missed-call layouts when a popup background is stored.
         */
        val mJavaUtils: JavaUtils = JavaUtils()

        // Thread-safe overlay management
        private val activeOverlayViews = Collections.synchronizedList<View>(ArrayList())
        /**
         * The view added most recently by a successful display. removeSpecificOverlay and
         * forceCloseOverlay compare against it by identity to decide whether the current state
         * must be cleared, and verifyOverlayDisplay uses it to check that its view is still the
         * current one.
         */
        private val overlayViewRef = AtomicReference<View?>(null)
        /**
         * Becomes true only after tryAddView succeeds. The timeout job and the emergency retry
         * read it to decide whether a display still has to happen, and resetOverlayState sets it
         * back to false.
         */
        private val isOverlayShowing = AtomicBoolean(false)
        /**
         * Overlay type string of the current view; it is written with the other success fields and
         * set back to an empty string by resetOverlayState.
         */
        private val overlayTypeRef = AtomicReference("")
        /**
         * Wall-clock time in milliseconds at which the current view was added, or zero when
         * nothing is tracked.
         */
        private val overlayCreationTimeRef = AtomicReference<Long>(0)

        // Services with null safety
        private val windowManagerRef = AtomicReference<WindowManager?>(null)
        /**
         * Read together with powerManagerRef by isDeviceProperlyLocked. A reference is set only
         * when a lookup succeeds, so a later failed lookup keeps the earlier manager.
         */
        private val keyguardManagerRef = AtomicReference<KeyguardManager?>(null)
        /**
         * Provides the interactive, idle and power-save states to the lock detection; when it is
         * null the detection reports the device as not locked.
         */
        private val powerManagerRef = AtomicReference<PowerManager?>(null)

        // Handler and coroutine management
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Main-dispatcher scope that runs the display timeout job; the job is kept in
         * currentTimeoutJob so that success, hides and resets can cancel it.
         */
        private val overlayScope = CoroutineScope(Dispatchers.Main)
        /**
         * Monitor held around the main add and remove sequences: the display attempt, the stacked
         * add, the forced refresh and the hide paths. JVM monitors are reentrant, so a hide called
         * while the main thread already holds it does not block.
         */
        private val overlayLock = Any()

        // Prevent concurrent operations
        private val isReinitializing = AtomicBoolean(false)
        /**
         * One-shot flag read by showCallEndedOverlay. While it is set, existing overlays are kept
         * instead of hidden, and the flag is cleared in the same call.
         */
        private val doNotDismissOnNextShow = AtomicBoolean(false)

        // Delayed overlay creation or display step that has not run yet
        private val pendingDisplayRunnable = AtomicReference<Runnable?>(null)

        // Track call waiting rejection overlays
        companion object {
            // Tag used for every TraceUtils log line in this class.
            const val TAG = "OverlayManager"
            // Base step in milliseconds for the delayed work. It gives 50 ms before creating a
            // replacing overlay, 200 ms before the display attempt when lock-screen optimizations
            // apply, and 150 or 300 ms before a retry.
            const val BASE_OVERLAY_DELAY = 50L
            // Multiplier of the base delay for lock-screen display. createAndShowOverlay applies
            // the same factor of 4 as a literal, giving 200 ms.
            const val LOCK_SCREEN_DELAY_MULTIPLIER = 4
            // After this many milliseconds the timeout job resets the state if no overlay has been
            // marked as showing. The count starts when the display step is scheduled, not when the
            // request arrives.
            const val MAX_OVERLAY_WAIT_TIME = 3000L

            // getInstance returns one OverlayManager per process, held in sharedInstance, so
            // every calling thread shares the same activeOverlayViews, lock and timeout job.
            @Volatile
            private var sharedInstance: OverlayManager? = null
            // Kept in the companion, so one value is shared by the whole process. While it is
            // true, both hideOverlayImmediate overloads return without removing anything;
            // removeAllOverlaysInternal sets it back to false.
            private val isCallWaitingRejectionOverlay = AtomicBoolean(false)

            // Holds the companion monitor for the whole check-and-create, so two threads cannot
            // each build an instance. The first caller's application context seeds the instance,
            // and later callers reach it only through updateContext.
            fun getInstance(context: Context): OverlayManager {
                synchronized(this) {
                    val existingInstance: OverlayManager? = sharedInstance
                    return if (existingInstance == null) {
                        val newInstance = OverlayManager(context.applicationContext)
                        sharedInstance = newInstance
                        newInstance
                    } else {
                        // Passes the new caller's application context; updateContext acts only
                        // when that object differs from the stored one.
                        existingInstance.updateContext(context.applicationContext)
                        existingInstance
                    }
                }
            }

            /**
             * Create a context based on the user's language preference
             */
            fun getLocalizedContext(context: Context): Context {
                // Reads the stored language code, using "en" when none is stored, and builds a
                // context whose configuration uses that locale. Any exception returns the context
                // it was given, so callers still get something to inflate layouts and read strings
                // from.
                return try {
                    val languageCode =
                        AppPreference.getInstance(context)
                            .getFromStore("language", "en")

                    // "en" is used when no language is stored.
                    val locale = Locale(languageCode)

                    // Copies the current configuration so that on API 24 and later the original
                    // resources stay unchanged and only the returned context sees the new locale.
                    val config = Configuration(context.resources.configuration)

                    // From API 24 the locale list is set and createConfigurationContext returns a
                    // new context, so each call yields a fresh wrapper that is a different object
                    // from the context passed in.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        config.setLocales(LocaleList(locale))
                        context.createConfigurationContext(config)
                    } else {
                        // Before API 24 the locale is written into the passed context's own
                        // resources with updateConfiguration. The same context object is returned,
                        // and every user of those resources sees the new language.
                        config.locale = locale
                        context.resources.updateConfiguration(
                            config,
                            context.resources.displayMetrics
                        )
                        context
                    }
                } catch (e: Exception) {
                    TraceUtils.logE(TAG, "Error creating localized context: ${e.message}")
                    context // Fallback to original context
                }
            }
        }

        /**
         * Services are looked up during construction, before getInstance stores the instance for
         * other callers.
         */
        init {
            initializeServices()
        }


        /**
         * Initialize all system services with proper error handling
         */
        private fun initializeServices() {
            // Each service lookup has its own try, so a failure for one does not skip the others.
            // A missing service is reported through logNegativeEvents and leaves its reference as
            // it was; an exception is only logged.
            try {
                (context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
                    windowManagerRef.set(it)
                } ?: run {
                    logNegativeEvents(
                        "SERVICE_UNAVAILABLE",
                        "Windows service not available"
                    )
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }

            try {
                (context.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.let {
                    keyguardManagerRef.set(it)
                } ?: run {
                    logNegativeEvents(
                        "SERVICE_UNAVAILABLE",
                        "keyguard service not available"
                    )
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }

            try {
                (context.applicationContext.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.let {
                    powerManagerRef.set(it)
                } ?: run {
                    logNegativeEvents(
                        "SERVICE_UNAVAILABLE",
                        "Power manager service not available"
                    )
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        private fun updateContext(newContext: Context) {
            // Contexts compare by identity. With a single application context, the value stored at
            // construction equals every later argument, so nothing changes.
            if (this.context != newContext) {
                // Stores the localized wrapper rather than the raw context. On API 24 and later
                // that wrapper is a new object, so later getInstance calls with the plain
                // application context differ from it and repeat this step. The services are
                // fetched again through the handler, so that refresh runs on the main thread after
                // this call returns.
                this.context = getLocalizedContext(newContext)
                // Reinitialize services with new context on main thread
                handler.post { initializeServices() }
            }
        }

        /**
         * Check if we can show overlay
         */
        private fun canShowOverlay(): Pair<Boolean, String> {
            // Requires three conditions: a WindowManager reference exists, the Utils context check
            // passes, and no forced refresh is running.
            val hasWindowManager = windowManagerRef.get() != null
            val hasValidContext = !Utils.isInValidContext(context)
            val notReinitializing = !isReinitializing.get()

            // Example: a WindowManager and a valid context during a refresh give true && true &&
            // false, so the result is false.
            val canShow = hasWindowManager && hasValidContext && notReinitializing

            TraceUtils.logE(TAG, "=== CAN SHOW OVERLAY CHECK ===")
            TraceUtils.logE(TAG, "WindowManager: $hasWindowManager")
            TraceUtils.logE(TAG, "Valid Context: $hasValidContext")
            TraceUtils.logE(TAG, "Not Reinitializing: $notReinitializing")
            TraceUtils.logE(TAG, "Result: $canShow")

            // The second element lists the three flags separated by spaces, for example "true true
            // false"; showOverlayInternal ignores it.
            return Pair(
                canShow,
                "$hasWindowManager ${hasValidContext} ${notReinitializing}"
            )
        }

        /**
         * Device lock detection
         */
        private fun isDeviceProperlyLocked(): Boolean {
            // Returns false when either manager is missing. On an exception it falls back to the
            // keyguard lock state alone.
            return try {
                val keyguardManager = keyguardManagerRef.get()
                val powerManager = powerManagerRef.get()

                if (keyguardManager == null || powerManager == null) {
                    TraceUtils.logE(TAG, "Missing managers for lock detection")
                    return false
                }

                val isKeyguardLocked = keyguardManager.isKeyguardLocked
                val isKeyguardSecure = keyguardManager.isKeyguardSecure
                val isInteractive = powerManager.isInteractive
                // isDeviceIdleMode exists from API 23; older releases count as not idle.
                val isIdleMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    powerManager.isDeviceIdleMode
                } else false
                val isPowerSaveMode = powerManager.isPowerSaveMode

                // The last term is isKeyguardLocked on its own, so the expression is true exactly
                // when the keyguard is locked or the device is idle. Example: an unlocked keyguard
                // with the screen off and no idle mode gives false; a locked keyguard with the
                // screen on gives true.
                val result = (isKeyguardLocked && isKeyguardSecure) ||
                        (isKeyguardLocked && !isInteractive) ||
                        isIdleMode ||
                        (isKeyguardLocked && isPowerSaveMode) ||
                        isKeyguardLocked

                TraceUtils.logE(TAG, "=== LOCK DETECTION ===")
                TraceUtils.logE(TAG, "Keyguard Locked: $isKeyguardLocked")
                TraceUtils.logE(TAG, "Keyguard Secure: $isKeyguardSecure")
                TraceUtils.logE(TAG, "Screen Interactive: $isInteractive")
                TraceUtils.logE(TAG, "Device Idle: $isIdleMode")
                TraceUtils.logE(TAG, "Power Save: $isPowerSaveMode")
                TraceUtils.logE(TAG, "Final Result: $result")

                result
            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error in lock detection: ${e.message}")
                // The fallback reads the keyguard again; a null manager here yields false.
                keyguardManagerRef.get()?.isKeyguardLocked == true
            }
        }

        /**
         * Get optimal window type
         */
        private fun getOptimalWindowType(isDeviceLocked: Boolean): Int {
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY for windows over other apps, so
            // the lock state changes the window type only on older releases.
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                }

                // On API 23 to 25 a locked device gets TYPE_SYSTEM_ERROR and an unlocked one
                // TYPE_PHONE. Below 23 the locked case uses TYPE_SYSTEM_ALERT instead.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    if (isDeviceLocked) {
                        WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
                    } else {
                        WindowManager.LayoutParams.TYPE_PHONE
                    }
                }

                else -> {
                    if (isDeviceLocked) {
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                    } else {
                        WindowManager.LayoutParams.TYPE_PHONE
                    }
                }
            }
        }

        /**
         * Create optimized layout parameters
         */
        private fun createOptimizedLayoutParams(
            isDeviceLocked: Boolean,
            isIncomingCall: Boolean
        ): WindowManager.LayoutParams {
            // Builds window parameters from the lock state and the call kind.
            // attemptOverlayDisplay passes true or false here depending on the strategy, so the
            // flag need not match the device's real lock state.
            val windowType = getOptimalWindowType(isDeviceLocked)

            // FLAG_NOT_FOCUSABLE keeps key input and the back button with the app underneath, so
            // the overlay gets touches but never input focus.
            var flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

            // The lock-screen flags ask the system to show the window over the keyguard, turn the
            // screen on, and keep it on while the window is attached.
            if (isDeviceLocked) {
                flags = flags or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

                // Below API 26 the parameters also ask to dismiss the keyguard and to take the
                // full screen.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    flags = flags or
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                }
            }

            // Hardware acceleration is requested for every set of parameters built here.
            flags = flags or WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED

            TraceUtils.logE(
                TAG,
                "Creating layout params - Type: $windowType, Flags: $flags, Locked: $isDeviceLocked"
            )

            // Incoming-call windows span the full width but are only as tall as their content;
            // call-ended and missed-call windows fill the screen. The translucent format lets
            // transparent parts of the layout show the app underneath.
            val layoutParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                if (isIncomingCall) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT,
                windowType,
                flags,
                PixelFormat.TRANSLUCENT
            )
            // Centred with no offset; createAndShowOverlayWithOffset overrides y afterwards to
            // stack windows.
            layoutParams.gravity = Gravity.CENTER
            layoutParams.x = 0
            layoutParams.y = 0
            return layoutParams
        }

        /**
         * Remove all overlays with proper cleanup
         */
        private fun removeAllOverlaysInternal() {
            // Clears the call-waiting flag and cancels any pending delayed create or display step.
            // It then detaches every tracked view that is still attached, empties the tracking
            // list and resets the current-overlay fields. Each caller in this class runs it under
            // overlayLock on the main thread.
            TraceUtils.logE(TAG, "=== REMOVING ALL OVERLAYS ===")
            TraceUtils.logE(TAG, "Active overlays count: ${activeOverlayViews.size}")

            // Reset call waiting rejection flag when removing overlays
            isCallWaitingRejectionOverlay.set(false)

            // A delayed creation or display that has not run yet is dropped as well
            pendingDisplayRunnable.getAndSet(null)?.let { handler.removeCallbacks(it) }

            // Without a WindowManager the views cannot be detached, so only the bookkeeping is
            // cleared before returning.
            val windowManager = windowManagerRef.get() ?: run {
                TraceUtils.logE(TAG, "WindowManager is null, clearing overlay list")
                activeOverlayViews.clear()
                resetOverlayState()
                return
            }

            // Iterates over a snapshot, so the clear afterwards does not interfere with the loop
            // and each view is tried once.
            val viewsToRemove = activeOverlayViews.toList()

            viewsToRemove.forEach { viewToRemove ->
                try {
                    // removeView throws IllegalArgumentException for a view that is not attached
                    // to this manager, so detached views are skipped. Any exception is logged and
                    // the loop moves on to the next view.
                    if (viewToRemove.isAttachedToWindow) {
                        windowManager.removeView(viewToRemove)
                        TraceUtils.logE(TAG, "✓ Removed overlay view: ${viewToRemove.hashCode()}")
                    }
                } catch (e: IllegalArgumentException) {
                    TraceUtils.logE(TAG, "View not attached: ${e.message}")
                } catch (e: Exception) {
                    TraceUtils.logE(TAG, "Error removing overlay: ${e.message}")
                }
            }

            // The list is emptied even for views whose removal failed, so they stop being tracked.
            activeOverlayViews.clear()
            resetOverlayState()
            TraceUtils.logE(TAG, "✓ All overlays removed")
        }

        /**
         * Core overlay display method
         */
        private fun showOverlayInternal(
            layoutResId: Int,
            isIncomingCall: Boolean,
            overlayType: String,
            setupView: (View) -> Unit,
            autoHideDelay: Long = 0L,
            useHighPriorityForLockScreen: Boolean = false,
            preserveExistingOverlay: Boolean = false // Controls whether existing overlays are removed
        ) {
            // Entry point for the three public show methods and for the retry path. It cancels the
            // previous timeout, checks prerequisites on the calling thread and reposts itself to
            // the main thread when needed. Under overlayLock it then either replaces existing
            // windows or stacks a new one.
            TraceUtils.logE(TAG, "=== SHOW OVERLAY INTERNAL START ===")
            TraceUtils.logE(
                TAG,
                "Type: $overlayType, HighPriority: $useHighPriorityForLockScreen, PreserveExisting: $preserveExistingOverlay"
            )

            // Cancelled first, so a timeout started for an earlier request cannot reset the state
            // of this one.
            currentTimeoutJob?.cancel()

            // Check if we can show overlay
            val (canShow, _) = canShowOverlay()
            // A failed check reports OVERLAY_NOT_SHOWN and returns without scheduling any retry.
            if (!canShow) {
                TraceUtils.logE(TAG, "✗ Cannot show overlay - prerequisites not met")
                logNegativeEvents(
                    state = "OVERLAY_NOT_SHOWN",
                    aAPIErrorMsg = "Overlay required pre requisites not fulfilled: ${canShow} "
                )
                return
            }

            // Ensure we're on main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // The repost runs the prerequisite check again on the main thread, so a change in
                // the meantime is seen; the setup lambda is carried along unchanged.
                handler.post {
                    showOverlayInternal(
                        layoutResId,
                        isIncomingCall,
                        overlayType,
                        setupView,
                        autoHideDelay,
                        useHighPriorityForLockScreen,
                        preserveExistingOverlay
                    )
                }
                return
            }

            // Held while existing windows are removed and the creation is scheduled, or while the
            // stacked window is added.
            synchronized(overlayLock) {
                try {
                    // Don't remove existing overlays if preserving
                    if (!preserveExistingOverlay) {
                        // Clears every window and any pending step before the new one is
                        // scheduled, so older overlays are gone before this one is created.
                        removeAllOverlaysInternal()

                        // Creation runs 50 ms later on the main thread outside overlayLock; only
                        // its own display step takes the lock again.
                        val createRunnable = Runnable {
                            createAndShowOverlay(
                                layoutResId, overlayType, setupView, autoHideDelay,
                                isIncomingCall, useHighPriorityForLockScreen
                            )
                        }
                        // Stored so that a hide or a newer show arriving within those 50 ms
                        // cancels it through removeAllOverlaysInternal.
                        pendingDisplayRunnable.set(createRunnable)
                        handler.postDelayed(createRunnable, BASE_OVERLAY_DELAY)
                    } else {
                        // For call ended overlay that needs to stack, create stacked display
                        createAndShowOverlayWithOffset(
                            layoutResId, isIncomingCall, overlayType, setupView, autoHideDelay
                        )
                    }

                } catch (e: Exception) {
                    // Only exceptions thrown while removing windows or scheduling reach this
                    // catch. The delayed creation and the stacked add catch their own exceptions.
                    TraceUtils.logException(e)
                    logNegativeEvents(
                        state = "OVERLAY_NOT_SHOWN",
                        aAPIErrorMsg = "Exception Internal : ${e.message}"
                    )
                    resetOverlayState()

                    // Types containing "incoming_call" (both incoming variants) or "call_ended"
                    // get a delayed retry; "missed_call_overlay" and
                    // "call_waiting_rejection_overlay" do not.
                    if (overlayType.contains("incoming_call") || overlayType.contains("call_ended")) {
                        scheduleRetryOverlay(
                            layoutResId,
                            isIncomingCall,
                            overlayType,
                            setupView,
                            useHighPriorityForLockScreen
                        )
                    }
                }
            }
        }

        /**
         * Create and show overlay with stacking offset
         */
        private fun createAndShowOverlayWithOffset(
            layoutResId: Int,
            isIncomingCall: Boolean,
            overlayType: String,
            setupView: (View) -> Unit,
            autoHideDelay: Long
        ) {
            // Adds one more window without touching existing ones, in a single attempt with the
            // standard parameters for the measured lock state. On failure nothing is tracked and
            // no retry is scheduled.
            try {
                val isDeviceLocked = isDeviceProperlyLocked()
                val localizedContext = getLocalizedContext(context)

                // Inflated without a parent, so the root's own layout parameters are dropped and
                // the window parameters below decide its size.
                val overlayView = LayoutInflater.from(localizedContext).inflate(layoutResId, null)
                setupView(overlayView)

                val params = createOptimizedLayoutParams(isDeviceLocked, isIncomingCall)
                // Apply offset for stacking
                val offsetY = activeOverlayViews.size * 150 // Offset each overlay by 150 pixels
                // Example: with two windows already tracked, y becomes 300. Because gravity is
                // CENTER, the offset is measured downward from the centred position.
                params.y = offsetY

                val windowManager = windowManagerRef.get()
                if (windowManager != null) {
                    val success = tryAddView(windowManager, overlayView, params, "stacked-overlay")
                    if (success) {
                        // Track this overlay without hiding previous ones
                        activeOverlayViews.add(overlayView)
                        // The stacked window becomes the current overlay, so later state checks
                        // and resets refer to it rather than to the earlier windows.
                        overlayViewRef.set(overlayView)
                        isOverlayShowing.set(true)
                        overlayTypeRef.set(overlayType)
                        overlayCreationTimeRef.set(System.currentTimeMillis())

                        TraceUtils.logE(
                            TAG,
                            "✓ Added stacked overlay. Total active: ${activeOverlayViews.size}"
                        )

                        // The automatic hide removes every tracked window, not just this one.
                        if (autoHideDelay > 0) {
                            handler.postDelayed({
                                hideOverlayImmediate()
                            }, autoHideDelay)
                        }
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
                logNegativeEvents(
                    "EXCEPTION_IN_OFF_SET", "Exception : ${e.message}"
                )
            }
        }

        /**
         * Create and show overlay with strategy and timeout handling
         */
        private fun createAndShowOverlay(
            layoutResId: Int,
            overlayType: String,
            setupView: (View) -> Unit,
            autoHideDelay: Long,
            isIncomingCall: Boolean,
            useHighPriorityForLockScreen: Boolean
        ) {
            // Runs from the posted creation step. It measures the lock state, inflates the layout
            // with a localized context, runs the caller's setup lambda and hands the view to
            // showOverlayWithStrategy. Any exception, including one from the setup lambda, resets
            // state and ends the attempt without a retry.
            try {
                // Example: high priority requested with the keyguard locked enables the
                // optimizations and gives a 200 ms delay; if either condition is false, the delay
                // is 50 ms.
                val isDeviceLocked = isDeviceProperlyLocked()
                val shouldUseLockScreenOptimizations =
                    useHighPriorityForLockScreen && isDeviceLocked

                TraceUtils.logE(
                    TAG,
                    "Device locked: $isDeviceLocked, Using optimizations: $shouldUseLockScreenOptimizations"
                )

                // Create localized context and view
                val localizedContext = getLocalizedContext(context)
                // setupView runs before the view is attached, so it can only configure child views
                // and register handlers.
                val overlayView = LayoutInflater.from(localizedContext).inflate(layoutResId, null)
                setupView(overlayView)

                // Show with optimized strategy
                showOverlayWithStrategy(
                    overlayView, overlayType, isDeviceLocked, isIncomingCall,
                    shouldUseLockScreenOptimizations,
                    if (shouldUseLockScreenOptimizations) BASE_OVERLAY_DELAY * 4 else BASE_OVERLAY_DELAY,
                    autoHideDelay
                )

            } catch (e: Exception) {
                TraceUtils.logException(e)
                resetOverlayState()
            }
        }

        /**
         * Show overlay with fallback strategies and priority settings
         */
        private fun showOverlayWithStrategy(
            overlayView: View,
            overlayType: String,
            isDeviceLocked: Boolean,
            isIncomingCall: Boolean,
            shouldUseLockScreenOptimizations: Boolean,
            baseDelay: Long,
            autoHideDelay: Long
        ) {
            // The timeout starts before the display step is posted, so it covers both the delay
            // and the attempt. If nothing is marked as showing after 3000 ms, it clears the state;
            // a successful attempt cancels it.
            currentTimeoutJob = overlayScope.launch {
                delay(MAX_OVERLAY_WAIT_TIME)
                if (!isOverlayShowing.get()) {
                    TraceUtils.logE(TAG, "⏰ Overlay display timeout reached")
                    withContext(Dispatchers.Main) {
                        TraceUtils.logE(TAG, "🔓 Overlay timeout handling")

                        // Checked again because a display may have succeeded between the first
                        // check and this point.
                        if (!isOverlayShowing.get()) {
                            resetOverlayState()
                        }
                    }
                }
            }

            // The display step takes overlayLock itself because it runs later, after
            // showOverlayInternal has released the lock.
            val displayRunnable = Runnable {
                synchronized(overlayLock) {
                    attemptOverlayDisplay(
                        overlayView, overlayType, isIncomingCall,
                        shouldUseLockScreenOptimizations, autoHideDelay
                    )
                }
            }
            // Replaces the reference to the creation step, which has already run; a hide before
            // this delay ends cancels the display step instead.
            pendingDisplayRunnable.set(displayRunnable)
            handler.postDelayed(displayRunnable, baseDelay)
        }

        /**
         * Attempt to display overlay with all fallback strategies
         */
        private fun attemptOverlayDisplay(
            overlayView: View,
            overlayType: String,
            isIncomingCall: Boolean,
            shouldUseLockScreenOptimizations: Boolean,
            autoHideDelay: Long
        ) {
            // Tries the lock-screen parameters when optimizations apply, then the standard ones,
            // then on API 26 and later a full-screen application overlay. It stops at the first
            // addView that succeeds, and tryAddView has already reported each failed attempt.
            val windowManager = windowManagerRef.get()
            // Returning here neither resets state nor retries, so the pending timeout job is what
            // clears the state later.
            if (windowManager == null) {
                TraceUtils.logE(TAG, "✗ WindowManager is null, cannot display overlay")
                return
            }

            var success = false

            // Strategy 1: Optimized settings
            if (shouldUseLockScreenOptimizations) {
                // Forces the locked flags based on the lock state measured earlier, so a device
                // unlocked in the meantime still gets them.
                val params = createOptimizedLayoutParams(true, isIncomingCall)
                success = tryAddView(
                    windowManager,
                    overlayView,
                    params,
                    "lock-screen-optimized"
                )
                if (success) TraceUtils.logE(TAG, "✓ Lock screen optimized overlay successful")
            }

            // Strategy 2: Standard approach
            if (!success) {
                // Parameters as for an unlocked device; this is the first attempt when
                // optimizations do not apply.
                val params = createOptimizedLayoutParams(false, isIncomingCall)
                success = tryAddView(
                    windowManager,
                    overlayView,
                    params,
                    "standard"
                )
                if (success) TraceUtils.logE(TAG, "✓ Standard overlay successful")
            }

            // Strategy 3: Fallback approach
            if (!success && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later this differs from the standard parameters only by leaving
                // out hardware acceleration and by filling the full height even for incoming
                // calls.
                val fallbackFlags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                val params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    fallbackFlags,
                    PixelFormat.TRANSLUCENT
                )
                params.gravity = Gravity.CENTER
                params.x = 0
                params.y = 0

                success =
                    tryAddView(windowManager, overlayView, params, "fallback-application-overlay")
                if (success) TraceUtils.logE(TAG, "✓ Fallback application overlay successful")
            }

            // Success handling
            if (success) {
                // The view and the current-overlay fields are recorded only after the window
                // manager has accepted the view.
                activeOverlayViews.add(overlayView)
                overlayViewRef.set(overlayView)
                isOverlayShowing.set(true)
                overlayTypeRef.set(overlayType)
                overlayCreationTimeRef.set(System.currentTimeMillis())

                // Stores a shown flag for each incoming-call kind; no other type writes one.
                if (overlayType == "incoming_call_overlay") {
                    AppPreference.getInstance(context)
                        .addBooleanToStore(
                            "network_cdr_pre_call_overlay_displayed",
                            true
                        )
                } else if (overlayType == "incoming_call_overlay_voip") {
                    AppPreference.getInstance(context)
                        .addBooleanToStore(
                            "voip_whatsapp_cdr_pre_call_overlay_displayed",
                            true
                        )
                }

                TraceUtils.logE(
                    TAG,
                    "✓ Added overlay to tracking list. Total active: ${activeOverlayViews.size}"
                )
                // Success stops the timeout job, so it cannot reset the fields just set.
                currentTimeoutJob?.cancel()

                if (autoHideDelay > 0) {
                    handler.postDelayed({
                        hideOverlayImmediate()
                    }, autoHideDelay)
                }

                // With lock-screen optimizations, attachment is checked again after 500 ms.
                if (shouldUseLockScreenOptimizations) {
                    handler.postDelayed({
                        verifyOverlayDisplay(overlayView)
                    }, 500)
                }

                TraceUtils.logE(TAG, "✅ Overlay display completed successfully: $overlayType")
            } else {
                TraceUtils.logE(TAG, "✗ All overlay display strategies failed for: $overlayType")
                // Clears state at once instead of waiting for the timeout job. Only incoming-call
                // types schedule the emergency retry, which reuses the same inflated view.
                resetOverlayState()

                if (overlayType.contains("incoming_call")) {
                    scheduleEmergencyRetry(overlayView, overlayType, isIncomingCall)
                }
            }
        }

        /**
         * addView operation that logs and reports every failure
         */
        private fun tryAddView(
            windowManager: WindowManager,
            view: View,
            params: WindowManager.LayoutParams,
            strategyName: String
        ): Boolean {
            // Wraps addView so that a failure returns false and the caller can try the next
            // strategy. Each exception type is logged and sent as EXCEPTION_IN_OVERLAY_DISPLAY
            // with its own message prefix. Any other exception, such as the one thrown when the
            // view has already been added, falls into the last catch.
            return try {
                windowManager.addView(view, params)
                TraceUtils.logE(TAG, "✓ Successfully added view with strategy: $strategyName")
                true
            } catch (e: android.view.WindowManager.BadTokenException) {
                TraceUtils.logException(e)
                logNegativeEvents(
                    "EXCEPTION_IN_OVERLAY_DISPLAY",
                    "BadTokenException Exception tryAddView: ${e.message}"
                )
                false
            } catch (e: android.view.WindowManager.InvalidDisplayException) {
                TraceUtils.logException(e)
                logNegativeEvents(
                    "EXCEPTION_IN_OVERLAY_DISPLAY",
                    "InvalidDisplayException Exception tryAddView: ${e.message}"
                )
                false
            } catch (e: SecurityException) {
                TraceUtils.logException(e)
                logNegativeEvents(
                    "EXCEPTION_IN_OVERLAY_DISPLAY",
                    "SecurityException Exception tryAddView: ${e.message}"
                )
                false
            } catch (e: Exception) {
                TraceUtils.logException(e)
                logNegativeEvents(
                    "EXCEPTION_IN_OVERLAY_DISPLAY",
                    "Exception tryAddView: ${e.message}"
                )
                false
            }
        }

        /**
         * Verify overlay display
         */
        private fun verifyOverlayDisplay(overlayView: View) {
            // Runs 500 ms after a lock-screen display. A detached view gets a second check 300 ms
            // later, and state is reset only if that view is still current and still detached;
            // nothing is added again here.
            try {
                if (!overlayView.isAttachedToWindow) {
                    TraceUtils.logE(
                        TAG,
                        "⚠️ Overlay not properly attached, attempting recovery"
                    )
                    handler.postDelayed({
                        if (overlayViewRef.get() === overlayView && !overlayView.isAttachedToWindow) {
                            TraceUtils.logE(
                                TAG,
                                "🔄 Attempting overlay recovery"
                            )
                            resetOverlayState()
                        }
                    }, 300)
                } else {
                    TraceUtils.logE(TAG, "✅ Overlay verified successfully")
                }
            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error verifying overlay: ${e.message}")
            }
        }

        /**
         * Emergency retry for critical overlays
         */
        private fun scheduleEmergencyRetry(
            overlayView: View,
            overlayType: String,
            isIncomingCall: Boolean
        ) {
            TraceUtils.logE(
                TAG,
                "🚨 Scheduling emergency retry for: $overlayType"
            )

            // Waits 1000 ms and looks up the system services again. After another 500 ms, that is
            // 1500 ms after scheduling, it adds the same inflated view once with standard
            // parameters if nothing is showing by then.
            handler.postDelayed({
                try {
                    // The try covers the service lookup and the scheduling; the nested step runs
                    // later outside it, where tryAddView handles its own failures.
                    initializeServices()

                    handler.postDelayed({
                        // If a display has succeeded some other way in the meantime, this attempt
                        // does nothing.
                        if (!isOverlayShowing.get()) {
                            TraceUtils.logE(
                                TAG,
                                "🔄 Emergency retry attempt"
                            )
                            windowManagerRef.get()?.let { windowManager ->
                                val params =
                                    createOptimizedLayoutParams(false, isIncomingCall)
                                if (tryAddView(
                                    windowManager,
                                    overlayView,
                                    params,
                                    "emergency-retry"
                                )) {
                                    // Success records the same fields as attemptOverlayDisplay but
                                    // schedules no verification and no auto-hide.
                                    activeOverlayViews.add(overlayView)
                                    overlayViewRef.set(overlayView)
                                    isOverlayShowing.set(true)
                                    overlayTypeRef.set(overlayType)
                                    overlayCreationTimeRef.set(System.currentTimeMillis())
                                }
                            }
                        }
                    }, 500)

                } catch (e: Exception) {
                    TraceUtils.logE(
                        TAG,
                        "Emergency retry failed: ${e.message}"
                    )
                }
            }, 1000)
        }

        /**
         * Schedule retry for failed overlays with priority consideration
         */
        private fun scheduleRetryOverlay(
            layoutResId: Int,
            isIncomingCall: Boolean,
            overlayType: String,
            setupView: (View) -> Unit,
            useHighPriority: Boolean
        ) {
            // 300 ms for high-priority requests and 150 ms otherwise.
            val retryDelay =
                if (useHighPriority) BASE_OVERLAY_DELAY * 6 else BASE_OVERLAY_DELAY * 3

            handler.postDelayed({
                try {
                    TraceUtils.logE(TAG, "🔄 Retrying overlay display: $overlayType")
                    // High-priority retries look up the system services again before trying.
                    if (useHighPriority) {
                        initializeServices()
                    }
                    // Re-enters the full path with no auto-hide and in replacing mode, so existing
                    // windows are removed again and the prerequisite checks run anew.
                    showOverlayInternal(
                        layoutResId, isIncomingCall, overlayType, setupView,
                        0, useHighPriority,
                        preserveExistingOverlay = false
                    )
                } catch (e: Exception) {
                    TraceUtils.logE(
                        TAG,
                        "Retry failed for $overlayType: ${e.message}"
                    )
                }
            }, retryDelay)
        }

        /**
         * Reset overlay state
         */
        fun resetOverlayState() {
            // Clears only the current-overlay fields and the timeout job. Windows stay attached
            // and activeOverlayViews keeps its entries, so callers that remove windows do it
            // before calling this.
            overlayViewRef.set(null)
            isOverlayShowing.set(false)
            overlayTypeRef.set("")
            overlayCreationTimeRef.set(0L)
            currentTimeoutJob?.cancel()
            currentTimeoutJob = null
            TraceUtils.logE(TAG, "✓ Overlay state reset")
        }

        /**
         * Set by showOverlayWithStrategy; cancelled by new show requests, by hides, by a
         * successful display and by resets.
         */
        private var currentTimeoutJob: Job? = null

        /**
         * Force refresh overlay manager
         */
         fun forceRefreshOverlay(reinit: Boolean) {
            // Only a false argument performs the refresh; with true the lock is taken and released
            // and the flag is cleared with no other effect. The body runs under overlayLock, and
            // isReinitializing is cleared in finally even when the refresh fails.
            TraceUtils.logE(TAG, "=== FORCE REFRESH OVERLAY ===")
            synchronized(overlayLock) {
                try {
                    if (!reinit) {
                        try {
                            isReinitializing.set(true)
                            currentTimeoutJob?.cancel()
                            // Called while overlayLock is held. On the main thread the reentrant
                            // lock lets the removal run now; from another thread the hide is
                            // posted and runs after this method has finished.
                            hideOverlayImmediate()
                            initializeServices()
                            TraceUtils.logE(TAG, "✓ Overlay manager force refreshed")

                        } catch (e: Exception) {
                            TraceUtils.logE(
                                TAG,
                                "Error force refreshing overlay: ${e.message}"
                            )
                        }
                    }
                } finally {
                    isReinitializing.set(false)
                }
            }
        }

        /**
         * Public API methods
         */

        fun hideOverlayImmediate() {
            TraceUtils.logE(TAG, "hideOverlayImmediate called")
            // While the call-waiting rejection flag is set, this call does nothing at all, not
            // even cancel the timeout.
            if (isCallWaitingRejectionOverlay.get()) {
                TraceUtils.logE(TAG, "Skipping hide for call waiting rejection overlay")
                return
            }

            // Cancelled before the thread switch, so the timeout stops even when the removal
            // itself is posted.
            currentTimeoutJob?.cancel()

            // Off the main thread the call is reposted, and the flag check is repeated when it
            // runs.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post { hideOverlayImmediate() }
                return
            }

            synchronized(overlayLock) {
                removeAllOverlaysInternal()
            }
        }

        /**
         * Force cleanup all overlays
         */
        private fun forceCleanupAllOverlays() {
            // Posts even when already on the main thread, so the removal happens after the current
            // message finishes. It skips the call-waiting check made by hideOverlayImmediate.
            TraceUtils.logE(TAG, "=== FORCE CLEANUP ALL OVERLAYS ===")
            handler.post {
                synchronized(overlayLock) {
                    removeAllOverlaysInternal()
                }
            }
        }

        /**
         * Get active overlay count
         */
        fun getActiveOverlayCount(): Int {
            // Counts the tracked views without checking whether each is still attached.
            return activeOverlayViews.size
        }

        /**
         * Show incoming call overlay with priority settings
         */
        fun showIncomingCallOverlay(
            phoneNumber: String?,
            labelId: Int,
            place: String,
            country: String,
            verifiedIcon: String,
            callerName: String,
            isVoipCall: Boolean = false,
            isVoipCallType: String = ""
        ) {
            // Replaces any overlay with the incoming-call banner. The setup lambda runs later
            // inside createAndShowOverlay, so the catch blocks here see only failures raised
            // before that work is posted.
            TraceUtils.logE(TAG, "=== SHOWING INCOMING CALL OVERLAY ===")
            TraceUtils.logE(
                TAG,
                "Phone: $phoneNumber, LabelId: $labelId"
            )

            try {
                // Always hide previous overlays for incoming calls
                hideOverlayImmediate()

                // VoIP calls use their own type, so attemptOverlayDisplay stores a separate shown
                // flag for them.
                val type =
                    if (isVoipCall) "incoming_call_overlay_voip" else "incoming_call_overlay"

                // A null phoneNumber fails the non-null assertion inside the setup lambda;
                // createAndShowOverlay catches that and resets, so no banner appears in that case.
                showOverlayInternal(
                    layoutResId = R.layout.overlay_incoming_call,
                    isIncomingCall = true,
                    overlayType = type,
                    setupView = { view ->
                        configUIIncomingCall(
                            view, phoneNumber!!, labelId, verifiedIcon, callerName
                        )
                        // Tapping the pre-call overlay opens the detail dialog
                        view.findViewById<AppCompatImageView>(R.id.preCallOverlay)
                            ?.let { preCallOverlay ->
                                InstrumentationCallbacks.setOnClickListenerCalled(preCallOverlay) {
                                    // Hides every overlay before starting the dialog activity. The
                                    // extras carry the call details, with an empty end time
                                    // because the call is still incoming.
                                    hideOverlayImmediate()
                                    val intent = Intent()
                                    intent.setClassName(
                                        context.packageName,
                                        "com.selvifen.antispamlib.callmonitor.TransparentDialogActivity"
                                    )
                                    intent.putExtra(Constants.KEY_PHONE_NUMBER, phoneNumber);
                                    intent.putExtra(Constants.KEY_PLACE, place);
                                    intent.putExtra(Constants.KEY_COUNTRY, country);
                                    intent.putExtra(Constants.KEY_CALL_END_TIME, "");
                                    intent.putExtra(Constants.KEY_VIA_NOTIFICATION_DIALOGUE, true);
                                    intent.putExtra(Constants.KEY_CALL_TYPE, labelId);
                                    intent.putExtra(Constants.KEY_IS_VOIP, isVoipCall);
                                    intent.putExtra(Constants.KEY_CALL_VOIP_TIME, isVoipCallType);
                                    intent.putExtra(Constants.KEY_VERIFIED_ICON, verifiedIcon);
                                    intent.putExtra(Constants.KEY_CALLER_NAME, callerName);
                                    // NEW_TASK is required because the start comes from a
                                    // non-activity context; SINGLE_TOP reuses an instance that is
                                    // already at the top.
                                    val flags = intent.getFlags() or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    intent.setFlags(flags)
                                    context.startActivity(intent)
                                }
                            }
                    },
                    autoHideDelay = 0,
                    useHighPriorityForLockScreen = true,
                    preserveExistingOverlay = false
                )
                // Logged right after the request is queued, before the window is actually shown.
                logEvent(
                    context,
                    "screenview",
                    "pre call",
                    phoneNumber ?: "",
                    labelId
                )

            } catch (e: android.view.WindowManager.BadTokenException) {
                logNegativeEvents(
                    "EXCEPTION_IN_OVERLAY_DISPLAY", "Incoming BadTokenException " +
                            "Exception : ${e.message}"
                )
            } catch (e: android.view.WindowManager.InvalidDisplayException) {
                logNegativeEvents(
                    "EXCEPTION_IN_OVERLAY_DISPLAY",
                    "Incoming InvalidDisplayException Exception : ${e.message}"
                )
            } catch (e: Exception) {
                logNegativeEvents(
                    "EXCEPTION_IN_OVERLAY_DISPLAY",
                    "Incoming Exception : ${e.message}"
                )
            }
        }

        /**
         * Show call ended overlay with priority settings and call waiting support
         */
        fun showCallEndedOverlay(
            endedTime: String, durationSeconds: Int, msisdn: String, isCallRejected: Boolean,
            labelId: Int, place: String, country: String, verifiedIcon: String, callerName: String,
            preserveExistingOverlay: Boolean = false,
            isCallWaitingRejection: Boolean = false,
            doNotDismissOnNextShow: Boolean = false
        ) {
            // Shows the post-call summary either as a replacement for existing overlays or stacked
            // below them. Invalid labels are refused after any hide has already happened.
            TraceUtils.logE(
                TAG,
                "=== SHOWING CALL ENDED OVERLAY ==="
            )
            TraceUtils.logE(
                TAG,
                "MSISDN: $msisdn, LabelId: $labelId, Rejected: $isCallRejected"
            )
            TraceUtils.logE(
                TAG,
                "PreserveExisting: $preserveExistingOverlay, IsCallWaitingRejection: $isCallWaitingRejection"
            )
            TraceUtils.logE(TAG, "DoNotDismissOnNextShow: $doNotDismissOnNextShow")

            // Handle the doNotDismissOnNextShow flag
            if (doNotDismissOnNextShow) {
                // Only sets the flag; the check just below clears it again in this same call,
                // after it has kept existing overlays for this call.
                this.doNotDismissOnNextShow.set(true)
                TraceUtils.logE(TAG, "Set doNotDismissOnNextShow flag to true")
            }

            // Only hide previous overlays if not preserving and not flagged to keep them
            val keepExisting = preserveExistingOverlay || this.doNotDismissOnNextShow.get()
            // Example: preserve false with no flag hides every overlay first. Either preserve or
            // the flag keeps them, and a set flag is cleared here in both cases.
            if (!keepExisting) {
                hideOverlayImmediate()
            } else if (this.doNotDismissOnNextShow.get()) {
                // Reset the flag after using it
                this.doNotDismissOnNextShow.set(false)
                TraceUtils.logE(TAG, "Reset doNotDismissOnNextShow flag to false")
            }

            // Checked after the hide, so a label below 1 leaves the screen with no overlay and
            // reports OVERLAY_NOT_SHOWN.
            if (labelId < 1) {
                TraceUtils.logE(TAG, "Invalid label ID, not showing overlay")
                logNegativeEvents(
                    state = "OVERLAY_NOT_SHOWN",
                    aAPIErrorMsg = "LABEL ID NOT SUPPORTED POST: ${labelId}"
                )
                return
            }


            // Call-waiting rejections get their own type, which the exception retry in
            // showOverlayInternal does not match.
            val overlayType = if (isCallWaitingRejection) {
                "call_waiting_rejection_overlay"
            } else {
                "call_ended_overlay"
            }

            // keepExisting true sends the request down the stacked path, placing the window 150 px
            // lower for each window already tracked.
            showOverlayInternal(
                layoutResId = R.layout.overlay_call_ended,
                isIncomingCall = false,
                overlayType = overlayType,
                setupView = { view ->
                    val locationView = view.findViewById<TextView>(R.id.location_text)!!
                    val topOverlay = view.findViewById<View>(R.id.topoverlay)

                    val image =
                        topOverlay?.findViewById<AppCompatImageView>(R.id.plus_icon)
                    val companyLogoPopUp =
                        AppPreference.getInstance(context).getFromStore("popupbg")

                    if (!companyLogoPopUp.isNullOrEmpty() && companyLogoPopUp.isNotEmpty()) {
                        // The icon is resized only when a popup background value is stored and the
                        // icon view exists.
                        if (image != null) {
                            val width = mJavaUtils.getSizeByViewport(Integer.parseInt("151"), context)
                            val height = mJavaUtils.getSizeByViewport(40, context)
                            val layoutParams = image.layoutParams
                            layoutParams.width = width
                            layoutParams.height = height
                            image.layoutParams = layoutParams
                        }

                        // Loads the stored value into the icon; image is null here when the
                        // topoverlay or plus_icon view is missing.
                        ImageUtils().loadImage(
                            context, image,
                            AppPreference.getInstance(context).getFromStore("popupbg"),
                            -1
                        )
                    }

                    if (place.isNotEmpty() || country.isNotEmpty()) {
                        // The location row appears only when place or country is non-empty, and
                        // getPlaceCountry joins them.
                        locationView.visibility = View.VISIBLE
                        locationView.text = getPlaceCountry(place, country)
                    }
                    configUIForCallEnd(
                        view, isCallRejected, endedTime, msisdn,
                        durationSeconds, verifiedIcon, callerName, labelId, preserveExistingOverlay
                    )
                    logEvent(
                        context,
                        "screenview",
                        "post call",
                        msisdn,
                        labelId
                    )

                },
                autoHideDelay = 0,
                useHighPriorityForLockScreen = false,
                preserveExistingOverlay = keepExisting
            )

        }

        /**
         * Replaces existing overlays through showOverlayInternal. Unlike the call-ended path it
         * does not call hideOverlayImmediate first, so a rejected category leaves the current
         * overlays in place.
         */
        fun showMissedCallOverlay(phoneNumberEntity: PhoneNumberEntity, missedTime: String) {
            val place: String = phoneNumberEntity.place
            val country: String = phoneNumberEntity.country
            TraceUtils.logE(TAG, "=== SHOWING MISSED CALL OVERLAY ===")
            TraceUtils.logE(
                TAG,
                "Active overlays before: ${getActiveOverlayCount()}"
            )


            // A category below 1 is rejected before anything is removed.
            if (phoneNumberEntity.category < 1) {
                TraceUtils.logE(TAG, "Invalid label ID, not showing overlay")
                logNegativeEvents(
                    state = "OVERLAY_NOT_SHOWN",
                    aAPIErrorMsg = "LABEL ID NOT SUPPORTED POST: ${phoneNumberEntity.category}"
                )
                return
            }

            showOverlayInternal(
                layoutResId = R.layout.missed_call_overlay,
                isIncomingCall = false,
                overlayType = "missed_call_overlay",
                setupView = { view ->
                    val locationView = view.findViewById<TextView>(R.id.location_text)!!
                    val topOverlay = view.findViewById<View>(R.id.topoverlay)

                    val image =
                        topOverlay?.findViewById<AppCompatImageView>(R.id.plus_icon)
                    val companyLogoPopUp =
                        AppPreference.getInstance(context).getFromStore("popupbg")

                    if (!companyLogoPopUp.isNullOrEmpty() && companyLogoPopUp.isNotEmpty()) {
                        // Uses the same sizing as the call-ended overlay, applied only when a
                        // popup background is stored.
                        if (image != null) {
                            val width = mJavaUtils.getSizeByViewport(Integer.parseInt("151"), context)
                            val height = mJavaUtils.getSizeByViewport(40, context)
                            val layoutParams = image.layoutParams
                            layoutParams.width = width
                            layoutParams.height = height
                            image.layoutParams = layoutParams
                        }
                        ImageUtils().loadImage(
                            context, image,
                            AppPreference.getInstance(context).getFromStore("popupbg"),
                            -1
                        )
                    }

                    if (phoneNumberEntity.place.isNotEmpty() || phoneNumberEntity.country.isNotEmpty()) {
                        // Tests the entity fields directly, while the text comes from the place
                        // and country values read at the top of the method.
                        locationView.visibility = View.VISIBLE
                        locationView.text = getPlaceCountry(place, country)
                    }
                    configUIMissedCall(
                        view, phoneNumberEntity.phoneNumber, missedTime,
                        phoneNumberEntity.category, phoneNumberEntity.profileUrl, phoneNumberEntity.profileName
                    )
                    logEvent(
                        context,
                        "screenview",
                        "post call",
                        phoneNumberEntity.phoneNumber.toString(),
                        phoneNumberEntity.category
                    )

                },
                autoHideDelay = 0,
                useHighPriorityForLockScreen = false,
                preserveExistingOverlay = false
            )

        }


        /**
         * Hides every overlay, then starts the block dialog with the number, category and an
         * origin flag as extras; a failed start is only logged.
         */
        private fun showBlockDialogue(msisdn: String, cType: Int) {
            hideOverlayImmediate()
            try {
                // Start TransparentDialogActivity directly
                val intent = Intent()
                intent.setClassName(
                    context.packageName,
                    "com.selvifen.antispamlib.callmonitor.TransparentDialogActivity"
                )
                intent.putExtra("phone_number", msisdn)
                intent.putExtra("popupType", 2)
                intent.putExtra("catType", cType)
                intent.putExtra("fromOverlay", true) // Flag to indicate it's from overlay

                // With NEW_TASK, CLEAR_TOP closes activities above an existing instance in its
                // task instead of stacking another.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                context.startActivity(intent)

                TraceUtils.logE(TAG, "✓ Started TransparentDialogActivity directly")
            } catch (e: Exception) {
                TraceUtils.logE(
                    TAG,
                    "✗ Error starting TransparentDialogActivity: ${e.message}"
                )
            }
        }

        /**
         * Sets up click handlers that close the overlay when its root or content is tapped
         */
        private fun setupOutsideClickHandler(view: View) {
            // Needs both the root container and the content view, so layouts missing either get no
            // handlers. Both handlers hide every overlay, so a tap anywhere on the window closes
            // it unless a child view takes the click first.
            try {
                val overlayRootContainer = view.findViewById<ViewGroup>(R.id.overlay_root_container)
                val overlayContentContainer = view.findViewById<View>(R.id.overlay_content)

                if (overlayRootContainer != null && overlayContentContainer != null) {
                    // Set click listener on the root container (outside the content)
                    InstrumentationCallbacks.setOnClickListenerCalled(overlayRootContainer) {
                        TraceUtils.logE(
                            TAG,
                            "Clicked outside overlay - closing"
                        )
                        hideOverlayImmediate()
                    }

                    // Clicks on the content close the overlay as well
                    InstrumentationCallbacks.setOnClickListenerCalled(overlayContentContainer) {
                        hideOverlayImmediate()
                    }

                    TraceUtils.logE(
                        TAG,
                        "✓ Outside click handler setup complete"
                    )
                }
            } catch (e: Exception) {
                TraceUtils.logE(
                    TAG,
                    "Error setting up outside click handler: ${e.message}"
                )
            }
        }

        private fun configUIForCallEnd(
            view: View, isRejected: Boolean, endedTime: String,
            msisdn: String, seconds: Int, verifiedIcon: String?, callerName: String?,
            type: Int, preserveExistingOverlay: Boolean = false
        ) {
            // The localized context shadows the field for the rest of the method, so strings and
            // colours follow the stored language.
            try {
                val context = getLocalizedContext(context)

                // Setup outside click handler
                setupOutsideClickHandler(view)

                // Call ended UI elements
                val closeButton = view.findViewById<AppCompatImageView>(R.id.close_button)!!
                // Views fetched with a non-null assertion must exist in the layout. A missing one
                // throws, the catch at the end logs it, and the partly configured overlay is still
                // displayed because setupView returns normally.
                val callEndedInfo = view.findViewById<TextView>(R.id.call_ended_info)
                val scamIcon = view.findViewById<AppCompatImageView>(R.id.scam_icon)
                val viewBlockButton = view.findViewById<LinearLayout>(R.id.block_button)!!
                val ivBlock = view.findViewById<AppCompatImageView>(R.id.ivBlock)
                val tvBlock = view.findViewById<CustomTextView>(R.id.tvBlock)
                val saveButton = view.findViewById<LinearLayout>(R.id.save_button)!!
                val verifiedIconView = view.findViewById<AppCompatImageView>(R.id.verified_icon)!!
                val callTypeText = view.findViewById<TextView>(R.id.call_type_text)
                val tvDot = view.findViewById<TextView>(R.id.tvDot)!!
                val feedbackOverlay = view.findViewById<ConstraintLayout>(R.id.feedbackOverlay)!!

                val overlay = view.findViewById<ConstraintLayout>(R.id.blockOverlay)!!
                val ivCloseIcon = view.findViewById<AppCompatImageView>(R.id.ivCloseIcon)

                val phoneNumberText = view.findViewById<TextView>(R.id.phone_number_text)
                phoneNumberText?.text = msisdn
                val callEndedDuration = view.findViewById<TextView>(R.id.call_ended_duration)!!

                val topSection = view.findViewById<RelativeLayout>(R.id.topSection)

                val bottomSection = view.findViewById<ConstraintLayout>(R.id.bottomSection)
                TraceUtils.logE(TAG, "showCallEnd Overlay----$type");

                // Leaves the block overlay hidden whatever the preference says.
                showOrHideBlockOverlay(context, overlay)


                // Feedback appears only when it is enabled in preferences and the call was not
                // rejected and lasted more than zero seconds; showOrHideFeedbackOverlay then
                // narrows it to scam and spam.
                if (!AppPreference.getInstance(context)
                        .getBooleanFromStore("isfeedbackenabled", false)
                ) {
                    feedbackOverlay.visibility = View.GONE;
                } else {
                    if (!isRejected && seconds > 0) {
                        showOrHideFeedbackOverlay(type, context, feedbackOverlay, msisdn);

                    } else {
                        feedbackOverlay.visibility = View.GONE;
                    }
                }

                // Rejected and ended calls use different strings, each formatted with endedTime.
                if (isRejected) {
                    callEndedInfo?.setText(
                        context.resources.getString(
                            R.string.cra,
                            endedTime
                        )
                    );
                } else {
                    callEndedInfo?.setText(
                        context.resources.getString(
                            R.string.cea,
                            endedTime
                        )
                    );
                }

                // Show call duration text
                val durationVal: String = CallDurationTracker.formatDuration(context, seconds);

                // At zero seconds, the duration and the separator dot keep the visibility set in
                // the layout.
                if (seconds > 0) {
                    callEndedDuration?.setText(context.resources.getString(R.string.duration, durationVal));
                    callEndedDuration.visibility = View.VISIBLE;
                    tvDot.visibility = View.VISIBLE;
                }

                // Save button functionality
                saveButton?.let { button ->
                    InstrumentationCallbacks.setOnClickListenerCalled(button) {
                        // A stacked overlay closes only its own window; otherwise every tracked
                        // window is removed.
                        if (preserveExistingOverlay) {
                            hideOverlayImmediate(view)
                        } else {
                            hideOverlayImmediate()
                        }
                        // Uses the initializer's context for the contact intent. When that context
                        // is null, neither the save nor the Save event happens.
                        AntiSpamInitializer.getInstance().context?.let { initContext ->
                            Utils.saveContactViaIntent(msisdn, initContext)
                            logEvent(
                                context,
                                "click_btn",
                                "Save",
                                msisdn,
                                type
                            )
                        }
                    }
                }

                // Close button functionality
                closeButton?.let { button ->
                    InstrumentationCallbacks.setOnClickListenerCalled(button) {
                        if (preserveExistingOverlay) {
                            hideOverlayImmediate(view)
                        } else {
                            hideOverlayImmediate()
                        }
                        logEvent(
                            context,
                            "click_btn",
                            "Close",
                            msisdn,
                            type
                        )
                    }
                }

                // This icon only hides the block overlay inside the window; the window itself
                // stays.
                InstrumentationCallbacks.setOnClickListenerCalled(ivCloseIcon) {
                    overlay.visibility = View.GONE
                }

                view.findViewById<LinearLayout>(R.id.block_button)?.let { button ->
                    InstrumentationCallbacks.setOnClickListenerCalled(button) {
                        // Opens the block dialog, which first hides every overlay, including other
                        // stacked ones.
                        showBlockDialogue(msisdn, type);
                    }
                }

                view.findViewById<LinearLayout>(R.id.llYes)?.let { button ->
                    InstrumentationCallbacks.setOnClickListenerCalled(button) {
                        // A positive answer posts feedback; the overlay stays until the request
                        // finishes and its callback hides it.
                        postFeedback(context, msisdn, type);

                    }
                }

                view.findViewById<LinearLayout>(R.id.llNo)?.let { button ->
                    InstrumentationCallbacks.setOnClickListenerCalled(button) {
                        // A negative answer closes every overlay and opens the dialog with
                        // feedbackType negative and the call type.
                        hideOverlayImmediate();
                        val intent = Intent()
                        intent.setClassName(
                            context.packageName,
                            "com.selvifen.antispamlib.callmonitor.TransparentDialogActivity"
                        )
                        intent.putExtra("phone_number", msisdn)
                        intent.putExtra("feedback", true)
                        intent.putExtra("callType", type)
                        intent.putExtra("feedbackType", "negative")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                        context.startActivity(intent)

                        TraceUtils.logE(TAG, "✓ Started TransparentDialogActivity directly")
                    }

                }


                // Add click functionality to profile button
                view.findViewById<LinearLayout>(R.id.profile_button)?.let { profileButton ->
                    InstrumentationCallbacks.setOnClickListenerCalled(profileButton) {
                        // The profile lookup is requested from the initializer after the window is
                        // closed.
                        if (preserveExistingOverlay) {
                            hideOverlayImmediate(view)
                        } else {
                            hideOverlayImmediate()
                        }
                        AntiSpamInitializer.getInstance().getUserDetail(msisdn)
                        logEvent(
                            context,
                            "click_btn",
                            "Profile",
                            msisdn,
                            type
                        )
                    }
                }

                // Apply consistent styling
                closeButton.setColorFilter(
                    ContextCompat.getColor(context, R.color.white_sdk), PorterDuff.Mode.SRC_IN
                )

                // White text is the default. The spam branch below switches these colours to dark,
                // and a type outside 1 to 4 keeps white with no label, icon or background change.
                callEndedInfo?.setTextColor(
                    ContextCompat.getColor(context, R.color.white_sdk)
                )
                callTypeText?.setTextColor(ContextCompat.getColor(context, R.color.white_sdk))
                tvDot?.setTextColor(ContextCompat.getColor(context, R.color.white_sdk))
                callEndedDuration?.setTextColor(ContextCompat.getColor(context, R.color.white_sdk))

                // The block button preference defaults to true, so only an explicit false hides
                // the button here.
                if (!AppPreference.getInstance(context)
                        .getBooleanFromStore("manualblockapienabled", true)
                ) {
                    viewBlockButton.visibility = View.GONE
                }

                // Apply call type specific styling (1 = scam, 2 = spam, 3 = unverified, 4 = verified caller)
                when (type) {
                    // Scam gets the scam label and icon with red top and light red bottom
                    // backgrounds.
                    1 -> {
                        callTypeText?.text = context.resources.getString(R.string.potentialscam)
                        scamIcon?.setImageResource(R.drawable.ic_scam_sdk)
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.scam_red_sdk_all
                            )
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.scam_light_red_sdk_all
                            )
                        )
                    }

                    // Spam uses yellow backgrounds, so the close icon and all text switch to dark.
                    2 -> {
                        closeButton.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.black1_sdk
                            ), PorterDuff.Mode.SRC_IN
                        )
                        callEndedInfo?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black1_sdk
                            )
                        );
                        callTypeText?.text = context.resources.getString(R.string.potentialspam)
                        callTypeText?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black1_sdk
                            )
                        )
                        tvDot?.setTextColor(ContextCompat.getColor(context, R.color.black1_sdk))
                        scamIcon?.setImageResource(R.drawable.ic_spam_sdk)
                        callEndedDuration?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black1_sdk
                            )
                        );
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.spam_yellow_sdk
                            )
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.spam_light_yellow_sdk
                            )
                        )
                    }

                    // Among the four types, only unverified callers get the save button made
                    // visible.
                    3 -> {
                        saveButton.visibility = View.VISIBLE;
                        callTypeText?.text =
                            context.resources.getString(R.string.unverifiedcaller)
                        scamIcon?.setImageResource(R.drawable.ic_unverified_sdk)
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.unverified_grey_sdk
                            )
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.unverified_light_grey_sdk
                            )
                        )
                    }

                    // Verified callers get no block button. A non-empty icon URL and caller name
                    // replace the built-in icon and label.
                    4 -> {
                        viewBlockButton.visibility = View.GONE

                        // Handle icon/logo
                        if (verifiedIcon?.isNotEmpty() == true) {
                            ImageUtils().loadImage(context, scamIcon, verifiedIcon, -1)
                        } else {
                            scamIcon?.setImageResource(R.drawable.ic_verified_user_sdk);
                        }

                        verifiedIconView.visibility = View.VISIBLE;

                        // Handle caller name/title
                        if (callerName?.isNotEmpty() == true) {
                            callTypeText?.text = callerName
                        } else {
                            callTypeText?.text =
                                context.resources.getString(R.string.verified_caller)
                        }

                        // Hide block button explicitly
                        viewBlockButton.visibility = View.GONE

                        topSection?.let { ts ->
                            ContextCompat.getColor(context, R.color.verified_green_sdk)
                                .let { ts.setBackgroundColor(it) }
                        }
                        bottomSection?.let { bs ->
                            ContextCompat.getColor(context, R.color.verified_light_green_sdk)
                                .let { bs.setBackgroundColor(it) }
                        }
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        private fun showOrHideBlockOverlay(context: Context, overlay: ConstraintLayout?) {
            // Both values of the preference leave the block overlay GONE.
            if (AppPreference.getInstance(context)
                    .getBooleanFromStore("manualblockapienabled", true)
            ) {
                overlay?.visibility = View.GONE; // Hide the overlay
            } else {
                overlay?.visibility = View.GONE; // Hide the overlay
            }
        }

        private fun showOrHideFeedbackOverlay(
            type: Int,
            context: Context,
            feedbackOverlay: ConstraintLayout,
            msisdn: String
        ) {
            // Only scam (1) and spam (2) can show feedback; any other type hides the section.
            if (type == 1 || type == 2) {

                var callType = "";

                if (type == 1) {
                    callType = context.resources.getString(R.string.scam);
                } else {
                    callType = context.resources.getString(R.string.spam);
                }
                // The "[type]" placeholder in the description template is replaced with the
                // localized scam or spam word.
                feedbackOverlay.findViewById<CustomTextView>(R.id.tvDescription)!!
                    .setText(
                        context.resources.getString(R.string.wosac)
                            .replace("[type]", callType)
                    );

                val encryption = AESEncryptionNew()
                // The timing decision is passed to showOrHideFeedbackOverlayCoroutine on an IO
                // dispatcher along with this manager and the feedback view. The scope is created
                // for this call and is not stored.
                CoroutineScope(Dispatchers.IO).launch {
                    // Run the function in an IO dispatcher
                    showOrHideFeedbackOverlayCoroutine(
                        context,
                        encryption,
                        msisdn,
                        type,
                        this@OverlayManager,
                        feedbackOverlay
                    );

                }
            } else {
                feedbackOverlay.visibility = View.GONE;
            }
        }

        /**
         * Determines if feedback overlay should be shown based on time intervals
         */
        fun shouldShowFeedbackOverlay(
            encryption: AESEncryptionNew,
            feedbackEntity: PhoneNumberEntity?,
            phoneNumber: String,
            type: Int,
            context: Context,
        ): Boolean {
            // Limits the feedback prompt to once per 24 hours for each hashed number and category,
            // recording the time whenever it returns true. Example: the first call stores T and
            // returns true; a call at T plus 23 hours returns false and stores nothing; a call at
            // T plus 25 hours returns true and stores the new time.
            try {
                // Create a unique key per phone number and category
                val encryptedNumber = encryption.shaEncrypt(phoneNumber)


                // Example for category 2: the key is feedback_shown_ followed by the hash and _2,
                // so scam and spam prompts for one number are limited separately.
                val key = "feedback_shown_${encryptedNumber}_${type}"

                val appPreference = AppPreference.getInstance(context)

                // Get the timestamp of when this specific feedback was last shown
                val lastShownTimestamp = appPreference.getLongFromStore(key, 0L)
                val currentTimestamp = System.currentTimeMillis()

                // If feedback was never shown for this phone number and category, show it
                if (lastShownTimestamp == 0L) {
                    // A stored value of 0, the default for a missing key, counts as never shown;
                    // the current time is saved before returning true.
                    TraceUtils.logE(
                        TAG,
                        "FeedbackEntity---- Never shown feedback for this number, showing feedback"
                    )

                    // Store the current timestamp as first time shown
                    appPreference.addLongToStore(key, currentTimestamp)
                    return true
                }

                // Calculate time difference in milliseconds
                val timeDifference = currentTimestamp - lastShownTimestamp

                // 24 hours in milliseconds
                val twentyFourHoursInMillis = 24 * 60 * 60 * 1000L

                // Show feedback only if 24 hours have passed since last feedback for this number
                val shouldShow = timeDifference >= twentyFourHoursInMillis

                TraceUtils.logE(
                    TAG,
                    "FeedbackEntity---- Last feedback shown: ${lastShownTimestamp}"
                )
                TraceUtils.logE(
                    TAG,
                    "FeedbackEntity---- Current time: $currentTimestamp"
                )
                TraceUtils.logE(
                    TAG,
                    "FeedbackEntity---- Time difference: ${timeDifference / 1000 / 60} minutes"
                )
                TraceUtils.logE(
                    TAG,
                    "FeedbackEntity---- Should show feedback: $shouldShow"
                )

                // Only a prompt that will be shown moves the window forward, so refused checks do
                // not extend the wait.
                if (shouldShow) {
                    // Update the timestamp for this specific phone number and category
                    appPreference.addLongToStore(key, currentTimestamp)
                }

                return shouldShow

            } catch (e: Exception) {
                TraceUtils.logE(
                    TAG,
                    "Error checking feedback overlay timing: ${e.message}"
                )
                TraceUtils.logException(e)
                // On any error the prompt is allowed and no timestamp is written.
                return true
            }
        }

        fun configUIIncomingCall(
            view: View,
            msisdn: String,
            type: Int,
            verifiedIcon: String?,
            callerName: String?
        ) {
            // Configures the incoming banner: the number, close handling based on the live call
            // state, and the label, icon and colours for each type. Exceptions are logged, and the
            // partly configured view is still shown.
            try {
                val context = getLocalizedContext(context)

                val close_button = view.findViewById<AppCompatImageView>(R.id.close_button)!!

                val call_type_text = view.findViewById<TextView>(R.id.call_type_text)
                val verified_icon = view.findViewById<AppCompatImageView>(R.id.verified_icon)!!
                val scam_icon = view.findViewById<AppCompatImageView>(R.id.scam_icon)

                val phoneNumberText = view.findViewById<TextView>(R.id.phone_number_text)
                phoneNumberText?.text = msisdn

                close_button?.let { button ->
                    InstrumentationCallbacks.setOnClickListenerCalled(button) {
                        TraceUtils.logE(TAG, "=== CLOSE BUTTON CLICKED ===")
                        val callState = getCurrentCallState()
                        // While ringing, only this window is removed, so the banner can be
                        // dismissed during the call. Idle, off-hook and unknown states go through
                        // forceCloseOverlay, which also clears every other overlay.
                        when (callState) {
                            TelephonyManager.CALL_STATE_IDLE -> {
                                TraceUtils.logE(TAG, "Call ended - force cleanup")
                                forceCloseOverlay(view)
                            }

                            TelephonyManager.CALL_STATE_RINGING -> {
                                TraceUtils.logE(TAG, "Call still ringing - normal close")
                                removeSpecificOverlay(view)
                            }

                            TelephonyManager.CALL_STATE_OFFHOOK -> {
                                TraceUtils.logE(TAG, "Call was answered - force cleanup")
                                forceCloseOverlay(view)
                            }

                            else -> {
                                TraceUtils.logE(TAG, "Unknown call state - force cleanup")
                                forceCloseOverlay(view)
                            }
                        }

                        // Logged after either close path, using the localized context captured
                        // above.
                        logEvent(
                            context,
                            "click_btn",
                            "Close",
                            msisdn,
                            type
                        )
                    }
                }

                // Get the background views
                val topSection = view.findViewById<RelativeLayout>(R.id.topSection)
                val bottomSection = view.findViewById<ConstraintLayout>(R.id.bottomSection)

                // Apply consistent styling
                call_type_text?.setTextColor(ContextCompat.getColor(context, R.color.white_sdk))

                // The close icon is white by default; the spam branch turns it dark to match the
                // yellow background.
                close_button.setColorFilter(
                    ContextCompat.getColor(context, R.color.white_sdk), PorterDuff.Mode.SRC_IN
                )

                // Apply call type specific styling (1 = scam, 2 = spam, 3 = unverified, 4 = verified caller)
                when (type) {
                    1 -> {
                        call_type_text?.text = context.resources.getString(R.string.potentialscam)
                        scam_icon?.setImageResource(R.drawable.ic_scam_sdk)

                        // Set dynamic background colors
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.scam_red_sdk_all
                            )
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.scam_light_red_sdk_all
                            )
                        )
                    }

                    2 -> {
                        call_type_text?.text = context.resources.getString(R.string.potentialspam)
                        scam_icon?.setImageResource(R.drawable.ic_spam_sdk)
                        call_type_text?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black1_sdk
                            )
                        ); // black1

                        close_button.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.black1_sdk
                            ), PorterDuff.Mode.SRC_IN
                        )

                        // Set dynamic background colors
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.spam_yellow_sdk
                            )
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.spam_light_yellow_sdk
                            )
                        )
                    }

                    3 -> {
                        call_type_text?.text =
                            context.resources.getString(R.string.unverifiedcaller)
                        scam_icon?.setImageResource(R.drawable.ic_unverified_sdk)

                        // Set dynamic background colors
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.unverified_grey_sdk
                            )
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.unverified_light_grey_sdk
                            )
                        )
                    }

                    // Verified uses the custom icon and name when non-empty and the built-in ones
                    // otherwise, and shows the verified badge; this layout's setup has no block
                    // button to hide.
                    4 -> {
                        // Handle icon/logo
                        if (verifiedIcon?.isNotEmpty() == true) {
                            ImageUtils().loadImage(context, scam_icon, verifiedIcon, -1)
                        } else {
                            scam_icon?.setImageResource(R.drawable.ic_verified_user_sdk)
                        }

                        verified_icon.visibility = View.VISIBLE;

                        // Handle title/name
                        if (callerName?.isNotEmpty() == true) {
                            call_type_text?.text = callerName
                        } else {
                            call_type_text?.text =
                                context.resources.getString(R.string.verified_caller)
                        }

                        // Set dynamic background colors for verified caller
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.verified_green_sdk
                            )
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.verified_light_green_sdk
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        private fun configUIMissedCall(
            view: View,
            msisdn: String,
            missedTime: String,
            type: Int,
            verifiedIcon: String?,
            callerName: String?
        ) {
            // Missed-call setup: info text with the missed time, block, profile, save and close
            // handlers, and the label, icon and colours for each type. Exceptions are logged and
            // the partly configured view is still shown.
            try {
                val context = getLocalizedContext(context)

                // Setup outside click handler
                setupOutsideClickHandler(view)

                // Views fetched with a non-null assertion must exist in the missed-call layout; a
                // missing one throws into the catch at the end.
                val close_button = view.findViewById<AppCompatImageView>(R.id.close_button)!!;
                val call_type_text = view.findViewById<TextView>(R.id.call_type_text);
                val scam_icon = view.findViewById<AppCompatImageView>(R.id.scam_icon)!!;
                val verified_icon = view.findViewById<AppCompatImageView>(R.id.verified_icon)!!;

                val overlay = view.findViewById<ConstraintLayout>(R.id.blockOverlay)!!;
                val callEndedInfo = view.findViewById<TextView>(R.id.call_ended_info)!!;
                // The info line is always shown here, with missedTime formatted into the cma
                // string.
                callEndedInfo.visibility = View.VISIBLE;
                callEndedInfo.text =
                    context.resources.getString(R.string.cma, missedTime);
                val viewBlockButton = view.findViewById<LinearLayout>(R.id.block_button)!!;
                val ivBlock = view.findViewById<AppCompatImageView>(R.id.ivBlock);
                val tvBlock = view.findViewById<CustomTextView>(R.id.tvBlock);
                val saveButton = view.findViewById<LinearLayout>(R.id.save_button)!!
                // The block overlay starts hidden whatever the preference says.
                showOrHideBlockOverlay(context, overlay)

                InstrumentationCallbacks.setOnClickListenerCalled(
                    view.findViewById<AppCompatImageView>(R.id.ivCloseIcon)
                ) {
                    overlay.visibility = View.GONE
                }

                view.findViewById<LinearLayout>(R.id.block_button)?.let { button ->
                    InstrumentationCallbacks.setOnClickListenerCalled(button) {
                        showBlockDialogue(msisdn, type);
                    }
                }

                // Add click functionality to profile button
                view.findViewById<LinearLayout>(R.id.profile_button)?.let { profileButton ->
                    InstrumentationCallbacks.setOnClickListenerCalled(profileButton) {
                        // The profile button closes every overlay before requesting the profile
                        // lookup.
                        hideOverlayImmediate()
                        AntiSpamInitializer.getInstance().getUserDetail(msisdn)
                        logEvent(
                            context,
                            "click_btn",
                            "Profile",
                            msisdn,
                            type
                        )
                    }
                }

                // Save button functionality
                saveButton?.let { button ->
                    InstrumentationCallbacks.setOnClickListenerCalled(button) {
                        // Unlike the call-ended save, the Save event is logged even when the
                        // initializer context is null.
                        hideOverlayImmediate()
                        AntiSpamInitializer.getInstance().context?.let { initContext ->
                            Utils.saveContactViaIntent(msisdn, initContext)
                        }
                        logEvent(
                            context,
                            "click_btn",
                            "Save",
                            msisdn,
                            type
                        )
                    }
                }

                // Layout params aligned to the scam icon (built but not applied)
                val layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, scam_icon.id);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, scam_icon.id);

                val width = context.resources.getDimensionPixelSize(R.dimen._12dp_as)
                // The start margin is the _12dp_as dimension. The other margins are copied from
                // call_type_text when its parameters are MarginLayoutParams and are 0 otherwise;
                // the non-null assertion makes a missing call_type_text throw here.
                layoutParams.setMargins(
                    width,
                    if (call_type_text!!.layoutParams is ViewGroup.MarginLayoutParams) (call_type_text.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0,
                    if (call_type_text.layoutParams is ViewGroup.MarginLayoutParams) (call_type_text.layoutParams as ViewGroup.MarginLayoutParams).marginEnd else 0,
                    if (call_type_text.layoutParams is ViewGroup.MarginLayoutParams) (call_type_text.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin else 0
                )

                // Set phone number text
                val phoneNumberText = view.findViewById<TextView>(R.id.phone_number_text)
                phoneNumberText?.text = msisdn


                // Close removes every tracked overlay, not only this window.
                close_button?.let { button ->
                    InstrumentationCallbacks.setOnClickListenerCalled(button) {
                        TraceUtils.logE(TAG, "Close button clicked in missed call overlay")
                        hideOverlayImmediate()
                        logEvent(
                            context,
                            "click_btn",
                            "Close",
                            msisdn,
                            type
                        )
                    }
                }

                // Get the background views
                val topSection = view.findViewById<RelativeLayout>(R.id.topSection)
                val bottomSection = view.findViewById<ConstraintLayout>(R.id.bottomSection)

                // Apply consistent styling
                call_type_text.setTextColor(ContextCompat.getColor(context, R.color.white_sdk))
                // The info line starts white like the label; the spam branch turns both dark.
                callEndedInfo.setTextColor(ContextCompat.getColor(context, R.color.white_sdk))
                close_button.setColorFilter(
                    ContextCompat.getColor(context, R.color.white_sdk),
                    PorterDuff.Mode.SRC_IN
                )

                // Handle block button visibility
                if (!AppPreference.getInstance(context)
                        .getBooleanFromStore("manualblockapienabled", true)
                ) {
                    // As in the call-ended setup, only an explicit false preference hides the
                    // block button.
                    viewBlockButton.visibility = View.GONE;
                }

                // Apply call type specific styling (1 = scam, 2 = spam, 3 = unverified, 4 = verified caller)
                when (type) {
                    // Types are matched as in the other setups; listing 4 before 3 does not change
                    // the result.
                    1 -> {
                        call_type_text.text = context.resources.getString(R.string.potentialscam)
                        scam_icon.setImageResource(R.drawable.ic_scam_sdk)

                        // Set dynamic background colors
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.scam_red_sdk_all)
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.scam_light_red_sdk_all)
                        )
                    }

                    2 -> {
                        callEndedInfo.setTextColor(ContextCompat.getColor(context, R.color.black1_sdk));
                        call_type_text.text = context.resources.getString(R.string.potentialspam)
                        scam_icon.setImageResource(R.drawable.ic_spam_sdk)
                        call_type_text.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black1_sdk
                            )
                        ); // black1
                        close_button.setColorFilter(
                            ContextCompat.getColor(context, R.color.black1_sdk),
                            PorterDuff.Mode.SRC_IN
                        )

                        // Set dynamic background colors
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.spam_yellow_sdk)
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.spam_light_yellow_sdk)
                        )
                    }

                    4 -> {
                        // Handle icon/logo
                        if (verifiedIcon?.isNotEmpty() == true) {
                            ImageUtils().loadImage(context, scam_icon, verifiedIcon, -1)
                        } else {
                            scam_icon.setImageResource(R.drawable.ic_verified_user_sdk)
                        }

                        verified_icon.visibility = View.VISIBLE;

                        // Handle title/name
                        if (callerName?.isNotEmpty() == true) {
                            call_type_text.text = callerName;
                        } else {
                            call_type_text.text =
                                context.resources.getString(R.string.verified_caller)
                        }

                        // Hide block button for verified callers
                        viewBlockButton.visibility = View.GONE

                        // Set dynamic background colors for verified caller
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.verified_green_sdk)
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.verified_light_green_sdk)
                        )
                    }

                    // As in the call-ended layout, only unverified callers get the save button.
                    3 -> {
                        saveButton.visibility = View.VISIBLE
                        call_type_text.text =
                            context.resources.getString(R.string.unverifiedcaller)
                        scam_icon.setImageResource(R.drawable.ic_unverified_sdk)
                        // Set dynamic background colors
                        topSection?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.unverified_grey_sdk)
                        )
                        bottomSection?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.unverified_light_grey_sdk)
                        )
                    }
                }

            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        /**
         * Private overload that can target one window; with null it does the same as the public
         * no-argument version, which calls without arguments resolve to.
         */
        private fun hideOverlayImmediate(specificView: View? = null) {
            TraceUtils.logE(
                TAG,
                "hideOverlayImmediate called with specificView: ${specificView?.hashCode()}"
            )
            if (isCallWaitingRejectionOverlay.get()) {
                TraceUtils.logE(TAG, "Skipping hide for call waiting rejection overlay")
                return
            }

            currentTimeoutJob?.cancel()

            // The view argument is kept across the repost, so the posted call still removes only
            // that window.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post { hideOverlayImmediate(specificView) }
                return
            }

            synchronized(overlayLock) {
                // With a view, only that window goes; otherwise everything tracked is removed.
                if (specificView != null) {
                    removeSpecificOverlay(specificView)
                } else {
                    removeAllOverlaysInternal()
                }
            }
        }

        /**
         * Remove a specific overlay instead of all overlays
         */
        private fun removeSpecificOverlay(viewToRemove: View) {
            // Detaches one window and drops it from tracking while other windows stay. Without a
            // WindowManager it returns before touching the list.
            TraceUtils.logE(TAG, "=== REMOVING SPECIFIC OVERLAY ===")
            TraceUtils.logE(
                TAG,
                "View to remove: ${viewToRemove.hashCode()}"
            )
            TraceUtils.logE(
                TAG,
                "Active overlays count: ${activeOverlayViews.size}"
            )

            val windowManager = windowManagerRef.get() ?: run {
                TraceUtils.logE(TAG, "WindowManager is null")
                return
            }

            try {
                // Skips detached views, because removeView would throw IllegalArgumentException
                // for them.
                if (viewToRemove.isAttachedToWindow) {
                    windowManager.removeView(viewToRemove)
                    TraceUtils.logE(
                        TAG,
                        "✓ Removed specific overlay view: ${viewToRemove.hashCode()}"
                    )
                }
            } catch (e: IllegalArgumentException) {
                TraceUtils.logE(TAG, "View not attached: ${e.message}")
            } catch (e: Exception) {
                TraceUtils.logE(
                    TAG,
                    "Error removing specific overlay: ${e.message}"
                )
            }

            // Remove from tracking
            activeOverlayViews.remove(viewToRemove)

            // Reset overlay state if this was the current overlay
            if (overlayViewRef.get() === viewToRemove) {
                // Resets state only when the removed view was the current one; removing an older
                // stacked window leaves the state as it is.
                resetOverlayState()
            }

            TraceUtils.logE(
                TAG,
                "✓ Specific overlay removed. Remaining active: ${activeOverlayViews.size}"
            )
        }

        /**
         * Get current call state
         */
        private fun getCurrentCallState(): Int {
            // Reads the call state when READ_PHONE_STATE is granted. A missing permission or any
            // exception gives CALL_STATE_IDLE, which sends the incoming close button into
            // forceCloseOverlay.
            return try {
                // A failed cast or a missing service throws here and lands in the catch.
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_PHONE_STATE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    // API 31 and later use callStateForSubscription; older releases read the
                    // deprecated callState.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        telephonyManager.callStateForSubscription
                    } else {
                        @Suppress("DEPRECATION")
                        telephonyManager.callState
                    }
                } else {
                    TraceUtils.logE(
                        TAG,
                        "READ_PHONE_STATE permission not granted"
                    )
                    TelephonyManager.CALL_STATE_IDLE
                }
            } catch (e: Exception) {
                TraceUtils.logE(
                    TAG,
                    "Error getting current call state: ${e.message}"
                )
                TelephonyManager.CALL_STATE_IDLE // Default to idle for safety
            }
        }

        /**
         * Force close overlay when we're confident the call is over
         */
        private fun forceCloseOverlay(view: View) {
            // Tries a direct removal, then updates tracking for this view, then posts a full
            // cleanup of every overlay. Each step has its own try, so a failure in one does not
            // stop the next.
            TraceUtils.logE(TAG, "=== FORCE CLOSE OVERLAY ===")

            // Strategy 1: Direct removal without calling hideOverlayImmediate
            val windowManager = windowManagerRef.get()
            if (windowManager != null) {
                try {
                    TraceUtils.logE(TAG, "Trying direct WindowManager removal...")
                    // There is no attachment check here, so a view already removed throws and the
                    // failure is only logged.
                    windowManager.removeView(view)
                    TraceUtils.logE(TAG, "✓ Direct removal successful")
                } catch (e: Exception) {
                    TraceUtils.logE(TAG, "Direct removal failed: ${e.message}")
                }
            }

            // Strategy 2: Manual tracking cleanup
            try {
                val wasRemoved = activeOverlayViews.remove(view)
                TraceUtils.logE(TAG, "Removed from tracking list: $wasRemoved")

                // Clears only the view reference and the showing flag; the type, time and timeout
                // job stay until the posted cleanup resets them.
                if (overlayViewRef.get() === view) {
                    overlayViewRef.set(null)
                    isOverlayShowing.set(false)
                    TraceUtils.logE(TAG, "Reset overlay state")
                }
            } catch (e: Exception) {
                TraceUtils.logE(
                    TAG,
                    "Error updating tracking: ${e.message}"
                )
            }

            // Strategy 3: Force cleanup all as last resort
            try {
                // Runs later on the main thread through forceCleanupAllOverlays and bypasses the
                // call-waiting check in hideOverlayImmediate.
                forceCleanupAllOverlays()
                TraceUtils.logE(TAG, "✓ Force cleanup executed")
            } catch (e: Exception) {
                TraceUtils.logE(
                    TAG,
                    "Force cleanup failed: ${e.message}"
                )
            }

            TraceUtils.logE(TAG, "Force close completed")
        }

        /**
         * Get place and country display text
         */
        fun getPlaceCountry(aPlace: String, aCountry: String): String {
            // Trimming is used only for the emptiness tests, so the returned text keeps its
            // original spacing. Examples: ("  Paris ", "France") gives "  Paris , France"; ("",
            // "France") gives "France"; two blank strings give "".
            return if (aPlace.trim().isNotEmpty() && aCountry.trim()
                    .isNotEmpty()) {
                "$aPlace, $aCountry"
            } else if (aPlace.trim().isNotEmpty()) {
                aPlace
            } else if (aCountry.trim().isNotEmpty()) {
                aCountry
            } else ""
        }

        fun logEvent(
            context: Context,
            aEventName: String,
            aLabel: String,
            msisdn: String,
            catId: Int,
        ) {
            // Both the category and the caller tag come from catId; a value outside 1 to 4 leaves
            // both empty.
            var aCategory = "";
            when (catId) {
                3 -> aCategory = "unknown";
                4 -> aCategory = "verified";
                2 -> aCategory = "spam"
                1 -> aCategory = "scam"
            }

            var callerTag = "";
            when (catId) {
                3 -> callerTag =
                    context.resources.getString(R.string.unverifiedcaller)

                4 -> callerTag =
                    context.resources.getString(R.string.verified_caller)

                2 -> callerTag =
                    context.resources.getString(R.string.potentialspam)

                1 -> callerTag =
                    context.resources.getString(R.string.potentialscam);
            }


            // The first EventObject field is the fixed text "Incoming call", followed by the
            // category and the event name; aLabel goes into the last EventProperties value, and
            // the other fields are empty or zero.
            val event = EventObject(
                "Incoming call", aCategory,
                "", aEventName,
                EventProperties(
                    "", 0, 0,
                    0, "", "",
                    "", aLabel
                ), HashMap()
            )
            // The extra data sent with the event is the raw number and the localized caller tag.
            val info = JSONObject()
            info.put("Caller", msisdn)
            info.put("Caller Tag", callerTag);
            AppAnalyticsSdk.getAnalyticsInstance().logEvent(event, info)

        }

        private fun logNegativeEvents(
            state: String, aAPIErrorMsg: String
        ) {
            // The state goes into the first EventObject field and the message into the last
            // EventProperties field; the analytics instance sends the result through
            // logNegativeEvents.
            val event = EventObject(state, "", "", "",
                EventProperties("", 0, 0,
                    0, "", "",
                    "", aAPIErrorMsg), HashMap())
            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(event)

        }

        private fun postFeedback(context: Context, msisdn: String, type: Int) {
            val appContext = context.applicationContext
            // Returns without posting when the application context is not an Application, because
            // ReportViewModel is built from one.
            val application = appContext as? Application ?: return
            // Build the request body with JSONObject so that values are escaped
            val feedbackBody = JSONObject()
            feedbackBody.put("option_id", "")
            feedbackBody.put("feedback_type", "positive")
            // Example: "+15550100" is sent as "15550100"; a number without a leading plus is sent
            // unchanged.
            feedbackBody.put("a_party", msisdn.removePrefix("+"))
            feedbackBody.put("label_id", type)
            // The user's own number from the initializer, converted with toString.
            feedbackBody.put("b_party", AntiSpamInitializer.getInstance().getMobileNumber().toString())
            // The pattern ends with a literal Z, so the timestamp looks like 2000-01-01T12:00:00Z.
            feedbackBody.put(
                "timestamp",
                Utils.getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'").toString()
            )
            feedbackBody.put("comment", "")
            // Posts the serialized body as a "feedback" report; the overlays stay open until one
            // of the callbacks below runs.
            ReportViewModel(application).postReportNFeedback(
                context,
                "feedback",
                feedbackBody.toString(),
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                        // A result of any other type throws ClassCastException in the callback
                        // before the event, the insert or the dialog.
                        val response = aResults as ReportObject

                        // This event passes an empty event name and "click_btn" as the label.
                        logEvent(
                            context,
                            "",
                            "click_btn",
                            msisdn,
                            type
                        )

                        // Records the number locally through insertDBFeedBack, which runs on an IO
                        // coroutine.
                        insertDBFeedBack(msisdn);

                        // Opens the thanks dialog with an empty number and the feedback message,
                        // then hides every overlay.
                        val intent = Intent(context, TransparentDialogActivity::class.java)
                        intent.putExtra("showThanksDlg", true)
                        intent.putExtra("feedback", true)
                        intent.putExtra("phone_number", "")
                        intent.putExtra(
                            "message",
                            context.resources.getString(R.string.feedback_helps_improve)
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context.startActivity(intent)
                        hideOverlayImmediate()

                    }

                    // Errors and expired sessions only close the overlays, with no message to the
                    // user.
                    override fun onDataError(aOnError: APIOnError) {
                        hideOverlayImmediate()
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                        hideOverlayImmediate()
                    }
                },
            );
        }

        private fun insertDBFeedBack(args: String) {
            // The database handle is obtained on the calling thread, and the insert runs in a new
            // IO coroutine through the two-argument insertDBFeedBack; the scope is not stored.
            val database = AppDatabase.getDatabase(context)

            CoroutineScope(Dispatchers.IO).launch {
                // Run the function in an IO dispatcher
                insertDBFeedBack(database, args, );
            }

        }
    }

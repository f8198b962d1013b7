/*
 * Adds a pin or unpin control to one dynamic module view on the home or lifestyle page, and keeps
 * that view's place in its container in step with the server's pinned list. bindView inflates the
 * control into a given layout, wires the icons and a long press on the title, and subscribes to
 * shared view model LiveData for the module response and the dialog texts. Each response emission
 * picks the visible icon and may move the module view, with or without a scale-and-slide
 * animation. Tapping an icon opens a confirmation dialog, and onOK sends a pin, unpin or replace
 * request and updates the quick link banners. The first pin runs a three-step coach mark, and
 * childView must be called before any view is moved, since every move goes through the stored
 * container and child.
 */
package com.selvifen.modules.dynamicmodules

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.CustomPinningObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.Module
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.customReverse
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.dynamicmodules.pinunpinpopupmodel.PinCommonDialogData
import com.selvifen.modules.myim3.model.dynamicmodule.DynamicModuleResponse
import com.selvifen.modules.myim3.model.dynamicmodule.Modules
import com.selvifen.modules.myim3.model.dynamicmodule.PinnedPage
import com.selvifen.storage.AppPreference
import com.selvifen.templates.quicklink.QuickLinkAdapterV1
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.VibrateUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.PinTemplateBinding
import com.ixranix.dynamicstrings.AppStrings

/**
 * Holds per-module state across dialogs, observers and the coach mark. customPinData.pinningStatus
 * is the shared mode string ("Pinned", "UnPinned" or "REPLACE"). Each dialog sets it before it is
 * shown, and onOK and pinnedListUpdate branch on it. All dialogs use request id 10, so the status,
 * not the request id, tells onOK which action to send. The class serves as the dialog callback,
 * the coach-mark callback and the touch listener for the intro's dummy view.
 */
class PinUnpinFragment(
    val customPinData: CustomPinningObject,
    val mContext: BaseActivity,
    val aSharedViewModel: SharedViewModel,
    val pinTitle: LinearLayout?,
    val mModuleIdList: ArrayList<Int>,
    val viewLifecycleOwner: LifecycleOwner,
    val llQuicklinkContainer: LinearLayout
) : IDialogCallbacks, MaterialIntroView.IntroCallback, View.OnTouchListener {

    /**
     * Null until bindView inflates the template, so every icon access goes through ?. and does
     * nothing before binding.
     */
    var binding: PinTemplateBinding? = null
    /**
     * Shown when onOK starts a request. Dismissed when a pinning response arrives, after a module
     * response is processed, or when a replace choice turns out to be a name rather than a module.
     */
    private var progressDialog: ProgressDialog? = null
    private var pinLL: LinearLayout? = null
    /**
     * Both page lists are set to empty in bindView before any observer can run, and they are
     * rebuilt from every response in updatePinObserver.
     */
    private lateinit var homePinnedPages: List<PinnedPage>
    private lateinit var lifestylePinnedPages: List<PinnedPage>
    var llContainer: LinearLayout? = null
    var childView: View? = null
    /**
     * Raw pinned pages from the latest response for the current page. unPinnAnimation flattens
     * them to check whether anything is still pinned. A null response sets this to null.
     */
    private var pinnedModules: List<PinnedPage>? = null
    /**
     * Set only when onOK receives a module name instead of a Modules object. replacePage is the
     * pinned page that owns that name, and it is compared with the current page before the
     * displaced view is moved.
     */
    private lateinit var replaceModuleid: String
    private lateinit var replacePage: String
    /**
     * Set to true only by a user pin or unpin action, and cleared as soon as an animation starts.
     * This way only the emission that follows a user action animates the view.
     */
    private var isAnimat = false
    var positionId = 0
    /**
     * Per-page pinned counts, filled by setPinModule and read by disableAnimation.
     */
    private var homePinCount = 0
    private var lifestylePinCount = 0
    /**
     * Quick link banner ids found for the last pinned or unpinned module. 0 means no banner was
     * matched, and null means the quick link adapter has already been told.
     */
    private var unPinBannerId: Int? = 0
    private var pinBannerId: Int? = 0
    private var pinnedPages: ArrayList<PinnedPage> = arrayListOf()
    private var mUnpinPopupData: PinCommonDialogData = PinCommonDialogData()
    private var mReplacePinPopupData: PinCommonDialogData = PinCommonDialogData()
    private var mPinPopupData: PinCommonDialogData = PinCommonDialogData()
    /**
     * Names of the first two pinned modules, shown in the replace dialog. Both setPinModule and
     * showPinReplaceDialog write them.
     */
    var replace1 = ""
    var replace2 = ""
    private lateinit var materialIntroView: MaterialIntroView
    /**
     * Pin icon centre in intro coordinates, computed by a layout listener in showIm3Intro. onTouch
     * reads them to detect a swipe on the pin. txtHeight is the vertical tolerance in that check,
     * and with its default 0 only a move exactly at yPosition matches.
     */
    var xPosition: Int? = 0
    var yPosition: Int? = 0
    var txtWidth: Int? = 0
    var txtHeight: Int? = 0
    /**
     * Module view height captured once by childView. With the default 0, showIm3Intro takes the
     * non-tall scroll branch.
     */
    private var mChildViewHeight: Int? = 0
    /**
     * True while the coach mark runs, which keeps pinnedListUpdate from playing the pin animation
     * during the intro.
     */
    private var stopAnimating: Boolean? = false
    /**
     * Set by the swipe in onTouch. The next emission that shows the module as pinned moves the
     * intro on a step and clears it.
     */
    private var isPinClicked: Boolean? = false
    /**
     * Id of the module chosen for replacement, set in onOK. pinnedListUpdate sets it to "-1" once
     * it has looked up that module's view, so later emissions don't search for the same module
     * again.
     */
    private var replacePmId: String? = ""
    /**
     * True once the coach mark has been completed (onFinish stores the key) or pins already exist.
     * Here the missing key defaults to false, while setPinModule and setUnPinModule re-read it
     * with a default of true.
     */
    private var isNotPinnedFirstTime: Boolean =
        AppPreference.getInstance(mContext).getBooleanFromStore(
            "showmyim3pinintro" + mContext.mUserType,
            false
        )

    /**
     * Records the container and module view that later moves act on. The layout listener measures
     * the child once and removes itself, so the height is not captured again on every layout pass.
     */
    fun childView(llContainer: LinearLayout, positionId: Int, childView: View) {
        this.llContainer = llContainer
        this.positionId = positionId
        this.childView = childView
        val vto: ViewTreeObserver? = childView.viewTreeObserver
        vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mChildViewHeight = childView.height
                val obs: ViewTreeObserver? = childView.viewTreeObserver
                obs?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Order matters here: the lateinit lists and replace fields get values before the observers
     * are registered, because LiveData can deliver a stored value right away, and pinnedListUpdate
     * and onOK read them. The container must already hold the module views that getModuleList
     * looks up by tag.
     */
    fun bindView(pinLL: LinearLayout) {
        replaceModuleid = ""
        replacePage = ""
        homePinnedPages = arrayListOf<PinnedPage>().toList()
        lifestylePinnedPages = arrayListOf<PinnedPage>().toList()
        binding = PinTemplateBinding.inflate(LayoutInflater.from(mContext))
        this.pinLL = pinLL
        this.pinLL?.addView(binding?.root)
        progressDialog = ProgressDialog(mContext)
        progressDialog?.setCancelable(true)
        getDynamicModuleResp()
        getPinUnPinPopUpData()
        getUnPinPopUpData()
        getReplacePinPopUpData()
        // Both icons lead to the dialogs. Which icon is visible is decided only in
        // pinnedListUpdate.
        binding?.ivPin?.let { ivPin ->
            InstrumentationCallbacks.setOnClickListenerCalled(ivPin,
                View.OnClickListener {
                    setPinModule()
                })
        }
        binding?.ivUnPin?.let { ivUnPin ->
            InstrumentationCallbacks.setOnClickListenerCalled(ivUnPin,
                View.OnClickListener {
                    setUnPinModule()
                })
        }
        // A long press on the title does whatever the visible icon would do. It returns true so
        // the press is consumed and no click follows.
        pinTitle?.setOnLongClickListener {
            if (binding?.ivPin != null && binding?.ivPin?.visibility == View.VISIBLE) {
                setPinModule()
            } else if (binding?.ivUnPin != null && binding?.ivUnPin?.visibility == View.VISIBLE) {
                setUnPinModule()
            }
            true
        }
    }

    /**
     * Each of the three popup-text observers keeps the last non-null value. A null emission leaves
     * the previous text, or the empty default object, in place.
     */
    private fun getPinUnPinPopUpData() {
        aSharedViewModel.pinPopupData.observe(viewLifecycleOwner) {
            if (it != null) {
                mPinPopupData = it
            }
        }
    }

    private fun getUnPinPopUpData() {
        aSharedViewModel.unpinPopupData.observe(viewLifecycleOwner) {
            if (it != null) {
                mUnpinPopupData = it
            }
        }
    }

    private fun getReplacePinPopUpData() {
        aSharedViewModel.replacePinPopupData.observe(viewLifecycleOwner) {
            if (it != null) {
                mReplacePinPopupData = it
            }
        }
    }

    /**
     * Only the LiveData for the current page is observed, so emissions for the other page never
     * touch this control. Every pinning response closes the progress dialog, whether it succeeded
     * or not.
     */
    private fun getDynamicModuleResp() {
        if (aSharedViewModel.currentPage == "home") {
            aSharedViewModel.dynamicModuleResponse.observe(viewLifecycleOwner) {
                pinnedModules = it?.data?.pinnedPages
                // A null response still clears pinnedModules, then returns without changing the
                // icons. On home, pinBannerID runs after updatePinObserver, so it reads the
                // pinnedPages just rebuilt from this emission.
                updatePinObserver(it ?: return@observe)
                pinBannerID(customPinData.moduleID?.toInt())
            }
        }
        if (aSharedViewModel.currentPage == "lifestyle") {
            aSharedViewModel.lifeStyleDynamicModuleResponse.observe(viewLifecycleOwner) {
                pinnedModules = it?.data?.pinnedPages
                updatePinObserver(it ?: return@observe)
            }
        }
        aSharedViewModel.pinningResponse.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
        }
    }

    private fun updatePinObserver(dynamicModuleResponse: DynamicModuleResponse) {
        // A response with no data or no pinned pages is taken as pinning nothing. Both page lists
        // are rebuilt from it on every emission.
        pinnedPages = ArrayList(dynamicModuleResponse.data?.pinnedPages.orEmpty())
        // The page match is exact and case-sensitive. Only entries named exactly "home" or
        // "lifestyle" end up in the two lists.
        homePinnedPages = pinnedPages.filter { page ->
            page.page == "home"
        }
        lifestylePinnedPages = pinnedPages.filter { page ->
            page.page == "lifestyle"
        }
        if (aSharedViewModel.currentPage == "home") {
            pinnedListUpdate(homePinnedPages)
        } else if (aSharedViewModel.currentPage == "lifestyle") {
            pinnedListUpdate(lifestylePinnedPages)
        }
        progressDialog?.dismiss()
    }

    /**
     * Decides icon visibility and view moves from the current page's pinned entries. pinEnabled
     * must trim to "1", ignoring case. A null value becomes "null" and hides both icons. Each
     * entry is checked on its own, so with several entries for one page the icons set by the last
     * entry are what remain.
     */
    private fun pinnedListUpdate(pinnedPages: List<PinnedPage>) {
        try {
            if (customPinData.pinEnabled?.trim().toString().equals("1", true)) {
                if (pinnedPages.isNotEmpty()) {
                    pinnedPages.forEach { pinnedData ->
                        var isModuleFound = false
                        if (pinnedData.module.isNotEmpty()) {
                            pinnedData.module.forEach { module ->
                                if (customPinData.moduleID.equals(module.moduleid.toString())) {
                                    binding?.ivUnPin?.visible()
                                    binding?.ivPin?.gone()
                                    // The move to the top is animated only right after a user pin
                                    // (isAnimat), never while the intro is running
                                    // (stopAnimating), and only once the intro has been completed
                                    // before.
                                    if (customPinData.pinningStatus.equals("Pinned") && isAnimat && !stopAnimating!! && isNotPinnedFirstTime) {
                                        animateChildView()
                                    }
                                    // After a replace, the displaced module is found in the
                                    // ordered list by replacePmId and its view in the container by
                                    // tag. Then it is moved back to its computed position, but
                                    // only when replacePage names the page being shown.
                                    if (customPinData.pinningStatus.equals("REPLACE") && replacePmId?.equals(
                                            "null",
                                            ignoreCase = true
                                        ) == false
                                    ) {
                                        getModuleList().firstOrNull { replaceModule ->
                                            replaceModule.id == replacePmId?.toInt()
                                        }?.let { it1 ->
                                            this.llContainer?.children?.let { children ->
                                                replacePmId = "-1"
                                                val index = children.indexOfFirst { child ->
                                                    child.tag == it1.id
                                                }
                                                if (index != -1) children.elementAt(index) else null
                                            }?.let {
                                                if (replacePage.equals(
                                                        aSharedViewModel.currentPage,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    unPinWithoutAnimation(it)
                                                }
                                            }
                                        }
                                    }
                                    // After a replace, once the intro is done, the module view is
                                    // moved to index 0 after 2000 ms. That is longer than the 1000
                                    // ms animations. The move happens only if the view is still in
                                    // the container and the container has more than two children.
                                    if (binding?.ivUnPin?.visibility == View.VISIBLE && AppPreference.getInstance(
                                            mContext
                                        ).getBooleanFromStore(
                                            "showmyim3pinintro" + mContext.mUserType,
                                            false
                                        ) && customPinData.pinningStatus.equals("REPLACE")
                                    ) {
                                        // This is skipped when the first home entry and the first
                                        // lifestyle entry both have no modules.
                                        if (!(homePinnedPages[0].module.isEmpty() && lifestylePinnedPages[0].module.isEmpty())) {
                                            TraceUtils.logE(
                                                "DELAYANIMATE",
                                                "--STATUS--" + customPinData.pinningStatus + "--homePinnedPages--" + homePinnedPages.size
                                            )
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                llContainer?.let { vg ->
                                                    if (vg.indexOfChild(childView) != -1) {
                                                        if (vg.childCount > 2) {
                                                            // The id is read before removeView and written back
                                                            // afterwards, so the view keeps the same id when it
                                                            // is re-added at the top.
                                                            val id = childView?.id
                                                            vg.removeView(childView)
                                                            id?.let {
                                                                childView?.id = it
                                                            }
                                                            vg.addView(childView, 0)
                                                        }
                                                    }
                                                }
                                            }, 2000)
                                        }
                                    }
                                    // This is the same delayed move to the top, for a pin started
                                    // from a quick link. The flag is cleared afterwards, so the
                                    // move happens only once per such pin.
                                    if (AppPreference.getInstance(mContext)
                                            .getBooleanFromStore("from_quicklink_pin", false)
                                    ) {
                                        if (!(homePinnedPages[0].module.isEmpty() && lifestylePinnedPages[0].module.isEmpty())) {
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                llContainer?.let { vg ->
                                                    if (vg.indexOfChild(childView) != -1) {
                                                        if (vg.childCount > 2) {
                                                            val id = childView?.id
                                                            vg.removeView(childView)
                                                            id?.let {
                                                                childView?.id = it
                                                            }
                                                            vg.addView(childView, 0)
                                                        }
                                                    }
                                                }
                                            }, 2000)
                                        }
                                        AppPreference.getInstance(mContext)
                                            .addBooleanToStore("from_quicklink_pin", false)
                                    }
                                    // The intro was moved on by a swipe. Now that the module shows
                                    // as pinned, the intro goes to its next step, swipes stay
                                    // disabled, and the view model is told that animation may
                                    // resume.
                                    if (isPinClicked == true) {
                                        materialIntroView.moveNextWithoutClick()
                                        enableCoachMarkSwipe(false)
                                        isPinClicked = false
                                        stopAnimating = isPinClicked
                                        aSharedViewModel.setAnimateWhilePinUpin(true)
                                    }
                                    isModuleFound = true
                                }
                            }
                            // No module in this entry matches, so the pin icon is shown. If the
                            // user just unpinned, the view also slides back down to its place.
                            if (!isModuleFound) {
                                binding?.ivPin?.visible()
                                binding?.ivUnPin?.gone()
                                if (customPinData.pinningStatus.equals("UnPinned") && isAnimat && isNotPinnedFirstTime) {
                                    unPinnAnimation()
                                }
                            }
                        } else {
                            binding?.ivPin?.visible()
                            binding?.ivUnPin?.gone()
                            if (customPinData.pinningStatus.equals("UnPinned") && isAnimat && isNotPinnedFirstTime) {
                                unPinnAnimation()
                            }
                        }
                    }
                } else {
                    binding?.ivPin?.visible()
                    binding?.ivUnPin?.gone()
                    if (customPinData.pinningStatus.equals("UnPinned") && isAnimat && isNotPinnedFirstTime) {
                        unPinnAnimation()
                    }
                }
            } else {
                binding?.ivPin?.gone()
                binding?.ivUnPin?.gone()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * isAnimat is cleared first so later emissions don't start the animation again. The work is
     * posted to the main looper, so it runs after the current observer callback has returned.
     */
    private fun unPinnAnimation() {
        isAnimat = false
        Handler(Looper.getMainLooper()).post {
            llContainer?.let { vg ->
                childView?.let { child ->
                    var currentPosition = getModuleList().first {
                        it.id == child.tag
                    }.position ?: -1

                    // For TELCOAGNOSTIC users, a position larger than the list size is turned into
                    // the index of the module that holds it. For example, positions [0, 1, 5] with
                    // current 5 give 5 > 3, so the position becomes index 2.
                    if (currentPosition > getModuleList().size) {
                        if (mContext.mUserType == "TELCOAGNOSTIC") {
                            getModuleList().forEachIndexed { index, module ->
                                if (module.position == currentPosition) {
                                    currentPosition = index
                                }
                            }
                        }
                    }

                    // Pinned modules from every page are flattened into one list, so only a
                    // completely empty pin state takes the shortcut below.
                    val pinnedModuleList = arrayListOf<Modules>()
                    if (!pinnedModules.isNullOrEmpty()) {
                        pinnedModules?.forEach { pinnedPage ->
                            pinnedPage.module.forEach { module ->
                                pinnedModuleList.add(module)
                            }
                        }
                    }

                    // With nothing pinned and a target of index 0, the view is put back without
                    // animation.
                    if (pinnedModuleList.size == 0 && currentPosition == 0) {
                        vg.removeView(child)
                        vg.requestFocus()
                        child.id = currentPosition
                        vg.addView(child, currentPosition)
                        return@post
                    }

                    val childHeight = child.height

                    // The view is raised, shrinks to 0.8 and slides down by its own height over
                    // 1000 ms. When the animation ends, the scale is restored and the view is
                    // re-inserted at currentPosition, with its id set to that index.
                    child.elevation = 10F
                    val scaleX = ObjectAnimator.ofFloat(child, View.SCALE_X, 1f, 0.8f)
                    val scaleY = ObjectAnimator.ofFloat(child, View.SCALE_Y, 1f, 0.8f)
                    val translateY = ObjectAnimator.ofFloat(child, "translationY", 0f, childHeight.toFloat())
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(scaleX, scaleY, translateY)
                    animatorSet.duration = 1000

                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            child.scaleX = 1f
                            child.scaleY = 1f
                            vg.removeView(child)
                            vg.requestFocus()
                            child.id = currentPosition
                            vg.addView(child, currentPosition)
                        }
                    })
                    animatorSet.start()
                }
            }
        }
    }

    /**
     * Finds the banner of the unpinned module among the pinned modules that carry a banner,
     * tagging each with its page. On home, once the quick link list exists, the adapter is told
     * which banner was unpinned. For example, moduleid 7 with banner "12" calls
     * updateUnpinnedItem(12).
     */
    private fun unPinBannerID(unpinnedModuleId: Int?) {
        val listOfModule = arrayListOf<Modules>()
        for (pinnedPage in pinnedPages) {
            for (module in pinnedPage.module) {
                if (module.banner != null && !module.banner.isNullOrEmpty()) {
                    module.page = pinnedPage.page
                    listOfModule.add(module)
                }
            }
        }
        listOfModule.forEach { module ->
            if (module.moduleid!! == unpinnedModuleId) {
                unPinBannerId = module.banner?.toInt() ?: 0
            }
        }
        if (unPinBannerId != null && aSharedViewModel.currentPage.equals("home", true)) {
            if (llQuicklinkContainer.childCount > 0) {
                val quicklinkView: RecyclerView? =
                    llQuicklinkContainer.findViewById(com.selvifen.uitemplates.R.id.rvQuickLink)
                if (quicklinkView != null) {
                    val quicklinkAdapter = quicklinkView.adapter as QuickLinkAdapterV1
                    // A banner id of 0 (no match) is not passed on. The id is set to null
                    // afterwards, so it is sent only once per match.
                    if (unPinBannerId == null || unPinBannerId != 0) {
                        quicklinkAdapter.updateUnpinnedItem(unPinBannerId)
                    }
                    unPinBannerId = null
                }
            }
        }
    }

    /**
     * Works like unPinBannerID, but runs on every home response for this module and calls
     * updatePinnedItem without an id. No call is made when no banner was matched, which leaves 0.
     */
    private fun pinBannerID(pinnedModuleId: Int?) {
        val listOfModule = arrayListOf<Modules>()
        for (pinnedPage in pinnedPages) {
            for (module in pinnedPage.module) {
                if (module.banner != null && !module.banner.isNullOrEmpty()) {
                    module.page = pinnedPage.page
                    listOfModule.add(module)
                }
            }
        }

        listOfModule.forEach { module ->
            val moduleId = module.moduleid!!
            if (pinnedModuleId != null && moduleId == pinnedModuleId) {
                pinBannerId = module.banner?.toInt() ?: 0
            }
        }
        if (pinBannerId != null && aSharedViewModel.currentPage.equals("home", true)) {
            if (llQuicklinkContainer.childCount > 0) {
                val quicklinkView: RecyclerView? =
                    llQuicklinkContainer.findViewById(com.selvifen.uitemplates.R.id.rvQuickLink)
                if (quicklinkView != null) {
                    val quicklinkAdapter = quicklinkView.adapter as QuickLinkAdapterV1

                    if (pinBannerId == null || pinBannerId != 0) {
                        quicklinkAdapter.updatePinnedItem()
                    }
                    pinBannerId = null
                }
            }
        }
    }

    /**
     * Moves the module view to index 0 straight away, with its id set to the position
     * getModuleList gives it. After the re-layout it plays the reverse of the unpin motion: it
     * grows from 0.8 and rises from one view height below over 1000 ms. The animation acts on this
     * control's own child view, whichever caller starts it.
     */
    private fun animateChildView() {
        childView?.let { child ->
            llContainer?.let { vg ->
                val currentPosition = getModuleList().first {
                    it.id == child.tag
                }.position ?: -1

                llContainer?.removeView(childView)
                childView?.id = currentPosition
                llContainer?.addView(childView, 0)
                llContainer?.requestLayout()
                llContainer?.post {
                    // Start the animation on a later main-loop pass, after the re-layout
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        vg.requestFocus()
                        val scaleX = ObjectAnimator.ofFloat(child, View.SCALE_X, 0.8f, 1f)
                        val scaleY = ObjectAnimator.ofFloat(child, View.SCALE_Y, 0.8f, 1f)
                        val translateY =
                            ObjectAnimator.ofFloat(
                                child,
                                "translationY",
                                child.height.toFloat(),
                                0f
                            )
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(scaleX, scaleY, translateY)
                        animatorSet.duration = 1000
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                llContainer?.requestFocus()
                            }
                        })
                        animatorSet.start()
                        isAnimat = false
                    }
                }
            }
        }
    }

    /**
     * The literal placeholder "TITLE" in the description is replaced, case-sensitively, with the
     * quoted module name. A null description or title becomes the text "null" through toString.
     */
    private fun showUnPinDialog() {
        val message = mUnpinPopupData.desc?.replace(
            "TITLE",
            "\"" + customPinData.name + "\"",
            false
        )
        val confirmationDialog = CommonDialogObject().apply {
            aRequestId = 10
            aImage = R.drawable.ic_confirmation
            aTitle = mUnpinPopupData.title.toString()
            aMessage = message.toString()
            aPositiveButton = PositiveButtonObject().apply {
                aText =
                    mUnpinPopupData.positivebuttontitle.toString()
            }

            aNegativeButton = NegativeButtonObject().apply {
                aText = mUnpinPopupData.negativebuttontitle.toString()
                aBgColor = com.selvifen.controls.R.color.gray
                aTextColor = R.color.black
            }
        }

        DialogUtils.showBottomMessageDialog(mContext, confirmationDialog, this, null)
    }

    /**
     * Until the intro key is stored, the coach mark is shown instead of the dialog, and
     * pinningStatus is left unchanged. Otherwise the status is set to "Pinned" first, so
     * confirming the dialog sends a pin request. moduleSize is the current pinned count, which is
     * 0 or 1 here.
     */
    private fun showPinDialog(moduleSize: Int) {
        if (!AppPreference.getInstance(mContext).getBooleanFromStore(
                "showmyim3pinintro" + mContext.mUserType, false
            )
        ) {
            showIm3Intro()
        } else {
            customPinData.pinningStatus = "Pinned"
            val confirmationDialog = CommonDialogObject().apply {
                aRequestId = 10
                aImage = R.drawable.ic_failed
                aTitle = customPinData.name.toString()
                aTitleGravity = Gravity.START
                aMessage = mPinPopupData.title.toString()
                aMessageGravity = Gravity.START
                aNote = NoteObject(aText = mPinPopupData.desc1.toString())
                aNote?.aMessage = mPinPopupData.desc2.toString()
                aPositiveButton = PositiveButtonObject().apply {
                    aText =
                        mPinPopupData.positivebuttontitle.toString()
                }
            }

            DialogUtils.showBottomPinMessageDialog(
                mContext,
                confirmationDialog,
                this,
                null,
                moduleSize
            )
        }
    }

    /**
     * Sets "REPLACE" so that onOK treats the dialog's answer as the module to displace. Names are
     * refreshed only for lists of one or two modules, and any other size keeps the names
     * setPinModule already stored. The module list is passed to the dialog, and the user's choice
     * comes back through onOK.
     */
    private fun showPinReplaceDialog(module: List<Modules>?) {
        if (!AppPreference.getInstance(mContext).getBooleanFromStore(
                "showmyim3pinintro" + mContext.mUserType, false
            )
        ) {
            showIm3Intro()
        } else {
            customPinData.pinningStatus = "REPLACE"
            module?.forEachIndexed { index, modules ->
                when {
                    module.size == 1 -> {
                        replace1 = modules.name.toString()
                    }

                    module.size == 2 -> {
                        replace1 = module[0].name.toString()
                        replace2 = module[1].name.toString()
                    }
                }
            }

            val confirmationDialog = CommonDialogObject().apply {
                aRequestId = 10
                aImage = R.drawable.ic_failed
                aTitle = customPinData.name.toString()
                aTitleGravity = Gravity.START
                aMessage = replace1
                aMessageTwo = replace2
                aMessageGravity = Gravity.START
                aTitleTwo = mReplacePinPopupData.title.toString()
                aNote = NoteObject(
                    aText = mReplacePinPopupData.desc1.toString()
                )
                aNote?.aMessage = mReplacePinPopupData.desc2.toString()

                aPositiveButton = PositiveButtonObject().apply {
                    aText =
                        mReplacePinPopupData.positivebuttontitle.toString()
                }
            }

            DialogUtils.showBottomPinReplaceMessageDialog(
                mContext,
                confirmationDialog, this, module
            )
        }
    }

    /**
     * A page other than home or lifestyle is sent as an empty page name. The progress dialog opens
     * before the status check, so a status that matches no branch leaves it showing until a
     * response arrives.
     */
    override fun onOK(aRequestId: Int, selected: Any?) {
        progressDialog?.show()
        val pageName = when (aSharedViewModel.currentPage) {
            "home" -> "home"
            "lifestyle" -> "lifestyle"
            else -> ""
        }
        if (customPinData.pinningStatus.equals("Pinned")) {

            if (customPinData.moduleID != null) {
                aSharedViewModel.pinningModule(
                    pageName,
                    customPinData, mContext
                )
            }
        } else if (customPinData.pinningStatus.equals("UnPinned")) {
            // The unpin request is sent first. Then the quick link banner of this module is marked
            // as unpinned from the pinned list that is still held locally.
            customPinData.moduleID?.let {
                aSharedViewModel.unPinningModule(
                    pageName,
                    customPinData, mContext
                )
                unPinBannerID(it.toInt())
            }
        } else if (customPinData.pinningStatus.equals("REPLACE")) {
            // The replace dialog can answer with two kinds of value. A Modules object sends the
            // replace request, and replacePmId is kept so that pinnedListUpdate can move the
            // displaced view. Any other value is treated as a module name and only records that
            // module's id and page.
            var selectionIsNotModule: Boolean = true
            var replacePage: String? = null
            selected?.let {
                if (selected is Modules) {
                    replacePmId = selected.id.toString()
                    // The local replacePage shadows the field. Here it takes the page recorded by
                    // an earlier name answer, or the empty value set in bindView if there was
                    // none, and that page is sent with the selection.
                    replacePage = this.replacePage
                    selected.page = replacePage
                    aSharedViewModel.replacePinningModule(
                        pageName,
                        selected,
                        customPinData, mContext
                    )
                    unPinBannerID(selected.moduleid)
                    selectionIsNotModule = false
                }
            }
            if (selectionIsNotModule) {
                progressDialog?.dismiss()
                // A name shared by several pinned modules resolves to the last one found, across
                // all pages.
                pinnedPages.forEach { pinnedPageData ->
                    pinnedPageData.module.forEach { module ->
                        if (module.name != null && module.name == selected) {
                            replaceModuleid = module.moduleid.toString()
                            this.replacePage = pinnedPageData.page
                            println("replace pin data$module $pageName,${customPinData.moduleID}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling sends no request. pinningStatus keeps whatever value the dialog set.
     */
    override fun onCancel(aRequestId: Int, obj: Any?) {
    }

    /**
     * Stops pin animations both here and in the view model, then scrolls the module into the
     * centre. The first argument is true when the view is taller than half the screen. The dummy
     * view's touches are routed to onTouch. mContext must be a MainActivity, otherwise the cast
     * throws and the catch turns swipes back on.
     */
    @Throws(Exception::class)
    fun showIm3Intro() {
        try {
            aSharedViewModel.setAnimateWhilePinUpin(false)
            stopAnimating = true
            if (mChildViewHeight!! > mContext.resources.displayMetrics.heightPixels / 2) {
                childView?.let {
                    (mContext as MainActivity).visibleFragment?.scrollToCentre(
                        it,
                        true
                    )
                }
            } else {
                childView?.let {
                    (mContext as MainActivity).visibleFragment?.scrollToCentre(
                        it,
                        false
                    )
                }
            }
            enableCoachMarkSwipe(false)
            mContext.setClicksOnDummyView(this)
            // The coach mark is built 250 ms after the scroll request. It has three steps: the
            // module view, then the dummy view, then the module view again with a visible next
            // button.
            Handler(Looper.getMainLooper()).postDelayed({
                materialIntroView = MaterialIntroView.BuilderNew(mContext)
                    .getMaterialIntroView()
                val intro = Intro()
                intro.title = AppStrings.getInstance().getString(
                    mContext,
                    "inwtpyfs",
                    R.string.inwtpyfs
                )
                intro.viewType = MaterialIntroView.ViewType.RECTANGLE_NON_ROUNDED
                intro.description = AppStrings.getInstance().getString(
                    mContext,
                    "nycpyfstgmea",
                    R.string.nycpyfstgmea
                )
                intro.hidenextButton = true
                intro.showIntroAtTop = true
                intro.hideskip = true
                // The indicator uses xPosition and yPosition as they stand when the intro is
                // built. The listener that computes them is registered further down, so this reads
                // values from an earlier computation or the default 0.
                intro.indicatorPositionY = yPosition!!
                intro.indicatorPositionX = xPosition!!

                materialIntroView.addComponents(childView, intro)
                val intro1 = Intro()
                intro1.title = AppStrings.getInstance().getString(
                    mContext,
                    "spts",
                    R.string.spts
                )
                intro1.description = AppStrings.getInstance().getString(
                    mContext,
                    "cptstsp",
                    R.string.cptstsp
                )
                intro1.hidenextButton = true
                intro1.showIntroAtTop = true
                intro1.hideskip = true
                intro1.showIntroAtTopMarginReduced = true
                materialIntroView.addComponents(binding?.dummyView, intro1)

                val intro2 = Intro()
                intro2.title = AppStrings.getInstance().getString(
                    mContext,
                    "sp",
                    R.string.sp
                )
                intro2.viewType = MaterialIntroView.ViewType.RECTANGLE_NON_ROUNDED
                intro2.description = AppStrings.getInstance().getString(
                    mContext,
                    "yfsncbea",
                    R.string.yfsncbea
                )
                intro2.hidenextButton = false
                intro2.showIntroAtTop = true
                intro2.hideskip = true
                materialIntroView.addComponents(childView, intro2)
                // Finishing, skipping or dismissing the coach mark calls back into onFinish,
                // onSkip or onDismiss below.
                materialIntroView.setCallback(this)
                materialIntroView.enableInfoDialog(true)
                materialIntroView.setLastViewVisible(true)
                materialIntroView.enableIndicatorIcon(true)
                val lastViewButtonTitle = mContext.getString(R.string.got_it)
                materialIntroView.setCheckItOutText(lastViewButtonTitle)
                materialIntroView.buildNew(materialIntroView)
                materialIntroView.show(mContext)
                // This one-shot layout listener computes the pin icon centre. For example, x 100
                // and width 40 give 120, and adding half of a 1080 screen gives 660. y 30 and
                // height 40 give 50. With a device height of 2400 and a scaled height of 2200, 50
                // − 2400 = −2350, so yPosition becomes 2200 − 2350 = −150.
                binding?.ivPin?.let { ivPin ->
                    ivPin.viewTreeObserver?.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding?.let {
                                ivPin.getLocationInWindow(intArrayOf(it.ivPin.width / 2, it.ivPin.height / 2))
                                xPosition = Integer.parseInt(
                                    (ivPin.x + (ivPin.width / 2)).toInt()
                                        .toString()
                                )

                                xPosition =
                                    xPosition!!.plus(mContext.resources.displayMetrics.widthPixels / 2)

                                yPosition = Integer.parseInt(
                                    (ivPin.y + ivPin.height / 2).toInt().toString()
                                )

                                val devicePhysicalYpixel =
                                    mContext.getDeviceScreenHeightInPixels()
                                val extraFullPageHeight = yPosition!! - devicePhysicalYpixel
                                yPosition = mContext.getScaledHeightLayout() + extraFullPageHeight
                            }
                            ivPin.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                    })
                }

                // The built intro is handed to the view model, so code outside this class can
                // reach the running coach mark.
                aSharedViewModel.setMPinUnpinMaterialIntroView(materialIntroView)
            }, 250)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
            enableCoachMarkSwipe(true)
        }
    }

    /**
     * true shows the home floating button and turns intro clicks on. false turns off the main
     * swipe and intro clicks.
     */
    private fun enableCoachMarkSwipe(value: Boolean) {
        if (value) {
            mContext.showHomeFloatingButton()
        } else {
            mContext.disableMainSwipe()
        }
        mContext.enableClicksForIntro(value)
    }

    /**
     * Every touch is consumed. A touch on the intro's dummy view only installs a second listener,
     * and that listener watches later move events for a swipe over the pin.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return if (v != null)
            when (v.id) {
                R.id.transDummyIntro -> {
                    v.setOnTouchListener { vi, event ->
                        if (event.action == MotionEvent.ACTION_MOVE) {
                            // A move counts when x is left of xPosition plus three quarters of the
                            // screen width, and y is within txtHeight of yPosition. With xPosition
                            // 660 and width 1080 the limit is 660 + 540 + 270 = 1470.
                            if (event.x < xPosition?.let {
                                    it.plus(
                                        (mContext.resources.displayMetrics.widthPixels / 2) + (mContext.resources.displayMetrics.widthPixels / 4)
                                    )
                                } as Int) {
                                if (event.y >= yPosition!! - txtHeight!! && event.y <= yPosition!! + txtHeight!!) {
                                    // On a match the intro moves a step and the status becomes
                                    // "Pinned" before the dialog opens. Both listeners are
                                    // removed, so the swipe fires only once.
                                    isPinClicked = true
                                    materialIntroView.moveNextWithoutClick()
                                    customPinData.pinningStatus = "Pinned"
                                    showPinDialogTemp()
                                    vi?.setOnTouchListener(null)
                                    vi?.setOnClickListener(null)
                                }
                            }
                        }
                        true
                    }
                    true
                }
                else -> true
            }
        else
            true
    }

    /**
     * Has the same content as showPinDialog, but skips the intro-key check and passes the running
     * intro to the dialog helper. Confirming still reaches onOK with "Pinned", which sends the pin
     * request.
     */
    private fun showPinDialogTemp() {
        val confirmationDialog = CommonDialogObject().apply {
            aRequestId = 10
            aImage = R.drawable.ic_failed
            aTitle = customPinData.name.toString()
            aTitleGravity = Gravity.START
            aMessage = mPinPopupData.title.toString()
            aMessageGravity = Gravity.START
            aNote = NoteObject(aText = mPinPopupData.desc1.toString())
            aNote?.aMessage = mPinPopupData.desc2.toString()
            aPositiveButton = PositiveButtonObject().apply {
                aText =
                    mPinPopupData.positivebuttontitle.toString()
            }
        }

        DialogUtils.showBottomPinMessageDialog(
            mContext,
            materialIntroView, true, confirmationDialog, this, null
        )
    }

    // For Material Intro View
    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {

    }

    /**
     * Storing the key makes later pins skip the intro and allows the animations. Swipes are
     * restored, and the module view is animated to the top.
     */
    override fun onFinish() {
        AppPreference.getInstance(mContext)
            .addBooleanToStore(
                "showmyim3pinintro" + mContext.mUserType,
                true
            )
        enableCoachMarkSwipe(true)
        animateChildView()
    }

    /**
     * Skipping only vibrates. The flag is not stored here, and swipes are not restored here.
     */
    override fun onSkip() {
        VibrateUtils.vibrate(mContext)
    }

    /**
     * Dismissing restores swipes but does not store the flag, so the next pin shows the intro
     * again.
     */
    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }

    /**
     * A language code of exactly "id" picks the id metadata entry. Any other code picks the en
     * entry.
     */
    fun getMetaObject(aMetadata: Metadata): MetaAttributes? {
        return if (mContext.langCode == "id") {
            aMetadata.id
        } else {
            aMetadata.en
        }
    }

    /**
     * Computes each visible module's position. It starts from the container's modules in original
     * order, applies the rule priorities, sorts and numbers them 0..n-1, moves this page's pinned
     * modules to the front, and numbers them again. The returned list keeps the priority order,
     * not the pinned order, so callers read position instead of the list index.
     */
    private fun getModuleList(): List<Module> {
        var tempList = ArrayList(updateModuleList())
        var ruleModuleList: MutableList<Module> = mutableListOf()

        if (aSharedViewModel.currentPage.equals("home", ignoreCase = true)) {
            val dynamicResponse = aSharedViewModel.dynamicModuleResponse.value
            dynamicResponse?.let { // lay out default modules with their positions
                dynamicResponse.data?.ruleModuleResp?.let { ruleModuleResponseList ->
                    if (ruleModuleResponseList.isNotEmpty()) {
                        tempList.forEach { moduleLocal ->
                            ruleModuleResponseList.firstOrNull { ruleModuleResponse ->
                                moduleLocal.id == ruleModuleResponse.id
                            }?.let { ruleModuleResponse ->
                                moduleLocal.position = ruleModuleResponse.priority
                            }
                        }
                        tempList = ArrayList(tempList.sortedBy {
                            it.position
                        })
                        tempList.forEachIndexed { index, module ->
                            ruleModuleList.add(module)
                        }
                        ruleModuleList.forEachIndexed { index, module ->
                            module.position = index
                        }
                    } else {
                        tempList.forEachIndexed { index, module ->
                            ruleModuleList.add(module)
                        }
                    }
                }
                try {
                    ruleModuleList = ruleModuleList.sortedBy {
                        it.position
                    }.toMutableList()
                    // The page name is trimmed but compared case-sensitively. If no entry matches,
                    // first throws, and the catch leaves the priority order without the pinned
                    // moves.
                    val pinnedPages = dynamicResponse.data?.pinnedPages?.first {
                        it.page.trim() == aSharedViewModel.currentPage
                    }
                    pinnedPages.also { pinnedPages ->
                        if (pinnedPages?.module?.isNotEmpty() == true) {
                            TraceUtils.logE("BEFORE REVERSE","**"+pinnedPages?.module)
                            // On home the pinned list goes through customReverse before insertion.
                            // In either branch each pinned module is inserted at its index in the
                            // list used. For example, [A, B] puts A at 0 and B at 1, ahead of all
                            // other modules.
                            val pinnedModuleList = pinnedPages?.module?.customReverse()
                            TraceUtils.logE("AFTER REVERSE",pinnedModuleList.toString())
                            pinnedModuleList?.forEach { pinnedModule ->
                                ruleModuleList.firstOrNull { module ->
                                    module.id == pinnedModule.id?.toInt()
                                }?.let { module ->
                                    ruleModuleList.remove(module)
                                    ruleModuleList.add(
                                        pinnedModuleList.indexOf(pinnedModule),
                                        module
                                    )
                                }
                            }
                        }
                    }

                    ruleModuleList.forEachIndexed { index, module ->
                        module.position = index
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }

                tempList.forEachIndexed { index, module ->
                    ruleModuleList.forEach { ruleModule ->
                        if (module.id == ruleModule.id) {
                            module.position = ruleModule.position
                            module.originalPosition = ruleModule.originalPosition
                        }
                    }
                }
            }
        } else if (aSharedViewModel.currentPage.equals("lifestyle", ignoreCase = true)) {
            val dynamicResponse = aSharedViewModel.lifeStyleDynamicModuleResponse.value
            dynamicResponse?.let { // lay out default modules with their positions
                dynamicResponse.data?.ruleModuleResp?.let { ruleModuleResponseList ->
                    if (ruleModuleResponseList.isNotEmpty()) {
                        tempList.forEach { moduleLocal ->
                            ruleModuleResponseList.firstOrNull { ruleModuleResponse ->
                                moduleLocal.id == ruleModuleResponse.id
                            }?.let { ruleModuleResponse ->
                                moduleLocal.position = ruleModuleResponse.priority
                            }
                        }
                        tempList = ArrayList(tempList.sortedBy {
                            it.position
                        })
                        tempList.forEachIndexed { index, module ->
                            ruleModuleList.add(module)
                        }
                        ruleModuleList.forEachIndexed { index, module ->
                            module.position = index
                        }
                    } else {
                        tempList.forEachIndexed { index, module ->
                            ruleModuleList.add(module)
                        }
                    }
                }
                try {
                    ruleModuleList = ruleModuleList.sortedBy {
                        it.position
                    }.toMutableList()
                    val pinnedPages = dynamicResponse.data?.pinnedPages?.first {
                        it.page.trim() == aSharedViewModel.currentPage
                    }
                    pinnedPages.also { pinnedPages ->
                        if (pinnedPages?.module?.isNotEmpty() == true) {
                            TraceUtils.logE("BEFORE REVERSE","**"+pinnedPages?.module)
                            // Lifestyle keeps the response order, with no customReverse. Pinned
                            // modules that are not in the container are skipped.
                            val pinnedModuleList = pinnedPages?.module
                            TraceUtils.logE("AFTER REVERSE",pinnedModuleList.toString())
                            pinnedModuleList?.forEach { pinnedModule ->
                                ruleModuleList.firstOrNull { module ->
                                    module.id == pinnedModule.id?.toInt()
                                }?.let { module ->
                                    ruleModuleList.remove(module)
                                    ruleModuleList.add(
                                        pinnedModuleList.indexOf(pinnedModule),
                                        module
                                    )
                                }
                            }
                        }
                    }

                    ruleModuleList.forEachIndexed { index, module ->
                        module.position = index
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }

                tempList.forEachIndexed { index, module ->
                    ruleModuleList.forEach { ruleModule ->
                        if (module.id == ruleModule.id) {
                            module.position = ruleModule.position
                            module.originalPosition = ruleModule.originalPosition
                        }
                    }
                }
            }
        }
        return tempList
    }

    /**
     * Walks the container's children in order and takes the templateData module whose id equals
     * each child's tag. Children with no match are left out. Each module's position is reset to
     * originalPosition, which changes the shared templateData objects, before the list is sorted
     * by it.
     */
    private fun updateModuleList(): ArrayList<Module> {
        val updatedList = arrayListOf<Module>()
        llContainer?.let { vg ->
            vg.children.forEach { child ->
                customPinData.templateData.find { moduleProperties2 ->
                    moduleProperties2.id == child.tag
                }?.let { module ->
                    module.position = module.originalPosition
                    updatedList.add(module)
                }
            }
        }
        return ArrayList(updatedList.sortedBy {
            it.originalPosition
        })
    }

    /**
     * Fills each pinned module's name with its metadata title in the current language. A module
     * matches only when both moduleId and id agree. Entries with a null or empty id keep their
     * server name, and the same list is changed in place and returned.
     */
    private fun updateModuleName(modules: List<Modules>): List<Modules> {
        modules.forEach { modules ->
            modules.id.also { id ->
                if (id != null && id.isNotEmpty()) {
                    customPinData.templateData.find { moduleProperties ->
                        moduleProperties.moduleId == modules.moduleid?.toInt() && moduleProperties.id == id.toInt()
                    }?.let { module ->
                        module.metadata?.let { metadata ->
                            modules.name = getMetaObject(metadata)?.title
                        }
                    }
                }
            }
        }
        return modules
    }

    /**
     * Puts the displaced view back at its computed position. For TELCOAGNOSTIC users the position
     * is always mapped to the index of the module that holds it. Between removing and re-adding
     * it, this control's own child may be animated to the top.
     */
    private fun unPinWithoutAnimation(view: View) {
        var currentPosition: Int
        llContainer?.let { vg ->
            currentPosition = getModuleList().first { module ->
                module.id == view.tag
            }.position ?: -1
            if (mContext.mUserType == "TELCOAGNOSTIC") {
                getModuleList().forEachIndexed { index, module ->
                    if (module.position == currentPosition) currentPosition = index
                }
            }

            vg.removeView(view)
            if (isAnimat && isNotPinnedFirstTime) {
                animateChildView()
            }
            view.id = currentPosition
            vg.addView(view, currentPosition)
        }
    }

    /**
     * Turns the pin animation off when nothing is pinned on the current page and this module's tag
     * equals the first id in mModuleIdList.
     */
    private fun disableAnimation() {
        if (aSharedViewModel.currentPage == "home") {
            if (homePinCount == 0 && mModuleIdList.isNotEmpty()) {
                if (childView?.tag == mModuleIdList[0]) {
                    isAnimat = false
                }
            }
        }
        if (aSharedViewModel.currentPage == "lifestyle") {
            if (lifestylePinCount == 0 && mModuleIdList.isNotEmpty()) {
                if (childView?.tag == mModuleIdList[0]) {
                    isAnimat = false
                }
            }
        }
    }

    /**
     * Counts pinned modules on all pages and keeps the first two names and the count for each
     * page. For example, home [A] and lifestyle [B] give a count of 2, so the replace dialog opens
     * with A and B. Existing pins store the intro key, so users who already pin skip the coach
     * mark.
     */
    private fun setPinModule() {
        isNotPinnedFirstTime =
            AppPreference.getInstance(mContext).getBooleanFromStore(
                "showmyim3pinintro" + mContext.mUserType, true
            )
        val list = arrayListOf<Modules>()
        var pinnedCount = 0
        pinnedPages.forEach { pinnedData ->
            pinnedData.module.forEach { module ->
                list.add(module)
                pinnedCount += 1
                if (pinnedCount == 1) {
                    replace1 = module.name.toString()
                } else if (pinnedCount == 2) {
                    replace2 = module.name.toString()
                }
            }
            when {
                pinnedData.page.equals("home", ignoreCase = true) -> homePinCount =
                    pinnedData.module.size

                pinnedData.page.equals("lifestyle", ignoreCase = true) -> lifestylePinCount =
                    pinnedData.module.size
            }
        }
        if (pinnedCount > 0) {
            AppPreference.getInstance(mContext)
                .addBooleanToStore(
                    "showmyim3pinintro" + mContext.mUserType,
                    true
                )
        }
        if (pinnedCount > 1) {
            showPinReplaceDialog(updateModuleName(list))
        } else {
            showPinDialog(pinnedCount)
        }
        // Set after the dialog opens, so that the next emission following this action animates the
        // view.
        isAnimat = true
    }

    /**
     * The status is set before the dialog so that confirming sends an unpin request. The intro key
     * is re-read with a default of true, which lets the slide-down play on the emission that
     * follows.
     */
    private fun setUnPinModule() {
        customPinData.pinningStatus = "UnPinned"
        showUnPinDialog()
        isNotPinnedFirstTime =
            AppPreference.getInstance(mContext).getBooleanFromStore(
                "showmyim3pinintro" + mContext.mUserType,
                true
            )
        isAnimat = true
    }
}

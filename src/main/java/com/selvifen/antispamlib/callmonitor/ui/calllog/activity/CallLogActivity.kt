/*
 * Hosts a three-tab screen whose fragments sit stacked in one container and are switched by show
 * and hide rather than by replacement. onCreate reads the launch extras first, because pageName
 * and the two sub-positions decide the starting tab and the arguments DigestFragment receives. It
 * then inflates the binding, fills the header from stored plan flags, adds the fragments, builds
 * the tabs and wires the back button, and only then sets the content view. Tab callbacks update
 * currentTabPos, log an analytics event through logEvent and swap the visible fragment.
 * isBasicPlan is set during header setup and is later read by logEvent to tag every event with the
 * plan.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.callbacks.TabItemClickListener
import com.selvifen.antispamlib.callmonitor.model.TabObject
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.BaseActivitySdk
import com.selvifen.antispamlib.callmonitor.ui.calllog.fragment.CallLogsFragment
import com.selvifen.antispamlib.callmonitor.ui.calllog.fragment.DigestFragment
import com.selvifen.antispamlib.callmonitor.ui.calllog.fragment.SettingFragment
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.selvifen.antispamlib.databinding.ActivityCallLogBinding
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import org.json.JSONObject

class CallLogActivity : BaseActivitySdk(), TabItemClickListener {

    /**
     * Null until onCreate inflates it, and every setup method runs inside mBinding?.let, so those
     * methods do nothing if called before inflation.
     */
    var mBinding: ActivityCallLogBinding? = null
    var callLogsFragment: CallLogsFragment? = null
    var digestFragment: DigestFragment? = null
    var settingFragment: SettingFragment? = null
    /**
     * Index of the active tab, 0 to 2. setupTabContent resets it to 0, and the posted selection or
     * a tab callback overwrites it later.
     */
    var currentTabPos = 0
    /**
     * Matched without regard to case against "calllogs", "summary" and "settings". An empty or
     * unmatched value leaves tab 0.
     */
    var pageName = ""
    /**
     * -1 means the extra was absent, and only values of 0 or more are forwarded to DigestFragment.
     */
    var subTabPosition = -1
    var subCategoryPosition = -1
    /**
     * Becomes true only when the stored grace-period flag is on. It switches the header icon and
     * text color and makes logEvent send "active-basic" instead of "active-plus".
     */
    var isBasicPlan = false

    var mActivity: CallLogActivity = this
    var mJavaUtils = JavaUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupTabContent and prepareTab, since both read the fields it fills.
        readIntentData()
        mBinding = ActivityCallLogBinding.inflate(layoutInflater)
        setToolBar()
        setupTabContent()
        prepareTab()
        clickListener()
        setContentView(mBinding?.root)
    }

    /**
     * Starts from the default subtitle and plan name, then applies the prepaid subtitle, then the
     * grace-period values, which override both. For example, with prepaid and grace period both
     * true, the result is the grace-period subtitle with the formatted date and the basic plan
     * name.
     */
    private fun setToolBar() {
        mBinding?.let {
            var title = HtmlCompat.fromHtml(
                mActivity.resources.getString(R.string.psiaakbfipu),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            var name = mActivity.resources.getString(R.string.protection_plus)
            val isPrepaid =
                AppPreference.getInstance(mActivity).getBooleanFromStore("isprepaid", false)
            if (isPrepaid) {
                title = HtmlCompat.fromHtml(
                    mActivity.resources.getString(R.string.ebpdpwattm),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }

            val gracePeriod = AppPreference.getInstance(mActivity)
                .getBooleanFromStore("ingraceperiod", false)
            if (gracePeriod) {
                isBasicPlan = true

                // Defaults to 0L when nothing is stored, and that value goes to the formatter
                // unchanged.
                val gracePeriodEpoch = AppPreference.getInstance(this)
                    .getLongFromStore("gracePeriod", 0L)
                val date = Utils.formatEpochToReadable(gracePeriodEpoch)

                title = HtmlCompat.fromHtml(
                    mActivity.resources.getString(R.string.yrnobadpwal5tspwpp, date),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                name = mActivity.resources.getString(R.string.satspambasic)
                setTitle(mActivity.resources.getString(R.string.anti_spam_protection))
            }

            it.incToolbarSDK.toolbarTitleSdk.text = name
            // Edge length scaled from a base of 40 by the viewport helper and applied below as
            // both width and height of the icon.
            val iconSize = mJavaUtils.getSizeByViewport(40, mActivity)
            mJavaUtils.getSizeByViewport(40, this)

            it.ivAnti.setImageResource(
                if (isBasicPlan) R.drawable.ico_antispam_basic else R.drawable.ico_antispam_plus
            )
            val layoutParams = it.ivAnti.layoutParams
            layoutParams.width = iconSize
            layoutParams.height = iconSize

            it.tvSubtitle.text = title
            val textView = it.planType
            textView.text = name
            textView.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    if (isBasicPlan) R.color.black_sdk else R.color.sim1_color_sdk
                )
            )

            if (isBasicPlan) {
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black_sdk))
            } else {
                // The plus-plan name is drawn with a gradient running from (0, 0) to (measured
                // text width, text size), so the gradient spans exactly the rendered text; CLAMP
                // holds the end colors beyond that range.
                val paint: Paint = textView.paint
                val width: Float = paint.measureText(textView.text.toString())
                val textShader: Shader = LinearGradient(
                    0f, 0f, width, textView.textSize,
                    intArrayOf(
                        textView.resources.getColor(R.color.baltblue),
                        textView.resources.getColor(R.color.aero)
                    ),
                    null,
                    Shader.TileMode.CLAMP
                )

                textView.paint.shader = textShader
                // Forces a redraw so the new shader shows on screen.
                textView.invalidate()
            }
        }
    }

    private fun clickListener() {
        mBinding?.let {
            // Logs before finishing; for "click_back", logEvent adds only the plan key to the
            // properties.
            it.incToolbarSDK.ivBackSdk.setOnClickListener {
                logEvent("click_back", "back", "", "", 0, 0, "", "")
                finish()
            }
        }
    }

    private fun prepareTab() {
        mBinding?.let {
            val categoryTab = it.tlCategory
            // Registered before the tabs are created, so selections reach onTabSelected and
            // onTabReselected.
            categoryTab.setTabItemClickListener(this)
            val list = ArrayList<TabObject>()

            list.add(TabObject(categoryTab.resources.getString(R.string.call_log), ""))
            list.add(TabObject(categoryTab.resources.getString(R.string.summary_sdk), ""))
            list.add(TabObject(categoryTab.resources.getString(R.string.settings), ""))
            // The order of this list fixes positions 0, 1 and 2, which showTabContent,
            // getTabTextByPosition and the event-name mappings all rely on.
            categoryTab.createTabs(list)


            // Runs after the tab layout is laid out. The guard skips selection if the activity
            // began finishing in the meantime. For example, pageName "Summary" lowercases to
            // "summary" and selects tab 1.
            categoryTab.post {
                if (isFinishing || isDestroyed) {
                    TraceUtils.logE("CallLogActivity", "Activity finishing/destroyed, skipping tab selection")
                    return@post
                }

                var tabToSelect = 0
                when (pageName.lowercase()) {
                    "calllogs" -> {
                        tabToSelect = 0
                    }

                    "summary" -> {
                        tabToSelect = 1
                    }

                    "settings" -> {
                        tabToSelect = 2
                    }
                }
                currentTabPos = tabToSelect
                categoryTab.getTabAt(tabToSelect)?.select()
            }
        }
    }

    private fun setupTabContent() {
        mBinding?.let {
            val fm = supportFragmentManager
            // Reuses a fragment the FragmentManager already holds under this tag, for example
            // after recreation, and otherwise creates a new one. The tags must match the ones
            // passed to add below.
            callLogsFragment = fm.findFragmentByTag("callLogs") as? CallLogsFragment ?: CallLogsFragment()
            digestFragment = fm.findFragmentByTag("digest") as? DigestFragment ?: DigestFragment()
            settingFragment = fm.findFragmentByTag("settings") as? SettingFragment ?: SettingFragment()

            // Replaces the arguments with a fresh Bundle and adds keys only for non-negative
            // positions, so DigestFragment finds them absent when the extras were missing.
            digestFragment?.apply {
                val args = Bundle()
                if (subTabPosition >= 0) {
                    args.putInt("initialTabPosition", subTabPosition)
                }
                if (subCategoryPosition >= 0) {
                    args.putInt("subCategoryTabPosition", subCategoryPosition)
                }
                arguments = args
            }

            // Adds only the fragments that are not yet attached, then shows the call-log fragment
            // and hides the others. The initial state is therefore always tab 0 until prepareTab's
            // posted selection runs. commitAllowingStateLoss avoids an exception when state has
            // already been saved.
            supportFragmentManager.beginTransaction().run {
                if (!callLogsFragment!!.isAdded) add(R.id.tlFrameLayout, callLogsFragment!!, "callLogs")
                if (!digestFragment!!.isAdded) add(R.id.tlFrameLayout, digestFragment!!, "digest")
                if (!settingFragment!!.isAdded) add(R.id.tlFrameLayout, settingFragment!!, "settings")

                show(callLogsFragment!!)
                hide(digestFragment!!)
                hide(settingFragment!!)

                commitAllowingStateLoss()
            }
            currentTabPos = 0
        }
    }

    /**
     * Returns without changes if the binding or any fragment is missing, or if the activity is
     * going away. A position outside 0 to 2 commits an empty transaction and leaves the current
     * fragment visible. Commit failures are logged, not rethrown.
     */
    private fun showTabContent(position: Int) {

        if (mBinding == null || callLogsFragment == null || digestFragment == null || settingFragment == null) {
            return
        }

        if (isFinishing || isDestroyed) {
            return
        }
        try {
            supportFragmentManager.beginTransaction().run {
                when (position) {
                    0 -> {
                        show(callLogsFragment!!)
                        hide(digestFragment!!)
                        hide(settingFragment!!)

                    }

                    1 -> {
                        hide(callLogsFragment!!)
                        show(digestFragment!!)

                        hide(settingFragment!!)
                    }

                    2 -> {
                        hide(callLogsFragment!!)
                        hide(digestFragment!!)
                        show(settingFragment!!)

                    }
                }
                commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            TraceUtils.logE("CallLogActivity", "Error committing fragment transaction: ${e.message}")
        }
    }

    /**
     * Reacts only to events from tlCategory. The event passes the position as a 1-based order. For
     * example, position 1 sends order 2 with cat "summary", then shows DigestFragment and scrolls
     * to the top.
     */
    override fun onTabSelected(id: Int, tab: TabLayout.Tab?) {
        tab?.let {
            if (id == R.id.tlCategory) {
                currentTabPos = tab.position

                val tabText = getTabTextByPosition(currentTabPos)

                val tabNameForEvent = when (currentTabPos) {
                    0 -> "call logs"
                    1 -> "summary"
                    2 -> "settings"
                    else -> null
                }

                tabNameForEvent?.let {
                    logEvent("Click_tab", tabText, "", "", 0, currentTabPos + 1, it, "")
                }

                showTabContent(currentTabPos)
                scrollToTabLayout()
            }
        }
    }

    override fun onTabUnselected(id: Int, tab: TabLayout.Tab?) {
    }

    /**
     * Logs the same tab event as a selection, but neither swaps fragments nor scrolls, because
     * that tab's content is already showing.
     */
    override fun onTabReselected(id: Int, tab: TabLayout.Tab?) {
        tab?.let {
            if (id == R.id.tlCategory) {
                currentTabPos = tab.position
                val tabText = getTabTextByPosition(currentTabPos)
                val tabNameForEvent = when (currentTabPos) {
                    0 -> "call logs"
                    1 -> "summary"
                    2 -> "settings"
                    else -> null
                }

                tabNameForEvent?.let {
                    logEvent("Click_tab", tabText, "", "", 0, currentTabPos + 1, it, "")
                }
            }
        }
    }

    /**
     * Smooth-scrolls to the top after 200 ms, then hard-scrolls to (0, 0) 100 ms later, so the
     * view ends at the top even if the smooth scroll was cut short.
     */
    private fun scrollToTabLayout() {

        mBinding?.let { binding ->
            val scrollCall = binding.nestedScrollCall
            scrollCall.postDelayed({
                scrollCall.smoothScrollTo(0, 0)
                scrollCall.postDelayed({ scrollCall.scrollTo(0, 0) }, 100)
            }, 200)
        }
    }

    private fun readIntentData() {
        val intent = intent
        // A missing intent leaves the defaults; missing extras fall back to "" and -1.
        if (intent == null) return
        pageName = intent.getStringExtra("pageName") ?: ""
        subTabPosition = intent.getIntExtra("subTabPosition", -1)
        subCategoryPosition = intent.getIntExtra("subCategoryPosition", -1)
    }

    /**
     * Builds an EventObject under a fixed screen name, plus JSON properties that always contain
     * "anti_spam". "fill_input" adds Message from the label. "click_back" and "Click_tab" add
     * nothing more. Any other name adds Msisdn, Caller and, for catId 1 to 4, a Flag. For example,
     * catId 2 gives "spam" and catId 0 gives no Flag. Name checks ignore case.
     */
    fun logEvent(
        aEventName: String,
        aLabel: String,
        callerName: String,
        msisdn: String,
        catId: Int,
        mtabOder: Int,
        cat: String,
        subcat: String
    ) {
        val eventObject = EventObject(
            "anti spam protection detail",
            cat,
            subcat,
            aEventName,
            EventProperties(label = aLabel)
        )

        var flag: String? = null
        when (catId) {
            1 -> flag = "scam"
            2 -> flag = "spam"
            3 -> flag = "unknown"
            4 -> flag = "verified"
        }
        val `object` = JSONObject()
        val plan: String = if (isBasicPlan) "active-basic" else "active-plus"
        `object`.put("anti_spam", plan)

        if (aEventName.equals("fill_input", ignoreCase = true)) {
            `object`.put("Message", aLabel)
        } else if (!aEventName.equals("click_back", ignoreCase = true) && !aEventName.equals(
                "Click_tab",
                ignoreCase = true
            )
        ) {
            `object`.put("Msisdn", msisdn)
            if (flag != null) {
                `object`.put("Flag", flag)
            }
            `object`.put("Caller", callerName)
        }

        AppAnalyticsSdk.getAnalyticsInstance().logEvent(eventObject, `object`)
    }

    /**
     * Toggles the overlay root and its progress bar together, and does nothing while the binding
     * is null.
     */
    fun showLoadingStateParent(showLoading: Boolean) {
        if (showLoading) {
            mBinding?.loadingProgress?.root?.visibility = View.VISIBLE
            mBinding?.loadingProgress?.progressBar?.visibility = View.VISIBLE
        } else {
            mBinding?.loadingProgress?.root?.visibility = View.GONE
            mBinding?.loadingProgress?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Labels follow the order used in prepareTab; any other position returns the literal "Unknown
     * Tab".
     */
    private fun getTabTextByPosition(position: Int): String {
        return when (position) {
            0 -> resources.getString(R.string.call_log)
            1 -> resources.getString(R.string.summary_sdk)
            2 -> resources.getString(R.string.settings)
            else -> "Unknown Tab"
        }
    }

}

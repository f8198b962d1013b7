/*
 * Bridges JavaScript calls from a web view into the hosting activity and browser fragment. A page
 * calls exec with a service name, an action and an optional argument, and exec hands the call to
 * one of two private handlers chosen by service name. The handlers open deep links, pass the raw
 * argument to fragment methods on the UI thread, or parse it as JSON to set up action buttons,
 * share content or fetch and activate offers. The two offer actions go ahead only when
 * isHashMatched accepts a hash the page supplies, checked against a locally stored promo record.
 */
package com.selvifen.common

import android.webkit.JavascriptInterface
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.calnevia.indosat.care.controls.ad_mob.AdMobActions
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.browser.BrowserFragment
import com.selvifen.modules.browser.InboxBrowserFragment
import com.selvifen.modules.inbox.model.TebusPromo
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson
import com.ixranix.bimatri.R
import org.json.JSONObject
import java.util.Locale

/**
 * JavaScript interface exposed to the web views.
 */
class ContainerScriptInterface(
    aActivity: BaseActivity,
    adMobActions: AdMobActions?,
    aBrowser: BaseFragment
) {

    /**
     * Set once in init; exec does nothing while it is null, and isHashMatched then returns false
     * without showing a dialog.
     */
    var mActivity: BaseActivity? = null
    /**
     * Receives the forwarded requests; some branches test its type before calling it, while others
     * cast it straight to InboxBrowserFragment or BrowserFragment.
     */
    var mBrowserFragment: BaseFragment? = null

    init {
        mActivity = aActivity
        mBrowserFragment = aBrowser
    }

    /**
     * Methods with this annotation are called on a background bridge thread rather than the main
     * thread, which is why the handlers post fragment and dialog work through runOnUiThread.
     */
    @JavascriptInterface
    fun exec(service: String, action: String, arg: String?) {
        // Logs every call with its raw argument before any dispatch.
        TraceUtils.logE("service || action || arg", "$service || $action || $arg")
        mActivity?.apply {
            // Service names are compared ignoring case; this branch requires a non-null argument
            // because its handler always parses it as JSON, while the other handler accepts null.
            if (service.equals("indosatooredoo", true)) {
                if (arg != null) {
                    indosatOoredooService(arg, action, this)
                }
            } else if (service.equals("myim3", true)) {
                myIM3Service(arg, action, this)
            }
        }
    }


    private fun indosatOoredooService(
        arg: String,
        action: String,
        activity: BaseActivity
    ) {
        with(JSONObject(arg)) {
            // Lowercasing with Locale.ROOT keeps the match independent of the device locale.
            when (action.lowercase(Locale.ROOT)) {
                "spinthewheel" -> {
                    // The first key found wins: with {"redirect":"a","action":"b"} the page "a" is
                    // opened and "b" is ignored.
                    when {
                        has("redirect") -> DeeplinkHandler.redirectToPage(
                            activity,
                            optString("redirect"),
                            null
                        )
                        has("action") -> DeeplinkHandler.redirectToPage(
                            activity,
                            optString("action"),
                            null
                        )
                        has("offerid") -> {

                        }
                    }

                }
                "getoffers" -> {
                    activity.runOnUiThread {

                    }
                }
            }
        }
    }

    private fun myIM3Service(arg: String?, action: String, activity: BaseActivity) {

        // These five actions take the argument unparsed, so it may be null or not JSON at all; the
        // early return keeps them away from the JSON parsing below.
        if (action.equals("getGamificationPacks", true) || action.equals(
                "gamificationTimeOut",
                true
            ) || action.equals("userOption", true)
            || action.equals("gamificationAct", true) || action.equals("defaultOffer", true)
        ) {
            activity.runOnUiThread {
                // The request is forwarded only when the fragment is a BrowserFragment; for any
                // other fragment it is dropped without notice.
                if (mBrowserFragment != null && mBrowserFragment is BrowserFragment) {
                    (mBrowserFragment as BrowserFragment).handleHotPromoGamificationRequest(
                        action,
                        arg
                    )
                }
            }
            return
        } else if (action.equals("impoin", true)) {
            activity.runOnUiThread {
                if (mBrowserFragment != null && mBrowserFragment is BrowserFragment) {
                    (mBrowserFragment as BrowserFragment).handleImPoinRequest(arg)
                }
            }
            return
        } else if (action.equals("event", true)) {
            activity.runOnUiThread {
                if (mBrowserFragment != null && mBrowserFragment is BrowserFragment) {
                    (mBrowserFragment as BrowserFragment).handleEvent(arg)
                }
            }
            return
        } else if (action.equals("tebusback", true)) {
            // Works with any BaseFragment, with no type check.
            mBrowserFragment?.let { activity.runOnUiThread { it.closeAndDisplayTebusDialog() } }
            return
        }

        // The remaining actions all need JSON; a null argument does nothing, and an unknown action
        // is parsed and then ignored.
        arg?.apply {
            with(JSONObject(this)) {

                when (action.lowercase(Locale.ROOT)) {
                    "share" -> {
                        // optString returns an empty string for a missing key, so absent fields
                        // reach openShareApp as empty text rather than null.
                        val desc = optString("desc")
                        val title = optString("title")
                        val url = optString("url")
                        activity.openShareApp(title, desc, url)
                    }
                    "voce" -> {
                        val title = optString("title")
                        // optBoolean yields false when the key is missing.
                        val survey = optBoolean("survey")
                        (mBrowserFragment as InboxBrowserFragment).setUpActionButton(
                            title,
                            "CSAT",
                            survey
                        )
                    }
                    "tebus" -> {
                        val title = optString("title")
                        val isGameAvailable = optBoolean("tebusgame")
                        (mBrowserFragment as InboxBrowserFragment).setUpActionButton(
                            title,
                            "TEBUS_INIT",
                            isGameAvailable
                        )
                    }
                    "tebus_rewards" -> {
                        // Both the rewards and account buttons always pass true as the flag.
                        if (mBrowserFragment != null) {
                            (mBrowserFragment as InboxBrowserFragment).setUpActionButton(
                                optString("title"),
                                "REWARDS",
                                true
                            )
                        }
                    }
                    "tebus_account" -> {
                        if (mBrowserFragment != null) {
                            (mBrowserFragment as InboxBrowserFragment).setUpActionButton(
                                optString("title"),
                                "ACCOUNT",
                                true
                            )
                        }
                    }
                    "tebusofferactivation" -> {
                        val hash = optString("hash")
                        if (isHashMatched(hash)) {
                            activity.runOnUiThread { activity.activeTeBusOffer() }
                        }
                    }

                    "tebusoffers" -> {
                        val hash = optString("hash")
                        if (isHashMatched(hash)) {
                            // Inside with, this is the parsed JSONObject, so the whole payload is
                            // passed to getTeBusOffers.
                            activity.runOnUiThread { (mBrowserFragment as BrowserFragment).getTeBusOffers(this) }
                        }
                    }

                }
            }
        }
    }

    /**
     * Rebuilds the expected hash as "<transid>&SALT=<value derived from the current token>", runs
     * it through MixUpValues.encryption and compares it with the page's hash.
     */
    private fun isHashMatched(aServerHash: String): Boolean {

        mActivity?.apply {
            val pref = AppPreference.getInstance(this)
            // When nothing is stored under this key, the block is skipped and control falls
            // through to the error dialog.
            pref.getFromStore("tebuspromo")?.apply {
                // Any exception while parsing or hashing is logged and then handled as a mismatch.
                try {
                    val tebusPromo = Gson().fromJson(this, TebusPromo::class.java)
                    if (tebusPromo != null) {
                        if (tebusPromo.transid != null) {
                            val mixUpValues = MixUpValues()

                            //  append salt
                            val localHash =
                                "${tebusPromo.transid}&SALT=${mixUpValues.getValues(ProjectHeaders.getInstance().token)}"
                            val esEncryptedHash = mixUpValues.encryption(localHash)
                            // Only the page's hash is trimmed, and the comparison ignores case.
                            if (aServerHash.trim()
                                    .equals(esEncryptedHash, true)
                            ) {
                                // This return leaves isHashMatched itself, because apply is
                                // inline.
                                return true
                            }
                        }
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }

            // Reached on every failure: no stored promo, a null transid, an exception or a
            // mismatch.
            this.runOnUiThread {
                val errorData = CommonDialogObject()
                errorData.aImage = R.drawable.ic_failed
                errorData.aTitle = this.getString(R.string.message)
                errorData.aMessage = this.getString(R.string.oops_msg_failure)
                errorData.aPositiveButton = PositiveButtonObject().apply {
                    aText = getString(R.string.ok)
                }
                DialogUtils.showBottomMessageDialog(this, errorData, null, null)
            }


        }

        // Also reached directly when no activity is held, in which case no dialog is shown.
        return false
    }


}

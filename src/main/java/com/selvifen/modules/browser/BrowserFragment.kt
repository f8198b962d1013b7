/*
 * Hosts a web page inside the app and decides where every navigation the page starts may go. Other
 * schemes, and https sites outside the trusted hosts, open in other apps. Deeplink URLs go to the
 * app's router, and only trusted https pages load in place. A start link carrying geturl=t is
 * first resolved through BrowserViewModel. The app's request headers are attached only when the
 * target host is in the settings' white-list. The page's script bridge calls back into the public
 * handle* and getTeBusOffers methods. initWebView runs on view creation and again whenever the
 * wrapper reports its web view available.
 */
package com.selvifen.modules.browser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.ContainerScriptInterface
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.ODPRC4
import com.selvifen.common.ProjectHeaders
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentBrowserBinding
import com.selvifen.storage.AppPreference
import org.json.JSONObject
import java.util.Locale

/**
 * The in-app browser page (navigate_inapp_browser). Opens "link" in the wrapped web view under the
 * "title" header. "pageType" tells the opener (2 user consent at login, 7 lifestyle child, 8
 * lifestyle activity); "viewType" is the PDP view type the login host asks for.
 */
class BrowserFragment : BaseFragment(), CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    /**
     * Set in onCreateView; because it is lateinit, callbacks that can run without a view check
     * isInitialized first.
     */
    lateinit var mBinding: FragmentBrowserBinding
    /**
     * The page's URL. After a geturl=t redirection it is replaced by the resolved link, and
     * isTrustedUrl treats its host as trusted.
     */
    private var mLink: String? = null
    private var mTitle: String? = null
    /**
     * Only the value 7 changes behaviour here: it skips the header call in onCreateView.
     */
    private var pageType = 0
    private var mViewType = -1
    /**
     * Passed as the last header argument; newInstance never sets it, so pages built there keep
     * true.
     */
    private var mHideFooter: Boolean = true
    /**
     * Its settings object supplies IO_WHITE_LISTED_DOMAINS to isTrustedUrl and loadUrl. No extras
     * producer is given, so the activity's default extras apply.
     */
    private val mSharedViewModel by createViewModelLazy(SharedViewModel::class,
        ActivityViewModelStoreProducer(this)::invoke,
        ActivityViewModelExtrasProducer(null, this)::invoke,
        ActivityViewModelFactoryProducer(this)::invoke)
    /**
     * The owner chain starts at this fragment itself and is resolved on first use by an
     * unsynchronized lazy, which assumes that first access comes from one thread.
     */
    private val mViewModel by run {
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProducer(
            ViewModelFragmentProducer(this))::invoke)
        createViewModelLazy(BrowserViewModel::class, ViewModelOwnerStoreProducer(owner)::invoke,
            ViewModelOwnerExtrasProducer(null, owner)::invoke,
            ViewModelOwnerFactoryProducer(this, owner)::invoke)
    }
    /**
     * Both launchers are registered in onCreateView and handed to the web view by initWebView,
     * which skips either one while it is still null.
     */
    private var mPermissionLauncher: ActivityResultHandler<Array<String?>, MutableMap<String, Boolean?>>? =
        null
    private var mActivityResultHandler: ActivityResultHandler<Intent?, ActivityResult?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no bundle the defaults stay: no link, no title, pageType 0, viewType -1 and the
        // footer flag true.
        arguments?.run {
            mLink = getString("link")
            mTitle = getString("title")
            pageType = getInt("pageType", 0)
            mViewType = getInt("viewType", -1)
            mHideFooter = getBoolean("hideFooter", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mPermissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        mActivityResultHandler = ActivityResultHandler.registerActivityForResult(this)
        mBinding = FragmentBrowserBinding.inflate(layoutInflater)
        mBinding.run {
            cvw.setCustomWebViewWrapperCallbacks(this@BrowserFragment)
            // customWebView is nullable, so every use goes through ?.; onWebViewAvailable reruns
            // the setup once the web view arrives.
            cvw.loadWebView(mContext)
            cvw.customWebView?.setProgressBar(pbBrowser)
            // The lifestyle child page has no header of its own.
            if (pageType != 7) {
                mListener?.onFragmentInteraction(
                    HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mTitle ?: "", -1, "",
                    mHideFooter
                )
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    /** The PDP view type this page was opened with ("viewType"; -1 when none). */
    fun getPDPViewType(): Int = mViewType

    private fun initWebView() {
        // Runs again after onWebViewAvailable: the bridge, the client and the start link are set
        // afresh each time, and a null web view skips all of it.
        val customWebView = mBinding.cvw.customWebView
        customWebView?.run {
            mPermissionLauncher?.run {
                setCustomActivityResultRHandler1(this)
            }
            mActivityResultHandler?.run {
                setCustomActivityResultRHandler2(this)
            }
            // the page's script bridge, whose calls come back to this page (handleEvent, handleImPoinRequest, ...)
            addJavascriptInterface(ContainerScriptInterface(mActivity, null, this@BrowserFragment), "jsInterface")
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // Every URL returns true, so the web view never follows a link by itself; the branches
            // below decide what opens.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val uri = Uri.parse(url)
                    uri?.scheme?.run {
                        // Non-http schemes are handed to other apps
                        if (!lowercase(Locale.ROOT).startsWith("http")) {
                            try {
                                // If no app can handle the scheme, the exception is only logged,
                                // and the navigation is still consumed.
                                view?.context?.startActivity(
                                    Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                                )
                            } catch (e: Exception) {
                                TraceUtils.logE("Web view open app", e.message.toString())
                            }
                            return true
                        }
                        // Reached only for schemes starting with http, so only http(s) URLs
                        // containing deeplink? (in any case) go to the router, with this page's
                        // title.
                        if (url != null && url.lowercase(Locale.ROOT).contains("deeplink?")) {
                            DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(url, mTitle ?: ""))
                            return true
                        }
                    }
                    if (url != null && url.startsWith("https://") && view != null) {
                        // Trusted pages load through view.loadUrl directly, so they get none of
                        // the headers that this class's loadUrl adds.
                        if (isTrustedUrl(url)) {
                            InstrumentationCallbacks.loadUrlCalled(view)
                            view.loadUrl(url)
                        } else {
                            // Other sites open outside this page
                            try {
                                view.context?.startActivity(
                                    Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                                )
                            } catch (e: Exception) {
                                TraceUtils.logE("Web view open app", e.message.toString())
                            }
                        }
                    }
                    return true
                }
            }
            processWebUrls(mLink.toString())
        }
    }

    private fun isTrustedUrl(aUrl: String): Boolean {
        // A URL without a host is never trusted.
        val host = Uri.parse(aUrl)?.host?.lowercase(Locale.ROOT) ?: return false
        // The start page's host is always trusted, even when it is not white-listed.
        if (host == Uri.parse(mLink ?: "")?.host?.lowercase(Locale.ROOT)) return true
        val whiteListedDomains =
            mSharedViewModel.getAvailableSettingsObject()?.IO_WHITE_LISTED_DOMAINS ?: ""
        return whiteListedDomains.lowercase(Locale.ROOT)
            .split(Regex("[^a-z0-9.\\-]+"))
            .any { it.trim('.') == host }
    }

    private fun processWebUrls(aLink: String) {
        if (aLink.lowercase().contains("geturl=t")) {
            // Observed only once, so a later value does not reload the page. The pair's second
            // element becomes mLink and is loaded, which also makes its host the trusted one.
            observeOnce(mViewModel.mWebRedirectionData,
                this,
                Observer<Pair<String, String>> { it ->
                    it?.let {
                        mLink = it.second
                        mLink?.run { loadUrl(this) }
                    }
                })
            mViewModel.getWebRedirection(
                mContext,
                mTitle ?: "",
                aLink.replace("geturl=t".toRegex(), "")
            )
        } else {
            mLink = aLink
            loadUrl(aLink)
        }
    }

    private fun loadUrl(aLink: String) {
        try {
            // Headers are only sent to white-listed domains
            Uri.parse(aLink)?.host?.let { host ->
                val whiteListedDomains =
                    mSharedViewModel.getAvailableSettingsObject()?.IO_WHITE_LISTED_DOMAINS ?: ""
                val requestHost = host.lowercase(Locale.ROOT)
                // Uses the same parsing as isTrustedUrl but without its allowance for mLink's
                // host, so the start page gets headers only when its own host is listed.
                val isWhiteListed = whiteListedDomains.lowercase(Locale.ROOT)
                    .split(Regex("[^a-z0-9.\\-]+"))
                    .any { it.trim('.') == requestHost }
                if (isWhiteListed) {
                    mBinding.cvw.customWebView?.loadPage(aLink, getHeaders())
                    return
                }
            }
            mBinding.cvw.customWebView?.loadPage(aLink)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun getHeaders(): MutableMap<String, String> {
        // toMutableMap makes a copy, so the removals below leave the project's map untouched;
        // Content-Type and Authorization never go to the page.
        val map = ProjectHeaders.getInstance().getHeaders(mActivity).toMutableMap()
        map.remove("Content-Type")
        map.remove("Authorization")
        // The child line number is replaced by its ODPRC4-encrypted form only when it is
        // non-empty.
        map["X-IMI-CHILD-LINENO"]?.run {
            if (isNotEmpty()) {
                map["X-IMI-CHILD-LINENO"] = ODPRC4("123").encrypt(this)
            }
        }
        return map
    }

    /** Hot promo gamification calls from the page's script bridge (ContainerScriptInterface). */
    fun handleHotPromoGamificationRequest(aAction: String, aArg: String?) {
        // Action names match in any case. Unknown actions are ignored, success results are
        // dropped, and errors show a toast.
        when (aAction.lowercase(Locale.ROOT)) {
            "getgamificationpacks" -> mViewModel.getGamificationPacks(mContext, object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {}
                override fun onDataError(aOnError: APIOnError) {
                    mActivity.showToast(aOnError.statusDesc)
                }
            })
            "gamificationact" -> aArg?.let {
                // Runs only when an argument is present; the argument is passed to the activation
                // call as is.
                mViewModel.callGamificationActivatePack(mContext, object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {}
                    override fun onDataError(aOnError: APIOnError) {
                        mActivity.showToast(aOnError.statusDesc)
                    }
                }, it)
            }
            "gamificationtimeout" -> onStartIconClick()
        }
    }

    /** The page asks for the IM3 points (impoin) page; [aArg] is its deeplink, if any. */
    fun handleImPoinRequest(aArg: String?) {
        if (!aArg.isNullOrEmpty()) {
            DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(aArg, mTitle ?: ""))
        }
    }

    /** The page asks for the "tebus" offers: the stored offer is handed to the page's "success" callback. */
    fun getTeBusOffers(aRequest: JSONObject) {
        val offers = AppPreference.getInstance(mActivity).getFromStore("tebusinitobject")
        if (!offers.isNullOrEmpty()) {
            // Calls the page function named in the request's success field with the stored offer.
            // The offer is re-serialized through JSONObject, so the stored text has to be a JSON
            // object.
            mBinding.cvw.customWebView?.loadUrl("javascript:" + aRequest.optString("success") + "(" + JSONObject(offers) + ")")
        }
    }

    /** An analytics event sent by the page as JSON. */
    fun handleEvent(aArg: String?) {
        if (aArg.isNullOrEmpty()) return
        try {
            // Malformed JSON is caught and only logged.
            logEvent(Gson().fromJson(aArg, EventObject::class.java), 2, null)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /** Back goes back in the web history first. */
    override fun back(): Boolean {
        val webView = mBinding.cvw.customWebView
        // Returns false after stepping back in the web history, and true when there is no history.
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return false
        }
        return true
    }

    override fun onWebViewAvailable() {
        // The wrapper can report before the binding exists; when the binding is present, the
        // progress bar is shown and reattached to the new web view.
        if (::mBinding.isInitialized) {
            mBinding.pbBrowser.visibility = View.VISIBLE
            mBinding.cvw.customWebView?.setProgressBar(mBinding.pbBrowser)
        }
        initWebView()
    }

    override fun onWebViewNoAvailable() {
        if (::mBinding.isInitialized) {
            mBinding.pbBrowser.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            mBinding.cvw.customWebView?.destroy()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(aTitle: String, aURL: String, pageType: Int = 0): BrowserFragment {
            return BrowserFragment().apply {
                arguments = Bundle().apply {
                    putString("title", aTitle)
                    putString("link", aURL)
                    putInt("pageType", pageType)
                }
            }
        }
    }
}

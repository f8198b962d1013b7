/*
 * Shows one web page for onboarding in a wrapped WebView, with the title and starting URL taken
 * from the fragment arguments. Once the view exists, initWebView attaches the result handlers and
 * a JavaScript bridge, installs a URL-routing client and passes the URL to processWebUrls.
 * processWebUrls either loads the URL directly or first asks BrowserViewModel for a redirect
 * target. loadUrl adds project headers only for hosts in the shared settings' allow-list, and the
 * routing client sends other schemes, deeplinks and foreign hosts outside the page. The field link
 * is shared state: processWebUrls rewrites it, and the routing client compares hosts against it.
 */
package com.selvifen.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.selvifen.IOHApplication
import com.selvifen.base.BaseFragment
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.ContainerScriptInterface
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.ODPRC4
import com.selvifen.common.ProjectHeaders
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.modules.browser.BrowserViewModel
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.example.oninstalldynamicfeature.databinding.FragmentOnboardingBrowserBinding
import java.util.Locale

class OnboardingBrowserFragment : BaseFragment(),
    CustomWebViewWrapper.CustomWebViewWrapperCallbacks, View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): OnboardingBrowserFragment {
            return OnboardingBrowserFragment()
        }

        /**
         * Stores title and link in the arguments Bundle, which onCreate reads back; the
         * no-argument variant leaves link null, so initWebView returns before loading anything.
         */
        @JvmStatic
        fun newInstance(title: String, link: String): OnboardingBrowserFragment {
            return OnboardingBrowserFragment().apply {
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("link", link)
                arguments = bundle
            }
        }
    }

    /**
     * Scoped to the host activity, so the allow-list read from availableSettingsObject is the same
     * instance any other fragment of that activity gets through activityViewModels.
     */
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    // Initialize browser view model
    private val browserViewModel by viewModels<BrowserViewModel>(factoryProducer = {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    })

    // Page url and toolbar title
    private var link: String? = null
    private var title: String? = null

    /*
    * Permissions
    * */
    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? =
        null
    private var activityResultHandler: ActivityResultHandler<Intent, ActivityResult>? = null

    /*
    * UI
    * */
    private var mBinding: FragmentOnboardingBrowserBinding? = null
    var backArrow = com.ixranix.bimatri.R.drawable.ic_arrow_left
    val state: String="onboarding_browser"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            link = it.getString("link")
            title = it.getString("title")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both handlers are created here, before the view is returned, and passed to the WebView
        // in initWebView; if either is still null there, its setter is skipped.
        permissionLauncher =
            ActivityResultHandler.registerPermissionForResult(this@OnboardingBrowserFragment)
        activityResultHandler =
            ActivityResultHandler.registerActivityForResult(this@OnboardingBrowserFragment)

        mBinding = FragmentOnboardingBrowserBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.let {
            // setup webview wrapper
            it.onboardingBrowserWebviewWrapper.setCustomWebViewWrapperCallbacks(this@OnboardingBrowserFragment)
            it.onboardingBrowserWebviewWrapper.loadWebView(mContext)
            it.onboardingBrowserWebviewWrapper.customWebView?.setProgressBar(it.onboardingBrowserProgress)
            it.onboardingBrowserWebviewWrapper.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.onboardingBrowserWebviewWrapper.setWrapperWebViewPermissionHandler(mActivity.activityResultHandler)

            // toolbar title
            it.toolbarTitle.text = title

            // init web view
            initWebView()

            // For foldable devices
            if ((mActivity.application as IOHApplication).isFoldDevice) {
                constrainContentWidth()
            }

            it.ivBack.setOnClickListener(this)
        }
    }

    private fun initWebView() {
        // Returns without loading when no link was given or the view is gone; this runs from
        // onViewCreated and again from onWebViewAvailable, and each run re-adds the bridge,
        // replaces the client and starts a fresh load.
        val url = link ?: return
        val binding = mBinding ?: return
        binding.onboardingBrowserWebviewWrapper.customWebView?.apply {
            // Set permission launcher/activity result handler
            permissionLauncher?.let {
                setCustomActivityResultRHandler1(it)
            }
            activityResultHandler?.let {
                setCustomActivityResultRHandler2(it)
            }

            val scriptInterface = ContainerScriptInterface(mActivity, null, this@OnboardingBrowserFragment)
            // Exposes scriptInterface to page JavaScript under the name jsInterface.
            addJavascriptInterface(scriptInterface, "jsInterface")
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            webViewClient = object : WebViewClient() {

                // Returning true stops the WebView from handling the URL itself, and every path
                // here returns true, so navigation only happens through the explicit loadUrl or
                // startActivity calls below.
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: String?
                ): Boolean {
                    // To override any custom or other app URL handling

                    // Ignore android resource URLs
                    if (request != null && request.startsWith("file:///android_res/")) {
                        return true
                    }

                    // Extract the scheme from the URL
                    val scheme = request?.toUri()?.scheme
                    if (request != null && scheme != null) {
                        // Any scheme not starting with http, e.g. tel: or an app scheme, goes to
                        // an ACTION_VIEW intent, while https and http pass on because both start
                        // with http; if no app can take the intent, the exception is only logged.
                        if (!scheme.lowercase(Locale.ROOT).startsWith("http")) {
                            try {
                                // Launch the intent if it's a non-HTTP URL
                                view?.context?.startActivity(
                                    Intent(Intent.ACTION_VIEW, request.toUri())
                                )
                            } catch (e: Exception) {
                                TraceUtils.logE("Web view open app", e.message ?: "")
                            }

                            return true
                        }

                        // Check if the request contains "deeplink?"
                        if (request.lowercase(Locale.ROOT).contains("deeplink?")) {
                            DeeplinkHandler.redirectToPage(
                                mActivity, DeeplinkObject(
                                    request,
                                    resources.getString(com.ixranix.bimatri.R.string.notificationdetails)
                                )
                            )
                            return true
                        }
                    }

                    // Only https URLs are loaded in place or sent out here; an http URL that is
                    // not a deeplink reaches no branch and is just consumed.
                    if (request != null && request.startsWith("https://")) {
                        val host = request.toUri().host?.lowercase(Locale.ROOT)
                        val hostList =
                            sharedViewModel.availableSettingsObject?.IO_WHITE_LISTED_DOMAINS ?: ""
                        if (host != null && (host == link?.toUri()?.host?.lowercase(Locale.ROOT) ||
                                    isWhiteListedHost(host, hostList))
                        ) {
                            view?.loadUrl(request)
                        } else {
                            try {
                                // Open other sites outside the app web view
                                view?.context?.startActivity(
                                    Intent(Intent.ACTION_VIEW, request.toUri())
                                )
                            } catch (e: Exception) {
                                TraceUtils.logE("Web view open app", e.message ?: "")
                            }
                        }
                    }
                    return true
                }
            }

            processWebUrls(url)
        }
    }

    /**
     * Process the web url.
     * @param aLink the online web url.
     * */
    private fun processWebUrls(aLink: String) {
        if (aLink.lowercase(Locale.ROOT).contains("geturl=t"))
        // Redirect to web url upon success
        {
            // The observer takes the second element of the pair as the final URL; when it is null,
            // nothing is loaded and link keeps the original value.
            observeOnce(browserViewModel.mWebRedirectionData, this) {
                it?.also { pair ->
                    pair.second?.also {
                        // Updating link first makes the routing client treat the redirect target's
                        // host as the page's own host.
                        link = it
                        // load url
                        loadUrl(it)
                    }
                }
            }

            // fetch web redirection url
            browserViewModel.getWebRedirection(
                mContext,
                mContext.getString(com.ixranix.bimatri.R.string.bonstri),
                aLink.replace("geturl=t", "")
            )
        } else {
            link = aLink
            // load url
            loadUrl(aLink)
        }
    }

    /**
     * Headers are attached only when the host parses and is on the allow-list; other URLs,
     * including ones with no host, load without them. Any exception raised here is logged and
     * dropped.
     */
    private fun loadUrl(aLink: String) {
        mBinding?.let {
            try {
                val uri = aLink.toUri()
                val host = uri.host
                if (host != null) {
                    val hostList =
                        sharedViewModel.availableSettingsObject?.IO_WHITE_LISTED_DOMAINS ?: ""
                    if (isWhiteListedHost(host, hostList)) {
                        it.onboardingBrowserWebviewWrapper.customWebView?.loadPage(aLink, getHeaders())
                        return
                    }
                }
                it.onboardingBrowserWebviewWrapper.customWebView?.loadPage(aLink)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Matches whole entries only. The list is lowercased and split on every run of characters
     * other than a-z, 0-9, dot and hyphen, and each entry is compared after trimming its dots. For
     * host b.org and the list "a.com, .b.org;c", the entries are a.com, .b.org and c, and .b.org
     * trims to b.org, so it matches; m.a.com would not match a.com. An empty list matches nothing.
     */
    private fun isWhiteListedHost(host: String, hostList: String): Boolean {
        val target = host.lowercase(Locale.ROOT)
        return hostList.lowercase(Locale.ROOT)
            .split(Regex("[^a-z0-9.-]+"))
            .any { it.trim('.').isNotEmpty() && it.trim('.') == target }
    }

    /**
     * Builds a new ODPRC4 instance on each call; used only by getHeaders.
     */
    private fun encryptMSISDN(msisdn: String): String {
        val rc4 = ODPRC4("RC4_KEY_PLACEHOLDER")
        return rc4.encrypt(msisdn)
    }


    /**
     * Starts from a mutable copy of the project headers, drops Content-Type and Authorization, and
     * replaces a non-empty X-IMI-CHILD-LINENO value with its encryptMSISDN result; an empty or
     * absent value is left unchanged.
     */
    private fun getHeaders(): Map<String, String> {
        val headerMap = ProjectHeaders.instance.getHeaders(mActivity).toMutableMap()
        headerMap.remove("Content-Type")
        headerMap.remove("Authorization")
        headerMap["X-IMI-CHILD-LINENO"]?.let {
            if (it.isNotEmpty()) headerMap["X-IMI-CHILD-LINENO"] = encryptMSISDN(it)
        }
        return headerMap
    }

    private fun constrainContentWidth() {
        mBinding?.let {
            try {
                // Re-apply the root layout constraints
                val constraintSet = ConstraintSet()
                constraintSet.clone(it.onboardingBrowserRoot)

                constraintSet.applyTo(it.onboardingBrowserRoot)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * The WebView is detached and destroyed before the binding is cleared, because once mBinding
     * is null there is no reference left to reach it; failures are logged and the binding is still
     * cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.let {
            try {
                it.onboardingBrowserWebviewWrapper.customWebView?.let { wv ->
                    wv.onDetach(requireContext())
                    wv.destroy()
                }
                mListener = null
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
        mBinding = null
    }

    // Web view callbacks

    override fun onWebViewAvailable() {
        mBinding?.let {
            it.onboardingBrowserProgress.visibility = View.VISIBLE
            it.onboardingBrowserWebviewWrapper.customWebView?.setProgressBar(it.onboardingBrowserProgress)
        }
        initWebView()
    }

    /**
     * Only hides the progress bar; no page is loaded.
     */
    override fun onWebViewNoAvailable() {
        mBinding?.let {
            it.onboardingBrowserProgress.visibility = View.GONE
        }
    }

    /**
     * Only the back arrow is handled, and it forwards to the activity's back dispatcher so it acts
     * like a system back press.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.example.oninstalldynamicfeature.R.id.ivBack -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

/*
 * Shows one inbox notification, or a link it was opened with, inside an embedded web view, with a
 * native header, description, banner, coupon row and action button around it. Arguments read in
 * onCreate choose the link, title and InboxListData. initWebView then loads either a remote page
 * or HTML built from the message, and routes every navigation the page attempts. onResume fills
 * the action button, coupon and banner from the notification's context, and onClick dispatches on
 * the action stored in the button's tag. Analytics events carry mState and a JSON built from the
 * same notification data.
 */
package com.selvifen.modules.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.IOHApplication
import com.selvifen.MainActivity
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
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CSATObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.inbox.model.InboxListData
import com.selvifen.modules.inbox.model.TebusPromo
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentInboxBrowserBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject
import java.util.Locale

/**
 * Serves as dialog callback, click listener for the action and copy-code views, and callback
 * target of the web view wrapper.
 */
class InboxBrowserFragment : BaseFragment(), IDialogCallbacks, View.OnClickListener,
    CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    /**
     * Assigned in onCreateView; the web view callbacks check isInitialized because they can arrive
     * while it is unset.
     */
    lateinit var mBinding: FragmentInboxBrowserBinding
    /**
     * URL to load; replaced by the notification's data when inboxDetail is passed, and by the
     * redirect result in processWebUrls.
     */
    private var mLink: String? = null
    private var mTitle: String? = null
    /**
     * Notification driving most of the screen; null when the fragment was opened with only a title
     * and link.
     */
    private var inboxListData: InboxListData? = null
    /**
     * Taken from the notification's ishtml flag; when true, initWebView renders the message itself
     * instead of relying on processWebUrls.
     */
    private var isHtml = false
    private var pageType = 0
    var skipExistPopup: Boolean = false
    private val mSharedViewModel by activityViewModels<SharedViewModel>()
    private var mPermissionLauncher: ActivityResultHandler<Array<String?>, MutableMap<String, Boolean?>>? =
        null
    private var mActivityResultHandler: ActivityResultHandler<Intent?, ActivityResult?>? = null
    /**
     * Defaults to true, so the header is pushed to the host activity unless hideFooter is passed
     * as false.
     */
    private var mHideFooter: Boolean = true
    private val mViewModel by viewModels<BrowserViewModel>()
    private var mHeaderTypes: HeaderTypes = HeaderTypes.IMAGE_TEXT
    private var backArrow: Int = R.drawable.ic_arrow_left
    /**
     * Default state key; onCreate swaps it for what the activity's getState returns, and every
     * logged event carries it.
     */
    private var mState = "notificationDetail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default value.
        arguments?.run {
            mLink = getString("link")
            mTitle = getString("title")
            mHideFooter = getBoolean("hideFooter", true)
            // From API 33 the typed getParcelable overload is used; older releases only have the
            // deprecated untyped one.
            inboxListData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("inboxDetail", InboxListData::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<InboxListData>("inboxDetail")
            }
            // A notification overrides any link and title passed separately: its data becomes the
            // URL and the title becomes the notification details string.
            inboxListData?.run {
                mLink = data
                mTitle = mContext.getString(R.string.notificationdetails)
                isHtml = this.ishtml
            }
            skipExistPopup = getBoolean("skipExistPopup")
        }
        mState = mActivity.getState(mState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        // Both handlers are created here so that initWebView can give them to the custom web view.
        mPermissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        mActivityResultHandler = ActivityResultHandler.registerActivityForResult(this)
        mBinding = FragmentInboxBrowserBinding.inflate(layoutInflater)
        mBinding.run {
            cvw.setCustomWebViewWrapperCallbacks(this@InboxBrowserFragment)
            // loadWebView has to come before customWebView is read, which is why the progress bar
            // is attached only afterwards.
            cvw.loadWebView(mContext)
            cvw.customWebView?.setProgressBar(pbBrowser)
            cvw.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (pageType == 1) {
                mHeaderTypes = HeaderTypes.NONE
                backArrow = -1
                mTitle = "-1"
                mHideFooter = true
                cvw.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Pushes header type, back arrow and title to the host activity; the cast fails unless
            // the activity implements OnFragmentInteractionListener.
            if (mHideFooter) {
                if (mListener == null) {
                    mListener = mActivity as BaseFragment.OnFragmentInteractionListener
                }
                mListener?.onFragmentInteraction(mHeaderTypes, backArrow, mTitle ?: "", -1, "",
                    mHideFooter)
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.cvw.setWrapperWebViewPermissionHandler(mActivity.getActivityResultHandler())
        initWebView()
        // On fold devices the content is narrowed and centred by constrainContentWidth.
        if ((mActivity.application as IOHApplication).isFoldDevice) {
            constrainContentWidth()
        }
        logEvent("screenview", "", 1, getParamObject(), "")
    }

    /*Init WebView*/
    private fun initWebView() {
        // Also reached from onWebViewAvailable, so each step here, observer registration included,
        // runs again whenever the wrapper reports a web view.
        handleSuccess()
        setInboxDataOnUi(inboxListData)
        val customWebView = mBinding.cvw.customWebView
        customWebView?.run {
            mPermissionLauncher?.run {
                setCustomActivityResultRHandler1(this)
            }
            mActivityResultHandler?.run {
                setCustomActivityResultRHandler2(this)
            }
            addJavascriptInterface(ContainerScriptInterface(mActivity, null,
                this@InboxBrowserFragment), "jsInterface")
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // Called before the WebViewClient below is installed.
            processWebUrls(mLink.toString())
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Navigations to bundled resources are swallowed: returning true with no load
                    // leaves the page where it is.
                    if (url?.startsWith("file:///android_res/") == true) {
                        return true
                    }
                    val uri = Uri.parse(url)
                    uri?.scheme?.run {
                        // Non-http schemes are handed to other apps
                        if (!lowercase(Locale.ROOT).startsWith("http")) {
                            try {
                                view?.context?.apply {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(url)
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {
                                TraceUtils.logE("Web view open app", e.message.toString())
                            }
                            return true
                        }
                        // Links containing deeplink? go through the in-app deeplink handler
                        // instead of loading, titled with the notification title string.
                        if (url != null && url.lowercase(Locale.ROOT).contains("deeplink?")) {
                            DeeplinkHandler.redirectToPage(mActivity,
                                DeeplinkObject(url,
                                    AppStrings.getInstance().getString(
                                        mActivity,
                                        "platinum_notification_title",
                                        R.string.notificationdetails)))
                            return true
                        }
                    }
                    // Only https URLs reach this point and are acted on: a host on the white list
                    // or equal to mLink's host loads in place, any other opens externally. A plain
                    // http URL falls through and, because true is returned, nothing loads.
                    if (url != null && url.startsWith("https://") && view != null) {
                        if (isWhiteListedUrl(url)) {
                            InstrumentationCallbacks.loadUrlCalled(view)
                            view.loadUrl(url)
                        } else {
                            try {
                                mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: Exception) {
                                TraceUtils.logE("Web view open app", e.message.toString())
                            }
                        }
                    }
                    return true
                }
            }
        }
        // A notification with the cleverTap flag is shown natively: the web view and its progress
        // bar are hidden, the description is shown, and a shimmer stands in until the rounded
        // banner arrives.
        inboxListData?.let { inboxListData ->
            if (inboxListData.cleverTap) {
                mBinding.run {
                    cvw.visibility = View.GONE
                    pbBrowser.visibility = View.GONE
                    tvDesc.visibility = View.VISIBLE
                    inboxListData.deeplink?.let {
                        setUpActionButton(it.buttonText, it.link, true)
                    }
                    shimmerView.visibility = View.VISIBLE
                    // Banner height is 120 in viewport units as computed by
                    // JavaUtils.getSizeByViewport.
                    ivPromoBanner.layoutParams.height = JavaUtils().getSizeByViewport(120, mContext)
                    inboxListData.image?.let {
                        loadCleverTapBanner(it)
                    }
                }
            }
            // Message body defaults to data; for msg_type inbox the summary is used instead, and
            // the listed types and categories also reveal title and date.
            var msg = inboxListData.data
            if (inboxListData.msg_type.equals("inbox", true) ||
                inboxListData.catagory.equals("promo", true) ||
                inboxListData.catagory.equals("3", true) ||
                inboxListData.catagory.equals("benefit", true)
            ) {
                mBinding.tvTitle.visibility = View.VISIBLE
                mBinding.tvDate.visibility = View.VISIBLE
                if (inboxListData.msg_type.equals("inbox", true)) {
                    msg = inboxListData.summary
                }
                if (inboxListData.catagory.equals("promo", true)) {
                }
            }
            if (isHtml) {
                when {
                    // An isHtml message that is itself a URL is loaded directly.
                    msg.startsWith("http://") || msg.startsWith("https://") -> {
                        val webView = mBinding.cvw.customWebView
                        webView?.run {
                            InstrumentationCallbacks.loadUrlCalled(this)
                            loadUrl(msg)
                        }
                    }
                    else -> {
                        var urlText = ""
                        // Bare HTML fragments get a wrapper page using the bundled Noto font;
                        // content that already has an html tag or a font-face rule is only
                        // rewritten. Example: "Hi" becomes a full page whose body is Hi,
                        // justified, at font size 14.
                        urlText = if (!msg.contains("<html>") && !msg.contains("font-face")) {
                            "<html><head><style type=\"text/css\">" +
                                    "@font-face {font-family: Notosan-Regular;src: url(\"font/notosans_regular.ttf\")}" +
                                    "body {font-family: Notosan-Regular;font-size: 14;text-align: justify;" + "}</style></head><body>" + msg + "</body></html>"
                        } else {
                            // Point font references in the content to the bundled font files
                            var str = msg
                            str = str.replace("Ooredoo-Heavy.otf".toRegex(), "font/ooredoo_heavy.otf")
                            str = str.replace("NotoSan-Regular.ttf".toRegex(), "font/notosans_regular.ttf")
                            str = str.replace("NotoSans-Regular.ttf".toRegex(), "font/notosans_regular.ttf")
                            str = str.replace("Notosans-Bold.ttf".toRegex(), "font/notosans_bold.ttf")
                            str = str.replace("Notosans-Italic.ttf".toRegex(), "font/notosans_italic.ttf")
                            str = str.replace("Notosans-Bolditalic.ttf".toRegex(),
                                "font/notosans_bolditalic.ttf")
                            str = str.replace("Notosans-Light.ttf".toRegex(), "font/notosans_light.ttf")
                            str.replace("Notosans-Lightitalic.ttf".toRegex(),
                                "font/notosans_lightitalic.ttf")
                        }
                        val webView = mBinding.cvw.customWebView
                        webView?.run {
                            InstrumentationCallbacks.loadUrlCalled(this)
                            // The android_res base URL lets relative font paths in the generated
                            // page resolve to packaged resources.
                            loadDataWithBaseURL("file:///android_res/",
                                urlText,
                                "text/html",
                                "UTF-8",
                                null)
                        }
                    }
                }
            }
        }
        mBinding.run {
            cbAction.setOnClickListener(this@InboxBrowserFragment)
            tvCopyCode.setOnClickListener(this@InboxBrowserFragment)
        }
    }

    /**
     * Reads the promo JSON saved under tebuspromo and shows the Tebus dialog only if an entry
     * exists and parses to a non-null object; either way the user is then sent home.
     */
    override fun closeAndDisplayTebusDialog() {
        val fromStore = AppPreference.getInstance(mActivity).getFromStore("tebuspromo")
        if (fromStore != null) {
            val tebusPromo = Gson().fromJson(fromStore, TebusPromo::class.java)
            tebusPromo?.let {
                DialogUtils.showTeBusDialog(mActivity, it, 3, mActivity)
            }
        }
        mActivity.redirectToHome()
    }

    override fun onOK(aRequestId: Int, aOnError: Any?) {
        // Confirming the dialog leaves this screen by popping the navigation back stack.
        mActivity.getNavController()?.popBackStack();
    }
    /*Process web urls*/
    private fun processWebUrls(aLink: String) {
        if (aLink.lowercase().contains("geturl=t")) {
            // The observer is attached before the request starts, so the result cannot be missed,
            // and observeOnce takes only the first emission.
            observeOnce(mViewModel.mWebRedirectionData,
                this,
                Observer<Pair<String, String>> { it ->
                    it?.let {
                        mLink = it.second
                        mLink?.run {
                            loadUrl(this)
                        }
                        return@Observer
                    }
                })
            mViewModel.getWebRedirection(mContext,
                mContext.getString(R.string.bonstri),
                aLink.replace("geturl=t".toRegex(), ""))
        } else if (!aLink.lowercase().contains("geturl=t")) {
            mLink = aLink
            loadUrl(mLink.toString())
        }
    }

    /**
     * Custom headers go only to a host listed in IO_WHITE_LISTED_DOMAINS; any other host, a link
     * with no host, or a missing settings object loads the page without them.
     */
    private fun loadUrl(aLink: String) {
        try {
            // Headers are only sent to white-listed domains
            Uri.parse(aLink)?.host?.let { host ->
                val whiteListedDomains =
                    mSharedViewModel.getAvailableSettingsObject()?.IO_WHITE_LISTED_DOMAINS ?: ""
                val requestHost = host.lowercase(Locale.ROOT)
                // The setting is split on any run of characters outside letters, digits, dots and
                // hyphens, then edge dots are trimmed. Example: "a.com, .b.com" yields a.com and
                // b.com, so b.com matches but x.b.com does not, since only exact host equality
                // counts.
                val isWhiteListed = whiteListedDomains.lowercase(Locale.ROOT)
                    .split(Regex("[^a-z0-9.\\-]+"))
                    .any { it.trim('.') == requestHost }
                if (isWhiteListed) {
                    // Loads the current mLink; the host check above was made on aLink.
                    mBinding.cvw.customWebView?.loadPage(mLink.toString(), getHeaders())
                    return
                }
            }
            mBinding.cvw.customWebView?.loadPage(mLink.toString())
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Encrypts the number with ODPRC4 using the literal key shown.
     */
    private fun encryptMSISDN(aMSISDN: String): String {
        return ODPRC4("123").encrypt(aMSISDN)
    }

    private fun isWhiteListedUrl(aLink: String): Boolean {
        // A link with no parsable host is never white-listed; one on the same host as mLink always
        // is, whatever the setting says.
        val host = Uri.parse(aLink)?.host?.lowercase(Locale.ROOT) ?: return false
        if (host == Uri.parse(mLink ?: "")?.host?.lowercase(Locale.ROOT)) return true
        val whiteListedDomains =
            mSharedViewModel.getAvailableSettingsObject()?.IO_WHITE_LISTED_DOMAINS ?: ""
        return whiteListedDomains.lowercase(Locale.ROOT)
            .split(Regex("[^a-z0-9.\\-]+"))
            .any { it.trim('.') == host }
    }

    private fun getHeaders(): MutableMap<String, String> {
        // toMutableMap works on a copy, so the removals and the replaced value never reach
        // ProjectHeaders' own map.
        val map = ProjectHeaders.getInstance().getHeaders(mActivity).toMutableMap()
        map.remove("Content-Type")
        map.remove("Authorization")
        // An empty child line number is sent unchanged; only a non-empty one is encrypted.
        map["X-IMI-CHILD-LINENO"]?.run {
            if (isNotEmpty()) {
                map["X-IMI-CHILD-LINENO"] = encryptMSISDN(this)
            }
        }
        return map
    }

    private fun setInboxDataOnUi(inboxListData: InboxListData?) {
        inboxListData?.run {
            mBinding.clInboxHeader.visibility = View.VISIBLE
            mBinding.tvTitle.text = title
            // Literal backslash-n sequences become double breaks and img tags are dropped.
            // Example: "<img src=x>Hi\nBye" becomes "Hi<br></br><br></br>Bye".
            var message: String = this.summary.replace("\\n", "<br></br><br></br>")
            message = message.replace("<img.+?>".toRegex(), "")
            // Only summaries that start with an image tag are parsed as HTML; all others go
            // through the spannable styler using the raw summary.
            if (this.summary.startsWith("<img")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBinding.tvDesc.text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    mBinding.tvDesc.text = Html.fromHtml(message)
                }
            } else {
                SpannableUtils().setOoredoHeavyBoldTextSpanStyle(mContext,
                    mBinding.tvDesc,
                    this.summary,
                    "",
                    R.color.black)
            }
            // The same created_on value, converted between the same two formats, fills both the
            // header date and the kiosk date.
            mBinding.tvDate.text =
                DateUtils().getParsedDate(created_on, DateUtils.DATE_FORMAT_11, DateUtils.DATE_FORMAT_19)
            mBinding.tvKiosDate.text = DateUtils().getParsedDate(this.created_on, DateUtils.DATE_FORMAT_11,
                DateUtils.DATE_FORMAT_19)
        }
    }

    /**
     * Posting to the main looper lets callers on any thread use this. With a null or empty title,
     * only the enabled state changes, and the previous text and tag stay. The tag holds the action
     * that onClick reads.
     */
    fun setUpActionButton(title: String?, action: String?, enabled: Boolean) {
        Handler(Looper.getMainLooper()).post {
            if (title != null && title.isNotEmpty()) {
                mBinding.cbAction.run {
                    text = title
                    mBinding.clBottomActions.visibility = View.VISIBLE
                    tag = action
                }
            }
            mBinding.cbAction.isEnabled = enabled
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cbAction -> {
                // The tag set by setUpActionButton chooses the branch: a named action, or
                // otherwise a deeplink.
                val data = v.tag
                val actionText = mBinding.cbAction.text.toString()
                logEvent("click_btn_Primary",
                    "notification landing page", 1, getParamObject(), actionText)
                when (data) {
                    "CSAT" -> {
                        inboxListData?.let {
                            // The survey is fetched only when the context's buttonurl is
                            // csat_takesurvey; once it arrives the dialog is shown and the button
                            // disabled so the survey is not taken twice.
                            if (it.context?.buttonurl.equals("csat_takesurvey", true)) {
                                mViewModel.csatVoceGet(mActivity,
                                    it.transactionid,
                                    object : IDataHandler {
                                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                                            if (aResults != null) {
                                                val obj: CSATObject = aResults as CSATObject
                                                (mActivity as MainActivity).showCSATDialog(obj)
                                                mBinding.cbAction.isEnabled = false
                                            }
                                        }

                                        override fun onDataError(aOnError: APIOnError) {
                                            mActivity.showToast(aOnError.statusDesc)
                                        }
                                    })
                            }
                        }
                    }
                    "TEBUS_INIT" -> inboxListData?.tebusPromo?.transid?.let {
                        mActivity.getTeBusInit(false, it)
                        return
                    }
                    "REWARDS" -> mActivity.redirectToRewards(null)
                    "ACCOUNT" -> mActivity.redirectToAccount()
                    else    -> {
                        // A non-empty context u becomes the deeplink, with its external flag. The
                        // tag is used only when the notification, its context or u is null; an
                        // empty u leaves the deeplink unchanged, because run still returns Unit. A
                        // null tag becomes the text "null".
                        inboxListData?.context?.u?.run {
                            if (isNotEmpty()) {
                                inboxListData?.deeplinkurl = this
                                inboxListData?.external = inboxListData?.context?.external ?: false
                            }
                        } ?: run {
                            inboxListData?.deeplinkurl = data.toString()
                        }
                        // For benefit notifications a copy is redirected with the package benefit
                        // button text, so the stored notification keeps its own text.
                        val redirectData = if (inboxListData?.catagory.equals("benefit", true)) {
                            inboxListData?.copy(
                                buttontext = AppStrings.getInstance().getString(mActivity,
                                    "inbox_package_benefit", R.string.pkgb))
                        } else {
                            inboxListData
                        }
                        DeeplinkHandler.redirectToPage(mActivity, redirectData)
                    }
                }
            }
            R.id.tvCopyCode -> {
                val clipboard: ClipboardManager = mContext.getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the shown coupon code under the voucher code label, then confirms with
                // the in-layout toast.
                val clip = ClipData.newPlainText(resources.getString(R.string.voucher_code),
                    mBinding.tvCouponCode.text.toString())
                clipboard.setPrimaryClip(clip)
                mBinding.customToastView.show()
            }
        }
    }

    fun setActionButtonEnabled(enabled: Boolean) {
        // Main-thread wrapper so callers on other threads can toggle the button.
        Handler(Looper.getMainLooper()).post { mBinding.cbAction.isEnabled = enabled }
    }

    fun handleSuccess() {
        val mCSATObject = mViewModel.mCSATObject
        // Bound to the view lifecycle, so it needs the view to exist; a non-null CSAT result shows
        // the dialog and disables the button, as the click path does.
        mCSATObject.observe(getViewLifecycleOwner()) { aCSATObject ->
            if (aCSATObject != null) {
                val csatObject = aCSATObject
                (mActivity as MainActivity).showCSATDialog(csatObject)
                mBinding.cbAction.isEnabled = false
            }
        }
    }

    override fun onCancel(aRequestId: Int, aOnError: Any?) {}
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // The web view is detached and destroyed with the view, and the listener is cleared so
            // that a later onCreateView casts the activity again.
            mBinding.cvw.customWebView?.run {
                onDetach(requireContext())
                destroy()
            }
            mListener = null
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so button, coupon and banner are set up again each time the screen
        // returns.
        inboxListData?.run {
            if (this.ishtml) {
                this.context?.run {
                    // toString turns a null field into "null", which is why that text is treated
                    // as empty. Example: a null buttontext falls back to actionText.
                    var title = this.buttontext.toString()
                    var link = this.buttonurl.toString()
                    title = if (title.isEmpty() || title.equals("null", ignoreCase = true)) {
                        this@run.actionText.toString()
                    } else {
                        title
                    }
                    link = if (link.isEmpty() || link.equals("null", ignoreCase = true)) {
                        this@run.actionLink.toString()
                    } else {
                        link
                    }
                    setUpActionButton(title, link, true)
                    // A non-empty code shows the coupon row. Whenever c is non-null and u is set,
                    // the button is then reset to actionText with u as its action, replacing the
                    // one set just above.
                    this.c?.let { code ->
                        if (code.isNotEmpty()) {
                            mBinding.tvCouponCode.text = code
                            mBinding.rlPromoCoupon.visibility = View.VISIBLE
                        }
                        u?.let {
                            setUpActionButton(actionText, it, true)
                        }
                    }
                    this.i?.run {
                        if (this.isNotEmpty()) {
                            // The shimmer is shown before loading; if i is the text "null",
                            // loadBanner skips it and the shimmer stays visible.
                            mBinding.shimmerBannerView.visibility = View.VISIBLE
                            mBinding.ivInfoBanner.layoutParams.height =
                                JavaUtils().getSizeByViewport(120, mContext)
                            loadBanner(this)
                        }
                    }
                }
            }
            // URL notifications in the WEBVIEW category take the button straight from the context,
            // with no fallback.
            if (this.isurl) {
                if (this.catagory.equals("WEBVIEW", true)) {
                    this.context?.run {
                        setUpActionButton(this.buttontext, this.buttonurl, true)
                    }
                }
            }
        }
    }

    fun loadBanner(imageUrl: String) {
        // Empty or "null" URLs leave the banner hidden.
        if (imageUrl.isNotEmpty() && !imageUrl.equals("null", true)) {
            mBinding.ivInfoBanner.visibility = View.VISIBLE
            AppImageUtils().loadImageResource(mContext, mBinding.ivInfoBanner, imageUrl,
                object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?,
                                                 model: Any?,
                                                 target: Target<Drawable>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean
                    ): Boolean {
                        // The shimmer is removed only on success. Returning false lets Glide still
                        // place the drawable in the view; on failure the shimmer keeps showing.
                        val shimmerBannerView = mBinding.shimmerBannerView
                        shimmerBannerView.visibility = View.GONE
                        shimmerBannerView.stopShimmer()
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?,
                                              model: Any?,
                                              target: Target<Drawable>?,
                                              isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
        }
    }

    fun loadCleverTapBanner(imageUrl: String) {
        // Same flow as loadBanner, for the rounded cleverTap banner and its own shimmer.
        if (imageUrl.isNotEmpty() && !imageUrl.equals("null", true)) {
            mBinding.ivPromoBanner.visibility = View.VISIBLE
            AppImageUtils().loadImageResourceWithRoundedCorners(mContext, mBinding.ivPromoBanner,
                imageUrl, object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?,
                                                 model: Any?,
                                                 target: Target<Drawable>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean
                    ): Boolean {
                        val shimmerView = mBinding.shimmerView
                        shimmerView.visibility = View.GONE
                        shimmerView.stopShimmer()
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?,
                                              model: Any?,
                                              target: Target<Drawable>?,
                                              isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
        }
    }

    /**
     * When the wrapper reports a ready web view, the progress bar is reattached and the whole page
     * setup runs again.
     */
    override fun onWebViewAvailable() {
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

    private fun logEvent(
        aEventName: String, aNextState: String, aTabOrder: Int, aAny: Any?, aLabel: String,
    ) {
        // An empty label falls back to the notification title, which is empty when there is no
        // notification.
        val title = inboxListData?.title ?: ""
        val label = if (aLabel.isEmpty()) title else aLabel

        val eventObject = EventObject(mState, title, "", aEventName,
            EventProperties(next_state = aNextState,
                tab_order = aTabOrder,
                label = label))
        mActivity.logEvent(eventObject, 2, aAny)
    }

    /**
     * Returns an empty object when there is no notification. Status V is reported as Read, and
     * read_date is the current time at the moment of logging.
     */
    private fun getParamObject(): JSONObject {
        val paramObject = JSONObject()
        inboxListData?.run {
            paramObject.put("trans_id", transactionid)
            paramObject.put("label", ltitle)
            paramObject.put("products", title)
            paramObject.put("received_date", created_on)
            paramObject.put("status", if (status == "V") "Read" else "Unread")
            paramObject.put("read_date", DateUtils().getCurrentFormattedDate(DateUtils.DATE_FORMAT_11))
            paramObject.put("notification_type", if (cleverTap) "pushnotification" else "inbox")
            paramObject.put("notification_title", title)
        }
        return paramObject
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logged on every destroy, not only when the user goes back.
        logEvent("click_back",
            "Notification Listing", 1, getParamObject(), "Back")
    }

    /**
     * Pins the child to all four parent edges with match-constraint width and a maximum of 360
     * viewport units, so on wide screens it stays centred at that width.
     */
    private fun constrainContentWidth() {
        try {
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.clInboxDetailsBrowserMain)

            constraintSet.connect(R.id.clInboxDetailsBrowserMainChild,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START)

            constraintSet.connect(R.id.clInboxDetailsBrowserMainChild,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END)

            constraintSet.connect(R.id.clInboxDetailsBrowserMainChild,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP)

            constraintSet.connect(R.id.clInboxDetailsBrowserMainChild,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM)

            constraintSet.constrainWidth(R.id.clInboxDetailsBrowserMainChild,
                ConstraintSet.MATCH_CONSTRAINT)

            val max360 = JavaUtils().getSizeByViewport(360, mActivity)
            constraintSet.constrainMaxWidth(R.id.clInboxDetailsBrowserMainChild, max360)
            constraintSet.applyTo(mBinding.clInboxDetailsBrowserMain)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): InboxBrowserFragment {
            return InboxBrowserFragment()
        }

        @JvmStatic
        fun newInstance(aTitle: String, aLink: String): InboxBrowserFragment {
            return InboxBrowserFragment().apply {
                arguments = Bundle().apply {
                    putString("title", aTitle)
                    putString("link", aLink)
                }
            }
        }

        @JvmStatic
        fun newInstance(
            aTitle: String,
            aLink: String,
            aHideFooter: Boolean,
        ): InboxBrowserFragment {
            return InboxBrowserFragment().apply {
                arguments = Bundle().apply {
                    putString("title", aTitle)
                    putString("link", aLink)
                    putBoolean("hideFooter", aHideFooter)
                }
            }
        }
    }
}

/*
 * Shows an add-on pack's description page inside a wrapped web view in a bottom sheet, and turns
 * any link tapped in that page into a dialog result plus a redirect. The caller builds it with
 * newInstance, then passes the pack, activity, listener and request id through the setters before
 * the view is created. onViewCreated sizes the wrapper, starts loading the web view and logs a
 * view event. When the wrapper reports that a web view is available, initWebView attaches the
 * result handlers, loads the pack's urlDesc and installs a client that intercepts every
 * navigation. mBinding, mSelectedAddOnData and mActivity are shared by all these steps, and if
 * mActivity is null none of the view setup runs.
 */
package com.selvifen.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult

import com.selvifen.base.BaseActivity
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AddOnDetailsDialogBinding
import com.ixranix.dynamicstrings.AppStrings

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class AddOnDetailsDialog : BaseBottomDialog(),OnItemClickListener, CustomWebViewWrapper.CustomWebViewWrapperCallbacks {
    private var mCallbacks: IDialogCallbacks? = null
    private var mRequestId: Int = -1
    private var mBinding: AddOnDetailsDialogBinding?=null
    private var mSelectedAddOnData : AddOnPackObject?=null
    private var mActivity: BaseActivity?=null
    private var mJavaUtils=JavaUtils()
    /**
     * Read from the "remainderPopup" argument in onCreate; when true the web view wrapper is sized
     * as a square.
     */
    private var isRemainderPopup = false
    private var mPermissionLauncher: com.selvifen.common.ActivityResultHandler<Array<String>, Map<String, Boolean>>? =
        null
    private var mActivityResultHandler: com.selvifen.common.ActivityResultHandler<Intent, ActivityResult>? =
        null
    /**
     * Passed as the first field of every EventObject built in logEvent.
     */
    private var mState:String="add_on"
    override fun onStart() {
        super.onStart()
        // The fragment view's parent is the sheet container, so setting its behavior to expanded
        // opens the sheet fully instead of at peek height.
        val dialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from(dialog)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    /**
     * Must be called before the view is created, because logEvent and initWebView read the pack;
     * with no pack, no events are logged.
     */
    fun setObject(aObject: AddOnPackObject){
        mSelectedAddOnData=aObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Arguments are null when newInstance gets a null bundle, so the flag then stays false.
        arguments?.let {
            isRemainderPopup=it.getBoolean("remainderPopup",false)
        }
    }
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    /**
     * Sets request id.
     *
     * @param aRequestId the a request id
     */
    fun setRequestId(aRequestId: Int) {
        this.mRequestId = aRequestId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogSettings()
        mBinding = AddOnDetailsDialogBinding.inflate(inflater, container, false)
         return  mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers are created here and kept in fields so that initWebView can pass them to
        // the web view later.
        mPermissionLauncher =
            com.selvifen.common.ActivityResultHandler.registerPermissionForResult(this)
        mActivityResultHandler =
            com.selvifen.common.ActivityResultHandler.registerActivityForResult(this)
        // Every step below needs both the binding and the activity from setActivity; if either is
        // missing, nothing is sized, loaded or logged, and the close button gets no handler.
        mBinding?.let { b->
            mActivity?.let{ a->
                val width=mJavaUtils.getSizeByViewport(360,a)
                // A reminder popup sets both width and height to the same width derived from 360
                // by the helper; otherwise only the height changes, to wrap content, and the width
                // set by the layout is kept.
                if (isRemainderPopup) {
                    val lp: ViewGroup.LayoutParams = b.cvw.layoutParams
                    lp.width = width
                    lp.height = width
                }
                else {
                    val lp: ViewGroup.LayoutParams = b.cvw.layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                val cvw=b.cvw
                cvw?.run {
                    // The callbacks are set before loading so that the wrapper's availability
                    // result reaches onWebViewAvailable or onWebViewNoAvailable on this dialog.
                    this.setCustomWebViewWrapperCallbacks(this@AddOnDetailsDialog)
                    this.loadWebView(a)
                    this.customWebView?.run {
                        this.setProgressBar(b.pbBrowser)
                    }
                }
                logEvent("popupview")
                // Closing logs a click, reports onCancel with the request id and a null payload,
                // and then dismisses.
                b.ivClose.setOnClickListener{
                    logEvent("click_close_popup","close")
                    mCallbacks?.onCancel(mRequestId,null)
                    closeDialog()
                }
            }
        }
    }
    fun setActivity(activity:BaseActivity){
        this.mActivity=activity
    }

    /**
     * Logs only when a pack is set, with the pack category or "" as the category; for example,
     * logEvent("click_close_popup", "close") logs state "add_on", the fixed drawer name, that
     * event name and label "close", plus the pack's package name and add-on id as extras.
     */
    private fun logEvent(aEventName: String = "", aLabel:String="") {
        mSelectedAddOnData?.let {pack->
            val event = EventObject(
                mState,
                "Add on details drawer",
                pack?.category?:"",
                aEventName,
                EventProperties(label = aLabel),
            )
            val extras= JSONObject()
            extras.put("add_on",pack.packageName)
            extras.put("add_on_id",pack.addonId)
            mActivity?.logEvent(event, 2, extras)
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = AddOnDetailsDialog().apply {
            this.arguments = bundle
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
    }

    /**
     * Shows the progress bar and attaches it again to the now-available web view before loading
     * the page.
     */
    override fun onWebViewAvailable() {
      mBinding?.let { b->
          b.pbBrowser.visibility= View.VISIBLE
          b.cvw.customWebView?.setProgressBar(b.pbBrowser)
          initWebView()
      }
    }
    /**
     * With no web view there is nothing to load, so the spinner is hidden and the sheet shows no
     * page.
     */
    override fun onWebViewNoAvailable() {
        mBinding?.pbBrowser?.visibility= View.GONE
    }
    private fun initWebView() {
        mBinding?.let { binding ->
                mActivity?.let { a ->
                    binding.cvw.customWebView?.let{ webView->
                        mPermissionLauncher?.let {
                            webView.setCustomActivityResultRHandler1(it)
                        }
                        mActivityResultHandler?.let { webView.setCustomActivityResultRHandler2(it) }
                        webView.settings.useWideViewPort = true
                        webView.settings.loadWithOverviewMode = true
                        binding.cvw.customWebView?.loadPage(mSelectedAddOnData?.urlDesc.toString())
                        webView.webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                url: String?
                            ): Boolean {
                                // Any navigation from the page first reports onOK and dismisses
                                // the dialog, whatever the URL is; every branch returns true, so
                                // the web view never loads the link itself.
                                mCallbacks?.onOK(mRequestId, null)
                                closeDialog()
                                // local pages bundled in the res dir need no further routing
                                if (url?.startsWith("file:///android_res/")==true)
                                    return true
                                val uri = Uri.parse(url)
                                // A URL that does not parse to a scheme is consumed without any
                                // further action.
                                val scheme = uri?.scheme ?: return true
                                // "http" and "https" both pass this prefix test; any other scheme,
                                // such as "tel:123" with scheme "tel", is handed to the system as
                                // ACTION_VIEW, and a failure to start it is only logged.
                                if (!scheme.lowercase().startsWith("http")) {
                                    try {
                                        view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                    } catch (e: Exception) {
                                        TraceUtils.logE("Web view open app",
                                            e.message.toString())
                                    }
                                    return true
                                }
                                mActivity?.let { a ->
                                    if (url?.lowercase()?.contains("deeplink?") == true) {
                                        DeeplinkHandler.redirectToPage(
                                            a,
                                            DeeplinkObject(
                                                url,
                                                AppStrings.getInstance().getString(
                                                    a,
                                                    "platinum_notification_title",
                                                    R.string.notificationdetails
                                                )
                                            )
                                        )
                                    }
                                    else if (url?.startsWith("https://") == true) {
                                        // The in-app browser receives a localized title, the
                                        // tapped link and an isFromAddOn flag set to true.
                                        val bundle = Bundle()
                                        bundle.putString("title",AppStrings.getInstance().getString(a,"add_on_browser_title",R.string.aod))
                                        bundle.putString("link", url)
                                        bundle.putBoolean("isFromAddOn", true)
                                        DeeplinkHandler.redirectToPage(a, "INAPPBROWSER", bundle)
                                    }
                                }
                                return true
                            }
                        }
                    }
                }
            }
        }
    }

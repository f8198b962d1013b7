/*
 * Shows one help article and collects yes/no feedback on it. bindData inflates the view, fills it
 * from a CommercialPackage (its name, its subtitle as parsed HTML text and as a page in a web
 * view) and wires the two feedback buttons. A tap records the choice in mSelectedFeedback, opens a
 * progress dialog and posts the choice through callPartnerAPI with this object as response
 * handler. onSuccess then swaps the buttons for a result panel styled by the stored choice, while
 * onError only closes the dialog. mBinding, mSelectedFeedback and processingDialog are the state
 * shared between the click handlers and these callbacks.
 */
package com.selvifen.templates.help.article

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.selvifen.controls.CustomWebView
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.HelpArticleDetailTemplateBinding

/**
 * This is a help article detail template.
 */
class HelpArticleDetailTemplate(aContext: Context): BaseTemplate(), IResponseHandler {
    /**
     * Assigned only in bindData; the response callbacks read it, which works because requests
     * start only from listeners attached after inflation.
     */
    private lateinit var mBinding: HelpArticleDetailTemplateBinding
    /**
     * Overwritten on every tap and read later in onSuccess, so the panel reflects the most recent
     * choice.
     */
    private var mSelectedFeedback: String? = null
    /**
     * Each tap replaces this reference, so the callbacks dismiss only the latest dialog.
     */
    private var processingDialog: ProgressDialog? = null
    /**
     * Sent with the request and compared in onSuccess so that other responses are ignored.
     */
    private var mFeedbackRequestId = 100

    private var mContext: Context= aContext
    /**
     * Binds the view with data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        // Without template data or a payload, nothing is inflated or added to the container.
        if (templateData == null || templateData.data == null)
            return
        mBinding = HelpArticleDetailTemplateBinding.inflate(LayoutInflater.from(mContext))
        // All the remaining binding, including positionTheView, is inside this block, so null
        // metadata leaves the view out of the container.
        templateData.metadata?.let { aMetadata ->
            getMetaObject(aMetadata)?.let { metaAttributes ->
                mBinding.tvTitle.text = metaAttributes.description
            }

            templateData.data?.let{
                // A payload of any other type throws a ClassCastException here.
                val cp = it as CommercialPackage
                mBinding.tvArticleTitle.text = cp.packageName
                // A null subtitle shows empty text and skips the web view load below.
                mBinding.tvArticleDescription.text = HtmlCompat.fromHtml(cp.packageSubTitle ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY);
                cp.packageSubTitle?.let { subTitle ->
                    loadWebView(mBinding.wvPackInfo, subTitle)
                }

                mBinding.tvYes.setOnClickListener {view ->
                    logEvent("click_btn",mBinding.tvFbTitle.text.toString(),2,1,"",mBinding.tvYes.text.toString(),null)
                    mSelectedFeedback = "YES"
                    showProgressDialog()
                    // With a null pvrCode, string interpolation puts the text "null" into the
                    // request's id field.
                    callPartnerAPI(cp.pvrCode, mSelectedFeedback!!)
                }

                mBinding.tvNo.setOnClickListener { view ->
                    logEvent("click_btn",mBinding.tvFbTitle.text.toString(),2,1,"",mBinding.tvNo.text.toString(),null)
                    mSelectedFeedback = "NO"
                    showProgressDialog()
                    callPartnerAPI(cp.pvrCode, mSelectedFeedback!!)
                }

                positionTheView(
                    llContainer,
                    templateData.positionId,
                    mBinding.root
                )
            }
        }
    }

    /**
     * A function call to load webview
     */
    private fun loadWebView(aWebView: CustomWebView, aWebUrl: String?) {
        // A transparent background lets the template's own background show behind the page.
        aWebView.setBackgroundColor(Color.TRANSPARENT)
        aWebView.clearCache(true)
        // Turning off the wide viewport and using overview mode makes the page lay out to the
        // view's width.
        aWebView.settings.useWideViewPort = false
        aWebView.settings.loadWithOverviewMode = true
        aWebUrl?.let {
            loadText(aWebView, it)
        }
    }

    /**
     * A function call to load html text
     */
    private fun loadText(aWebView: CustomWebView, aWebUrl: String) {
        // Plain text gets wrapped in a styled page; full html gets its font names mapped to the bundled font files
        val text = if(!aWebUrl.contains("<html>") && !aWebUrl.contains("font-face")) """<html><head><style type="text/css">@font-face {font-family: Notosan-Regular;src: url("font/notosans_regular.ttf")}body {font-family: Notosan-Regular;font-size: 14;text-align: justify;}</style></head><body>$aWebUrl</body></html>""".trimIndent()
            else aWebUrl
                .replace(Regex("Ooredoo-Heavy.otf"),"font/ooredoo_heavy.otf")
                .replace(Regex("NotoSan-Regular.ttf"),"font/notosans_regular.ttf")
                .replace(Regex("NotoSans-Regular.ttf"),"font/notosans_regular.ttf")
                .replace(Regex("Notosans-Bold.ttf"), "font/notosans_bold.ttf")
                .replace(Regex("Notosans-Italic.ttf"), "font/notosans_italic.ttf")
                .replace(Regex("Notosans-Bolditalic.ttf"), "font/notosans_bolditalic.ttf")
                .replace(Regex("Notosans-Light.ttf"), "font/notosans_light.ttf")
                .replace(Regex("Notosans-Lightitalic.ttf"), "font/notosans_lightitalic.ttf").trimIndent()
        // With this base URL, relative paths such as "font/notosans_regular.ttf" resolve against
        // the app's res folder, where the mapped font files are loaded from.
        aWebView.loadDataWithBaseURL("file:///android_res/", text, "text/html", "UTF-8", null)
    }

    /**
     * Sends the selected feedback to the feedback API.
     */
    private fun callPartnerAPI(fbId: String?, feedback: String) {
        val feedBackUrl = AppSettings.getInstance().getPropertyValue("feedback")
        // For example, fbId "A1" and feedback "YES" give
        // {"category":"help","id":"A1","feedback":"YES"}.
        val mSurvey = "{\"category\":\"help\",\"id\":\"$fbId\",\"feedback\":\"$feedback\"}"
        ApiService(mContext, this).apply {
            disableProgress()
            initRequest(mFeedbackRequestId, feedBackUrl, mSurvey, APIObject::class.java, "")
        }
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mFeedbackRequestId) {
            // After a successful send, the result panel replaces both buttons, so no second answer
            // can be given.
            mBinding.tvYes.gone()
            mBinding.tvNo.gone()
            mBinding.clFeedback.visible()
            processingDialog?.dismiss()
            // A single TextView serves both outcomes; its text, left icon and colour are all
            // switched per choice.
            mSelectedFeedback?.let {
                if (it == "YES") {
                    mBinding.tvFbDesc.text = mContext.getString(R.string.article_feedback_yes)
                    mBinding.clFeedback.background = ContextCompat.getDrawable(mContext, R.drawable.bg_thick_light_green_solid_curve)
                    mBinding.tvFullYes.text = mContext.getString(R.string.yes)
                    mBinding.tvFullYes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_yes, 0, 0, 0)
                    mBinding.tvFullYes.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                } else if (it == "NO") {
                    mBinding.tvFbDesc.text = mContext.getString(R.string.article_feedback_no)
                    mBinding.clFeedback.background = ContextCompat.getDrawable(mContext, R.drawable.bg_solid_light_red_round)
                    mBinding.tvFullYes.text = mContext.getString(R.string.no1)
                    mBinding.tvFullYes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_no, 0, 0, 0)
                    mBinding.tvFullYes.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                }
            }
        }
    }

    private fun showProgressDialog() {
        mContext?.let {
            ProgressDialog(it).apply {
                setMessage(it.getString(R.string.pwwwpyt))
            }.also { dialog ->
                processingDialog = dialog
                dialog.show()
            }
        }
    }

    override fun onCSATSurvey(aSurvey: String) {
    }

    /**
     * Only the dialog is closed, so the buttons stay visible and the user can tap again.
     */
    override fun onError(aOnError: APIOnError) {
        processingDialog?.dismiss()
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }
}

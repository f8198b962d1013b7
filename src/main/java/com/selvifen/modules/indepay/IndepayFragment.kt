/*
 * A full-screen dialog that loads terms text from SharedRepository, shows it, and lets the user
 * send a consent once a checkbox is ticked. onViewCreated disables the join button, wires clicks
 * and requests the terms. The repository answers through onSuccess or onError, which tell the two
 * calls apart by request id. A terms result is stored in indepayTerms and rendered by initView. A
 * consent result closes the dialog and notifies the IDialogCallBack. Both network callbacks and
 * initView return early once the fragment is detached, and onDetach cancels any pending request.
 */
package com.selvifen.modules.indepay

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.common.audioplayer.IDialogCallBack
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.indepay.model.IndepayTerms
import com.selvifen.modules.myim3.repositories.SharedRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentIndepaytncBinding

/**
 * Acts as click listener, network response handler and dialog callback host; the dialog and
 * session callbacks are left empty.
 */
class IndepayFragment() : DialogFragment(R.layout.fragment_indepaytnc), View.OnClickListener, IResponseHandler, IDialogCallbacks {
    private lateinit var binding: FragmentIndepaytncBinding
    private lateinit var mContext: Context
    private lateinit var mActivity: BaseActivity
    /**
     * Null until the terms request succeeds; initView reads it and renders nothing from it while
     * it is null.
     */
    var indepayTerms: IndepayTerms? = null
    /**
     * Each fragment owns its own repository, so onDetach cancels only this dialog's requests.
     */
    private var mRepository: SharedRepository = SharedRepository()
    val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Passed with each request and matched in onSuccess and onError; the two ids must stay
     * distinct, or responses would take the wrong branch.
     */
    val mTermsRequestId = 10001
    val mConsentRequestId = 10002
    private var iDialogCallBack: IDialogCallBack? = null
    /**
     * Cleared in onDetach; together with isAdded it keeps late responses from touching views after
     * detach.
     */
    private var isFragmentAttached = true

    /**
     * Fills the lateinit fields early; onAttach overwrites them with the host anyway.
     */
    constructor(aContext: Context, aActivity: BaseActivity) : this() {
        mContext = aContext
        mActivity = aActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog re-created by the framework (rotation, restore) comes without the constructor's
        // arguments, so they are taken from its host.
        mContext = context
        // The host must be a BaseActivity, or this cast throws a ClassCastException.
        mActivity = context as BaseActivity
        isFragmentAttached = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
        arguments?.let {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentIndepaytncBinding.bind(view)
        // Kept disabled until the checkbox listener in initView enables it.
        binding.tvJoinIndepay.isEnabled = false
        initListener()
        // The shimmer started next is stopped only by the image-load callbacks in initView.
        getTermsBody()
    }

    fun initListener() {
        binding.imgBack.setOnClickListener(this)
        binding.tvJoinIndepay.setOnClickListener(this)
    }

    fun setIDialogCallBack(iDialogCallBack: IDialogCallBack) {
        this.iDialogCallBack = iDialogCallBack
    }

    fun getTermsBody() {
        binding.shimmerView.startShimmer()
        // The reply comes back through onSuccess or onError under mTermsRequestId.
        mRepository.getIndepayTerms(mTermsRequestId, mContext,
            "{\"type\":\"INDEPAY_TNC\"}", this)
    }

    fun initView() {

        // Called from a network callback, so the view may already be gone.
        if (!isFragmentAttached || !isAdded) {
            return
        }

        val data = indepayTerms?.data

        if (data != null && data.terms != null) {
            // Both listeners return false so Glide still puts the drawable into the view. On
            // failure the shimmer is only stopped and stays visible, while success hides it and
            // shows the image.
            AppImageUtils().loadImageResource(mActivity, binding.ivAllowBank, data.terms.topIcon, object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.shimmerView.stopShimmer()
                    return false
                }
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.ivAllowBank.visibility = View.VISIBLE
                    binding.shimmerView.stopShimmer()
                    binding.shimmerView.visibility = View.GONE
                    return false
                }
            })

            if (data.terms != null) {
                binding.tvTittle.text = data.terms.headerTitle
                binding.tvTopTitle.text = data.terms.topTitle
                binding.tvFirstTitleDesc.text = data.terms.title1
                binding.tvFirstDesc.text = data.terms.description1
                binding.tvTermsConditionTitle.text = data.terms.title2
                // Built as plain text, then turned into HTML with newlines as line breaks. For an
                // entry with text "A" and bullets ["x","y"] this gives "\nA\n1. x\n2. y\n", and
                // numbering restarts at 1 for each entry.
                var termsString = ""
                var index: Int

                // An exception while iterating is logged, and whatever text was built so far is
                // still shown.
                try {
                    if (data.terms.body != null && data.terms.body.size > 0) {
                        for (termsBody in data.terms.body) {

                            if (termsBody != null) {
                                if (termsBody.text.isNotEmpty()) {
                                    termsString += "\n" + termsBody.text
                                }
                                if (termsBody.bulletText != null && termsBody.bulletText.text.size > 0) {
                                    index = 0
                                    for (bulletText in termsBody.bulletText.text) {
                                        index += 1
                                        termsString += "\n" + index + ". " + bulletText
                                    }
                                }
                            }

                            // Added for null entries too, so each of them leaves an empty line.
                            termsString += "\n"
                        }
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }

                // Fill the placeholders of the terms text and render it as HTML
                binding.tvTermsCondition.text = Html.fromHtml(termsString
                    .replace("(MSISDN)",
                        "(" + AppUtils.getMsisdnZeroAppended(sharedViewModel.mProfileObject.value?.msisdn.toString()) + ")", false)
                    .replace("Partner X", "<font color='#EE0000'><b>" + data.terms.topTitle + "</b></font>", false)
                    .replace("\n", "<br>", false))
                binding.tvTermsConditions.text = data.terms.bottomTitle
                binding.tvJoinIndepay.text = data.terms.buttonTitle
            }
        }

        // Sizing and checkbox wiring run even when no terms data arrived.
        binding.ivAllowBank.layoutParams.width = JavaUtils().getSizeByViewport(64, mContext)
        binding.ivAllowBank.layoutParams.height = JavaUtils().getSizeByViewport(64, mActivity)

        // The join button follows the checkbox, so consent can only be sent while it is ticked.
        binding.cbTermsConditions.setOnCheckedChangeListener { _, isChecked ->
            binding.tvJoinIndepay.isEnabled = isChecked
        }

        binding.tvJoinIndepay.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgBack -> {
                try {
                    // Closes without the state-loss exception that a plain dismiss could throw
                    // after state is saved.
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }

            R.id.tvJoinIndepay -> {
                // Locks the checkbox and button while the consent call runs, so it cannot be sent
                // twice; onError unlocks them.
                binding.cbTermsConditions.isEnabled = false
                binding.tvJoinIndepay.isEnabled = false
                binding.progressBar.visibility = View.VISIBLE
                mRepository.updateConsentStatus(mConsentRequestId, mContext, "{\"key\":\"indepay\",\"consent\":\"true\"}", this, true)
            }
        }
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

        // Responses may arrive after detach, when binding must not be used.
        if (!isFragmentAttached || !isAdded) {
            return
        }

        // Hidden for both request ids; the terms flow never shows it.
        binding.progressBar.visibility = View.GONE

        when (aRequestId) {
            mTermsRequestId -> {
                indepayTerms = aResults as IndepayTerms
                initView()
            }

            mConsentRequestId -> {
                // The dialog closes before the caller is notified that consent succeeded.
                dismiss()
                iDialogCallBack?.onFinished()
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        if (!isFragmentAttached || !isAdded) {
            return
        }

        when (aOnError.aRequestId) {
            mTermsRequestId -> {
                // Without terms there is nothing to show, so the dialog closes.
                dismiss()
            }

            mConsentRequestId -> {
                // Controls come back so the user can retry the consent.
                binding.cbTermsConditions.isEnabled = true
                binding.tvJoinIndepay.isEnabled = true
                binding.progressBar.visibility = View.GONE
                try {
                    val dialog = CommonDialogObject()
                    dialog.aImage = R.drawable.ic_failed
                    dialog.aTitle = getString(R.string.message)
                    dialog.aMessage = aOnError.statusDesc
                    val posObj = PositiveButtonObject()
                    posObj.aText = resources.getString(R.string.ok)
                    dialog.aPositiveButton = posObj
                    // The failure text shown is the server's statusDesc; building or showing the
                    // dialog is guarded by the catch.
                    DialogUtils.showBottomMessageDialog(mActivity, dialog, null, null)
                } catch (exception: Exception) {
                    TraceUtils.logException(exception)
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        isFragmentAttached = false
        // Stops responses from reaching this fragment after it leaves its host.
        mRepository.cancelPendingRequest()
    }

    /**
     * Session expiry and the dialog button callbacks are not handled here.
     */
    override fun onSessionExpired(aOnError: APIOnError) {
    }

    override fun onOK(aRequestId: Int, content: Any?) {
    }

    override fun onCancel(aRequestId: Int, content: Any?) {
    }

    override fun onCSATSurvey(aSurvey: String) {
    }
}

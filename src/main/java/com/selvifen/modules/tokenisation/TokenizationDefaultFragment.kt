/*
 * Shows a prompt offering to make one payment channel the default, and either sets it through the
 * view model or dismisses it with a confirmation toast. onCreateView must run first: it creates
 * mBinding and copies the channel name, channel id, next state and source flag from the arguments.
 * onViewCreated then fills the title, description, hint, button labels and logo from display data
 * supplied by TokenizationViewModel. Each button click first logs an analytics event under mState
 * and then navigates back, so every path leaves this screen.
 */
package com.selvifen.modules.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTokenizationDefaultBinding
import com.ixranix.dynamicstrings.AppStrings
import android.graphics.drawable.Drawable
import org.json.JSONObject

/**
 * A fragment to manage set the default channel
 * Use the [TokenizationDefaultFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TokenizationDefaultFragment : BaseFragment(), View.OnClickListener {

    private val mTokenizationViewModel by viewModels<TokenizationViewModel>()
    private val mSharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Assigned only in onCreateView, so the view-model and click callbacks depend on onCreateView
     * having run first.
     */
    private lateinit var mBinding: FragmentTokenizationDefaultBinding
    private var mChannelName: String? = null
    private var mChannelId: String? = null
    private var mNextStateForDefaultPage: String? = null
    private var isFromChannelListing: Boolean = false
    /**
     * Screen name for screen-view and click logging; with arguments it becomes the channel id plus
     * the suffix, e.g. channelId "abc" gives "abc Payment Default".
     */
    private var mState = "Payment Default"

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new instance of fragment TokenizationDefaultFragment.
         */
        @JvmStatic
        fun newInstance() = TokenizationDefaultFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is not attached here and is returned for the
        // fragment to attach.
        mBinding = FragmentTokenizationDefaultBinding.inflate(layoutInflater)
        // With no arguments the channel fields stay null and mState keeps its default, so
        // null-safe fallbacks are used further down.
        arguments?.let {
            mChannelName = it.getString("channelName", "")
            mChannelId = it.getString("channelId", "")
            mState = "$mChannelId Payment Default"
            mNextStateForDefaultPage = it.getString("next_state", "")
            isFromChannelListing = it.getBoolean("isFromChannelListing", false)
        }
        // Runs after the arguments are read so the screen view is logged under the
        // channel-specific mState.
        mActivity.logScreenView(mState, 2)
        mBinding.btnSetDefault.setOnClickListener(this)
        mBinding.btnLater.setOnClickListener(this)

        // Updates the host header to text with the payment-default title; skipped when no listener
        // is attached.
        mListener?.onFragmentInteraction(HeaderTypes.TEXT, -1, mContext.getString(R.string.paymentdefault), -1, "", true)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTokenizationViewModel.getTokenizationSetAsDefault(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // A null result leaves the layout's default text and the logo shimmer in place.
                if (aResults != null) {
                    val data = aResults as CommonDialogDisplayData
                    // Fills the channel placeholder, e.g. "Set [CHANNEL_NAME] as default" with
                    // name "Wallet" becomes "Set Wallet as default"; a null name becomes an empty
                    // string.
                    mBinding.tvTitle.text = data.title.replace("[CHANNEL_NAME]", mChannelName ?: "")
                    mBinding.tvDesc.text = data.desc
                    // A missing hint or hint description produces empty styled text instead of a
                    // crash.
                    SpannableUtils().setOoredoHeavyTextSpanStyle(mActivity, mBinding.tvInfo, data.hint?.desc?.replace("[CHANNEL_NAME]", mChannelName ?: "") ?: "", "", R.color.black1)
                    mBinding.btnSetDefault.text = data.positiveButtonTitle
                    mBinding.btnLater.text = data.negativeButtonTitle
                    AppImageUtils().loadImageResource(mActivity, mBinding.ivLogo, data.icon, object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                        ): Boolean {
                            e?.let {
                                TraceUtils.logException(e)
                            }
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target; the shimmer keeps running.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
                        ): Boolean {
                            // The logo stays hidden behind the shimmer until Glide delivers the
                            // drawable.
                            mBinding.ivLogo.visibility = View.VISIBLE
                            mBinding.shimmerLogo.stopShimmer()
                            mBinding.shimmerLogo.visibility = View.GONE
                            // Returning false lets Glide place the drawable into ivLogo itself.
                            return false
                        }
                    })
                }
            }

            override fun onDataError(aOnError: APIOnError) {}

        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnLater -> {
                // Logged before navigating back so the event still carries this screen's state and
                // the button's current label.
                logEvent("click_btn", mNextStateForDefaultPage ?: "", mBinding.btnLater.text.toString())
                mActivity.showCustomToastWithBottomMargin(AppStrings.getInstance()
                    .getString(mContext, "wsc", R.string.wsc, mChannelName ?: ""),
                    R.drawable.ic_check, setToastBottomMargin(), R.color.green1, R.color.green2, true)
                // Declining closes the screen without calling the set-default API.
                mActivity.back()
            }
            R.id.btnSetDefault -> {
                logEvent("click_btn_primary", mNextStateForDefaultPage ?: "", mBinding.btnSetDefault.text.toString())
                callSetDefaultChannelAPI()
            }
        }
    }

    private fun callSetDefaultChannelAPI() {
        mTokenizationViewModel.setDefaultChannel(mContext, mChannelId ?: "", true, 2798, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // Goes back before showing any toast, so the message appears over the previous
                // screen; an empty or null message shows nothing.
                mActivity.back()
                if (aResults != null) {
                    val message = aResults as String
                    if (message.isNotEmpty()) {
                        mActivity.showCustomToastWithBottomMargin(
                            message, R.drawable.ic_check, setToastBottomMargin(), R.color.green1,
                            R.color.green2, true
                        )
                    }
                }
                // The flag is removed before redirecting, so a later success does not redirect
                // again.
                if (AppPreference.getInstance(mActivity).getBooleanFromStore("redirectToManageList", false)) {
                    AppPreference.getInstance(mContext).removeFromStore("redirectToManageList")
                    DeeplinkHandler.redirectToPage(mActivity, "PAYMENT_MANAGE", null)
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                mActivity.back()
                // On failure the screen also closes, and the API's status description appears as a
                // red error toast.
                mActivity.showCustomToastWithBottomMargin(aOnError.statusDesc, R.drawable.ic_error_white, setToastBottomMargin(), R.color.pigment_red, R.color.white1, true)
            }

        }, true)
    }

    private fun logEvent(aEventName: String, aNextState: String, aLabel: String?) {
        val eventObject = EventObject(
            mState, "", widgetClicks = aEventName, properties = EventProperties(
                nextState = aNextState, label = aLabel
            )
        )
        val eventData = JSONObject()
        // JSONObject.put with a null value removes the key, so missing channel fields are simply
        // left out of the event data.
        eventData.put("channelId", mChannelId)
        eventData.put("channelName", mChannelName)
        mActivity.logEvent(eventObject, -1, eventData)
    }

    private fun setToastBottomMargin(): Int {
        TraceUtils.logE("isFromChannelListing","---------${isFromChannelListing}")
        // Returns a dimension resource id, not pixels: 16dp when opened from the channel listing,
        // otherwise 78dp.
        return if (isFromChannelListing) com.selvifen.common.R.dimen._16dp else com.selvifen.common.R.dimen._78dp
    }
}

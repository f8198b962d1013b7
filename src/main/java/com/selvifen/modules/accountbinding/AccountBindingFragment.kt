/*
 * Keeps the rows of social accounts in step with the shared profile: each profile emission
 * rebuilds the two rows, and each successful connect or disconnect reported by
 * AccountBindingViewModel refreshes that profile, so rows change only through the profile. The
 * tapped row is saved in the view model as socialBindingObject; the disconnect popup reads it
 * back. Sign-in results come back through the SocialCallbacks methods, from a SocialConnect that
 * is given the result handler registered in onCreate.
 */
package com.selvifen.modules.accountbinding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.SocialCallbacks
import com.selvifen.common.ActivityResultHandler
import com.selvifen.controls.SocialConnect
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.accountbinding.model.AccountBindingObject
import com.selvifen.modules.accountbinding.viewmodel.AccountBindingViewModel
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentAccountBindingBinding
import com.ixranix.bimatri.databinding.ItemAccountSocialBindingBinding
import org.json.JSONObject

/**
 * Account binding (navigate_account_binding, page keys ACCOUNTBINDING / SOCIALCONNECT): the social
 * accounts (Google, Facebook) the number can be bound to, as the profile holds them. Connect signs
 * in with the social SDK (SocialConnect) and sends the account with
 * AccountBindingViewModel.requestSocialConnect; disconnect asks with the socialDisconnect popup
 * and sends requestSocialDisconnect. Either way the profile is read again.
 */
class AccountBindingFragment : BaseFragment(), SocialCallbacks {

    private lateinit var mBinding: FragmentAccountBindingBinding
    private val mViewModel: AccountBindingViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Empty until the first profile arrives; after showAccounts it holds exactly two rows, google
     * first, then facebook.
     */
    private val mAccounts = ArrayList<AccountBindingObject>()
    /**
     * Created in onViewCreated, so it is null before that; calls on it use a safe call.
     */
    private var mSocialConnect: SocialConnect? = null
    private var mResultHandler: ActivityResultHandler<Intent, ActivityResult>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, then handed to each SocialConnect created with
        // the view.
        mResultHandler = ActivityResultHandler.registerActivityForResult(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAccountBindingBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.accountbinding), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new SocialConnect is made each time the view is created, tied to this view's Facebook
        // button; both SDKs are set up before any connect tap.
        mSocialConnect = SocialConnect(mActivity, this).also {
            it.setActivityResultHandler(mResultHandler)
            it.initGoogle()
            it.initFacebook(mBinding.fbLoginButton, this)
        }
        mBinding.rvAccountBinding.layoutManager = LinearLayoutManager(mContext)
        // The adapter reads mAccounts directly, so it shows nothing until showAccounts fills the
        // list.
        mBinding.rvAccountBinding.adapter = AccountAdapter()

        // Null profiles are ignored.
        mSharedViewModel.mProfileObject.observe(viewLifecycleOwner) { it?.let { showAccounts(it) } }
        // Either success result only refreshes the profile; the rows update through the profile
        // observer above.
        mViewModel.mSuccessConnectSocial.observe(viewLifecycleOwner) { it?.let { mSharedViewModel.refreshProfile(mContext) } }
        mViewModel.mDiscConnectFromSocial.observe(viewLifecycleOwner) { it?.let { mSharedViewModel.refreshProfile(mContext) } }
        // The popup uses the row saved by onConnectClick; if no row is saved, nothing is shown.
        mViewModel.mSocialDialogDisConnectData.observe(viewLifecycleOwner) { aPopup ->
            val lAccount = mViewModel.socialBindingObject ?: return@observe
            DialogUtils.showBottomMessageDialog(mActivity, CommonDialogObject().apply {
                aTitle = aPopup.title
                aMessage = aPopup.desc
                aPositiveButton = PositiveButtonObject().apply { aText = aPopup.positiveButtonTitle }
                aNegativeButton = NegativeButtonObject().apply { aText = aPopup.negativeButtonTitle }
            }, object : IDialogCallbacks {
                // Sends the saved row's type, "google" or "facebook", or an empty string if it has
                // none.
                override fun onOK(aRequestId: Int, obj: Any?) =
                    mViewModel.requestSocialDisconnect(mContext, lAccount.type.orEmpty())

                override fun onCancel(aRequestId: Int, obj: Any?) {}
            }, null)
        }
        // API errors use the same error view as the SDK errors from onSocialError.
        mViewModel.apiError.observe(viewLifecycleOwner) { showError(it.statusDesc) }
        // The profile is asked for again on every view creation, even if one is already held.
        mSharedViewModel.refreshProfile(mContext)
    }

    private fun showAccounts(aProfile: ProfileData) {
        // Hidden on the first profile and never shown again.
        mBinding.shimmerView.visibility = View.GONE
        mAccounts.clear()
        // A row counts as connected when the profile holds a non-empty id for that account: a
        // google id of "" or null gives a not-connected row with a connect button, whatever e-mail
        // is present.
        mAccounts.add(AccountBindingObject("google", aProfile.social?.google?.id.isNullOrEmpty().not(), aProfile.social?.google?.email))
        mAccounts.add(AccountBindingObject("facebook", aProfile.social?.facebook?.id.isNullOrEmpty().not(), aProfile.social?.facebook?.email))
        // Both rows are rebuilt, so the whole list is rebound.
        mBinding.rvAccountBinding.adapter?.notifyDataSetChanged()
    }

    private fun showError(aMessage: String?) {
        mBinding.errorView.setText(aMessage)
        mBinding.errorView.show()
    }

    private fun onConnectClick(aAccount: AccountBindingObject) {
        // Saved before branching, because the disconnect popup observer reads it back.
        mViewModel.socialBindingObject = aAccount
        // Connected rows ask first with the popup; unconnected ones start sign-in at once, and any
        // type other than "google" goes to Facebook.
        if (aAccount.connected) {
            mViewModel.getSocialDialogObject()
        } else if (aAccount.type == "google") {
            mSocialConnect?.connectGoogle()
        } else {
            mSocialConnect?.connectFacebook()
        }
    }

    /** The social SDK signed the user in: its account is bound to the number. */
    override fun onSocialSuccess(aRequestId: Int, aSuccessObj: JSONObject?) {
        // A missing "id" or "email" key, or a null result, gives an empty string, which is still
        // sent.
        val lId = aSuccessObj?.optString("id").orEmpty()
        val lEmail = aSuccessObj?.optString("email").orEmpty()
        // The e-mail is kept in the view model as well as passed with the request.
        mViewModel.emailId = lEmail
        mViewModel.requestSocialConnect(mContext, aRequestId, lId, lEmail)
    }

    override fun onSocialError(aErrorMessage: String?, aRequestId: Int) = showError(aErrorMessage)

    override fun onDisconnected(aRequestId: Int) {}

    /** One row per social account: its name, the e-mail it is bound with, and connect or disconnect. */
    private inner class AccountAdapter : RecyclerView.Adapter<AccountAdapter.Holder>() {

        /**
         * Holds the row's binding so onBindViewHolder can reach its views.
         */
        inner class Holder(val binding: ItemAccountSocialBindingBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemAccountSocialBindingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = mAccounts.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val lAccount = mAccounts[position]
            // Any type other than "google" is labelled Facebook, and its icon below is the
            // Facebook one.
            holder.binding.tvSocialBindingTitle.text = if (lAccount.type == "google") "Google" else "Facebook"
            // A connected row shows its e-mail as is; a null e-mail leaves the text empty.
            holder.binding.tvSocialEmail.text = if (lAccount.connected) lAccount.email else getString(R.string.not_connect1)
            holder.binding.ivSocialBinding.setImageResource(if (lAccount.type == "google") R.drawable.google else R.drawable.blue_fb)
            holder.binding.btnConnect.text = getString(if (lAccount.connected) R.string.disconnect else R.string.connect)
            // The listener is set on every bind, so a recycled holder always acts on the row it
            // currently shows.
            holder.binding.btnConnect.setOnClickListener { onConnectClick(lAccount) }
        }
    }
}

/*
 * Shows the confirmation screen after an account is deleted and sends the user back to login.
 * onViewCreated asks the account view model for the screen content, then observes it to fill the
 * icon, title, description and button text. The screen name is resolved through the host activity
 * in onCreateView, and every analytics event logged here reuses it.
 */
package com.selvifen.modules.account.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.account.viewmodel.AccountViewModel
import com.selvifen.modules.authentication.LoginActivity
import com.ixranix.bimatri.databinding.FragmentDeleteAccountSuccessBinding

class DeleteAccountSuccessFragment : BaseFragment() {
    private var mState = "delete account success"
    lateinit var mBinding: FragmentDeleteAccountSuccessBinding
    private val mAccountViewModel: AccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDeleteAccountSuccessBinding.inflate(layoutInflater)
        // The state name goes through the host activity once the view is built, and logEvent reads
        // the result for each event.
        mState = mActivity.getState(mState)
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "", -1, "", true)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAccountViewModel.getDeleteAccountSuccessDisplay()

        // Logs the click first, then ends the session and opens login. Finishing MainActivity
        // afterwards removes it from the back stack, so Back cannot return here.
        mBinding.btnGotIt.setOnClickListener {
            logEvent("click_btn_primary",
                "login page",
                mBinding.btnGotIt.text.toString())
            (mActivity as MainActivity).logoutFromApplication()
            mActivity.launchLoginActivity(LoginActivity::class.java)
            mActivity.finish()
        }
        handleSuccessResponse()
    }

    private fun handleSuccessResponse() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. Each emission
        // logs a screenview labelled with the title before binding the fields.
        mAccountViewModel.deleteAccountSuccessDisplayObject.observe(viewLifecycleOwner) {
            logEvent("screenview",
                aLabel = it.title)
            AppImageUtils().loadImageResource(mContext, mBinding.imageView as AppCompatImageView, it.icon, null)
            mBinding.tvTitle.text = it.title
            mBinding.tvDesc.text = it.desc
            mBinding.btnGotIt.text = it.positiveButtonTitle
        }
    }

    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
    ) {
        // The next state and label default to empty strings, so a screenview carries only a label.
        val eventObject = EventObject(mState,
            eventName = aEventName,
            eventProperties = EventProperties(nextState = aNextState,
                label = aLabel))
        mActivity.logEvent(eventObject)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            DeleteAccountSuccessFragment().apply {
                // An empty Bundle means arguments is non-null even though nothing is passed.
                arguments = Bundle()
            }
    }
}

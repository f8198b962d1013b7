/*
 * Shows the outcome of an email verification. The "status" argument read in onCreate picks which
 * of three ProfileViewModel requests onViewCreated starts. handleSuccessAPIResponse then fills the
 * icon, heading, message and button text from whichever of the three observed results arrives. The
 * close button logs a click, refreshes the shared profile for the verified and success statuses,
 * and pops the navigation back stack. Every screen view and click goes through logEvent, tagged
 * with mState.
 */
package com.selvifen.modules.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.profile.viewmodel.ProfileViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentEmailVerificationBinding

class EmailVerificationFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentEmailVerificationBinding
    private val mViewModel: ProfileViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Stays empty when no arguments or no "status" key are given, which sends onViewCreated to the
     * success details branch.
     */
    var mStatus = ""
    var mState = "email verification Success"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Matching later is case-insensitive, so "Expired" and "EXPIRED" both pick the
            // link-expired request.
            mStatus = it.getString("status", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmailVerificationBinding.inflate(layoutInflater)
        // Sets the host header to a back-arrow icon and the email verification title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.emailverification), -1,
            "",
            true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unknown statuses fall back to the success details
        when (mStatus.lowercase()) {
            "verified" -> mViewModel.getEmailVerificationSuccessDetails()
            "expired" -> mViewModel.getEmailVerificationLinkExpired()
            "failed" -> mViewModel.getEmailVerificationFailed()
            else -> mViewModel.getEmailVerificationSuccessDetails()
        }
        // Example: status "success" loads the success details through the else branch, and on
        // close it also refreshes the shared profile before popping back.
        binding.cbClose.setOnClickListener {
            logEvent("click_btn_primary", "myprofile page", binding.cbClose.text.toString())
            if (mStatus.lowercase() == "verified"
                || mStatus.lowercase() == "success"
            )
                mSharedViewModel.refreshProfile(mContext)
            mActivity.getNavController()?.popBackStack()
        }
        handleSuccessAPIResponse()
    }

    /**
     * Registers one observer per possible result, and each one writes the same views. The screen
     * therefore shows whichever result the request started in onViewCreated produces.
     */
    private fun handleSuccessAPIResponse() {
        mViewModel.emailVerificationSuccessObject.observeOnce(viewLifecycleOwner, {
            it?.let { data ->
                AppImageUtils().loadImageResource(mContext, binding.ivIcon, data.icon, null)
                binding.tvHeading.text = data.title
                binding.tvMessage.text = data.desc
                binding.cbClose.text = data.positiveButtonTitle
                // Only the success result shows the toast view, with the hint's description or an
                // empty string when the hint is absent.
                binding.bindingToastView.visibility = View.VISIBLE
                binding.bindingToastView.setText(data.hint?.desc ?: "")
                logEvent("screenview", aLabel = data.title ?: "")
            }
            // Runs even when the success result is null, so the shared profile is refreshed
            // whenever this observer fires.
            mSharedViewModel.refreshProfile(mContext)
        })
        mViewModel.emailVerificationLinkExpiredObject.observeOnce(viewLifecycleOwner, { data ->
            data.let {
                AppImageUtils().loadImageResource(mContext, binding.ivIcon, it.icon, null)
                binding.tvHeading.text = it.title
                binding.tvMessage.text = it.desc
                binding.cbClose.text = it.positiveButtonTitle
                binding.bindingToastView.visibility = View.GONE
                logEvent("screenview", aLabel = it.title ?: "")
            }
        })
        mViewModel.emailVerificationFailedObject.observeOnce(viewLifecycleOwner, { data ->
            data.let {
                AppImageUtils().loadImageResource(mContext, binding.ivIcon, it.icon, null)
                binding.tvHeading.text = it.title
                binding.tvMessage.text = it.desc
                binding.cbClose.text = it.positiveButtonTitle
                binding.bindingToastView.visibility = View.GONE
                logEvent("screenview", aLabel = it.title ?: "")
            }
        })
    }

    /**
     * Builds an event for state mState with the given name, next state and label. It hands the
     * event to the host activity, which must be a BaseActivity. requireActivity throws if the
     * fragment is not attached.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val eventObject = EventObject(
            mState,
            eventName = aEventName,
            eventProps = EventProperties(nextState = aNextState, label = aLabel)
        )
        (requireActivity() as BaseActivity).logDialogEvent(
            eventObject,
            2, null
        )
    }

    override fun onClick(view: View) {
    }


}

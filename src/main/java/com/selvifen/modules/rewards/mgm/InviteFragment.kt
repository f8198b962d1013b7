/*
 * Shows the referral code passed in the arguments and offers two actions on it. The copy button
 * puts the code on the clipboard under the referral-code label and shows a toast. The share button
 * hands the message and link, joined by a space, to the activity's openShare.
 */
package com.selvifen.modules.rewards.mgm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentInviteBinding
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes

/**
 * The invite page (navigate_invited), opened from the invite-friends page with the number's
 * referral "code", its invite "msg" and "url": shows the code, copies it, and shares the message
 * with its link.
 */
class InviteFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var mBinding: FragmentInviteBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInviteBinding.inflate(inflater, container, false)
        mBinding = binding
        // Sets the header to a back arrow with the referral-code title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mContext.getString(R.string.your_referral_code), -1, "", true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        // A missing argument becomes an empty string, so the views and share text never see null.
        val code = arguments?.getString("code").orEmpty()
        val message = arguments?.getString("msg").orEmpty()
        val url = arguments?.getString("url").orEmpty()
        // Everything shown comes from the arguments, so there is no loading state to display.
        binding.shimmerView.visibility = View.GONE
        binding.tvRefrralCode.text = code
        binding.tvInviteDesc.text = message
        binding.tvCopyCode.setOnClickListener {
            (mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(getString(R.string.your_referral_code), code))
            mActivity.showToast(getString(R.string.copied))
        }
        // trim drops the joining space when the message or link is empty: a message "Join" with no
        // url shares "Join".
        binding.btnShareCode.setOnClickListener { mActivity.openShare("$message $url".trim()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}

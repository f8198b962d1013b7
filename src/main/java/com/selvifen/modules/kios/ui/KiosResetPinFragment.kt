/*
 * Runs the PIN reset as a chain of view-model calls, each started by the observer of the step
 * before. getResetQuestions fills the read-only question field. Submit sends that question with
 * the trimmed answer. A validation status of "S" calls resendKiosPin, and a pin-setup status of
 * "S" leaves for the PIN page. apiError from the same KiosViewModel shows under the answer field,
 * so a failure at any step appears in one place.
 */
package com.selvifen.modules.kios.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.modules.kios.viewmodel.KiosViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentResetPinBinding

/**
 * The Kios PIN reset page (navigate_kios_rest_pin, page key KIOSRESETPIN): the reseller answers
 * one of its security questions (getResetQuestions, getResetValidateAnswer); a right answer has
 * the PIN reset (resendKiosPin, action "reset") and the PIN page sets the new one.
 */
class KiosResetPinFragment : BaseFragment() {

    private lateinit var mBinding: FragmentResetPinBinding
    private val mViewModel: KiosViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentResetPinBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.kios_reset_title), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvLoginVerification.text = getString(R.string.kios_reset_title)
        mBinding.tvContent.text = getString(R.string.kios_reset_hint)
        mBinding.question.tvTitle.text = getString(R.string.kios_question_1)
        // Read-only, so the question sent back is exactly the text loaded from getResetQuestions.
        mBinding.question.editText.isEnabled = false
        mBinding.answer.tvTitle.text = getString(R.string.kios_answer)
        mBinding.answer.tvError.visibility = View.GONE
        mBinding.btnSubmit.setOnClickListener {
            // Clears the last error before each submit, so only the newest apiError is shown.
            mBinding.answer.tvError.visibility = View.GONE
            mViewModel.getResetValidateAnswer(
                mContext,
                mBinding.question.editText.text?.toString() ?: "",
                mBinding.answer.editText.text?.toString()?.trim() ?: ""
            )
        }
        mViewModel.mResetQuestionsLiveData.observe(viewLifecycleOwner) { question ->
            mBinding.question.editText.setText(question?.question)
        }
        mViewModel.mResetValidateLiveData.observe(viewLifecycleOwner) { status ->
            if (status == "S") mViewModel.resendKiosPin(mContext, "reset")
        }
        mViewModel.mPinSetupLiveData.observe(viewLifecycleOwner) { status ->
            if (status == "S") {
                // Popping first takes this page off the back stack, so the PIN page does not sit
                // on top of it.
                mActivity.navController?.popBackStack()
                DeeplinkHandler.redirectToPage(mActivity, "KIOSPIN", null)
            }
        }
        mViewModel.apiError.observe(viewLifecycleOwner) { error ->
            mBinding.answer.tvError.text = error.statusDesc
            mBinding.answer.tvError.visibility = View.VISIBLE
        }
        // Requested after every observer is attached.
        mViewModel.getResetQuestions(mContext)
    }
}

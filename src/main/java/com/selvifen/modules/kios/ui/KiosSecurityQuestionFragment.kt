/*
 * Builds the question form from the view model's question list and checks both answer pairs on the
 * device. Only when both pairs pass does it send the two chosen questions and their answers
 * through setSecurityQuestions. Both spinners get the same list, preselected at positions 0 and 1,
 * so by default they show different questions. A status of "S" from mSecQuesUpdateLiveData pops
 * this page and opens KIOS_MAIN. apiError text appears in the toast view.
 */
package com.selvifen.modules.kios.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.modules.kios.viewmodel.KiosViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosSecurityQuestionBinding
import com.ixranix.bimatri.databinding.LayoutEdittextWithTitleBinding

/**
 * The Kios security question page (navigate_kios_security_question, page key
 * KIOSSECURITYQUESTION): after its PIN, a reseller chooses two of the questions
 * (getSecurityQuestions) and answers each twice; the answers reset the PIN later. Saved
 * (setSecurityQuestions), it goes on to the kios landing page.
 */
class KiosSecurityQuestionFragment : BaseFragment() {

    private lateinit var mBinding: FragmentKiosSecurityQuestionBinding
    private val mViewModel: KiosViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentKiosSecurityQuestionBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.kios_questions_title), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until an apiError arrives.
        mBinding.cToastView.visibility = View.GONE
        mBinding.tvFirstQuestion.text = getString(R.string.kios_question_1)
        mBinding.tvSecondQuestion.text = getString(R.string.kios_question_2)
        listOf(mBinding.answer1, mBinding.answer2).forEach { it.tvTitle.text = getString(R.string.kios_answer) }
        listOf(mBinding.retypeAnswer1, mBinding.retypeAnswer2).forEach { it.tvTitle.text = getString(R.string.kios_retype_answer) }
        mViewModel.mSecurityQuestionLiveData.observe(viewLifecycleOwner) { questions ->
            val list = questions?.questions.orEmpty()
            listOf(mBinding.question1, mBinding.question2).forEachIndexed { index, question ->
                question.tvTitle.text = getString(R.string.kios_choose_question)
                question.spinner.adapter =
                    ArrayAdapter(mContext, android.R.layout.simple_spinner_item, list)
                // With five questions the spinners start on 0 and 1. With one question only the
                // first spinner gets setSelection, and the second keeps its default.
                if (index < list.size) question.spinner.setSelection(index)
            }
        }
        mBinding.btnVerify.setOnClickListener {
            // Both pairs are checked before the if, so both error labels update even when the
            // first pair fails; `first && second` inside matches calls would skip the second
            // check.
            val first = matches(mBinding.answer1, mBinding.retypeAnswer1)
            val second = matches(mBinding.answer2, mBinding.retypeAnswer2)
            if (first && second) {
                // An empty spinner has no selectedItem, so "" is sent.
                mViewModel.setSecurityQuestions(
                    mContext,
                    mBinding.question1.spinner.selectedItem?.toString() ?: "",
                    text(mBinding.answer1),
                    mBinding.question2.spinner.selectedItem?.toString() ?: "",
                    text(mBinding.answer2)
                )
            }
        }
        mViewModel.mSecQuesUpdateLiveData.observe(viewLifecycleOwner) { status ->
            if (status == "S") {
                mActivity.navController?.popBackStack()
                DeeplinkHandler.redirectToPage(mActivity, "KIOS_MAIN", null)
            }
        }
        mViewModel.apiError.observe(viewLifecycleOwner) { error ->
            mBinding.cToastView.setText(error.statusDesc)
            mBinding.cToastView.visibility = View.VISIBLE
        }
        mViewModel.getSecurityQuestions(mContext)
    }

    /**
     * Trims, so an answer of only spaces counts as empty and surrounding spaces cause no mismatch.
     */
    private fun text(aField: LayoutEdittextWithTitleBinding) = aField.editText.text?.toString()?.trim() ?: ""

    /** An answer is given and typed the same twice; else the retyped field says so. */
    private fun matches(aAnswer: LayoutEdittextWithTitleBinding, aRetyped: LayoutEdittextWithTitleBinding): Boolean {
        // "Ali" and " Ali " match after trimming; two empty fields fail because an answer is
        // required.
        val ok = text(aAnswer).isNotEmpty() && text(aAnswer) == text(aRetyped)
        aRetyped.tvError.text = if (ok) "" else getString(R.string.kios_answers_differ)
        aRetyped.tvError.visibility = if (ok) View.GONE else View.VISIBLE
        return ok
    }
}

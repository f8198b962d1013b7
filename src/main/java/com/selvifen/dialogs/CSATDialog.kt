/*
 * Runs a satisfaction survey bottom sheet, set up in onViewCreated. Five emoji views set the
 * rating, a horizontal list built from the survey's first question holds the answer choice, and a
 * text box adds a comment. The answer choice lives in selectedId on the CsatAdapter class rather
 * than on the adapter instance: onClick writes it and submit reads it. The survey must be given
 * through setObject before the view is created, because it is read only there.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvifen.dialogs.adapter.CsatAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CSATObject
import com.selvifen.dialogs.model.Option
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.CsatBottomsheetDialogBinding

/**
 * Customer satisfaction survey sheet. The survey comes through setObject and the request id through
 * the "mCSATInboxDRId" argument. The user picks one of five ratings, one answer of the first
 * question and may add a comment; submit sends onOK with the request id and a map holding
 * "rating" (1 to 5), "option" (the chosen Option or null), "qid" and "comment". Close sends
 * onCancel with the survey. The sheet closes either way.
 */
class CSATDialog : BaseBottomDialog(), View.OnClickListener {

    private lateinit var mBinding: CsatBottomsheetDialogBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mCSATObject: CSATObject? = null
    /**
     * Request id for both callbacks. -1 is both its start value and the default passed to getInt.
     */
    private var mRequestId = -1
    /**
     * Stays 0 until an emoji is tapped. The submit button is disabled until then, so a submitted
     * rating is 1 to 5.
     */
    private var mRating = 0
    private var mAdapter: CsatAdapter? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: CSATObject) {
        mCSATObject = aObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = CsatBottomsheetDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRequestId = getInt("mCSATInboxDRId", arguments, -1)
        val emojis = listOf(mBinding.llEmoji1, mBinding.llEmoji2, mBinding.llEmoji3, mBinding.llEmoji4, mBinding.llEmoji5)
        // Tapping the emoji at index i sets the rating to i + 1 and dims the others. For the third
        // emoji the rating is 3 and the alphas become 0.4, 0.4, 1, 0.4, 0.4.
        emojis.forEachIndexed { index, emoji ->
            emoji.setOnClickListener {
                mRating = index + 1
                emojis.forEachIndexed { i, other -> other.alpha = if (i == index) 1f else 0.4f }
                mBinding.btnGetStarted.isEnabled = true
            }
        }
        mBinding.btnGetStarted.isEnabled = false
        mBinding.imClose.setOnClickListener {
            mCallbacks?.onCancel(mRequestId, mCSATObject)
            closeDialog()
        }
        // Submit reports "option" as null when no answer was picked (selectedId -1) or no list was
        // built. "qid" is null when there is no question, and "comment" is an empty string when
        // nothing was typed.
        mBinding.btnGetStarted.setOnClickListener {
            val question = mCSATObject?.voce?.questions?.firstOrNull()
            val selected = CsatAdapter.selectedId
            val result = HashMap<String, Any?>()
            result["rating"] = mRating
            result["qid"] = question?.qid
            result["option"] = mAdapter?.getItems()?.getOrNull(selected)
            result["comment"] = mBinding.etComment.text?.toString() ?: ""
            mCallbacks?.onOK(mRequestId, result)
            closeDialog()
        }

        // Both click handlers are set above this return, so close and submit still work when no
        // survey was given.
        val voce = mCSATObject?.voce ?: return
        CsatAdapter.csatType = voce.csatType
        // Because selectedId belongs to the class, it is reset here so that a pick from an earlier
        // sheet does not carry into this one.
        CsatAdapter.selectedId = -1
        mBinding.tvFeedback.text = voce.info.title
        mBinding.tvDesc.text = voce.info.desc
        val question = voce.questions.firstOrNull()
        // Without a question the selection block is hidden and mAdapter stays null, so submit
        // reports no option.
        if (question == null) {
            mBinding.clSelectedQuestion.visibility = View.GONE
            return
        }
        mBinding.tvSelectedQues.text = question.title
        mAdapter = CsatAdapter(requireContext()).apply {
            setOnClickListener(this@CSATDialog)
            setItems(ArrayList<Option>(question.options))
        }
        mBinding.rvCsatOption.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvCsatOption.adapter = mAdapter
    }

    /**
     * Receives row taps from the adapter. The tapped row's adapter position becomes selectedId,
     * and every row is rebound so the list can redraw against it. A tap on a view with no adapter
     * position is ignored.
     */
    override fun onClick(v: View) {
        val position = mBinding.rvCsatOption.getChildAdapterPosition(v)
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
        CsatAdapter.selectedId = position
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): CSATDialog {
            val fragment = CSATDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}

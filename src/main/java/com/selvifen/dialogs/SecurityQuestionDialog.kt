/*
 * Shows a bottom sheet that lists security question and answer pairs as inflated cards, with
 * buttons to confirm or dismiss. A caller creates it through newInstance and fills it with the
 * setters before it is shown, because onViewCreated reads the stored list once, when the view is
 * built, and the confirm tap reads the request id and object. Confirming passes the stored request
 * id and object to the registered callbacks and closes the sheet, while dismissing or tapping the
 * close icon only closes it. The view being shown and each button tap are reported as events
 * through the hosting activity, which must be a BaseActivity.
 */
package com.selvifen.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogSecurityQuestionBinding
import com.ixranix.bimatri.databinding.LayoutSecurityQuestionCardBinding

class SecurityQuestionDialog : BaseBottomDialog() {
    private var mCallbacks: IDialogCallbacks? = null

    /**
     * context of the calling screen
     */
    private var mContext: Context? = null

    /**
     * Data object property
     * Store any kind of object
     */
    private var mObject: Any? = null

    /**
     * Question and answer pairs in display order, each key a question and each value its answer;
     * when null, the card container is left as the layout builds it.
     */
    private var mSecurityObject: ArrayList<KeyValueData>? = null

    /**
     * Request id property
     */
    private var mRequestId = -1

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var mBinding: DialogSecurityQuestionBinding

    companion object {
        @JvmStatic
        fun newInstance(): SecurityQuestionDialog {
            return SecurityQuestionDialog()
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    fun setContext(context: Context?) {
        mContext = context
    }

    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    fun setDialogObject(dialogObject: ArrayList<KeyValueData>) {
        mSecurityObject = dialogObject
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the sheet container, so its parent carries the
        // BottomSheetBehavior; STATE_EXPANDED opens the sheet at full height instead of a partial
        // peek.
        val dialog = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(dialog)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogSecurityQuestionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("Popupview")

        mSecurityObject?.let {
            // Cleared first so the container holds only the cards built below.
            mBinding.linearLayout.removeAllViews()
            for ((index, value) in it.withIndex()) {
                val linearBinding = LayoutSecurityQuestionCardBinding.inflate(layoutInflater)
                linearBinding.tvQuestion.text = value.key
                linearBinding.tvAnswer.text = value.value

                // Only the first two entries get numbered question and answer titles; a third or
                // later entry gets no title text from this code.
                if (index == 0) {
                    linearBinding.tvQuestionTitle.text = resources.getString(R.string.first_question_colon)
                    linearBinding.tvAnswerTitle.text = resources.getString(R.string.first_answer_colon)
                } else if (index == 1) {
                    linearBinding.tvQuestionTitle.text = resources.getString(R.string.second_question_colon)
                    linearBinding.tvAnswerTitle.text = resources.getString(R.string.second_answer_colon)
                }

                mBinding.linearLayout.addView(linearBinding.root)
            }
        }

        setCloseIcon(true)

        mBinding.btnPositive.setOnClickListener {
            logEvent("click_btn_primary", "Success registration page", mBinding.btnPositive.text.toString(), 2)
            // The callback gets the id from setRequestId, or -1 if it was never called, and the
            // object from setObject, or null if it was never called.
            mCallbacks?.onOK(mRequestId, mObject)
            closeDialog()
        }
        mBinding.btnNegative.setOnClickListener {
            logEvent("click_btn", "Security question page", mBinding.btnNegative.text.toString())
            closeDialog()
        }
    }

    private fun setCloseIcon(isRequired: Boolean) {
        mBinding.ivClose.visibility = when (isRequired) {
            true -> {
                mBinding.ivClose.setOnClickListener {
                    logEvent("click_close", "Security question page", "Close")
                    closeDialog()
                }
                View.VISIBLE
            }
            false -> {
                View.GONE
            }
        }
    }

    /**
     * Wraps the given name, next state and label in an event with fixed screen and action names,
     * and hands it to the host activity with aType; aType stays -1 unless a caller passes one, as
     * the confirm button does with 2. requireActivity throws when the fragment is detached, so
     * this may only run while it is attached.
     */
    private fun logEvent(
            aEventName: String,
            aNextState: String = "",
            aLabel: String = "",
            aType: Int = -1
    ) {
        val eventData = EventObject("Kios security question", "Bottom drawer up", eventName = aEventName, eventProperties = EventProperties(nextState = aNextState, label = aLabel))
        (requireActivity() as BaseActivity).logDialogEvent(eventData, aType, null)
    }
}

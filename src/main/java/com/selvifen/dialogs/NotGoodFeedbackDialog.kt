/*
 * Collects a free-text "not good" comment in a bottom sheet and hands it to the host as JSON once
 * submitted. The arguments may supply "requestId" (default 3) and "state". The state is attached
 * to every analytics event, and the request id is returned with the feedback. Submit stays
 * disabled until `checkCharacterLength`, run after every edit, sees at least three characters. The
 * dialog also implements `IDialogCallbacks` itself: `onOK` closes it and `onCancel` does nothing.
 * All events go through `logEvent` to the host `BaseActivity` with code 2 and `mObject`.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.BadfeedbackBottomDialogBinding
import org.json.JSONObject

class NotGoodFeedbackDialog : BaseBottomDialog(), IDialogCallbacks {
    private var mRequestId = 3
    var mCallbacks: IDialogCallbacks? = null
    var mObject: Any? = null
    /**
     * This is filled from the "state" argument in `onViewCreated` before the first event is
     * logged, and is copied into every event.
     */
    private var mState = ""
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    lateinit var mBinding: BadfeedbackBottomDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = BadfeedbackBottomDialogBinding.inflate(
            inflater, container, false
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Expanding the parent bottom-sheet container shows the whole form at once instead of a
        // peeked part.
        val view: View = requireView().parent as View
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read before the popupview event so that event already carries the
        // supplied state.
        arguments?.let {
            mRequestId = it.getInt("requestId", 3)
            mState = it.getString("state", "")
        }

        logEvent("popupview", aLabel = mBinding.tvTitle.text.toString())

        mBinding.btnClose.setOnClickListener {
            logEvent("click_close_popup", aLabel = mBinding.btnClose.text.toString())
            closeDialog()
        }

        // Submit starts disabled; only the three-or-more-character branch of
        // `checkCharacterLength` enables it.
        mBinding.btnSubmit.isEnabled = false
        mBinding.btnSubmit.setOnClickListener {
            logEvent("click_popup_btn", aLabel = mBinding.btnSubmit.text.toString())
            // The dialog is closed first, then the callback receives a `JSONObject` whose
            // "feedback" key holds the raw text. For example, typing "slow app" yields
            // {"feedback":"slow app"} with `mRequestId`.
            closeDialog()
            var jsonObject = JSONObject()
            jsonObject.put("feedback", mBinding.etComment.text.toString())
            mCallbacks?.onOK(mRequestId, jsonObject)
        }

        mBinding.ivClose.setOnClickListener {
            logEvent("click_close_popup", aLabel = "close")
            closeDialog()
        }

        // This only fills the counter label with 150; no length limit is applied by the code shown
        // here.
        mBinding.tvMaxCount.text =
            requireContext().resources.getString(R.string.maxcharacters, "150")

        // The event fires on every focus gain, so refocusing the field logs it again.
        mBinding.etComment.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logEvent("fill_input", aLabel = "fill feedback")
            }
        }

        mBinding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // The button and field style are re-evaluated after each change, including
                // deletions back to empty.
                checkCharacterLength(editable.length)
            }
        })
    }

    /**
     * There are three bands. Length 0 gives the default background and disables submit. Lengths
     * 1–2 also set the black1 text colour and keep submit disabled. Length 3 or more gives the
     * success background and enables submit. For example, "ok" (2) stays disabled, while "bad" (3)
     * enables it.
     */
    private fun checkCharacterLength(length: Int) {
        if (length <= 0) {
            mBinding.etComment.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.input_default
            )
            mBinding.btnSubmit.isEnabled = false
        } else if (length < 3) {
            mBinding.etComment.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.black1, null
                )
            )
            mBinding.etComment.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.input_default
            )
            mBinding.btnSubmit.isEnabled = false
        } else if (length >= 3) {
            mBinding.etComment.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.input_success_default
            )
            mBinding.btnSubmit.isEnabled = true
        }
    }

    /**
     * When another dialog reports back to this one, a confirmation simply closes this dialog; the
     * request id and object are ignored.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        closeDialog()
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {

    }

    private fun logEvent(
        aEventName: String, aNextState: String = "", aLabel: String = ""
    ) {
        // Each event is tagged with `mState` and the custom name "negative feedback drawer". It is
        // then sent with code 2 and `mObject`, which requires the host activity to be a
        // `BaseActivity`.
        val eventObject = EventObject(
            state = mState, customeEventName = "negative feedback drawer",
            eventName = aEventName,
            eventProperties = EventProperties(
                nextState = aNextState, linkText = aLabel
            )
        )
        (requireActivity() as BaseActivity).logDialogEvent(eventObject, 2, mObject)
    }

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): NotGoodFeedbackDialog {
            // The bundle may hold "requestId" and "state"; missing keys fall back to 3 and an
            // empty state.
            val fragment = NotGoodFeedbackDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}

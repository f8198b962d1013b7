/*
 * Shows a bottom-sheet dialog built from a ProfileEmailDialogObject stored in its arguments under
 * "dialogObject": an icon, a title, a message, up to two buttons and up to two note views. The
 * positive button can be locked behind a countdown that shows the remaining mm:ss on the button
 * until it ends. Every close or button click sends an analytics event through the hosting
 * BaseActivity. Button clicks also pass the request id and mObject to the registered callbacks,
 * then close the dialog. Callers create it with newInstance and may set the listener and object
 * any time before a click, because clicks read those fields when they happen.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.ProfileEmailDialogObject
import com.selvifen.dialogs.model.ProfileNegativeButtonObject
import com.selvifen.dialogs.model.ProfilePositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.databinding.DialogBottomProfileEmailVerificationBinding
import com.ixranix.bimatri.databinding.LayoutCustomToastBinding

class EmailTimerDialog : BaseBottomDialog() {

    /** Dialog Callbacks **/
    var mCallbacks: IDialogCallbacks? = null
    /**
     * The positive button calls onOK and the negative button calls onCancel on this listener; with
     * no listener set, clicks only log and close.
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    /** Object passed back in callbacks **/
    var mObject: Any? = null
    /**
     * Passed unchanged as the second argument of both onOK and onCancel.
     */
    fun setObject(aObject: Any) {
        mObject = aObject
    }

    /** Layout Binding **/
    private lateinit var mBinding: DialogBottomProfileEmailVerificationBinding

    /** Dialog Object **/
    private var mDialogObject: ProfileEmailDialogObject? = null

    /**
     * Created only when the positive button has timerInSec above zero; cancelled in onDestroyView
     * so that ticks stop changing the button once the view is gone.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialogSettings()

        mBinding = DialogBottomProfileEmailVerificationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed getParcelable; older versions use the untyped form plus a
        // nullable cast, which throws if the stored value is some other type. A missing bundle or
        // key gives null, and then nothing below runs, so the layout keeps its defaults.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", ProfileEmailDialogObject::class.java)
        } else {
            arguments?.getParcelable("dialogObject") as ProfileEmailDialogObject?
        }

        mDialogObject?.let {
            setCloseIcon(true)
            setPopupImage(it.aImage)
            setTitle(it.aTitle)
            setMessage(it.aMessage)
            setPositiveButton(it.aRequestId, it.aPositiveButton)
            setNegativeButton(it.aRequestId, it.aNegativeButton)

            // Note 1 goes into frameLayout and note 2 into frameLayout2; a null note leaves its
            // container untouched.
            setNote(it.aNote, 1)
            setNote(it.aNote2, 2)

            logEvent(
                aEventName = "popupview",
                aLabel = it.aTitle
            )
        }
    }

    /**
     * Close icon visibility
     */
    private fun setCloseIcon(isRequired: Boolean) = mBinding.apply {
        // Passing false hides the icon; onViewCreated always passes true.
        if (isRequired) {
            ivClose.setOnClickListener {
                logEvent(
                    aEventName = "click_close",
                    aLabel = "close"
                )
                closeDialog()
            }
            ivClose.visibility = View.VISIBLE
        } else {
            ivClose.visibility = View.GONE
        }
    }

    /**
     * Popup image from a resource id or a URL
     */
    private fun setPopupImage(aImage: Any?) = mBinding.let {
        // An Int of -1 selects the launcher icon, and any other Int is used as a drawable resource
        // id. A String is loaded as a URL by AppImageUtils. Null or any other type leaves the
        // layout's image in place.
        if (aImage is Int) {
            it.ivIcon.setImageResource(
                if (aImage == -1) com.ixranix.bimatri.R.mipmap.ic_launcher
                else aImage
            )
        } else if (aImage is String) {
            //set image URL
            AppImageUtils().loadImageResource(
                requireContext(),
                it.ivIcon as AppCompatImageView,
                aImage,
                null
            )
        }
    }

    /**
     * Show title if title is not blank
     */
    private fun setTitle(aTitle: String) {
        // isBlank is also true for whitespace-only text, so a title of " " is hidden too.
        if (aTitle.isBlank()) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            mBinding.tvTitle.apply {
                visibility = View.VISIBLE
                text = aTitle
            }
        }
    }

    /**
     * Show message if message is not blank
     */
    private fun setMessage(aMessage: String) {
        if (aMessage.isBlank()) {
            mBinding.tvMessage.visibility = View.GONE
        } else {
            mBinding.tvMessage.apply {
                visibility = View.VISIBLE

                val aHighlight = ""
                // The text is set by SpannableUtils, not by assigning text, using black and the
                // 16sp dimension.
                SpannableUtils().setBoldTextSpanStyle(
                    context,
                    mBinding.tvMessage,
                    aMessage,
                    aHighlight,
                    com.ixranix.bimatri.R.color.black,
                    com.selvifen.common.R.dimen._16sp
                )
            }
        }
    }

    /**
     * Show Positive button if available
     */
    private fun setPositiveButton(
        aRequestId: Int,
        aPositiveButton: ProfilePositiveButtonObject?
    ) {
        aPositiveButton?.let {
            mBinding.btnPositive.apply {
                text = it.aText

                // -1 keeps the layout's text colour; any other value is resolved as a colour
                // resource id.
                if (it.aTextColor != -1) {
                    setTextColor(
                        ContextCompat.getColor(
                            mBinding.btnNegative.context,
                            it.aTextColor
                        )
                    )
                }

                // Tints the button's existing background drawable instead of replacing it.
                if (it.aBgColor != -1) {
                    background.setTint(
                        ContextCompat.getColor(
                            context,
                            it.aBgColor
                        )
                    )
                }

                // On click: log with the next event as the next state, show frameLayout2, report
                // onOK with the request id, then close.
                setOnClickListener {
                    mDialogObject?.aNextEvent?.let { aNextEvent ->
                        TraceUtils.logE("NextEvent:", aNextEvent)
                    }
                    // With no next event, the logged next state is an empty string.
                    val aLabel = mDialogObject?.aNextEvent ?: ""
                    logEvent(
                        aEventName = "click_btn_primary",
                        aNextState = aLabel,
                        aLabel = mBinding.btnPositive.text.toString()
                    )

                    mBinding.frameLayout2.visibility = View.VISIBLE

                    mCallbacks?.onOK(aRequestId, mObject)
                    closeDialog()
                }

                // With timerInSec at zero or below there is no countdown, and the button is usable
                // at once.
                if (it.timerInSec > 0) {
                    isEnabled = false //Disabled until the timer finishes

                    // timerInSec is converted to milliseconds, with one tick per second. While the
                    // count runs, the button is disabled and its text is replaced by the
                    // countdown.
                    mCountDownTimer = object: CountDownTimer(it.timerInSec * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                            // Example: 125000 ms left gives 125000 / 60000 = 2 minutes and (125000
                            // % 60000) / 1000 = 5 seconds, shown as "02:05".
                            val minutes: Long = (millisUntilFinished / (1000 * 60))
                            val seconds: Long = ((millisUntilFinished % (1000 * 60)) / 1000)

                            //Show remaining time on button
                            text = String.format("%02d:%02d", minutes, seconds)
                        }

                        // Re-enables the button, hides frameLayout2 (the note-2 container) and
                        // puts back the button's configured text.
                        override fun onFinish() {
                            mCountDownTimer?.cancel()

                            isEnabled = true
                            mBinding.frameLayout2.visibility = View.GONE

                            //Changing text back to original
                            text = it.aText
                        }
                    }
                    mCountDownTimer?.start()
                }
            }
        }
    }

    /**
     * Show Negative button if available
     */
    private fun setNegativeButton(
        aRequestId: Int,
        aNegativeButtonObject: ProfileNegativeButtonObject?
    ) {
        // The button becomes visible only when an object is given; otherwise it keeps the
        // visibility set in the layout.
        aNegativeButtonObject?.let {
            mBinding.btnNegative.apply {
                visibility = View.VISIBLE
                text = it.aText

                if (it.aTextColor != -1) {
                    setTextColor(
                        ContextCompat.getColor(
                            mBinding.btnNegative.context,
                            it.aTextColor
                        )
                    )
                }

                if (it.aBgColor != -1) {
                    background.setTint(
                        ContextCompat.getColor(
                            context,
                            it.aBgColor
                        )
                    )
                }

                // On click: log the button text, report onCancel with the request id, then close.
                setOnClickListener {
                    logEvent(
                        aEventName = "click_btn",
                        aLabel = mBinding.btnNegative.text.toString()
                    )

                    mCallbacks?.onCancel(aRequestId, mObject)
                    closeDialog()
                }
            }
        }
    }

    /**
     * Each call inflates a new custom toast view, so calling it twice with the same index adds two
     * views. An index other than 1 or 2 builds the view but never attaches it.
     */
    private fun setNote(
        aNoteObject: NoteObject?,
        noteIndex: Int
    ) {
        aNoteObject?.let {
            val mToastBinding = LayoutCustomToastBinding.inflate(
                LayoutInflater.from(requireContext())
            )
            mToastBinding.cToastView.apply {
                setIcon(it.aImage)
                setText(it.aMessage)
                setMessageColorId(it.aTextColor)
                setBGColorId(it.aBgColor)
            }

            if (noteIndex == 1) {
                mBinding.frameLayout.addView(mToastBinding.root)
                mBinding.frameLayout.visibility = View.VISIBLE
            } else if (noteIndex == 2) {
                mBinding.frameLayout2.addView(mToastBinding.root)
                mBinding.frameLayout2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The fragment view's parent is the bottom-sheet container, so its behaviour can be forced to
     * fully expanded each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        val dialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from(dialog)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog itself is created.
        setStyle(STYLE_NORMAL, com.ixranix.bimatri.R.style.DialogStyle)
    }

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?) = EmailTimerDialog().apply {
            arguments = bundle
        }
    }

    /**
     * Every event carries the dialog object's state as its current state, or an empty string when
     * there is no object. The cast throws if the hosting activity is not a BaseActivity.
     */
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
    ) {
        val aState = mDialogObject?.aState ?: ""

        val aEventProperties = EventProperties(aNextState = aNextState, aLabel = aLabel)
        val aEventObject = EventObject(
            aCurrentState = aState,
            aEvent = aEventName,
            aProperties = aEventProperties
        )

        (requireActivity() as BaseActivity).logDialogEvent(aEventObject = aEventObject)
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view is torn down, so no pending tick or finish
        // touches the released binding.
        mCountDownTimer?.cancel()
        super.onDestroyView()
    }
}

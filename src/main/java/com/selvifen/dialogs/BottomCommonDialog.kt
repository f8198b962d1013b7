/*
 * Shows a bottom-sheet dialog built from a CommonDialogObject parcel stored under the
 * "dialogObject" argument, filling the close icon, image, title, message, two buttons and a note
 * from it. Hosts create it through newInstance, then attach callbacks with setIDialogListener and
 * a payload with setObject; both are read only when the close icon or a button is tapped. Each tap
 * first logs an analytics event, whose name and next state are picked from the dialog's state and
 * category strings, then calls onOK or onCancel and closes the dialog. logEvent can replace the
 * payload with a JSONObject before the callback runs, so callbacks may receive that object instead
 * of the one the host set. A few public helpers style a separate note-template binding that the
 * caller passes in.
 */
package com.selvifen.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.NoteUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogBottomCommonBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding
import java.util.Locale
import org.json.JSONObject

/**
 * Inherits dialogSettings and closeDialog from BaseBottomDialog; the fields below are set by the
 * host or in onViewCreated and are read later by the click listeners.
 */
class BottomCommonDialog : BaseBottomDialog() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): BottomCommonDialog {
            // The bundle becomes the fragment arguments, so it is kept when the fragment is
            // recreated; without a CommonDialogObject under "dialogObject", every view stays as
            // laid out.
            return BottomCommonDialog().apply { arguments = bundle }
        }
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException, so every setter that uses it runs from onViewCreated.
     */
    private lateinit var mBinding: DialogBottomCommonBinding

    /**
     * Payload handed back through onOK and onCancel; for the Kios package detail page and the
     * failed user-consent category, logEvent overwrites it with a JSONObject.
     */
    var mObject: Any? = null
    /**
     * Kept only in memory, not in the arguments, so a recreated fragment starts with null here;
     * with null, taps still log and close but reach no host.
     */
    var mCallbacks: IDialogCallbacks? = null
    /**
     * Parsed once in onViewCreated; every click listener and logEvent read state, category and
     * next state from it, and a null object sends their checks to the default branches.
     */
    private var mDialogObject: CommonDialogObject? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        this.mObject = aObject
    }

    override fun onStart() {
        super.onStart()
        try {
            // Expands only while the host activity is alive; requireView and the cast of its
            // parent can still throw, and the catch logs that instead of crashing.
            if (activity != null && activity?.isFinishing != true && activity?.isDestroyed != true) {
                // BottomSheetBehavior.from needs the content's parent to be a bottom sheet inside
                // a CoordinatorLayout; forcing STATE_EXPANDED shows the full content instead of a
                // peeked height.
                BottomSheetBehavior.from(requireView().parent as View).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it creates the dialog, after onCreate, so this call
        // must stay here or earlier.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogBottomCommonBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older releases use the untyped
        // one. A missing key yields null, so nothing below runs and no popupview event is logged.
        mDialogObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                "dialogObject",
                CommonDialogObject::class.java
            ) else arguments?.getParcelable("dialogObject")
        mDialogObject?.let {
            setCloseIcon(
                it.aRequestId,
                it.isCloseRequired,
                it.aCloseAction,
                it.aCloseActionNextState
            )
            setPopupImage(it.aImage)
            setTitle(it.aTitle, it.aTitleGravity, it.aTitleTextColor)
            setMessage(it.aMessage, it.aMessageGravity, it.aMessageTextColor)
            setPositiveButton(it.aRequestId, it.aPositiveButton)
            setNegativeButton(it.aRequestId, it.aNegativeButton, it.aNextState)
            // Casts the host to BaseActivity; a dialog hosted by any other activity throws
            // ClassCastException here.
            NoteUtils.setNote(requireActivity() as BaseActivity, it.aNote, mBinding.frameLayout)
            // Logged on each view creation with the title as label; this first logEvent can
            // already swap mObject for the package detail page or the failed consent category.
            logEvent("popupview", aLabel = it.aTitle)
        }
    }

    /**
     * When isRequired is false the icon is hidden and gets no listener, so aCloseAction and
     * aCloseActionNextState are ignored.
     */
    private fun setCloseIcon(
        aRequestId: Int,
        isRequired: Boolean,
        aCloseAction: Boolean,
        aCloseActionNextState: String? = null
    ) {
        mBinding.ivClose.apply {
            visibility = if (isRequired) {
                setOnClickListener {
                    // Event name: "click_close" for the rewarddetailpage state and for the "Mata
                    // ads" and both user-consent categories, "close_popup" for the whatsapp drawer
                    // category, else "click_close_popup". Comparisons ignore case and a null state
                    // counts as not rewarddetailpage. The label is always "close", and a null next
                    // state becomes "", which logEvent replaces with the dialog's own next state.
                    this@BottomCommonDialog.logEvent(
                        if (mDialogObject?.aState?.equals("rewarddetailpage", true) != true) {
                            if (mDialogObject?.aCategory?.equals("Mata ads", true) == true) {
                                "click_close"
                            } else if (mDialogObject?.aCategory?.equals(
                                    "User Consent - failed",
                                    true
                                ) == true
                            ) {
                                "click_close"
                            } else if (mDialogObject?.aCategory?.equals(
                                    "User Consent - successfully update",
                                    true
                                ) == true
                            ) {
                                "click_close"
                            } else if (mDialogObject?.aCategory?.equals(
                                    "whatsapp smart alert drawer",
                                    true
                                ) == true
                            ) {
                                "close_popup"
                            } else {
                                "click_close_popup"
                            }
                        } else "click_close",
                        aCloseActionNextState ?: "", "close"
                    )
                    // aCloseAction decides whether a close tap is also reported to the host
                    // through onCancel; without it the dialog just closes.
                    if (aCloseAction) {
                        mCallbacks?.onCancel(aRequestId, mObject)
                    }
                    // Closing comes after the callback, so the callback runs while the dialog is
                    // still attached.
                    this@BottomCommonDialog.closeDialog()
                }
                View.VISIBLE
            } else
                View.GONE
        }
    }

    /**
     * An Int is a drawable resource, with -1 meaning the launcher icon; a String is handed to
     * AppImageUtils to load; null or any other type leaves the layout's image.
     */
    private fun setPopupImage(aImage: Any?) {
        aImage.let {
            if (it is Int) {
                mBinding.ivIcon.setImageResource(if (it == -1) R.mipmap.ic_launcher else it)
            } else if (it is String) {
                // The cast requires ivIcon to be an AppCompatImageView in the layout.
                AppImageUtils().loadImageResource(
                    requireContext(),
                    mBinding.ivIcon as AppCompatImageView,
                    it,
                    null
                )
            }
        }
    }

    /**
     * A blank title, whitespace included, hides the view; otherwise the plain text is set first
     * and then SpannableUtils restyles it in 16sp.
     */
    private fun setTitle(aTitle: String, aTitleGravity: Int, aTitleTextColor: Int?) {
        if (aTitle.isBlank()) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            mBinding.tvTitle.apply {
                visibility = View.VISIBLE
                text = aTitle
                // Null, zero or negative values such as -1 fall back to R.color.black; any
                // positive value is passed on in its place.
                SpannableUtils().setBoldTextSpanStyle(
                    context,
                    mBinding.tvTitle,
                    aTitle,
                    "",
                    aTitleTextColor?.takeIf { it > 0 } ?: R.color.black,
                    com.selvifen.common.R.dimen._16sp
                )
            }
            mBinding.tvTitle.gravity = aTitleGravity
        }
    }

    /**
     * Unlike setTitle, only an empty message hides the view, so a whitespace-only message is still
     * shown; aMessageTextColor is used only by the "^^" branch.
     */
    private fun setMessage(aMessage: String, aMessageGravity: Int, aMessageTextColor: Int) {
        if (aMessage.isEmpty()) {
            mBinding.tvMessage.visibility = View.GONE
        } else {
            mBinding.tvMessage.apply {
                visibility = View.VISIBLE
                when {
                    // Checked in order: "^^" goes to SpannableUtils, then "unpin" gets the
                    // '$'-marker bolding of boldStyle, else the text is parsed as legacy-mode
                    // HTML. A message with both "^^" and "unpin" takes the first branch.
                    aMessage.contains("^^") -> {
                        SpannableUtils().setBoldTextSpanStyle(
                            context,
                            mBinding.tvMessage,
                            aMessage,
                            "",
                            aMessageTextColor
                        )
                    }
                    aMessage.contains("unpin") -> {
                        text = boldStyle(aMessage)
                    }
                    else -> text = HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }
            mBinding.tvMessage.gravity = aMessageGravity
        }
    }

    // Removes the '$' markers and shows the last text enclosed in them in bold black.
    private fun boldStyle(name: String): Spannable {
        var spannable: Spannable
        var sub = ""
        // Non-greedy, so each pair of '$' encloses the shortest text: "$a$ $b$" gives two matches,
        // not one spanning both.
        val pattern = "\\$(.*?)\\$".toRegex()
        val matches = pattern.findAll(name)
        // Each match overwrites sub, so only the last marked text is bolded; earlier ones just
        // lose their '$' markers.
        for (match in matches) {
            sub = match.groupValues[1]
        }
        // If there is no "$...$" pair, start is -1, so no span is set. Otherwise start is where the
        // last pair's text begins once every '$' before it is removed. For "Tap $unpin$ now",
        // start = 4 and end = 10; for "$a$ or $unpin$", start = 5 and end = 11.
        val start = matches.lastOrNull()
            ?.let { m -> m.range.first - name.take(m.range.first).count { c -> c == '$' } } ?: -1
        // The end is one past the bold text, so the span also covers the next character, usually a
        // space.
        val end = start + sub.length + 1
        val messageMod = name.replace("$", "")
        // The appended space keeps end within bounds when the marked text ends the message:
        // "$unpin$" gives "unpin " of length 6 with start 0 and end 6, where five characters would
        // make setSpan throw.
        spannable = SpannableString("$messageMod ")

        if (start != -1) {
            // Size -1 keeps the view's text size; a ColorStateList with a single empty state set
            // matches every state, so the span is black whatever the view's state.
            spannable.setSpan(
                TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    ColorStateList(
                        arrayOf(IntArray(0)),
                        intArrayOf(Color.BLACK)
                    ),
                    null
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * A null object leaves the button as laid out and without a listener. For icon, text colour
     * and background, -1 keeps the layout's value; any other value is used as a resource id.
     */
    private fun setPositiveButton(aRequestId: Int, aPositiveButton: PositiveButtonObject?) {
        aPositiveButton?.let {
            mBinding.btnPositive.apply {
                text = it.aText
                if (it.aImage != -1) {
                    icon = ContextCompat.getDrawable(context, it.aImage)
                }
                if (it.aTextColor != -1) {
                    setTextColor(ContextCompat.getColor(mBinding.btnNegative.context, it.aTextColor))
                }
                if (it.aBgColor != -1) {
                    background.setTint(ContextCompat.getColor(context, it.aBgColor))
                }
                // Event by state, ignoring case: "Kios register page" logs "click_btn_primary"
                // with next state "Kios registration page"; the pin verification and package
                // detail pages log "click_btn_primary" and both Kios sell states "click_btn", with
                // the dialog's next state; the voucher detail page logs nothing; any other state
                // logs "click_popup_btn_primary" for both user-consent categories and the whatsapp
                // drawer category, else "click_popup_btn". The label is the button's current text.
                setOnClickListener {
                    // equals on a null state yields null, which takes the else branch, so a dialog
                    // without a state always ends in the category check.
                    when (mDialogObject?.aState?.equals("Kios register page", true)) {
                        true -> {
                            this@BottomCommonDialog.logEvent(
                                "click_btn_primary",
                                "Kios registration page",
                                mBinding.btnPositive.text.toString()
                            )
                        }

                        else -> {
                            when (mDialogObject?.aState?.equals(
                                "Kios pin verification page",
                                true
                            )) {
                                true -> {
                                    this@BottomCommonDialog.logEvent(
                                        "click_btn_primary",
                                        mDialogObject?.aNextState ?: "",
                                        mBinding.btnPositive.text.toString()
                                    )
                                }

                                else -> {
                                    when (mDialogObject?.aState?.equals(
                                        "Kios Package detail page",
                                        true
                                    )) {
                                        true -> {
                                            this@BottomCommonDialog.logEvent(
                                                "click_btn_primary",
                                                mDialogObject?.aNextState ?: "",
                                                mBinding.btnPositive.text.toString()
                                            )
                                        }

                                        else -> {
                                            when (mDialogObject?.aState?.equals(
                                                "Kios Sell Data Package",
                                                true
                                            )) {
                                                true -> {
                                                    this@BottomCommonDialog.logEvent(
                                                        "click_btn",
                                                        mDialogObject?.aNextState ?: "",
                                                        mBinding.btnPositive.text.toString()
                                                    )
                                                }

                                                else -> {
                                                    when (mDialogObject?.aState?.equals(
                                                        "Kios Sell pulsa",
                                                        true
                                                    )) {
                                                        true -> {
                                                            this@BottomCommonDialog.logEvent(
                                                                "click_btn",
                                                                mDialogObject?.aNextState ?: "",
                                                                mBinding.btnPositive.text.toString()
                                                            )
                                                        }

                                                        else -> {
                                                            when (mDialogObject?.aState?.equals(
                                                                "Impoin voucher detail page",
                                                                true
                                                            )) {
                                                                true -> {
                                                                    // No event is logged for the voucher detail page.
                                                                }

                                                                else -> {
                                                                    if (mDialogObject?.aCategory?.equals(
                                                                            "User Consent - failed",
                                                                            true
                                                                        ) != true && mDialogObject?.aCategory?.equals(
                                                                            "User Consent - successfully update",
                                                                            true
                                                                        ) != true && mDialogObject?.aCategory?.equals(
                                                                            "whatsapp smart alert drawer",
                                                                            true
                                                                        ) != true
                                                                    ) this@BottomCommonDialog.logEvent(
                                                                        "click_popup_btn",
                                                                        aLabel = mBinding.btnPositive.text.toString()
                                                                    )

                                                                    else this@BottomCommonDialog.logEvent(
                                                                        "click_popup_btn_primary",
                                                                        aLabel = mBinding.btnPositive.text.toString()
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // logEvent runs first, so for the package detail page or the failed-consent
                    // category onOK receives the JSONObject it stored in mObject.
                    mCallbacks?.onOK(aRequestId, mObject)
                    this@BottomCommonDialog.closeDialog()
                }
            }
        }
    }

    /**
     * Only this button is made visible here, so without an object it keeps whatever visibility the
     * layout gives it.
     */
    private fun setNegativeButton(
        aRequestId: Int,
        aNegativeButtonObject: NegativeButtonObject?,
        aNextState: String? = null
    ) {
        aNegativeButtonObject?.let {
            mBinding.btnNegative.apply {
                visibility = View.VISIBLE
                text = aNegativeButtonObject.aText
                // Text with "^^" is restyled by SpannableUtils in 16sp with aSubTextColor, or
                // black when that is -1; otherwise the plain text set above stays.
                if (aNegativeButtonObject.aText.contains("^^")) {
                    SpannableUtils().setBoldTextSpanStyle(
                        context,
                        mBinding.btnNegative,
                        aNegativeButtonObject.aText,
                        "",
                        if (aNegativeButtonObject.aSubTextColor == -1) R.color.black else aNegativeButtonObject.aSubTextColor,
                        com.selvifen.common.R.dimen._16sp
                    )
                }
                if (aNegativeButtonObject.aTextColor != -1) {
                    setTextColor(
                        ContextCompat.getColor(
                            mBinding.btnNegative.context,
                            aNegativeButtonObject.aTextColor
                        )
                    )
                }
                if (aNegativeButtonObject.aBgColor != -1) {
                    background.setTint(
                        ContextCompat.getColor(
                            context,
                            aNegativeButtonObject.aBgColor
                        )
                    )
                }
                setOnClickListener {
                    // A null next state becomes "", which logEvent replaces with the dialog's next
                    // state; the package detail page overrides it with "Package detail page".
                    val next = aNextState ?: ""
                    var state: String = next
                    if (mDialogObject?.aState?.equals("Kios Package detail page", true) == true)
                        state = "Package detail page"
                    // A non-null state other than the voucher detail page logs
                    // "click_close_popup"; the voucher detail page takes the else branch and logs
                    // "click_close". A null state makes equals return null, so it also takes the
                    // else branch, where let skips it and nothing is logged.
                    if (mDialogObject?.aState?.equals(
                            "Impoin voucher detail page",
                            true
                        ) == false
                    ) this@BottomCommonDialog.logEvent(
                        "click_close_popup",
                        state,
                        mBinding.btnNegative.text.toString()
                    )
                    else mDialogObject?.aState?.let { aState ->
                        if (aState.equals(
                                "rewarddetailpage",
                                true
                            ) != true
                        ) this@BottomCommonDialog.logEvent(
                            "click_close",
                            state,
                            mBinding.btnNegative.text.toString()
                        )
                    }

                    // Called after logging, so a JSONObject swapped into mObject by logEvent is
                    // what onCancel receives.
                    mCallbacks?.onCancel(aRequestId, mObject)
                    this@BottomCommonDialog.closeDialog()
                }
            }
        }
    }

    /**
     * This and the helpers below change only the TemplateDialogNoteIconTextCloseBinding the caller
     * passes, never this dialog's own views.
     */
    fun hideClose(templateDialogNoteIconTextCloseBinding: TemplateDialogNoteIconTextCloseBinding) {
        templateDialogNoteIconTextCloseBinding.ivClose.visibility = View.GONE
    }

    /**
     * aColorId is a colour resource id; while the fragment is detached context is null and nothing
     * changes.
     */
    fun setMessageColorId(
        aColorId1: TemplateDialogNoteIconTextCloseBinding,
        aColorId: Int,
    ) {
        context?.let {
            aColorId1.tvMessage.setTextColor(
                ContextCompat.getColor(
                    it,
                    aColorId
                )
            )
        }
    }

    fun setBGColorId(
        aColorId1: TemplateDialogNoteIconTextCloseBinding,
        aColorId: Int,
    ) {
        context?.let {
            // A root view without a background is skipped by the safe call.
            aColorId1.root.background?.setTint(
                ContextCompat.getColor(
                    it,
                    aColorId
                )
            )
        }
    }

    fun setIcon(
        aDrawableId1: TemplateDialogNoteIconTextCloseBinding,
        aDrawableId: Int
    ) {

        aDrawableId1.ivToastIcon.setImageResource(aDrawableId)
    }

    fun setText(
        aDrawableId1: TemplateDialogNoteIconTextCloseBinding,
        toastMsg: String?
    ) {

        // A null message leaves the view's text unchanged; the colour argument -1 is passed on to
        // SpannableUtils as is.
        toastMsg?.let {
            SpannableUtils().setBoldTextSpanStyle(
                context,
                aDrawableId1.tvMessage,
                it,
                "",
                -1
            )
        }
    }

    /**
     * Sends one EventObject through the host BaseActivity with extra data: the chosen message pair
     * when there is one, else mObject. An empty aNextState falls back to the dialog's next state;
     * state and category are "" when the dialog object or its field is null.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        with(
            EventObject(
                action = aEventName,
                properties = EventProperties(
                    nextState = if (aNextState.isEmpty()) mDialogObject?.aNextState
                        ?: "" else aNextState,
                    label = aLabel
                ),
                state = mDialogObject?.aState ?: "",
                category = mDialogObject?.aCategory ?: ""
            )
        ) {
            // Inside with, unqualified names such as subCategory refer to the EventObject being
            // built.
            var message: Pair<String, String>? = null
            // The "unregistered" test must come first: every state containing "unregistered" also
            // contains "registered" and would otherwise get "not yet register".
            // lowercase(Locale.ROOT) makes both tests ignore case.
            if (mDialogObject?.aState?.lowercase(Locale.ROOT)?.contains("unregistered") == true) {
                message = Pair("registration status", "registered")
                (requireActivity() as BaseActivity).logDialogEvent(
                    this,
                    2,
                    message ?: mObject
                )
                return@logEvent
            } else if (mDialogObject?.aState?.lowercase(Locale.ROOT)
                    ?.contains("registered") == true
            ) {
                message = Pair("registration status", "not yet register")
                (requireActivity() as BaseActivity).logDialogEvent(
                    this,
                    2,
                    message ?: mObject
                )
                return@logEvent
            } else if (mDialogObject?.aState?.equals("Kios register page", true) == true) {
                message = Pair("Kios_active", "no")
            } else when (mDialogObject?.aState?.equals(
                "Kios Sell Data Package",
                true
            )) {
                // Both Kios sell states set the sub category and the insufficient-balance message,
                // then fall through to the final log.
                true -> {
                    subCategory = mDialogObject?.aSubCategory ?: ""
                    message = Pair("Message", "insufficient kios balance")
                }
                else -> {
                    when (mDialogObject?.aState?.equals("Kios Sell pulsa", true)) {
                        true -> {
                            subCategory = mDialogObject?.aSubCategory ?: ""
                            message = Pair("Message", "insufficient kios balance")
                        }

                        else -> {
                            when (mDialogObject?.aState?.equals("Kios Package detail page", true)) {
                                true -> {
                                    subCategory = mDialogObject?.aSubCategory ?: ""
                                    val pairs = JSONObject()
                                    mDialogObject?.aMessageTwo?.let {
                                        // aMessageTwo must hold at least six "||"-separated parts:
                                        // balance, Kios price, selling price, bonus, profit and
                                        // package id; fewer parts throw IndexOutOfBoundsException.
                                        // The first three are always stored, the rest only when
                                        // not blank, so "10||8||9|| ||1||P7" stores every key but
                                        // bonus.
                                        val mplist = it.split("||")
                                        pairs.put("kios_balance", mplist[0])
                                        pairs.put("Kios_price", mplist[1])
                                        pairs.put("Selling_price", mplist[2])
                                        if (mplist[3].trim().isNotEmpty()) pairs.put(
                                            "bonus",
                                            mplist[3]
                                        )
                                        if (mplist[4].trim().isNotEmpty()) pairs.put(
                                            "Profit",
                                            mplist[4]
                                        )
                                        if (mplist[5].trim().isNotEmpty()) pairs.put(
                                            "Package_id",
                                            mplist[5]
                                        )
                                        // mObject now refers to the same JSONObject, so the keys
                                        // put below reach both the log and the later onOK or
                                        // onCancel. With a null aMessageTwo, mObject is unchanged
                                        // and those keys are discarded.
                                        mObject = pairs
                                    }
                                    // Uses the sub category assigned just above, so the product
                                    // name is set even when aMessageTwo is null.
                                    pairs.put("Product_name", subCategory)
                                    pairs.put("Payment_method", "kios")
                                    pairs.put("transaction_type", "KIOSPACKAGES")
                                    (requireActivity() as BaseActivity).logDialogEvent(
                                        this,
                                        2,
                                        message ?: mObject
                                    )
                                    return@logEvent
                                }

                                else -> {
                                    // Only the failed user-consent category with a non-blank sub
                                    // category replaces mObject with {"Message": subCategory};
                                    // every other case logs the current mObject.
                                    when (mDialogObject?.aCategory?.equals(
                                        "User Consent - failed",
                                        true
                                    )) {
                                        true -> {
                                            val aSubCategory = mDialogObject?.aSubCategory ?: ""
                                            if (aSubCategory.trim().isNotEmpty()) {
                                                mObject = JSONObject().put(
                                                    "Message",
                                                    aSubCategory
                                                )
                                            }
                                        }
                                        else -> {
                                        }
                                    }
                                    (requireActivity() as BaseActivity).logDialogEvent(
                                        this,
                                        2,
                                        message ?: mObject
                                    )
                                    return@logEvent
                                }
                            }
                        }
                    }
                }
            }
            (requireActivity() as BaseActivity).logDialogEvent(
                this,
                2,
                message ?: mObject
            )
        }
    }

}

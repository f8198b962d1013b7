/*
 * Shows a bottom sheet built from a ListDialogObject that the caller puts in the arguments under
 * "dialogObject", filling in the close icon, title, clickable list and an optional note in
 * onViewCreated. It registers itself as the list adapter's click listener, so a row tap comes back
 * through onClick. There it logs the choice, hands the item to the callbacks' onOK with the
 * request id, and closes. Tapping the note's link span calls onCancel with the note id and an
 * optional deeplink, then closes. Results reach the caller only if setIDialogListener was called
 * before the tap; each shown view and click is also logged through the host BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.DialogListAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.dialogs.model.PlatinumNoteObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.SpannableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixranix.bimatri.databinding.DialogListBinding
import java.util.ArrayList
import android.graphics.drawable.Drawable

class ListDialog : BaseBottomDialog(), View.OnClickListener {
    private var mAdapter: DialogListAdapter? = null
    private lateinit var mBinding: DialogListBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mObject: Any? = null
    private var mDialogObject: ListDialogObject? = null
    /**
     * Stays -1 until onViewCreated copies aRequestId from the dialog object, and is passed back
     * through onOK so the caller can tell which request produced the choice.
     */
    private var mRequestId: Int = -1

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ListDialog {
            val listDialog = ListDialog()
            listDialog.arguments = bundle
            return listDialog
        }
    }
    
    /**
     * With a null listener, taps are still logged and still close the sheet, but no result is
     * delivered.
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        this.mObject = aObject
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogListBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment style must be in place before its dialog is
        // created.
        setStyle(STYLE_NORMAL, com.ixranix.bimatri.R.style.DialogStyle)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // deprecated untyped one.
        val d = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", ListDialogObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("dialogObject")
        }
        this.mDialogObject = d
        d?.let {
            mRequestId = it.aRequestId
            setCloseIcon(it.isCloseRequired)
            setTitle(it.aTitle)
            setList(it.aItems)
            if(it.aNote != null) setNote(it.aNote!!)
            // The label is read back from tvTitle after setTitle rather than from aTitle, so a
            // blank title logs whatever text the view already holds.
            logEvent("popupview", aLabel = mBinding.tvTitle.text.toString())

            // The sheet is only expanded, so the whole list shows without dragging, when the
            // dialog really is a BottomSheetDialog; otherwise the default behaviour is kept.
            val sheetDialog = dialog as? BottomSheetDialog
            sheetDialog?.let {
                val sheet = sheetDialog.behavior
                sheet?.let {
                    sheet.state = BottomSheetBehavior.STATE_EXPANDED
                    sheet.isDraggable = d.isDraggable
                }
            }
        }
    }

    private fun setCloseIcon(isRequired: Boolean) {
        mBinding.ivClose.visibility = when (isRequired) {
            true -> {
                mBinding.ivClose.setOnClickListener {
                    val nextState = mDialogObject?.aNextState ?: ""
                    logEvent("click_close", nextState, "close")
                    closeDialog()
                }
                View.VISIBLE
            }
            false -> View.GONE
        }
    }

    private fun setTitle(aTitle: String) {
        // Both empty and whitespace-only titles hide the title view.
        if (aTitle.isBlank()) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = aTitle
            SpannableUtils().setOoredoHeavyTextSpanStyle(context = mBinding.tvTitle.context, textView = mBinding.tvTitle, msg = aTitle, msgSpan = "", msgSpanColor = R.color.pigment_red)
        }
    }

    private fun setList(aItems: List<com.selvifen.dialogs.model.DialogListItem>?) {
        aItems?.let {
            // The adapter is created only for a non-null list; without it mAdapter stays null and
            // onClick ignores every tap.
            mBinding.rvList.adapter = DialogListAdapter(requireContext()).apply {
                setOnClickListener(this@ListDialog)
                setItems(aItems as ArrayList<com.selvifen.dialogs.model.DialogListItem>)
                mAdapter = this
            }
        }
    }

    fun setNote(noteObject: PlatinumNoteObject) {
        noteObject.icon?.let {
            // Everything in the note, including its text and making clNote visible, runs only when
            // the note has an icon, so a note without an icon is never shown.
            AppImageUtils().loadImageResource(
                aContext =  context,
                aImageView = mBinding.ivNoteIcon ,
                aURL = it,
                aListener = object : RequestListener<Drawable> {
                    // On failure the shimmer placeholder is stopped and hidden and a fallback icon
                    // is shown; returning false leaves Glide to carry on with its normal failure
                    // handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding.sflNoteIcon.let{
                            mBinding.sflNoteIcon.stopShimmer()
                            mBinding.sflNoteIcon.visibility = View.GONE
                        }

                        mBinding.ivNoteIcon.setImageResource(com.ixranix.bimatri.R.drawable.ic_note_info)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into ivNoteIcon
                        // itself; this listener only removes the shimmer.
                        mBinding.sflNoteIcon.let{
                            mBinding.sflNoteIcon.stopShimmer()
                            mBinding.sflNoteIcon.visibility = View.GONE
                        }
                        return false
                    }
                }
            )

            // For example, title "Get more" and button title "Upgrade" give "Get more Upgrade",
            // and the clickable span is applied to the button title.
            val spannableString = noteObject.title + " " + noteObject.positiveButtonTitle
            SpannableUtils().setClickableBoldSpanText(
                context = context,
                textView = mBinding.tvNote,
                msg = spannableString,
                msgSpan = noteObject.positiveButtonTitle ?: "",
                applyClickToSpanPosition = 1,
                clickableSpanColor = R.color.pigment_red
            ) {
                // Runs when the span is tapped; order 0 is logged as 1 because logEvent adds one.
                logEvent("click_btn",noteObject.url ?: "", noteObject.positiveButtonTitle ?: "", 0)
                // onCancel carries the note link: a DeeplinkObject is built only when the note has
                // a url, otherwise null is passed.
                mCallbacks?.onCancel(noteObject.id, noteObject.url?.let { DeeplinkObject(it) })
                closeDialog()
            }
            mBinding.clNote.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        mAdapter?.let { adapter ->
            var position = mBinding.rvList.getChildAdapterPosition(v)
            if (position < 0) return
            // The item's URL is used as the next state; a null, empty or whitespace-only URL, such
            // as "  ", falls back to the dialog object's aNextState.
            var nextState = (adapter.items[position] as DialogListItem).aURL ?: ""
            if (nextState.trim().isEmpty()) {
                nextState = mDialogObject?.aNextState ?: ""
            }
            var label  = (adapter.items[position] as DialogListItem).aText
            logEvent("click_btn", nextState, label ?: "", position)
            mCallbacks?.onOK(mRequestId, adapter.items[position])
            closeDialog()
        }
    }

    /**
     * The order is one-based, so the first row (position 0) logs order 1; the category defaults to
     * "bottomDrawer". The host activity must be a BaseActivity, or the cast throws.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "", aOrder: Int = 0) {
        val event = EventObject(
            mDialogObject?.aState ?: "",
            mDialogObject?.aCategory ?: "bottomDrawer",
            mDialogObject?.aSubCategory ?: "",
            aEventName,
            EventProperties(order = aOrder+1, nextState = aNextState, label = aLabel)
        )
       (requireActivity() as BaseActivity).logDialogEvent(event, 2, null)
    }
}

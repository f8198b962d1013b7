/*
 * Shows a bottom sheet where the user picks one of several phone numbers, then reports the choice,
 * or a request for settings or a new number, through IDialogCallbacks.onOK and closes. A caller
 * creates it with newInstance and must supply the list, listeners, activity, request id and child
 * flag through the setters before the view is built, because onCreateView and onViewCreated read
 * them once. The activity-scoped SharedViewModel supplies an optional parent entry and the
 * localized hint text. When the parent entry is present, the dialog switches into a child-number
 * mode that changes how Done behaves.
 */
package com.selvifen.dialogs

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.DialogNumberListAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.IDialogEvent
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogChooseNumberBinding

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.JvmStatic

class ChooseNumberDialog : BaseBottomDialog(), OnItemClickListener {
    companion object {
        @JvmStatic
        fun newInstance() = ChooseNumberDialog()
    }

    private lateinit var mBinding: DialogChooseNumberBinding
    private var mAdapter: DialogNumberListAdapter? = null
    private var mObject: ArrayList<OtherNumberListItemData>? = null
    private var mCallbacks: IDialogCallbacks? = null
    private var mDialogEventListener: IDialogEvent? = null
    private var mActivity: BaseActivity? = null
    private var selectedData: OtherNumberListItemData? = null
    /**
     * Passed unchanged as the first argument of every onOK call, so callers that never call
     * setRequestId receive -1.
     */
    private var mRequestId = -1
    /**
     * Scoped to the host activity, so parentData and mManageNumberDataParent are shared with
     * whatever screen filled them rather than owned by this dialog.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Starts true and is cleared only when parentData exists; onItemClick offers the switch number
     * action only while it is still true.
     */
    private var isUserLoggedAsDirectParent = true
    /**
     * Set only through setUserLoggedInAsChild and read once in onViewCreated to enable or grey out
     * the add number button, so it must be set before the view is created.
     */
    private var isLoggedInAsChild = false
    /**
     * Becomes true when parentData exists; it is passed to the adapter, keeps Done enabled after
     * taps, and stops Done from sending the selection.
     */
    private var isLoggedInAsChildNumber = false
    private val mJavaUtils = JavaUtils()

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    fun setActivityInstance(activity: BaseActivity) {
        this.mActivity = activity
    }

    fun setDialogEventListener(aDialogEventCallbacks: IDialogEvent?) {
        this.mDialogEventListener = aDialogEventCallbacks
    }

    fun setObject(aObject: ArrayList<OtherNumberListItemData>) {
        this.mObject = aObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The parent of the fragment's root view is the sheet container; BottomSheetBehavior.from
        // throws if that container's layout params do not carry a BottomSheetBehavior.
        val dialog = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(dialog)
        // Opens the sheet fully instead of at its peek height, so the whole list is visible at
        // once.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()

        mBinding = DialogChooseNumberBinding.inflate(inflater, container, false)
        // Done starts disabled and is enabled only by a parent entry in onViewCreated or by a tap
        // handled in onItemClick.
        mBinding.btnDone.isEnabled = false
        // Logged here, before the view exists, so mDialogEventListener must already be set when
        // the dialog is shown, or this event is dropped.
        logEvent("popupview")
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close listener set here is replaced further down by one that also logs, since a view
        // keeps only its last click listener.
        setCloseIcon(true)
        val mParentData = mSharedViewModel.parentData
        if (mParentData != null) {
            mBinding.clParent.visibility = View.VISIBLE
            mBinding.tvName.text = mParentData.name
            mBinding.tvMobile.text = AppUtils.getMsisdnZeroAppended(mParentData.msisdn)
            mBinding.tvType.text = mParentData.serviceType
            // Locale.ROOT keeps the uppercasing independent of the device language; a null
            // serviceType or any other value keeps the raw text set on the line above, with no
            // colour change.
            when (mParentData.serviceType?.uppercase(Locale.ROOT)) {
                "PREPAID" -> {
                    mBinding.tvType.setText(R.string.prepaid)
                    setPostpaidTextColors(
                        com.selvifen.controls.R.color.pigment_red,
                        com.selvifen.controls.R.color.white1
                    )
                }
                "POSTPAID" -> {
                    val segment = mParentData.segment
                    if (segment != null && segment.isNotEmpty()) {
                        // A segment given as a URL is shown as a badge image instead of text
                        if (segment.startsWith("http") || segment.startsWith("https")) {
                            mBinding.tvType.visibility = View.GONE
                            // The shimmer holds the badge's sized slot while the image downloads;
                            // both callbacks stop it.
                            val imgHeight = mJavaUtils.getSizeByViewport(16, context)
                            val imgWidth = mJavaUtils.getSizeByViewport(61, context)
                            mBinding.sfPlatinumImg.layoutParams.height = imgHeight
                            mBinding.sfPlatinumImg.layoutParams.width = imgWidth
                            mBinding.sfPlatinumImg.startShimmer()
                            mBinding.ivTypeImage.layoutParams.height = imgHeight
                            mBinding.ivTypeImage.layoutParams.width = imgWidth
                            AppImageUtils().loadImageResource(
                                mBinding.ivTypeImage.context,
                                mBinding.ivTypeImage,
                                segment,
                                object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        e?.let { TraceUtils.logException(it) }
                                        mBinding.sfPlatinumImg.visibility = View.GONE
                                        mBinding.sfPlatinumImg.stopShimmer()
                                        mBinding.tvType.setText(R.string.postpaid)
                                        mBinding.tvType.visibility = View.VISIBLE
                                        // Returning false leaves Glide to update the target
                                        // itself, as it would with no listener attached.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        mBinding.ivTypeImage.visibility = View.VISIBLE
                                        mBinding.sfPlatinumImg.visibility = View.GONE
                                        mBinding.sfPlatinumImg.stopShimmer()
                                        return false
                                    }
                                })
                        } else {
                            // A segment that is not a URL is shown as plain text in place of the
                            // generic postpaid label.
                            mBinding.tvType.text = segment
                            setPostpaidTextColors(
                                R.color.black_3,
                                R.color.color_a9afb2
                            )
                        }
                    } else {
                        mBinding.tvType.setText(R.string.postpaid)
                        mBinding.tvType.visibility = View.VISIBLE
                        setPostpaidTextColors(
                            R.color.yellow_FFD500,
                            R.color.night_black
                        )
                    }
                }
            }
            // A parent entry means the current login is a child number: Done is usable at once and
            // never offers switching.
            isLoggedInAsChildNumber = true
            mBinding.btnDone.isEnabled = true
            isUserLoggedAsDirectParent = false
            // trim makes a whitespace-only location count as empty, so it gets the dummy image
            // without starting a load.
            if (mParentData.imagelocation.trim().isEmpty()) {
                mBinding.ivProfilePic
                    .setBackgroundResource(R.drawable.ic_dummy_profile_image)
            } else {
                mBinding.sflIcon.visibility = View.VISIBLE
                mBinding.sflIcon.startShimmer()
                AppImageUtils().loadProfileImage(
                    mBinding.ivProfilePic.context,
                    mBinding.ivProfilePic,
                    mParentData.imagelocation,
                    object : RequestListener<Drawable?> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mBinding.sflIcon.visibility = View.GONE
                            mBinding.sflIcon.stopShimmer()
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            e?.let { TraceUtils.logException(it) }
                            mBinding.sflIcon.visibility = View.GONE
                            mBinding.sflIcon.stopShimmer()
                            mBinding.ivProfilePic
                                .setBackgroundResource(R.drawable.ic_dummy_profile_image)
                            return false
                        }
                    },
                    R.drawable.ic_dummy_profile_image
                )
            }
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; a null result
        // is ignored and leaves the hint as it was.
        mSharedViewModel.mManageNumberDataParent.observe(viewLifecycleOwner) { result ->
            result?.let { data ->
                val info = data.info
                if (info != null) {
                    // Any language code other than "en", compared ignoring case, selects the
                    // Indonesian text; the cast throws if the host is not a BaseActivity.
                    if ((requireContext() as BaseActivity).langCode.equals(
                            "en",
                            ignoreCase = true
                        )
                    ) {
                        val dataInEnglish = info.dataInEnglish
                        if (dataInEnglish != null) {
                            mBinding.ctvManageInfo.setText(dataInEnglish.hintMessage)
                        } else {
                            mBinding.ctvManageInfo.visibility = View.GONE
                        }
                    } else {
                        val dataInIndonasian = info.dataInIndonasian
                        if (dataInIndonasian != null) {
                            mBinding.ctvManageInfo.setText(dataInIndonasian.hintMessage)
                        } else {
                            mBinding.ctvManageInfo.visibility = View.GONE
                        }
                    }
                } else {
                    mBinding.ctvManageInfo.visibility = View.GONE
                }
            }
        }

        // The list is built only if setObject was called before the view was created; a later
        // setObject call does not refresh it.
        mObject?.let {
            setList(it)
        }

        mBinding.ivClose.setOnClickListener { v: View ->
            logEvent("popupview", "", "close")
            closeDialog()
        }

        if (!isLoggedInAsChild) {
            with(mBinding.btnAddNumber) {
                this.setTextColor(ContextCompat.getColor(context, R.color.grey21))
                this.iconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey21))
            }
        }
        // For example, if setUserLoggedInAsChild is never called, the flag stays false, so the
        // button is greyed above and disabled here.
        mBinding.btnAddNumber.isEnabled = isLoggedInAsChild

        mBinding.icSettings.setOnClickListener { v: View ->
            if (mCallbacks != null) {
                mCallbacks?.onOK(mRequestId, "setting")
            }
            logEvent("click_btn", "manage number page", "")
            closeDialog()
        }

        mBinding.btnAddNumber.setOnClickListener { v: View ->
            if (mCallbacks != null) mCallbacks?.onOK(
                mRequestId,
                "addnumber"
            )
            logEvent("click_btn", "add number popup", "add number")
            closeDialog()
        }

        mBinding.btnDone.setOnClickListener { v: View ->
            logEvent("click_btn", "switch number page", "done")
            // In child-number mode Done only closes; otherwise it sends selectedData, which is
            // null if no item was tapped.
            if (!isLoggedInAsChildNumber) {
                if (mCallbacks != null) mCallbacks?.onOK(mRequestId, selectedData)
            }
            closeDialog()
        }
        // Greys Done if it is still disabled at this point, for example with no parent entry.
        setButtonDisableColor()
    }

    private fun setCloseIcon(isRequired: Boolean) {
        // Called with true in onViewCreated, so the icon is shown; false would hide it and attach
        // no listener.
        mBinding.ivClose.visibility = if (isRequired) {
            mBinding.ivClose.setOnClickListener {
                closeDialog()
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setList(aItems: List<OtherNumberListItemData>?) {
        aItems?.let {
            // The adapter receives isLoggedInAsChildNumber at construction, so the flag must be
            // final before setList runs, which the order in onViewCreated ensures.
            val adapter = DialogNumberListAdapter(requireContext(), isLoggedInAsChildNumber)
            adapter.setOnItemClickListener(this)
            // The cast throws ClassCastException for any other List type; items from setObject are
            // always an ArrayList and pass.
            adapter.setItems(aItems as ArrayList<OtherNumberListItemData>)
            // Marks the row whose number equals the stored "msisdn", with both sides passed
            // through AppUtils.removeZeroAnd62 first. If several rows match, the last index wins:
            // matches at 0 and 2 leave 2 selected. If none match, setSelectedId is not called
            // here.
            for ((index, model) in aItems.withIndex()) {
                if (AppUtils.removeZeroAnd62(model.msisdn).equals(
                        AppUtils.removeZeroAnd62(
                            AppPreference.getInstance(mBinding.rvList.context)
                                .getFromStore("msisdn", "")
                        ), ignoreCase = true
                    )
                ) {
                    DialogNumberListAdapter.setSelectedId(index)
                    mAdapter?.notifyDataSetChanged()
                }
            }
            // Keeping the adapter lets onItemClick redraw the rows after a tap.
            mAdapter = adapter
            mBinding.rvList.setAdapter(adapter)
        }
    }

    fun setRequestId(requestId: Int) {
        this.mRequestId = requestId
    }

    fun setUserLoggedInAsChild(loggedInAsChild: Boolean) {
        this.isLoggedInAsChild = loggedInAsChild
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // The selection is stored through the adapter class rather than this instance and redrawn
        // before any checks, so even an "unknown" row shows as selected.
        DialogNumberListAdapter.setSelectedId(position)
        mAdapter?.notifyDataSetChanged()
        if (customObject != null && customObject is OtherNumberListItemData) {
            selectedData = customObject

            // An "unknown" service type is still remembered as selectedData, but the Done button
            // keeps whatever label and state it had.
            if (customObject.serviceType.equals("unknown", ignoreCase = true)) {
                return
            }

            with(mBinding.btnDone) {
                // Example: the stored "msisdn" differs from the tapped number and there is no
                // parent entry, so the button reads switch number and is enabled. Tapping the
                // current number shows done and disables the button, unless the dialog is in
                // child-number mode.
                if (AppUtils.removeZeroAnd62(customObject.msisdn) !=
                    AppUtils.removeZeroAnd62(AppPreference.getInstance(requireContext())
                        .getFromStore("msisdn", "")) && isUserLoggedAsDirectParent
                ) {
                    text = requireContext().getText(R.string.switch_number)
                    isEnabled = true
                    // Reapplies the button's own backgroundTintList to undo the grey tint that
                    // setButtonDisableColor may have set.
                    background.setTintList(backgroundTintList)
                    setTextColor(ContextCompat.getColor(context, R.color.white1))
                } else {
                    text = requireContext().getText(R.string.done)
                    isEnabled = isLoggedInAsChildNumber
                    setButtonDisableColor()
                }
            }

        }
    }

    private fun setButtonDisableColor() {
        // Recolours only when the button is disabled and only if setActivityInstance was called;
        // an enabled button keeps its colours.
        if (!mBinding.btnDone.isEnabled) {
            mActivity?.let {
                with(mBinding.btnDone) {
                    background.setTint(ContextCompat.getColor(it, R.color.light_grey))
                    setTextColor(ContextCompat.getColor(it, R.color.grey5))
                }
            }
        }
    }

    /**
     * Wraps the arguments into an EventObject titled "Choose number" and hands it, with the list,
     * to mDialogEventListener; nothing is logged when no listener is set.
     */
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
    ) {
        val mEvents = EventObject(
            screenTitle = "Choose number",
            category = aEventName,
            properties = EventProperties(
                nextState = aNextState,
                label = aLabel
            )
        )
        mDialogEventListener?.logDialogEvent(mEvents, 2, mObject)
    }

    private fun setPostpaidTextColors(
        bgColor: Int,
        textColor: Int
    ) {
        // Both arguments are colour resource ids resolved with the text view's context; the tint
        // applies to its existing background drawable.
        with(mBinding.tvType) {
            background.setTint(
                ContextCompat.getColor(context, bgColor)
            )
            setTextColor(ContextCompat.getColor(context, textColor))
        }
    }

}

/*
 * Shows a bottom sheet that lists protection options, one row per option, and reports which row
 * the user picked. `newInstance` stores the arguments, and `onCreate` reads the caller-ID flag and
 * the dialog object from them. `onCreateView` inflates the layout, and `onViewCreated` asks the
 * shared view model for a `ProtectionSetting` and builds the rows when it arrives. `setActivity`
 * must be called before the view is created; otherwise `onViewCreated` does nothing and the sheet
 * stays empty. `setIDialogListener` and `setRequestId` supply the listener and the id passed back
 * through `onOK` and `onCancel`.
 */
package com.selvifen.dialogs

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.ProtectionSetting
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AntiProtectionCalleridBinding
import com.ixranix.bimatri.databinding.ItemProtectionCalleridBinding

class AntiProtectionCallerIDDialog : BaseBottomDialog() {

    /**
     * Set in `onCreateView` and null before that, so every use goes through a safe call.
     */
    private var mBinding: AntiProtectionCalleridBinding? = null
    /**
     * Read from the `isCallerIdEnabled` argument, false when absent. When true, the
     * `default_caller_id` row shows `subTitle1` instead of `subTitle`.
     */
    private var isCallerIdEnabled = false
    /**
     * Supplied only through `setActivity`. It gates all of `onViewCreated` and is the target that
     * `logEvent` forwards events to.
     */
    private var mActivity: BaseActivity? = null
    /**
     * Created in `onViewCreated`, so it is null for anything logged earlier. It supplies the
     * blocked-number count and the default object attached to logged events.
     */
    private var antiProtection: AntiProtection? = null
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private var mCallbacks: IDialogCallbacks? = null
    private var mJavaUtils = JavaUtils()
    /**
     * Stays -1 unless `setRequestId` is called. It is passed unchanged to `onOK` and `onCancel` so
     * the listener can tell which request the result belongs to.
     */
    private var mRequestId = -1

    /**
     * Read from the `dialogObject` argument. While it is null, `logEvent` sends nothing.
     */
    private var mDialogObject: CommonDialogObject? = null

    override fun onStart() {
        super.onStart()
        // The content view's parent is the sheet container that `BottomSheetBehavior` is attached
        // to. Expanding it in `onStart`, once the view is attached, opens the full sheet instead
        // of stopping at the peek height.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let {
            isCallerIdEnabled = it.getBoolean("isCallerIdEnabled", false)
            // API 33 and later use the typed `getParcelable` overload; older versions fall back to
            // the untyped one.
            mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dialogObject", CommonDialogObject::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable("dialogObject")
            }
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    fun setRequestId(aRequestId: Int) {
        this.mRequestId = aRequestId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogSettings()
        mBinding = AntiProtectionCalleridBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity no view model request is made, so no rows, close handler or popup
        // event ever appear.
        mActivity?.let { activity ->
            antiProtection = AntiProtection(activity)
            // Logged before the data request, with an empty label, and with the protection-type
            // object because no extra object is given.
            logEvent("popupview")
            mSharedViewModel.getAntiSpamProtectionCallerIdDialog(object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    aResults?.let {
                        mBinding?.apply {
                            // A base size of 32 is scaled to the viewport, so the close icon stays
                            // square at any screen size.
                            val size: Int = mJavaUtils.getSizeByViewport(32, activity)
                            ivClose.layoutParams.width = size
                            ivClose.layoutParams.height = size
                            // The cast is unchecked. A result of any other type throws
                            // `ClassCastException` here instead of reaching `onDataError`.
                            val setting = aResults as ProtectionSetting
                            tvHeaderTitle.text = setting?.title
                            setting.options?.let { options ->
                                if (options.isNotEmpty()) {
                                    // Clears earlier rows so that a repeated success callback
                                    // replaces the list instead of appending to it.
                                    llCallerId.removeAllViews()
                                    for (i in options.indices) {
                                        val option = options[i]
                                        val itemBinding = ItemProtectionCalleridBinding.inflate(
                                            this@AntiProtectionCallerIDDialog.layoutInflater
                                        )
                                        itemBinding.tvTitle.text = option.title
                                        val description = option?.subTitle ?: ""
                                        // Only the last row hides its divider. With 3 options,
                                        // rows 0 and 1 show it and row 2 does not.
                                        itemBinding.view.visibility =
                                            if (i == options.size - 1) View.INVISIBLE else View.VISIBLE
                                        // Filled by one of three branches below, chosen by the
                                        // option key and the caller-ID flag.
                                        var desc = ""
                                        itemBinding.sflDesc.apply {
                                            stopShimmer()
                                            visibility = View.GONE
                                            // The blocked-numbers row shows a shimmer placeholder
                                            // until its count is known. Every other row hides the
                                            // shimmer at once.
                                            if (option.key.equals("block_numbers")) {
                                                startShimmer()
                                                visibility = View.VISIBLE
                                                // The description is filled in once the blocked-number count is known
                                                antiProtection?.getBlockNumberCount { count ->
                                                    itemBinding.sflDesc.apply {
                                                        stopShimmer()
                                                        visibility = View.GONE
                                                        // The `[COUNT]` token in `subTitle` is replaced with
                                                        // the count. For example, "[COUNT] numbers blocked"
                                                        // with a count of 4 becomes "4 numbers blocked".
                                                        desc = option?.subTitle?.replace(
                                                            "[COUNT]",
                                                            count.toString()
                                                        ) ?: ""
                                                        // This call runs inside the count callback, so it
                                                        // writes the final description of the
                                                        // blocked-numbers row itself.
                                                        SpannableUtils().setOoredoHeavyTextSpanStyle(
                                                            activity,
                                                            itemBinding.tvDesc,
                                                            desc,
                                                            "",
                                                            R.color.gray89
                                                        )
                                                    }
                                                }
                                            } else if (option.key.equals("default_caller_id") && isCallerIdEnabled) {
                                                // This branch applies only when both conditions
                                                // hold. A `default_caller_id` row with the flag
                                                // false falls through to the plain `subTitle`.
                                                desc = option?.subTitle1 ?: ""
                                            } else {
                                                desc = description
                                            }
                                        }
                                        // For the blocked-numbers row this writes whatever `desc`
                                        // holds at this point, which is empty unless the count
                                        // callback has already run.
                                        SpannableUtils().setOoredoHeavyTextSpanStyle(
                                            activity,
                                            itemBinding.tvDesc,
                                            desc,
                                            "",
                                            R.color.gray89
                                        )
                                        // Both listener methods return false, so Glide still
                                        // applies the result to `ivIcon` itself.
                                        AppImageUtils().loadImageResource(
                                            activity,
                                            itemBinding.ivIcon,
                                            option.icon,
                                            object : RequestListener<Drawable> {
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any,
                                                    target: Target<Drawable>,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    // On failure the icon shimmer stops animating but,
                                                    // unlike the success path, it is not hidden.
                                                    itemBinding.sflIcon.stopShimmer()
                                                    return false
                                                }

                                                override fun onResourceReady(
                                                    resource: Drawable?,
                                                    model: Any,
                                                    target: Target<Drawable>,
                                                    dataSource: DataSource,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    itemBinding.sflIcon.apply {
                                                        stopShimmer()
                                                        visibility = View.GONE
                                                    }
                                                    return false
                                                }
                                            })
                                        // A row tap closes the dialog, logs the row title as the
                                        // label, and then hands the selected option to `onOK`
                                        // along with the request id.
                                        itemBinding.root.setOnClickListener {
                                            closeDialog()
                                            logEvent(
                                                "click_popup_btn",
                                                itemBinding.tvTitle.text.toString()
                                            )
                                            mCallbacks?.onOK(
                                                this@AntiProtectionCallerIDDialog.mRequestId, option
                                            )
                                        }
                                        llCallerId.addView(itemBinding.root)
                                    }
                                }
                            }

                            // Closing by the icon reports `onCancel` with a null payload before
                            // the dialog is dismissed.
                            ivClose.setOnClickListener {
                                logEvent("close_popup", "close")
                                mCallbacks?.onCancel(this@AntiProtectionCallerIDDialog.mRequestId, null)
                                closeDialog()
                            }
                        }
                    }
                }

                // A failed request just closes the dialog, and no listener callback is made.
                override fun onDataError(aOnError: APIOnError) {
                    closeDialog()
                }
            })
        }
    }

    fun setActivity(activity: BaseActivity) {
        mActivity = activity
    }

    /**
     * Builds an event from the dialog object's state and category plus the given name and label.
     * It falls back to the protection-type object when no extra object is passed, so before
     * `onViewCreated` that object is null.
     */
    private fun logEvent(aEventName: String, aLabel: String = "", aAny: Any? = null) {
        mDialogObject?.let {
            val aEventObject = EventObject(
                aState = it.aState ?: "",
                aCategory = it.aCategory,
                aTags = "",
                aEventName = aEventName,
                aEventProperties = EventProperties(
                    aLabel = aLabel,
                )
            )
            var mObject = aAny
            if (aAny == null) {
                mObject = antiProtection?.getProtectionTypeObject()
            }
            mActivity?.logEvent(
                aEventObject, 2, mObject
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = AntiProtectionCallerIDDialog().apply {
            arguments = bundle
        }
    }
}

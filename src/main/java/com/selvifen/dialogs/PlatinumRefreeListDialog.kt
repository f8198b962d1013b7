/*
 * Shows a bottom sheet that lists the referees passed in through setObject, with a title taken
 * from the "dialogObject" argument. A caller creates it with newInstance, then sets the callbacks,
 * request id, max count and list object before the view is created. onViewCreated reads the
 * arguments and wires the close and positive buttons. It then compares the max count with the list
 * size to choose between an invite prompt and a completion message, and hands the list to the
 * adapter. Clicks and the popup view are logged through the hosting BaseActivity; every event
 * except close carries referee numbers and statuses read back from the adapter.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.PlatinumRefreeListAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.platinumreferral.model.RefereeList
import com.selvifen.utils.SpannableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.databinding.PlatinumRefreeListDialogBinding
import com.ixranix.dynamicstrings.AppStrings
import androidx.compose.runtime.internal.StabilityInferred
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class PlatinumRefreeListDialog : BaseBottomDialog(), View.OnClickListener {
    private var mCallbacks: IDialogCallbacks? = null
    /**
     * Stays -1 unless setRequestId or the argument's aRequestId sets it; this value is passed back
     * through onOK.
     */
    private var mRequestId = -1
    private var mDialogObject: ListDialogObject? = null
    /**
     * Compared against the list size to pick the invite prompt or the completion text, and also
     * handed to the adapter.
     */
    private var mMaxListCount: Int = 0
    /**
     * Cast unchecked to ArrayList<RefereeList> in onViewCreated; if it is still null there, the
     * list, the button listeners and the popup event are never set up.
     */
    private var mObject: Any? = null
    lateinit var mBinding: PlatinumRefreeListDialogBinding
    private var mAdapter: PlatinumRefreeListAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): PlatinumRefreeListDialog {
            return PlatinumRefreeListDialog()
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    fun setMaxRefreeList(aMaxListCount: Int) {
        mMaxListCount = aMaxListCount
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    override fun onStart() {
        super.onStart()
        // requireView throws if no view exists yet; its parent is the sheet container that
        // BottomSheetBehavior reads.
        val parent = requireView().parent as View

        val behavior = BottomSheetBehavior.from(parent)
        // Opens the sheet fully on every start instead of at a peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = PlatinumRefreeListDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ixranix.bimatri.R.style.DialogStyle)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed getParcelable overload exists from API 33; older versions fall back to the
        // deprecated untyped call.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", ListDialogObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("dialogObject")
        }
        mDialogObject?.let {
            // The argument's request id replaces any value given earlier through setRequestId.
            mRequestId = it.aRequestId
            setTitle(it.aTitle)
        }

        mObject?.let {
            setCloseIcon()
            @Suppress("UNCHECKED_CAST")
            val list = it as ArrayList<RefereeList>

            // Example: with a max of 5 and 3 referees, the invite prompt shows; with 5 or more
            // referees, the completion text shows instead.
            if (mMaxListCount > list.size) {
                mBinding.ctvRefreeComplete.gone()
                mBinding.llInviteFriend.apply {
                    visible()
                    mBinding.tvInviteFriends.text = AppStrings.getInstance()
                        .getString(context, "imfjtpf", com.ixranix.bimatri.R.string.imfjtpf)
                    mBinding.tvTapButton.text = AppStrings.getInstance()
                        .getString(context, "ttbbtsagmp", com.ixranix.bimatri.R.string.ttbbtsagmp)
                }
            } else {
                mBinding.ctvRefreeComplete.apply {
                    visible()
                    setText(AppStrings.getInstance()
                        .getString(context, "yhrtloir", com.ixranix.bimatri.R.string.yhrtloir))
                    setTextSize(12)
                }
                mBinding.llInviteFriend.gone()
            }
            setList(list)
        }
    }

    private fun setCloseIcon() {
        mBinding.ivClose.setOnClickListener {
            logEvent("click_btn", aLabel = "close")
            closeDialog()
        }

        mBinding.btnPositive.setOnClickListener {
            mCallbacks?.onOK(mRequestId, null)
        }
    }

    private fun setTitle(aTitle: String) {
        when {
            // isBlank also treats a whitespace-only title as blank, so the title view is hidden.
            aTitle.isBlank() ->
                mBinding.tvTitle.visibility = View.GONE

            else -> {
                mBinding.tvTitle.apply {
                    visibility = View.VISIBLE
                    text = aTitle
                    SpannableUtils().setBoldTextSpanStyle(
                        context, this, aTitle, "",
                        R.color.pigment_red, com.selvifen.common.R.dimen._14sp)
                }
            }
        }
    }

    /**
     * This method is used to set the  list
     * @param aItems - array list of RefereeList
     */
    private fun setList(aItems: ArrayList<RefereeList>?) {
        aItems?.let { list ->
            val adapter =
                PlatinumRefreeListAdapter(
                    requireContext()).apply {
                    setMaxItemCount(mMaxListCount)
                    setItems(list)
                }
            // Must be assigned before the logEvent call below, because that call builds its
            // referee payload from this adapter's items.
            mAdapter = adapter
            logEvent("popupview", aLabel = "")
            mBinding.rvList.adapter = adapter
        }
    }

    override fun onClick(v: View) {

    }

    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val eventObject = EventObject(
            "Platinum circle list page", "Referee list popup",
            null, aEventName,
            EventProperties(
                nextState = aNextState,
                label = aLabel
            )
        )
        // A close click logs type -1 with no payload; any other label, including the empty one
        // used for popupview, logs type 2 with the referee data.
        when (aLabel) {
            "close" -> (requireActivity() as BaseActivity).logDialogEvent(
                aEventObject = eventObject, aType = -1, aAny = null)
            else -> (requireActivity() as BaseActivity).logDialogEvent(
                aEventObject = eventObject, aType = 2, getReferreeData())
        }
    }

    /**
     * This method is used to get referree data
     */
    private fun getReferreeData(): JSONObject {
        val aJson = JSONObject()
        // Keys are numbered from 1, so the first item writes "Referee MSISDN1" and "Status1". A
        // null refereeNumber leaves out that key, but its Status is still written. A null adapter
        // or empty list returns an empty object.
        mAdapter?.items?.forEachIndexed { index, item ->
                val referee = (item as RefereeList)
                referee.refereeNumber?.let {
                    aJson.put("Referee MSISDN${index+1}", it)
                }
                aJson.put("Status${index+1}", referee.status)
            }
        return aJson
    }
}

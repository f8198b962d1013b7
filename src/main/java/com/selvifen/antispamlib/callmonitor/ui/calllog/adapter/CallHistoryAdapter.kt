/*
 * Shows call groups as one flat list in which each group gives a header row with its date,
 * followed by one row per call. getItemCount, getItemViewType and onBindViewHolder each walk the
 * groups with the same position arithmetic, so they must stay in step. Call rows show the time,
 * duration, a direction icon and a status label. The last row of a group can also show a divider
 * and an "Others" label, and tapping that label invokes the constructor callback.
 * setItemHasMoreData does not refresh the list, so its flag only affects rows bound after it is
 * called.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.provider.CallLog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallHistoryGroup
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.selvifen.antispamlib.databinding.ItemCallHistoryBinding
import com.selvifen.antispamlib.databinding.ItemCallHistoryHeaderBinding

/**
 * The activity supplies string resources for the rows, and onOthersClicked runs on every tap of a
 * row's "Others" label.
 */
internal class CallHistoryAdapter(
    private val activity: Activity,
    private val onOthersClicked: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_CALL = 1
    }

    private var callHistoryGroups: List<CallHistoryGroup> = emptyList()
    /**
     * Keyed by the same group index that onBindViewHolder passes to CallHistoryViewHolder.bind; a
     * missing key is read as zero leftovers.
     */
    private var leftOverDataPerGroup: Map<Int, Int> = emptyMap()
    /**
     * Read only in onBindViewHolder to decide whether the last row of a group shows its divider
     * and "Others" label.
     */
    private var isViewAllVisible = false

    /**
     * Replaces both the groups and the leftover map, then rebinds every row, so the two should
     * describe the same group indexes.
     */
    fun setCallHistoryGroups(groups: List<CallHistoryGroup>, leftOverPerGroup: Map<Int, Int>) {
        this.callHistoryGroups = groups
        this.leftOverDataPerGroup = leftOverPerGroup
        notifyDataSetChanged()
    }

    /**
     * No notify call is made here, so rows that are already bound keep their old divider and
     * "Others" state until they are bound again.
     */
    fun setItemHasMoreData(isViewAllVisible: Boolean) {
        this.isViewAllVisible = isViewAllVisible

    }

    /**
     * With group sizes [2, 3], position 4 runs as follows: 4 is not 0, so it drops to 3, which is
     * not below 2, so it drops to 1; in the next group 1 drops to 0, which is below 3, so the row
     * is a call.
     */
    override fun getItemViewType(position: Int): Int {
        var absolutePos = position
        callHistoryGroups.forEach { group ->
            // Check if this position corresponds to a header
            if (absolutePos == 0) {
                return VIEW_TYPE_HEADER // Header View
            }
            absolutePos-- // Move to first item in the group

            // Check if this position corresponds to an item inside the group
            if (absolutePos < group.calls.size) {
                return VIEW_TYPE_CALL // Call Item View
            }
            absolutePos -= group.calls.size // Move to next group
        }
        // Reached only when the position is past getItemCount.
        return VIEW_TYPE_CALL // Default for safety
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemCallHistoryHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ItemCallHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            CallHistoryViewHolder(binding)
        }
    }

    /**
     * Uses the same walk as getItemViewType, so the casts below rely on the holder having been
     * created for the view type that method reported.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        var absolutePosition = position

        callHistoryGroups.forEachIndexed { index, group ->
            // Check if this position corresponds to a header
            if (absolutePosition == 0) {
                (holder as HeaderViewHolder).bind(group.date)
                return
            }

            absolutePosition-- // Move to first item in the group

            if (absolutePosition < group.calls.size) {
                val isLastItem = absolutePosition == group.calls.size - 1
                // True only for the group at index 1, which is the second group.
                val isTopItem = index == 1
                var showViewForCurrentItem = false
                // Counts groups, not rows.
                val totalItems = callHistoryGroups.size

                // Cases are checked in order. A group's last row always shows the extras when the
                // view-all flag is set. Without the flag, a single group never shows them, and
                // with two groups the last row of group 1 hides them. Otherwise only the last row
                // shows them. For example, with two groups and no flag, group 0's last row shows a
                // divider and group 1's does not.
                showViewForCurrentItem = if (isLastItem && isViewAllVisible) {
                    true
                } else if (totalItems == 1 && !isViewAllVisible) {
                    false
                } else if (totalItems == 2 && !isViewAllVisible && isTopItem && isLastItem) {
                    false
                } else isLastItem

                (holder as CallHistoryViewHolder).bind(
                    group.calls[absolutePosition],
                    showViewForCurrentItem,
                    index
                )
                return
            }
            absolutePosition -= group.calls.size // Move to next group
        }
    }

    /**
     * Each group adds one header plus its calls, so sizes [2, 3] give 7 rows, and an empty list
     * gives 0.
     */
    override fun getItemCount(): Int {
        var count = 0
        callHistoryGroups.forEach { group ->
            count += 1 + group.calls.size // Add header + items count
        }
        return count
    }

    /**
     * ViewHolder for call history items.
     */
    inner class CallHistoryViewHolder(private val binding: ItemCallHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(call: CallLogEntryObject, showView: Boolean = false, groupIndex: Int = 0) {
            TraceUtils.logE("CAllHistoryAdapter", "CAllHistoryAdapter time::" + call.duration)
            // convertedDate is expected as "dd-MM-yy HH:mm:ss" and is shown as "hh:mm a".
            binding.tvTime.text = Utils.convertDateFormatSafe(
                call.convertedDate,
                "dd-MM-yy HH:mm:ss",
                "hh:mm a"
            )

            // Set duration for the call
            binding.tvCallDuration.visibility =
                if (call.duration.equals("0", ignoreCase = true)) View.GONE else View.VISIBLE
            // Utils.formatCallDuration renders the raw duration string.
            binding.tvCallDuration.text =
                Utils.formatCallDuration(activity, call.duration)

            // VoIP rows are labelled from voipCallState and callType, not from call.type. State 1
            // is shown as incoming and any other state as missed. A callType of 1 picks the voice
            // strings, and any other value picks the video strings.
            if (call.isVoipCall) {
                binding.ivlogo.visibility = View.VISIBLE
                when (call.voipCallState) {

                    1 -> {
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_incoming_sdk)
                        binding.tvCallStatus.text =
                            if (call.callType == 1) activity.resources.getString(R.string.incoming_voice_call_sdk)
                            else activity.resources.getString(R.string.incoming_video_call_sdk)

                        if (call.duration.equals("0", ignoreCase = true)) {
                            binding.tvCallDuration.visibility = View.GONE
                        } else {
                            binding.tvCallDuration.visibility = View.VISIBLE
                        }
                    }

                    2 -> {
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_missed_sdk)
                        binding.tvCallStatus.text =
                            if (call.callType == 1) activity.resources.getString(R.string.mvoicec_sdk)
                            else activity.resources.getString(R.string.mvideoc_sdk)
                        binding.tvCallDuration.visibility = View.GONE
                    }

                    else -> {
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_missed_sdk)
                        binding.tvCallStatus.text =
                            if (call.callType == 1) activity.resources.getString(R.string.mvoicec_sdk)
                            else activity.resources.getString(R.string.mvideoc_sdk)
                        binding.tvCallDuration.visibility = View.GONE
                    }
                }

            } else {
                // Native calls use the platform CallLog type constants. Unknown types are shown as
                // incoming, and outgoing and incoming rows keep the duration visibility set above.
                binding.ivlogo.visibility = View.GONE
                // Determine the call type (incoming, outgoing, missed)
                when (call.type) {
                    CallLog.Calls.OUTGOING_TYPE -> {
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_outgoing_sdk)
                        binding.tvCallStatus.text =
                            activity.resources.getString(R.string.outgoing_Call)
                    }

                    CallLog.Calls.MISSED_TYPE -> {
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_missed_sdk)
                        binding.tvCallStatus.text =
                            activity.resources.getString(R.string.missing_call)
                        binding.tvCallDuration.visibility = View.GONE
                    }

                    CallLog.Calls.INCOMING_TYPE -> {
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_incoming_sdk)
                        binding.tvCallStatus.text =
                            activity.resources.getString(R.string.incoming_call)
                    }

                    else -> {
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_incoming_sdk)
                        binding.tvCallStatus.text =
                            activity.resources.getString(R.string.incoming_call)
                    }
                }
            }

            // Show "Others" for specific group
            val leftOverCount = leftOverDataPerGroup[groupIndex] ?: 0
            // Holders are recycled, so each branch sets tvOthers visibility explicitly. For
            // example, with leftovers {0: 5}, the last row of group 0 with showView set displays
            // the resource text with "!count!" replaced by "5".
            if (leftOverCount > 0) {
                binding.tvOthers.visibility = if (showView) View.VISIBLE else View.GONE

                if (binding.tvOthers.visibility == View.VISIBLE) {
                    val formattedText =
                        activity.getString(R.string.pgsspothrs)
                            .replace("!count!", leftOverCount.toString())
                    binding.tvOthers.text = formattedText
                }
            } else {
                binding.tvOthers.visibility = View.GONE
            }
            // The divider follows showView on its own, whether or not the group has leftovers.
            binding.viewDivider.visibility = if (showView) View.VISIBLE else View.GONE
            // Set click listener for "Others" button
            binding.tvOthers.setOnClickListener { onOthersClicked() }
        }
    }

    /**
     * ViewHolder for call group headers.
     */
    inner class HeaderViewHolder(private val binding: ItemCallHistoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(headerText: String) {
            // The header shows the group's date string unchanged.
            binding.tvDate.text = headerText
        }
    }
}

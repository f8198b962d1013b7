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
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.selvifen.antispamlib.databinding.ItemCallHistoryBinding
import com.selvifen.antispamlib.databinding.ItemCallHistoryViewAllBinding

/**
 * A RecyclerView adapter for displaying a list of call header.
 * Each item in the RecyclerView represents a group of calls along with their
 * associated call duration information.
 */
internal class CallHistoryViewAllAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * String resources for formatting call durations in hours, minutes, and seconds.
     * These are loaded from the app's resources to adapt to different languages.
     */
    private var hoursTxt: String = activity.resources.getString(R.string.hours)
    /**
     * These labels are read once, at construction. Singular and plural forms are picked per value
     * in formatCallDuration.
     */
    private var hourTxt: String = activity.resources.getString(R.string.hour)
    private var minutesTxt: String = activity.resources.getString(R.string.minutes)
    private var minuteTxt: String = activity.resources.getString(R.string.minute)
    private var secondsTxt: String = activity.resources.getString(R.string.seconds)
    private var secondTxt: String = activity.resources.getString(R.string.second)

    /**
     * The list of call groups to display in the RecyclerView.
     * This can be updated dynamically using [setCallHistoryGroups].
     */
    private var callHistoryGroups = emptyList<CallHistoryGroup>()

    /**
     * Updates the list of call headers and refreshes the RecyclerView.
     *
     * @param groups The new list of call headers to display.
     */
    fun setCallHistoryGroups(groups: List<CallHistoryGroup>) {
        // Replaces the whole list, and every row is rebound.
        callHistoryGroups = groups
        notifyDataSetChanged()
    }

    /**
     * Inflates the header layout for each item in the RecyclerView.
     *
     * @param parent The parent view group to inflate the header in.
     * @param viewType The view type of the new View.
     * @return A new [RecyclerView.ViewHolder] instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This adapter has one view type. Each row holds a whole group, with its calls laid out
        // inside.
        val binding = ItemCallHistoryViewAllBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return HeaderViewHolder(binding)
    }

    /**
     * Binds the data for the specified position to the ViewHolder.
     *
     * @param holder The ViewHolder to bind data to.
     * @param position The position of the item in the data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates HeaderViewHolder.
        val header = holder as HeaderViewHolder
        header.bind(position)
    }

    /**
     * Returns the total number of items in the data set.
     *
     * @return The number of items.
     */
    override fun getItemCount(): Int {
        return callHistoryGroups.size
    }

    /**
     * ViewHolder for the call header view.
     *
     * @param binding The view binding for the call header view.
     */
    inner class HeaderViewHolder(private val binding: ItemCallHistoryViewAllBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the data to the header view at the specified position.
         *
         * @param itemPosition The position of the item in the data set.
         */
        @SuppressLint("SetTextI18n")
        fun bind(itemPosition: Int) {
            // Set the date for the current header
            binding.tvDate.text = callHistoryGroups[itemPosition].date

            // Clear any existing views in the call history list
            binding.llCallHistory.removeAllViews()

            // Inflate call details for each call in the header
            callHistoryGroups[itemPosition].calls.forEach { call ->
                val simpleSdkCallLog =
                    ItemCallHistoryBinding.inflate(LayoutInflater.from(activity))

                // Each call row is inflated fresh on every bind rather than recycled, so bind cost
                // grows with the group's call count.
                simpleSdkCallLog.tvTime.text =
                    Utils.convertDateFormatSafe(
                        call.convertedDate,
                        "dd-MM-yy HH:mm:ss",
                        "hh:mm a"
                    )

                // Set the call duration visibility
                simpleSdkCallLog.tvCallDuration.visibility =
                    if (call.duration.equals("0", ignoreCase = true)) View.GONE else View.VISIBLE
                // Time and duration follow the same rules as CallHistoryAdapter: "0" hides the
                // duration.
                simpleSdkCallLog.tvCallDuration.text =
                    Utils.formatCallDuration(activity, call.duration)

                if (call.isVoipCall) {
                    simpleSdkCallLog.ivlogo.visibility = View.VISIBLE

                    // State 1 is incoming. State 2 and all other values are missed, with the
                    // duration hidden. callType 1 selects voice, and anything else selects video.
                    when (call.voipCallState) {

                        1 -> {
                            simpleSdkCallLog.ivCallLogStatus.setImageResource(R.drawable.ic_call_incoming_sdk)
                            simpleSdkCallLog.tvCallStatus.text =
                                if (call.callType == 1) activity.resources.getString(R.string.incoming_voice_call_sdk)
                                else activity.resources.getString(R.string.incoming_video_call_sdk)

                            if (call.duration.equals("0", ignoreCase = true)) {
                                simpleSdkCallLog.tvCallDuration.visibility = View.GONE
                            } else {
                                simpleSdkCallLog.tvCallDuration.visibility = View.VISIBLE
                            }
                        }

                        2 -> {
                            simpleSdkCallLog.ivCallLogStatus.setImageResource(R.drawable.ic_call_missed_sdk)
                            simpleSdkCallLog.tvCallStatus.text =
                                if (call.callType == 1) activity.resources.getString(R.string.mvoicec_sdk)
                                else activity.resources.getString(R.string.mvideoc_sdk)
                            simpleSdkCallLog.tvCallDuration.visibility = View.GONE
                        }

                        else -> {
                            simpleSdkCallLog.ivCallLogStatus.setImageResource(R.drawable.ic_call_missed_sdk)
                            simpleSdkCallLog.tvCallStatus.text =
                                if (call.callType == 1) activity.resources.getString(R.string.mvoicec_sdk)
                                else activity.resources.getString(R.string.mvideoc_sdk)
                            simpleSdkCallLog.tvCallDuration.visibility = View.GONE

                        }
                    }

                } else {
                    simpleSdkCallLog.ivlogo.visibility = View.GONE

                    // Missed calls hide the duration. There is no incoming branch, so incoming
                    // calls and unknown types both fall to the incoming rendering below.
                    when (call.type) {
                        CallLog.Calls.OUTGOING_TYPE -> {
                            simpleSdkCallLog.ivCallLogStatus.setImageResource(R.drawable.ic_call_outgoing_sdk)
                            simpleSdkCallLog.tvCallStatus.text =
                                activity.resources.getString(R.string.outgoing_Call)
                        }

                        CallLog.Calls.MISSED_TYPE -> {
                            simpleSdkCallLog.ivCallLogStatus.setImageResource(R.drawable.ic_call_missed_sdk)
                            simpleSdkCallLog.tvCallStatus.text =
                                activity.resources.getString(R.string.missing_call)
                            simpleSdkCallLog.tvCallDuration.visibility = View.GONE
                        }

                        else -> {
                            simpleSdkCallLog.ivCallLogStatus.setImageResource(R.drawable.ic_call_incoming_sdk)
                            simpleSdkCallLog.tvCallStatus.text =
                                activity.resources.getString(R.string.incoming_call)
                        }
                    }
                }
                // Rows are appended in the group's list order. The container was emptied at the
                // start of bind, so a rebound holder never shows duplicates.
                binding.llCallHistory.addView(simpleSdkCallLog.root)
            }
        }

        /**
         * Formats the call duration string into a human-readable format.
         *
         * @param duration The duration string in seconds.
         * @return The formatted duration string.
         */
        private fun formatCallDuration(duration: String): String {
            // Input that is not an integer throws in toInt. The catch then returns the raw string
            // followed by the plural seconds label.
            return try {
                var totalSeconds = duration.toInt()

                // Round up to the next half minute or full minute
                if (totalSeconds % 60 < 30) {
                    totalSeconds = (totalSeconds / 60) * 60 + 30
                } else if (totalSeconds % 60 >= 30) {
                    totalSeconds = (totalSeconds / 60 + 1) * 60
                }

                // Example: 3690 gives 1 hour, 1 minute and 30 seconds. For non-negative input,
                // seconds after rounding is only 0 or 30.
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60

                // Zero-valued parts are left out. With hours present, 3630 gives "1 hour 30
                // seconds" and 7200 gives "2 hours".
                if (hours > 0) {
                    val hourText = if (hours == 1) hourTxt else hoursTxt
                    val minuteText = if (minutes == 1) minuteTxt else minutesTxt
                    val secondText = if (seconds == 1) secondTxt else secondsTxt

                    if (minutes > 0 && seconds > 0) {
                        "$hours $hourText $minutes $minuteText $seconds $secondText"
                    } else if (minutes > 0) {
                        "$hours $hourText $minutes $minuteText"
                    } else if (seconds > 0) {
                        "$hours $hourText $seconds $secondText"
                    } else {
                        "$hours $hourText"
                    }
                } else if (minutes > 0) {
                    val minuteText = if (minutes == 1) minuteTxt else minutesTxt
                    val secondText = if (seconds == 1) secondTxt else secondsTxt

                    if (seconds > 0) {
                        "$minutes $minuteText $seconds $secondText"
                    } else {
                        "$minutes $minuteText"
                    }
                } else {
                    // Reached only when under a minute remains after rounding. For non-negative
                    // input this is always 30 seconds.
                    val secondText = if (seconds == 1) secondTxt else secondsTxt
                    "$seconds $secondText"
                }
            } catch (e: Exception) {
                "$duration $secondsTxt"
            }
        }
    }
}

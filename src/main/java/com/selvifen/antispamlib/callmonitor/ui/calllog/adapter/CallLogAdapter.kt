/*
 * Backs a RecyclerView of call log rows that starts as shimmer placeholders and switches to real
 * rows once setLayoutType is given VIEW_TYPE_CALL_LOG. originalCallLogsList holds every loaded
 * entry, while filteredCallLogsList drives the item count and binding; during paging it may end
 * with a blank entry that stands for the loading footer. setCallLogs, appendCallLogs and filter
 * keep the two lists in step with the last search query. Blocked status per number is looked up in
 * AppDatabase on IO coroutines and cached for binds on the main thread. The top-level helpers set
 * a row's placeholder avatar and the contact name's end icon.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.CallLog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.ImageUtils
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.selvifen.antispamlib.databinding.ItemCallLogBinding
import com.selvifen.antispamlib.databinding.ShimmerCallLogBinding
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith")
class CallLogAdapter(val aContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These values serve both as RecyclerView view types and as the values stored in mLayoutType.
     */
    companion object {
        const val VIEW_TYPE_SHIMMER = 1
        const val VIEW_TYPE_CALL_LOG = 2
        const val VIEW_TYPE_LOADING = 3
    }

    /**
     * Holds every entry passed to setCallLogs plus every appended page. filter rebuilds the
     * visible list from this list.
     */
    private var originalCallLogsList: ArrayList<CallLogEntryObject> = ArrayList()// Original data list
    /**
     * The list behind getItemCount and binding. When isLoadingAdded is true, its last element is
     * the footer placeholder and not a call.
     */
    private var filteredCallLogsList: ArrayList<CallLogEntryObject> = ArrayList() // Filtered data list
    /**
     * Computed once in init from 48 by JavaUtils.getSizeByViewport. bind applies it as both width
     * and height of the avatar and of the initials placeholder.
     */
    var imageWidthHeight: Int
    /**
     * Until this is changed, every position is rendered as a shimmer row, and addLoadingFooter
     * adds nothing.
     */
    private var mLayoutType: Int = VIEW_TYPE_SHIMMER // Default layout type

    init {
        imageWidthHeight =
            JavaUtils().getSizeByViewport(48, aContext)
    }

    /**
     * Maps a phone number to its blocked flag. It is concurrent because IO coroutines write to it
     * while bind on the main thread reads it.
     */
    private val blockedStatusCache = ConcurrentHashMap<String, Boolean>()

    /**
     * Runs on a new IO scope that is not tied to any lifecycle. Exceptions are logged, and the
     * statuses resolved so far stay in the cache.
     */
    private fun preloadBlockedStatuses(callLogs: ArrayList<CallLogEntryObject>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                for (isVoipCall in callLogs.map { it.isVoipCall }) {
                    if (isVoipCall)
                        continue

                    val db = AppDatabase.getDatabase(aContext)
                    callLogs.map { it.number }.distinct().forEach { number ->
                        // Combine both checks
                        var isBlocked = db.getUserDetail(number)?.isManualBlocked ?: "false"
                        // A user-detail value of "false", or a missing user detail, falls through
                        // to the blocked-number table. Any other value except "true" yields false
                        // without checking that table.
                        if (isBlocked.equals("false", ignoreCase = true)) {
                            isBlocked = if (db.blockedNumberDao().isNumberBlocked(number) == true) "true" else "false"
                        }

                        blockedStatusCache[number] = isBlocked.equals("true", ignoreCase = true)
                    }

                    // Update UI after preloading the statuses
                    withContext(Dispatchers.Main) {
                        // Rebinds every row so that rows drawn before their number was cached can
                        // show the blocked badge.
                        notifyDataSetChanged()
                    }
                }

            } catch (e: Exception) {
                TraceUtils.logE("preloadBlockedStatuses", "Error: ${e.message}")
            }
        }
    }

    /**
     * Triggers a full rebind because every position's view type depends on this value.
     */
    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
        notifyDataSetChanged() // Refresh the list when the layout type changes
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position becomes a footer, and only while isLoadingAdded is set in call
        // log mode. In shimmer mode the placeholder rows follow the list size.
        return if (position == filteredCallLogsList.size - 1 && isLoadingAdded && mLayoutType == VIEW_TYPE_CALL_LOG) {
            VIEW_TYPE_LOADING
        } else {
            mLayoutType
        }
    }

    /**
     * The viewType values come from getItemViewType. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SHIMMER -> {
                val binding = ShimmerCallLogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CallLogViewHolderShimmer(binding)
            }

            VIEW_TYPE_CALL_LOG -> {
                val binding = ItemCallLogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CallLogViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
                LoadingViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is CallLogViewHolderShimmer -> {
                holder.bind()
            }

            is CallLogViewHolder -> {
                // Skips the footer's placeholder entry if a call-log holder is ever bound at that
                // position, so the blank object is never shown as a call.
                if (!isLoadingAdded || position < filteredCallLogsList.size - 1) {
                    val callLogEntry = filteredCallLogsList[position]
                    holder.bind(callLogEntry, position)
                }
            }

            is LoadingViewHolder -> {
                // LoadingViewHolder needs no additional data
            }

            else -> {
                throw IllegalArgumentException("Invalid ViewHolder type")
            }
        }
    }

    /**
     * Includes the footer placeholder when one is added. Use getFilteredCount for real entries
     * only.
     */
    override fun getItemCount(): Int {
        return filteredCallLogsList.size
    }


    /**
     * The footer is removed first so that its placeholder is dropped from the old list. Afterwards
     * the caller's list is kept by reference as the original, and separate copies are used for
     * display and for preloading.
     */
    fun setCallLogs(callLogs: ArrayList<CallLogEntryObject>) {
        removeLoadingFooter()
        originalCallLogsList = callLogs
        filteredCallLogsList = ArrayList(callLogs)
        preloadBlockedStatuses(ArrayList(callLogs))
        notifyDataSetChanged()
    }

    /**
     * For example, after filter("ab"), appending entries named "Abel" and "Carl" appends only
     * "Abel" to the visible list, while both go into the original list.
     */
    fun appendCallLogs(newCallLogs: ArrayList<CallLogEntryObject>) {
        if (isLoadingAdded) {
            removeLoadingFooter() // Remove loading if already added
        }
        val currentSize = filteredCallLogsList.size
        originalCallLogsList.addAll(newCallLogs)
        // Under an active search only the new entries that match it are shown, as filter does.
        val lowerCaseQuery = currentQuery.lowercase()
        // With an empty query, contains("") is true, so every new entry is shown. The query is
        // lowercased with the default locale, but the fields use Locale.ROOT.
        val matchingCallLogs = newCallLogs.filter {
            (it.name?.lowercase(Locale.ROOT) ?: "").contains(lowerCaseQuery) || it.number.lowercase(Locale.ROOT).contains(lowerCaseQuery)
        }
        filteredCallLogsList.addAll(matchingCallLogs)
        // Insertion starts at the old visible size. The footer was removed before that size was
        // read, so the new rows take its place.
        notifyItemRangeInserted(currentSize, matchingCallLogs.size)
    }

    /**
     * Resets paging state and empties both lists. The blocked-status cache and currentQuery are
     * kept.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearAllData() {
        isLoadingAdded = false
        val currentSize = filteredCallLogsList.size
        originalCallLogsList.clear()
        filteredCallLogsList.clear()
        // currentSize was taken before clearing and may include the footer row. Reporting that
        // range keeps RecyclerView's count consistent with the now empty list.
        notifyItemRangeRemoved(0, currentSize)
    }


    /**
     * True exactly while the last element of filteredCallLogsList is the footer placeholder.
     * addLoadingFooter and removeLoadingFooter both check it, so repeated calls are ignored.
     */
    private var isLoadingAdded = false

    // The query of the last filter, which later appended pages are matched against.
    private var currentQuery = ""


    /**
     * A single switch for paging callers. Both branches are no-ops when the footer is already in
     * the requested state.
     */
    fun setLoadingMore(isLoading: Boolean) {
        if (isLoading) {
            addLoadingFooter()
        } else {
            removeLoadingFooter()
        }
    }


    fun addLoadingFooter() {
        // In shimmer mode nothing is added, so a footer never appears over placeholder rows.
        if (!isLoadingAdded && mLayoutType == VIEW_TYPE_CALL_LOG) {
            isLoadingAdded = true
            // This blank entry only occupies the last position so that getItemViewType can return
            // VIEW_TYPE_LOADING there. It never reaches originalCallLogsList.
            filteredCallLogsList.add(
                CallLogEntryObject(
                    "",
                    0,
                    "",
                    "",
                    "",
                    ""
                )
            ) // Add placeholder item
            notifyItemInserted(filteredCallLogsList.size - 1)
        }
    }

    fun removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false
            // The footer is always the last element because every add goes to the end and every
            // list change removes it first. For example, with 21 elements, index 20 is removed.
            val position = filteredCallLogsList.size - 1
            if (position >= 0 && position < filteredCallLogsList.size) {
                filteredCallLogsList.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    fun isLoadingFooterAdded(): Boolean {
        return isLoadingAdded
    }

    /**
     * Always shows the footer-free result, because the footer is removed before the list is
     * rebuilt.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun filter(query: String) {
        if (isLoadingAdded) {
            removeLoadingFooter() // Ensure loading footer is removed before filtering
        }
        filteredCallLogsList.clear()
        // Stored so that appendCallLogs applies the same match to later pages.
        currentQuery = query
        if (query.isEmpty()) {
            filteredCallLogsList.addAll(originalCallLogsList)
        } else {
            // Matching is a case-insensitive substring test on name or number. For example, "55"
            // matches "+1 555 0100", and a null name counts as empty.
            val lowerCaseQuery = query.lowercase()
            for (callLogEntry in originalCallLogsList) {
                val lowerCaseName = callLogEntry.name?.lowercase(Locale.ROOT) ?: ""
                val lowerCaseNumber = callLogEntry.number.lowercase(Locale.ROOT)

                if (lowerCaseName.contains(lowerCaseQuery) || lowerCaseNumber.contains(
                        lowerCaseQuery
                    )
                ) {
                    filteredCallLogsList.add(callLogEntry)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * For example, 21 elements with the footer added give a count of 20. An empty list returns 0
     * even if the flag is set.
     */
    fun getFilteredCount(): Int {
        return if (isLoadingAdded && filteredCallLogsList.isNotEmpty()) {
            filteredCallLogsList.size - 1 // Exclude the last loading item
        } else {
            filteredCallLogsList.size
        }
    }


    /**
     * Returns a copy, so callers cannot change the adapter's list through it. The entries
     * themselves are shared.
     */
    fun getAllCallLogs(): ArrayList<CallLogEntryObject> {
        return ArrayList(originalCallLogsList)
    }

    /**
     * Receives row clicks. With no listener set, clicks do nothing.
     */
    private var callLogListener: CallLogListener? = null

    fun setCallLogListener(aCallBack: CallLogListener) {
        callLogListener = aCallBack
    }



    inner class CallLogViewHolderShimmer(val binding: ShimmerCallLogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind() {
            binding.sflCallLog.startShimmer()
        }
    }

    /**
     * Holders are recycled, so bind first resets every view it may have changed for an earlier
     * entry: the blocked badge, name width, end icon and any pending image load.
     */
    inner class CallLogViewHolder(val binding: ItemCallLogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(callLogEntry: CallLogEntryObject, position: Int) {

            val size = imageWidthHeight  // Total width of the image

            binding.sflUser.startShimmer()

            // Adjust the image size
            val paramsImage = binding.ivUser.layoutParams
            val paramsName = binding.tvNamePlaceHolder.layoutParams
            paramsImage.width = size
            paramsImage.height = size
            paramsName.width = size
            paramsName.height = size
            binding.tvBlocked.visibility = View.GONE
            binding.tvContactName.maxWidth = Integer.MAX_VALUE

            binding.tvContactName.text = callLogEntry.name
            binding.tvPhoneNumber.text = callLogEntry.number

            binding.ivUser.visibility = View.VISIBLE
            binding.tvNamePlaceHolder.visibility = View.GONE
            hideDrawableEnd(binding.tvContactName)
            // Cancels an image request still pending for this recycled view, so an image from an
            // earlier row cannot land on this one.
            Glide.with(aContext).clear(binding.ivUser)

            // Categories 1 to 3 show a fixed icon. Category 4 shows the verified icon, loads
            // photoUrl when it is non-empty and adds the end icon. Any other category tries the
            // photo with Glide and falls back to loadPlaceHolder.
            when (callLogEntry.category) {
                1 -> {
                    binding.ivUser.setImageResource(R.drawable.ic_scam_sdk)
                }

                2 -> {
                    binding.ivUser.setImageResource(R.drawable.ic_spam_sdk)
                }

                3 -> {
                    binding.ivUser.setImageResource(R.drawable.ic_unverified_gray_sdk)
                }

                4 -> {
                    showDrawableEnd(binding.tvContactName)
                    binding.ivUser.setImageResource(R.drawable.ic_verified_user_sdk)
                    val photoUrl = callLogEntry.photoUrl
                    // A null photoUrl leaves the verified icon set just above.
                    if (photoUrl != null) {
                        if (photoUrl.isNotEmpty()) {
                            ImageUtils().loadImage(aContext, binding.ivUser, photoUrl,R.drawable.ic_verified_user_sdk)
                        } else {
                            binding.ivUser.setImageResource(R.drawable.ic_verified_user_sdk)
                        }
                    }
                }

                else -> {
                    val photoUrlYellow = callLogEntry.photoUrl
                    binding.sflUser.startShimmer()
                    binding.sflUser.visibility = View.VISIBLE
                    // A null or empty URL goes straight to the placeholder without starting a
                    // Glide request.
                    if (!photoUrlYellow.isNullOrEmpty()) {
                        Glide.with(aContext)
                            .load(
                                Uri.parse(photoUrlYellow)
                            ) // Load image from the provided URL
                            .placeholder(R.drawable.ic_verified_person_sdk) // Optional placeholder
                            .error(R.drawable.ic_verified_person_sdk) // Optional error image
                            .circleCrop() // Circular image
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Stop shimmer and hide placeholders when image is fully loaded
                                    binding.sflUser.stopShimmer()
                                    binding.sflUser.visibility = View.GONE
                                    binding.tvNamePlaceHolder.visibility = View.GONE
                                    binding.ivUser.visibility = View.VISIBLE
                                    // Returning false lets Glide put the loaded image into ivUser
                                    // itself.
                                    return false
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // After a failed load, the placeholder logic replaces the
                                    // error image with initials or an icon.
                                    loadPlaceHolder(callLogEntry, binding, aContext)
                                    return false
                                }
                            })
                            .into(binding.ivUser) // Target ImageView
                    } else {
                        loadPlaceHolder(callLogEntry, binding, aContext)
                    }
                }
            }

            // VoIP rows show a call-type icon instead of the SIM slot, with callType 1 meaning a
            // voice call and anything else video. The block icon shows the WhatsApp badge in place
            // of the blocked status.
            if (callLogEntry.isVoipCall) {
                binding.ivCallType.visibility = View.VISIBLE
                binding.tvSimSlot.visibility = View.GONE

                // Whatsapp icon (call/video)
                if (callLogEntry.callType == 1) {
                    binding.ivCallType.setImageResource(R.drawable.ic_wa_call_sdk)
                } else {
                    binding.ivCallType.setImageResource(R.drawable.ic_wa_video_sdk)
                }

                // Call direction icon
                when (callLogEntry.voipCallState) {
                    // Only state 1 shows the incoming icon. State 2 and every other value show the
                    // missed icon.
                    1 -> { // Incoming
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_incoming_sdk)
                    }
                    2 -> {
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_missed_sdk)
                    }
                    else -> { // Missed or other
                        binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_missed_sdk)
                    }
                }

                binding.ivBlockIcon.visibility = View.VISIBLE
                binding.tvBlocked.visibility = View.GONE
                binding.ivBlockIcon.setImageResource(R.drawable.ic_whats_app_call)
            }
            else {
                // Regular rows hide the VoIP icon and show the SIM slot number as text.
                binding.ivBlockIcon.visibility = View.GONE // for Normal call log

                binding.ivCallType.visibility = View.GONE
                binding.tvSimSlot.visibility = View.VISIBLE
                binding.tvSimSlot.text = callLogEntry.simSlot.toString()

                // Set call log status icon
                when (callLogEntry.type) {
                    // Call types from android.provider.CallLog. Any type not listed here, such as
                    // rejected, is drawn as incoming.
                    CallLog.Calls.INCOMING_TYPE -> binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_incoming_sdk)
                    CallLog.Calls.OUTGOING_TYPE -> binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_outgoing_sdk)
                    CallLog.Calls.MISSED_TYPE -> binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_missed_sdk)
                    else -> binding.ivCallLogStatus.setImageResource(R.drawable.ic_call_incoming_sdk)
                }


                // On a cache hit, the badge is shown now. On a miss, the lookup below only fills
                // the cache, so the badge appears the next time this row is bound, for example
                // after the notifyDataSetChanged in preloadBlockedStatuses.
                val blockedStatus = blockedStatusCache[callLogEntry.number]
                if (blockedStatus != null) {
                    updateBlockedUI(blockedStatus)
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val db = AppDatabase.getDatabase(aContext)
                            // Combine both checks
                            var isBlocked = db.getUserDetail(callLogEntry.number)?.isManualBlocked ?: "false"
                            // Same two-step check as preloadBlockedStatuses: a manual-block flag
                            // from user details first, then the blocked-number table.
                            if (isBlocked.equals("false", ignoreCase = true)) {
                                isBlocked = if (db.blockedNumberDao().isNumberBlocked(callLogEntry.number) == true) "true" else "false"
                            }
                            val result = isBlocked.equals("true", ignoreCase = true)
                            // The result is cached by number, so later binds of any row with this
                            // number skip the database.
                            blockedStatusCache[callLogEntry.number] = result
                            withContext(Dispatchers.Main) {

                            }
                        } catch (e: Exception) {
                            TraceUtils.logE("getAllPhoneNumbers", "Error: ${e.message}")
                        }
                    }
                }
            }

            // The date field is already text, so getFormattedCallTime only reshapes it for
            // display.
            binding.tvCallDuration.text = getFormattedCallTime(callLogEntry.date)

            // Captures the position at bind time. If rows are inserted or removed without a
            // rebind, the reported position may be out of date.
            binding.root.setOnClickListener {
                callLogListener?.onCallLogItemClick(callLogEntry, position)
            }
        }

        /**
         * When blocked, the name is capped so that the badge beside it stays visible. When not
         * blocked, the cap is removed.
         */
        private fun updateBlockedUI(isBlocked: Boolean) {
            if (isBlocked) {
                binding.ivBlockIcon.visibility = View.VISIBLE
                binding.tvBlocked.visibility = View.VISIBLE
                binding.ivBlockIcon.setImageResource(R.drawable.ic_circle_block)
                val desiredMaxWidthInDp = 150
                val density = aContext.resources.displayMetrics.density
                // For example, at a density of 2.0 the name is capped at 150 × 2.0 = 300 px.
                val maxWidthInPx = (desiredMaxWidthInDp * density).toInt()
                binding.tvContactName.maxWidth = maxWidthInPx
            } else {
                binding.ivBlockIcon.visibility = View.GONE
                binding.tvBlocked.visibility = View.GONE
                binding.tvContactName.maxWidth = Integer.MAX_VALUE
            }
        }

        /**
         * Does what the adapter's clearAllData does and also empties the blocked-status cache, so
         * later binds query the database again.
         */
        fun clearAllData() {
            blockedStatusCache.clear()
            isLoadingAdded = false
            val currentSize = filteredCallLogsList.size
            originalCallLogsList.clear()
            filteredCallLogsList.clear()
            notifyItemRangeRemoved(0, currentSize)
        }
    }


    // ViewHolder for the loading item
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item_loading layout must contain R.id.progressBar. Otherwise creating this holder
         * throws.
         */
        private val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)!!

        fun getProgressBar(): ProgressBar {
            return progressBar
        }
    }


    /**
     * Formats the call time string based on the input format.
     *
     * Supported input formats:
     * 1. "h:mm a" - e.g. "9:44 AM"
     * 2. "Yesterday" - e.g. "Yesterday"
     * 3. "Tuesday 05:55 AM" - day followed by time
     * 4. "Friday" - only full day name
     * 5. "12-05-24" - only date
     */
    private fun getFormattedCallTime(dateString: String): String {
        // The patterns are tried in order and the first match wins. "Yesterday" also fits the
        // day-name pattern, so it is tested before that one to get the localized string.
        return when {
            // Case 1: h:mm a (e.g. "9:44 AM")
            Regex("\\d{1,2}:\\d{2}\\s[AP]M").matches(dateString) -> {
                try {
                    // The pattern guarantees exactly one space, so both indexes exist. The catch
                    // returns the input unchanged if parsing still fails.
                    val time = dateString.split(" ")[0]
                    val amPm = dateString.split(" ")[1]
                    val hour = time.split(":")[0].toInt()
                    val minute = time.split(":")[1].toInt()

                    // Convert to 24-hour format
                    val hour24 = when (amPm.uppercase()) {
                        "PM" -> if (hour == 12) 12 else hour + 12
                        "AM" -> if (hour == 12) 0 else hour
                        else -> hour
                    }

                    String.format("%02d:%02d %s", hour24, minute, amPm)
                } catch (e: Exception) {
                    dateString
                }
            }

            // Case 2: Yesterday
            dateString == "Yesterday" -> aContext.resources.getString(R.string.yesterday)

            // Case 3: Tuesday 05:55 AM
            Regex("^[A-Za-z]+\\s\\d{2}:\\d{2}\\s[AP]M$").matches(dateString) -> {
                // For example, "Tuesday 05:55 AM" yields "Tuesday", dropping the time.
                val dayOfWeek = dateString.split(" ")[0]
                dayOfWeek
            }

            // Case 4: Friday (only full day name)
            Regex("^[A-Za-z]+$").matches(dateString) -> {
                // A single word, such as "Friday", is shown as it is.
                dateString
            }

            // Case 5: 12-05-24 (date)
            Regex("\\d{2}-\\d{2}-\\d{2}").matches(dateString) -> {
                // The pattern has no space, so split returns the whole string. For example,
                // "12-05-24" stays "12-05-24".
                dateString.split(" ")[0]
            }

            // Default case
            else -> dateString
        }
    }
}

//Shows the caller placeholder: unverified icon, name initials or verified user icon
internal fun loadPlaceHolder(
    callLogEntry: CallLogEntryObject,
    binding: ItemCallLogBinding,
    context: Context,
) = binding.run {
    // Stops the avatar shimmer first, because this runs both when no photo URL exists and after a
    // failed Glide load.
    sflUser.apply {
        stopShimmer()
        visibility = View.GONE
    }
    val callerName = callLogEntry.name
    // A name equal to the localized unverified-caller string gets the gray icon instead of
    // initials taken from that label.
    if (callerName != null &&
        callerName == context.resources.getString(R.string.unverifiedcaller)
    ) {
        ivUser.setImageResource(R.drawable.ic_unverified_gray_sdk)
    } else {
        // For a real name, the initials from Utils.getInitialCharacters replace the image, and
        // ivUser is hidden.
        if (!callerName.isNullOrBlank()) {
            tvNamePlaceHolder.apply {
                text = Utils.getInitialCharacters(callerName)
                visibility = View.VISIBLE
            }
            ivUser.visibility = View.GONE
        } else {
            // A null or blank name has no initials to show, so the verified icon is used.
            handleVerifiedUser(this)
        }
    }
}

/**
 * Hides the initials view and sets the verified user icon. ivUser's visibility is left as it is.
 */
private fun handleVerifiedUser(binding: ItemCallLogBinding) {
    binding.apply {
        tvNamePlaceHolder.visibility = View.GONE
        ivUser.setImageResource(R.drawable.ic_verified_user_sdk)
    }
}

/**
 * compoundDrawables are ordered start, top, end, bottom. Only index 2 is cleared, and the others
 * keep their current bounds.
 */
fun hideDrawableEnd(textView: CustomTextView) {
    val icons = textView.compoundDrawables
    textView.setCompoundDrawables(icons[0], icons[1], null, icons[3])
}

/**
 * With intrinsic bounds, 0 means no drawable. This sets the verified icon at the end and clears
 * any start, top and bottom drawables.
 */
fun showDrawableEnd(textView: CustomTextView) {
    textView.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, R.drawable.ic_verified_caller_sdk, 0
    )
}

/*
 * Shows a list of blocked phone numbers and opens a number's call history when it is tapped. The
 * block list comes from the fragment arguments when one was passed in; otherwise it is fetched
 * through BlockListRepository, and either way processBlockList turns each number into a
 * BlockedNumberItem on the IO dispatcher and hands the items to the adapter. Contact names and
 * photos are looked up in the device contacts, trying several spellings of each number from
 * getPhoneNumberVariants. The view binding is nulled in onDestroyView, so every UI helper checks
 * _binding before touching views, because coroutines and network callbacks can finish after the
 * view is gone.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.modules.blocklist.model.BlockListGetResponse
import com.selvifen.antispamlib.callmonitor.modules.blocklist.repositories.BlockListRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.ui.blocklist.activity.BlockedNumbersActivity
import com.selvifen.antispamlib.callmonitor.ui.blocklist.adapter.BlockedNumbersAdapter
import com.selvifen.antispamlib.callmonitor.ui.blocklist.model.BlockedNumberItem
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.selvifen.antispamlib.databinding.FragmentBlockedNumbersBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockedNumbersFragment : Fragment() {

    companion object {
        const val TAG = "BlockedNumbersFragment"
        const val ARG_BLOCK_LIST = "arg_block_list"

        /**
         * The list may be null; onCreate then leaves cachedBlockList null and onViewCreated falls
         * back to the API.
         */
        fun newInstance(blockList: BlockListGetResponse? = null): BlockedNumbersFragment {
            val fragment = BlockedNumbersFragment()
            val args = Bundle()
            args.putParcelable(ARG_BLOCK_LIST, blockList)
            fragment.arguments = args
            return fragment
        }
    }

    var _binding: FragmentBlockedNumbersBinding? = null
    /**
     * Throws after onDestroyView has nulled _binding, so it is only read right after a null check
     * or between onCreateView and onDestroyView.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Binding is null. Fragment view may have been destroyed.")
    private val repository = BlockListRepository()
    private lateinit var adapter: BlockedNumbersAdapter
    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var database: AppDatabase
    private var cachedBlockList: BlockListGetResponse? = null
    /**
     * Stays true from construction until the first onViewCreated, and is set back to true by
     * onDestroyView, so a re-created view loads the list again.
     */
    private var isInitialLoad = true
    /**
     * Time of the last accepted item click, in epoch milliseconds; zero lets the first click
     * through.
     */
    private var lastClickTime = 0L

    private val CLICK_DEBOUNCE_MS = 500L

    /**
     * Created on first use with requireContext, so the first use must happen while the fragment is
     * attached; the click handler first reads it inside its IO block.
     */
    val getLocalCallLog by lazy {
        GetLocalCallLog(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        database = AppDatabase.getDatabase(requireContext())
        // Get cached block list from arguments
        cachedBlockList = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed getParcelable overload is used; older versions use the untyped
            // call, which is deprecated there.
            arguments?.getParcelable(ARG_BLOCK_LIST, BlockListGetResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_BLOCK_LIST)
        }
    }

    /**
     * Hides the list and shows the empty view; it does nothing when the view has already been
     * destroyed.
     */
    internal fun showNoData() {
        // Check if binding is still valid before using it
        _binding?.let { safeBinding ->
            safeBinding.rvBlockedNumbers.visibility = View.GONE
            safeBinding.noDataView.visibility = View.VISIBLE
            TraceUtils.logE(TAG, "No blocked numbers found")
        }
    }

    /**
     * Unlike showLoading, this also drives the loading state of a hosting BlockedNumbersActivity
     * and turns the list off while loading.
     */
    internal fun showLoadingState(show: Boolean) {
        if (show) {
            (activity as? BlockedNumbersActivity)?.showLoadingStateParent(true)
            // Also handle local fragment loading state
            if (_binding != null) {
                binding.loadingProgress.root.visibility = View.VISIBLE
                binding.rvBlockedNumbers.isEnabled = false
            }
        } else {
            (activity as? BlockedNumbersActivity)?.showLoadingStateParent(false)
            // Also handle local fragment loading state
            if (_binding != null) {
                binding.loadingProgress.root.visibility = View.GONE
                binding.rvBlockedNumbers.isEnabled = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlockedNumbersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before processBlockList or showData call submitList on it.
        setupRecyclerView()

        if (isInitialLoad) {
            if (cachedBlockList != null) {
                TraceUtils.logE(TAG, "Using cached block list data")
                // The cached list is kept in the field, so a view re-created after onDestroyView
                // processes the same data again rather than fetching.
                processBlockList(cachedBlockList!!)
            } else {
                // Only fetch from API if no cached data is provided (fallback)
                TraceUtils.logE(TAG, "No cached data, fetching from API")
                fetchBlockedNumbersFromAPI()
            }
            isInitialLoad = false
        }
    }

    private fun setupRecyclerView() {
        adapter = BlockedNumbersAdapter { blockedNumber ->
            onBlockedNumberClick(blockedNumber)
        }

        _binding?.let { safeBinding ->
            safeBinding.rvBlockedNumbers.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@BlockedNumbersFragment.adapter
            }
        }
    }

    /**
     * On success the spinner stays visible until processBlockList hides it; every failure path
     * hides it here and shows the empty view.
     */
    private fun fetchBlockedNumbersFromAPI() {
        showLoading(true)
        repository.getBlockList(requireContext(), object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                // A success whose result is not a BlockListGetResponse is handled like an error.
                if (aResults is BlockListGetResponse) {
                    processBlockList(aResults)
                } else {
                    showLoading(false)
                    showError()
                }
            }

            override fun onError(aObject: APIOnError) {
                showLoading(false)
                showError()
            }
            override fun onSessionExpired(aObject: APIOnError) {
                TraceUtils.logE(TAG, "Session expired while fetching block list")
                showLoading(false)
                showError()
            }
        })
    }

    private fun processBlockList(blockListResponse: BlockListGetResponse) {
        // Runs in the fragment's lifecycleScope, so the work can outlive the view; showData,
        // showNoData and showLoading each check the binding before touching views.
        lifecycleScope.launch {
            try {
                // Resolve contact details off the main thread
                val blockedNumbers = withContext(Dispatchers.IO) {
                    // Performs one contacts query per variant for each entry; this is why the
                    // mapping runs on the IO dispatcher.
                    blockListResponse.blockList.map { blockedEntry ->
                        val (contactName, _) = lookupContactInfo(blockedEntry)
                        // A number with no local blocked record gets category 0, source "api" and
                        // the current time, as in BlockedNumbersFragmentProcessBlockList.kt.
                        val blockedEntity = loadBlockedEntity(blockedEntry)
                        BlockedNumberItem(
                            phoneNumber = blockedEntry,
                            displayName = contactName ?: "",
                            category = blockedEntity?.category ?: 0,
                            source = blockedEntity?.source ?: "api",
                            blockedAt = blockedEntity?.blockedAt ?: System.currentTimeMillis()
                        )
                    }
                }
                showLoading(false)
                // An empty blockList shows the empty view rather than an empty list.
                if (blockedNumbers.isEmpty()) {
                    showNoData()
                } else {
                    showData(blockedNumbers)
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
                showLoading(false)
                showError()
            }
        }
    }

    /**
     * Categories 1 to 3 map to fixed labels; for 4 the contact name is used, falling back to the
     * verified-caller text when it is empty; any other value, including 0, gets the
     * unverified-user label.
     */
    fun getCategoryLabel(context: Context, category: Int, displayName: String): String {
        return when (category) {
            1 -> context.getString(R.string.potentialscam)

            2 -> context.getString(R.string.potentialspam)

            3 -> context.getString(R.string.unverifiedcaller)

            4 -> {
                displayName.ifEmpty {
                    context.getString(R.string.verified_caller)
                }
            }

            else -> context.getString(R.string.unverifieduser_sdk)
        }
    }

    fun showData(blockedNumbers: List<BlockedNumberItem>) {
        // Check if binding is still valid before using it
        _binding?.let { safeBinding ->
            safeBinding.rvBlockedNumbers.visibility = View.VISIBLE
            safeBinding.noDataView.visibility = View.GONE
            adapter.submitList(blockedNumbers)
            TraceUtils.logE(TAG, "Showing ${blockedNumbers.size} blocked numbers")
        }
    }

    /**
     * Only the fragment's own progress view changes here; the parent activity's loading state is
     * left as it is.
     */
    fun showLoading(isLoading: Boolean) {
        // Check if binding is still valid before using it
        _binding?.let { safeBinding ->
            safeBinding.loadingProgress.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Checks isAdded and view so a late network callback after detaching is only logged.
     */
    fun showError() {
        // Only touch the UI while the fragment still has its view
        if (isAdded && view != null) {
            showNoData()
        }
        TraceUtils.logE(TAG, "Error loading blocked numbers, showing no data view")
    }

    private fun onBlockedNumberClick(blockedNumber: BlockedNumberItem) {
        val currentTime = System.currentTimeMillis()
        // Example: an accepted click at 1000 ms makes a click at 1300 ms (300 < 500) be ignored,
        // while one at 1600 ms is accepted and becomes the new reference.
        if (currentTime - lastClickTime < CLICK_DEBOUNCE_MS) {
            TraceUtils.logE(TAG, "Click ignored due to debouncing")
            return
        }

        lastClickTime = currentTime

        TraceUtils.logE(TAG, "Blocked number clicked: ${blockedNumber.phoneNumber}")
        // Add + prefix to phone number
        val selectedPhoneNumber = AntiSpamInitializer.getInstance().addPlusToPhoneNumber(blockedNumber.phoneNumber)

        // Immediately disable all clicks and show loading
        showLoadingState(true)
        if (_binding != null) {
            binding.rvBlockedNumbers.isClickable = false
        }

        lifecycleScope.launch {
            try {
                // Load the call logs on a background thread
                val callLogResult = withContext(Dispatchers.IO) {
                    val allCallLogs = getLocalCallLog.fetchCallLogsLocal()
                    val filteredCallLogs = ArrayList(filterCallLogsOptimized(allCallLogs, selectedPhoneNumber))
                    val (contactName, photoUri) = lookupContactInfo(selectedPhoneNumber)
                    // Describes the blocked number itself: the block time is used as the call
                    // date, the duration is "0", and the contact name is preferred over the stored
                    // display name.
                    val callLogEntry = CallLogEntryObject(
                        number = selectedPhoneNumber,
                        date = blockedNumber.blockedAt.toString(),
                        convertedDate = Utils.formatConvertedDate(blockedNumber.blockedAt),
                        duration = "0",
                        name = contactName ?: blockedNumber.displayName,
                        photoUrl = photoUri
                    )
                    callLogEntry to filteredCallLogs
                }

                // Update UI on main thread
                withContext(Dispatchers.Main) {
                    navigateToCallHistoryDetail(callLogResult.first, callLogResult.second)
                }

            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error processing blocked number click: ${e.message}")
                TraceUtils.logException(e)
            } finally {
                // Re-enable click and hide loading on main thread
                withContext(Dispatchers.Main) {
                    showLoadingState(false)
                    _binding?.rvBlockedNumbers?.isClickable = true
                }
            }

        }

    }

    /**
     * Runs the comparison on the Default dispatcher because it normalizes every entry in the call
     * log.
     */
    private suspend fun filterCallLogsOptimized(
        allCallLogs: ArrayList<CallLogEntryObject>,
        selectedPhoneNumber: String
    ): List<CallLogEntryObject> = withContext(Dispatchers.Default) {
        val normalizedSelected = normalizePhoneNumberOptimized(selectedPhoneNumber)
        allCallLogs.filter { callLog ->
            normalizePhoneNumberOptimized(callLog.number) == normalizedSelected
        }
    }

    /**
     * Example: "07946 012345" becomes "07946012345", then gets a plus because it has more than 10
     * digits, "+07946012345", then loses the zero after the plus, giving "+7946012345"; "(555)
     * 123-4567" stays "5551234567" because 10 digits do not get a plus.
     */
    fun normalizePhoneNumberOptimized(number: String): String {
        if (number.isEmpty()) {
            return ""
        }

        // Keep only digits and the plus sign
        val builder = StringBuilder()
        for (ch in number) {
            if (ch.isDigit() || ch == '+') {
                builder.append(ch)
            }
        }
        var normalized = builder.toString()

        // Convert the 00 international prefix to +
        if (normalized.startsWith("00")) {
            normalized = "+" + normalized.substring(2)
        }

        if (normalized.length > 10 && !normalized.startsWith("+")) {
            normalized = "+$normalized"
        }

        // Drop a leading zero right after the +
        if (normalized.startsWith("+")) {
            val withoutPlus = normalized.substring(1)
            if (withoutPlus.startsWith("0")) {
                normalized = "+" + withoutPlus.substring(1)
            }
        }

        return normalized
    }

    /**
     * Returns the display name and photo URI of the first contact found, trying the variants in
     * order; an empty input, no match or any exception, including requireContext failing after
     * detach, gives a pair of nulls.
     */
    fun lookupContactInfo(phoneNumber: String): Pair<String?, String?> {
        if (phoneNumber.isEmpty()) {
            return null to null
        }

        try {
            // Try multiple phone number formats
            val phoneNumberVariants = getPhoneNumberVariants(phoneNumber)

            for (variant in phoneNumberVariants) {
                val lookupUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(variant)
                )
                
                val projection = arrayOf(
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.PHOTO_URI
                )

                requireContext().contentResolver.query(
                    lookupUri,
                    projection,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
                        val photoUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_URI))
                        TraceUtils.logE(TAG, "Found contact: $displayName for number: $variant")
                        return displayName to photoUri
                    }
                }
            }
            
            TraceUtils.logE(TAG, "No contact found for number: $phoneNumber")
            return null to null
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error looking up contact: ${e.message}")
            TraceUtils.logException(e)
            return null to null
        }
    }

    /**
     * The original string always comes first, and distinct removes repeats while keeping that
     * order; only the first when branch that matches adds extra variants.
     */
    private fun getPhoneNumberVariants(phoneNumber: String): List<String> {
        val variants = mutableListOf<String>()
        
        // Add the original number
        variants.add(phoneNumber)
        
        // Clean the number (remove all non-digit characters except +)
        val cleanNumber = phoneNumber.replace(Regex("[^\\d+]"), "")
        if (cleanNumber != phoneNumber) {
            variants.add(cleanNumber)
        }
        
        // Extract just the digits
        val digitsOnly = phoneNumber.replace(Regex("[^\\d]"), "")
        
        // Handle different formats
        when {
            // If it starts with +, try without +
            phoneNumber.startsWith("+") -> {
                variants.add(digitsOnly)
                // Remove country code (first 1-3 digits)
                if (digitsOnly.length >= 11) {
                    variants.add(digitsOnly.substring(1)) // Remove first digit
                }
                if (digitsOnly.length >= 12) {
                    variants.add(digitsOnly.substring(2)) // Remove first 2 digits
                }
                if (digitsOnly.length >= 13) {
                    variants.add(digitsOnly.substring(3)) // Remove first 3 digits
                }
            }
            
            // If it starts with 00, try with +
            digitsOnly.startsWith("00") -> {
                val withoutPrefix = digitsOnly.substring(2)
                variants.add("+$withoutPrefix")
                
                // Try without country code
                if (digitsOnly.length >= 13) {
                    variants.add(digitsOnly.substring(3)) // Remove 00 and first digit
                }
                if (digitsOnly.length >= 14) {
                    variants.add(digitsOnly.substring(4)) // Remove 00 and first 2 digits
                }
                if (digitsOnly.length >= 15) {
                    variants.add(digitsOnly.substring(5)) // Remove 00 and first 3 digits
                }
            }
            
            // For 10+ digit numbers, try variations
            digitsOnly.length >= 10 -> {
                variants.add("+$digitsOnly")
                variants.add("00$digitsOnly")
            }
        }
        
        return variants.distinct()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Reset initial load flag for next time
        isInitialLoad = true
    }

    override fun onResume() {
        // Reports each lifecycle callback to the AppDynamics runtime before the superclass handles
        // it.
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
        // If this is not the initial load and we have a view, refresh the blocked list
        if (!isInitialLoad && view != null) {
            TraceUtils.logE(TAG, "Fragment resumed, refreshing blocked list...")
            fetchBlockedNumbersFromAPI()
        }
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }

}

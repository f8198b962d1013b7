/*
 * Shows a full-screen list of grouped call history passed in through the launching intent, and
 * reports screen views and back clicks to analytics. onCreate reads the parcelable list, builds
 * the RecyclerView adapter from it, wires the toolbar, sets the content view, then reads the
 * grace-period flag. The isBasicPlan field is shared with logEvent, which tags every event with a
 * plan value, so the flag is read before the screenview event is logged.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.BaseActivitySdk
import com.selvifen.antispamlib.callmonitor.ui.calllog.adapter.CallHistoryViewAllAdapter
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallHistoryGroup
import com.selvifen.antispamlib.databinding.ActivityCallHistoryViewAllBinding
import org.json.JSONObject

class CallHistoryViewAllActivity : BaseActivitySdk() {

    companion object {
        /**
         * Key under which the launcher must put an ArrayList of CallHistoryGroup; if it is
         * missing, the list stays null and the screen shows no rows.
         */
        const val EXTRA_CALL_HISTORY = "extra_call_history"
    }

    private var mActivity = this
    private var mBinding: ActivityCallHistoryViewAllBinding? = null
    private var callHistoryList: ArrayList<CallHistoryGroup>? = null
    private var isBasicPlan: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCallHistoryViewAllBinding.inflate(layoutInflater)

        // From API 33 the typed overload is used, and older versions fall back to the deprecated
        // untyped one.
        callHistoryList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(EXTRA_CALL_HISTORY, CallHistoryGroup::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(EXTRA_CALL_HISTORY)
        }

        setupCallHistoryList()
        setOnClickListener()
        setContentView(mBinding?.root)
        // A true "ingraceperiod" preference switches analytics tagging from "active-plus" to
        // "active-basic".
        if (AppPreference.getInstance(mActivity).getBooleanFromStore("ingraceperiod", false)) {
            isBasicPlan = true
        }
        logEvent("screenview", "", "", "")
    }

    private fun setOnClickListener() {
        mBinding?.let {
            it.incToolbarSDK.ivBackSdk.setOnClickListener {
                logEvent("click_back", "back", "", "")
                finish()
            }
            it.incToolbarSDK.toolbarTitleSdk.text = mActivity.resources.getString(R.string.call_history)
        }
    }

    private fun setupCallHistoryList() {
        mBinding?.let {
            // A null list makes the return leave setupCallHistoryList, so the RecyclerView gets
            // neither a layout manager nor an adapter.
            val adapter = callHistoryList?.let { list ->
                val adapter = CallHistoryViewAllAdapter(mActivity)
                adapter.setCallHistoryGroups(list)
                adapter
            } ?: return

            val recyclerView = it.rvViewAllHistory
            val layoutManager = LinearLayoutManager(mActivity)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    fun logEvent(
        aEventName: String,
        aLabel: String,
        msisdn: String,
        date: String
    ) {
        // Every event from this screen shares the state "caller profile history" and carries the
        // given label.
        val eventObject = EventObject(state = "caller profile history", properties = EventProperties(label = aLabel))

        eventObject.eventName = aEventName
        var value =  "active-plus"
        val extraMap = JSONObject()
        if (isBasicPlan) {
            value = "active-basic"
        }
        extraMap.put("anti_spam", value)
        // Empty msisdn or date strings are left out of the extras rather than sent empty; the
        // calls in this class pass "" for both, so only anti_spam is sent.
        if (msisdn.isNotEmpty()) {
            extraMap.put("Msisdn", msisdn)
        }
        if (date.isNotEmpty()) {
            extraMap.put("call date", date)
        }

        AppAnalyticsSdk.getAnalyticsInstance().logEvent(eventObject, extraMap)
    }
}

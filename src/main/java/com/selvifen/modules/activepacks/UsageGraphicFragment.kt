/*
 * Turns a usage-history JSON string from its arguments into a bar chart plus a transaction list
 * for one of three benefit types at a time. onCreate parses the arguments once. onViewCreated
 * fills the header and last-update text, builds tabs whose positions match mTypes, and selects the
 * starting tab. Each tab selection then calls showType, which rebuilds both the chart and the list
 * from the parsed mHistory. When the history or its data is missing, only the no-data view is
 * shown and no tabs are built.
 */
package com.selvifen.modules.activepacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.model.TabObject
import com.selvifen.modules.activepacks.adapter.UsageHistoryListAdapter
import com.selvifen.modules.activepacks.model.History
import com.selvifen.modules.activepacks.model.UsageHistoryObject
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUsageGraphicBinding

/**
 * The usage graphic (navigate_usage_history, page key USAGEBARS): the usage history that the active packs
 * page hands over as "graphicHistory" (the UsageHistoryObject in JSON), one tab per benefit type with its
 * months as bars and its usages listed; "tab" names the type shown first.
 */
class UsageGraphicFragment : BaseFragment() {

    private var mBinding: FragmentUsageGraphicBinding? = null
    private var mHistory: UsageHistoryObject? = null
    private var mTab = ""
    /**
     * The order must match the tabs created in onViewCreated (0 data, 1 call, 2 sms), because
     * tab.position indexes this list directly.
     */
    private val mTypes = arrayListOf("data", "voice", "sms")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "graphicHistory" argument leaves mHistory null, which later shows the
            // no-data view.
            mHistory = it.getString("graphicHistory")?.let { json -> Gson().fromJson(json, UsageHistoryObject::class.java) }
            mTab = it.getString("tab") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentUsageGraphicBinding.inflate(inflater, container, false)
        // The header is set each time the view is created, with a back arrow and the usage title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left, getString(R.string.usage), -1, "", true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val usageHistory = mHistory?.data
        mBinding?.run {
            // The shimmer is hidden straight away because the data has already arrived in the
            // arguments and nothing is loaded here.
            shimmerView.visibility = View.GONE
            if (usageHistory == null) {
                mainNoData.root.visibility = View.VISIBLE
                mcvBarChat.visibility = View.GONE
                // run is inline, so this return leaves onViewCreated itself, and the listener and
                // tabs are never set up.
                return
            }
            // The last-update value is converted from DATE_FORMAT_7 to DATE_FORMAT_3. When it is
            // null, tvLastUpdate keeps its layout text.
            usageHistory.lastUpdate?.let { lastUpdate ->
                tvLastUpdate.text = getString(
                    R.string.latestupdate,
                    DateUtils().convertFormat(lastUpdate, DateUtils.DATE_FORMAT_7, DateUtils.DATE_FORMAT_3)
                )
            }
            // The listener is registered before the tabs are created. From then on, every
            // selection redraws the chart and list through showType.
            tlCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    showType(mTypes[tab.position])
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            tlCategory.createTabs(arrayListOf(
                TabObject(getString(R.string.data), "", ""),
                TabObject(getString(R.string.call), "", ""),
                TabObject(getString(R.string.sms), "", "")
            ))
            // The "tab" argument is matched ignoring case. For example, "SMS" gives 2, while "" or
            // an unknown value gives -1, which coerceAtLeast turns into 0 (data).
            val position = mTypes.indexOfFirst { it.equals(mTab, true) }.coerceAtLeast(0)
            tlCategory.getTabAt(position)?.select()
            // showType is also called directly because selecting a tab that is already selected is
            // reported by TabLayout as a reselect, which does nothing here. When select() does
            // change the tab, showType may run twice.
            showType(mTypes[position])
        }
    }

    /** The months of [aType] as bars and its usages as rows. */
    private fun showType(aType: String) {
        // The guard is repeated because this method is also reached from the tab listener.
        val usageHistory = mHistory?.data ?: return
        val months = when (aType) {
            "voice" -> usageHistory.voice
            "sms" -> usageHistory.sms
            else -> usageHistory.data
        } ?: arrayListOf()
        // Any type other than "voice" or "sms" falls through to the data lists, for both the
        // months and the transactions.
        val history: ArrayList<History> = when (aType) {
            "voice" -> usageHistory.transactions?.voice
            "sms" -> usageHistory.transactions?.sms
            else -> usageHistory.transactions?.data
        } ?: arrayListOf()
        // Each row is tagged with the shown type, which changes the History objects held inside
        // mHistory.
        history.forEach { it.type = aType }
        mBinding?.run {
            // Each bar's x value is its month's index: three months give x = 0, 1 and 2. The axis
            // formatter labels index i with months[i].month.
            val entries = months.mapIndexed { index, summary -> BarEntry(index.toFloat(), summary.value.toFloat()) }
            // The data set is labelled with the first month's unit, or "" when there are no
            // months.
            val dataSet = BarDataSet(entries, months.firstOrNull()?.unit ?: "")
            dataSet.setColor(ContextCompat.getColor(mContext, R.color.pigment_red))
            mChart.xAxis.setValueFormatter(IndexAxisValueFormatter(months.map { it.month }.toTypedArray()))
            mChart.data = BarData(listOf(dataSet))
            // invalidate redraws the chart with the new data set.
            mChart.invalidate()
            // With no months, the no-data view appears over the chart section, but the transaction
            // list below is still filled.
            mainNoData.root.visibility = if (months.isEmpty()) View.VISIBLE else View.GONE
            rvList.adapter = UsageHistoryListAdapter(mContext).apply { setItems(history) }
            if (history.isEmpty()) {
                rvList.setNoRecordMessages(arrayOf(getString(R.string.nodatafound)))
            } else {
                rvList.hideNoRecordFound()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}

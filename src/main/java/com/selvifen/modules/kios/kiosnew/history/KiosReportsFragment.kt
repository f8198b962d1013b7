/*
 * Lists kiosk report months and starts a PDF download when a month is tapped. When the view is
 * created, the fragment installs an adapter holding eight blank placeholder rows, registers
 * observers on the view model's report list and error LiveData, and only then asks for the
 * reports. A non-null list replaces the placeholders with real rows and shows the period label. A
 * null list or any error installs an empty adapter with a no-data message. Screen views, back taps
 * and download taps all go through the shared logEvent helper.
 */
package com.selvifen.modules.kios.kiosnew.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.kios.kiosnew.adapter.DownloadReportAdapter
import com.selvifen.modules.kios.viewmodel.KiosPromoViewModel
import com.selvifen.network.common.AppSettings
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentDownloadReportBinding
import org.json.JSONObject

class KiosReportsFragment : BaseFragment(), OnItemClickListener {
    private var binding: FragmentDownloadReportBinding? = null
    private val mViewModel: KiosPromoViewModel by viewModels()
    private var mAdapter: DownloadReportAdapter? = null
    /**
     * Used as currentState on every event this screen logs.
     */
    private var mState: String = "Kios report download page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment instance, not again when the view is
        // recreated.
        logEvent("Screenview")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Binding is kept nullable, so the later safe calls do nothing when no view exists.
        binding = FragmentDownloadReportBinding.inflate(layoutInflater)
        // Asks the host to show a back-arrow header with the report title; nothing happens if
        // mListener is null.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.dr),
            -1,
            "",
            true
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvDownloadReportList?.apply {
            this.recyclerLayoutType(1)
            this.rvCustomList?.setHasFixedSize(false)
            // Placeholder rows shown until the report list arrives
            val adapter = DownloadReportAdapter().apply {
                this.setOnItemClickListener(this@KiosReportsFragment)
                // Layout type -1 goes with the blank placeholder rows; setupObservers switches it
                // to 1 when real data arrives.
                this.setLayoutType(-1)
                this.setItems(arrayListOf("", "", "", "", "", "", "", ""))
            }
            mAdapter = adapter
            this.setAdapter(adapter)
        }
        // Observers are registered before the fetch so that the fetch's result can reach them.
        setupObservers()
        mViewModel.getKiosReports(mContext)
    }

    override fun onStartIconClick() {
        logEvent(aEventName = "click_btn", aNextState = "Kios history", aLabel = "back")
        super.onStartIconClick()
    }

    private fun setupObservers() {
        mViewModel.mReportList.observe(viewLifecycleOwner) { aReportlList ->
            if (aReportlList != null) {
                // The early return happens only if mAdapter exists; when it is null, control falls
                // through to the no-data message even though a list arrived.
                mAdapter?.run {
                    setLayoutType(1)
                    // Each string is a report month, and onItemClick later receives it as
                    // customObject.
                    setItems(aReportlList as ArrayList<String>)
                    binding?.tvSelectPeriod?.visibility = View.VISIBLE
                    notifyDataSetChanged()
                    return@observe
                }
            }
            // Reached when the list is null or no adapter is set.
            showEmptyData(mActivity.getString(com.selvifen.network.R.string.oswwptaas))
        }
        mViewModel.error.observe(viewLifecycleOwner) { aError ->
            if (aError != null) {
                // An error whose statusDesc is "success" in any letter case shows the generic
                // message instead of that word.
                val mMessage: String = if (aError.statusDesc.equals("success", true)) {
                    mActivity.getString(com.selvifen.network.R.string.oswwptaas)
                } else {
                    aError.statusDesc
                }
                showEmptyData(mMessage)
            }
        }
    }

    /**
     * Swaps in a new empty adapter rather than clearing the old one; INVISIBLE hides the period
     * label but keeps its layout space.
     */
    private fun showEmptyData(aStatusDesc: String) {
        binding?.rvDownloadReportList?.apply {
            binding?.tvSelectPeriod?.visibility = View.INVISIBLE
            val adapter = DownloadReportAdapter().apply {
                setOnItemClickListener(this@KiosReportsFragment)
                setItems(ArrayList())
            }
            mAdapter = adapter
            this.setAdapter(adapter)
            setNoRecordMessages(arrayOf(aStatusDesc))
            setNoRecordImage(R.drawable.ic_no_data_found)
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // Placeholder rows carry empty strings, so this check ignores taps on them.
        if (customObject is String) {
            if (customObject.trim().isNotEmpty()) {
                val jsonObject = JSONObject()
                logEvent(
                    aEventName = "click_btn",
                    aNextState = "Download Report",
                    aLabel = "Download",
                    aAny = jsonObject.apply {
                        // The month is reformatted from DATE_FORMAT_43 to DATE_FORMAT_44 only for
                        // the log; the download receives the raw string.
                        this.put(
                            "Report month", DateUtils().getParsedDate(
                                customObject,
                                DateUtils.DATE_FORMAT_43,
                                DateUtils.DATE_FORMAT_44
                            )
                        )
                    }
                )
                // The download target comes from the "kiosHistoryPDFDownload" app setting,
                // together with the tapped month.
                mActivity.downloadKiosPDF(
                    AppSettings.instance.getPropertyValue(
                        "kiosHistoryPDFDownload"
                    ), customObject
                )
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment KiosReportsFragment.
         */
        @JvmStatic
        fun newInstance() = KiosReportsFragment()
    }

    private fun logEvent(aEventName: String = "", aNextState: String = "", aLabel: String = "", aAny: Any? = null) {
        val eventData = EventObject(
            currentState = mState,
            prevState = null, nextState = null, event = aEventName,
            properties = EventProperties(nextState = aNextState, label = aLabel)
        )
        // prevState and nextState on the event are always null; the next state travels inside
        // properties instead.
        mActivity.logEvent(aEventObject = eventData, aType = 2, aAny = aAny)
    }
}

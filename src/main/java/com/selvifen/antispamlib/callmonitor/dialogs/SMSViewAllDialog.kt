/*
 * Shows an SMS scam digest that is handed in through the fragment arguments rather than loaded
 * here. newInstance parcels the response under "sms_response", onCreate reads it back, and
 * onCreateView inflates the binding before initViews fills the scam total, the category list and
 * the donut chart. The binding exists only between onCreateView and onDestroyView, so all view
 * work has to stay inside that window.
 */
package com.selvifen.antispamlib.callmonitor.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.modules.smssummary.model.SmsDigestResponse
import com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.adapter.SMSViewAllAdapter
import com.selvifen.antispamlib.databinding.DialogSmsViewAllBinding

/**
 * --- SMS VIEW ALL DIALOG ---
 *
 * This dialog does NOT fetch data.
 * It displays the [smsResponse] passed to it in its arguments.
 */
class SMSViewAllDialog : BaseBottomDialog() {

    private var mBinding: DialogSmsViewAllBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, because
     * mBinding is null outside that window.
     */
    private val binding get() = checkNotNull(mBinding)

    // The data object passed in the arguments
    private var smsResponse: SmsDigestResponse? = null

    companion object {
        fun newInstance(response: SmsDigestResponse) = SMSViewAllDialog().apply {
            arguments = Bundle().apply {
                // This key must match the one read in onCreate, or smsResponse stays null and only
                // the close button is wired.
                putParcelable("sms_response", response)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            smsResponse = it.getParcelable("sms_response")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogSmsViewAllBinding.inflate(inflater, container, false)

        // initViews reads the binding, so the inflate above has to happen first.
        initViews()
        dialogSettings()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun initViews() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Safely unwrap the response and data
        smsResponse?.let { response ->
            val data = response.data

            // 1. Calculate Total
            val total = data?.scam_count?.toInt() ?: 0
            // A missing data object or missing scam_count shows 0.
            binding.tvCenterScam.text = total.toString()

            // 2. Setup RecyclerView
            val adapter = SMSViewAllAdapter()
            binding.recyclerSubCat.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }

            // 3. Update Adapter with data
            adapter.setData(data?.scam_categories, total)

            // 4. Update Donut Chart
            val donutChart = binding.donutChart
            val scamCategories = data?.scam_categories ?: emptyMap()
            val scamCount = data?.scam_count?.toInt() ?: 0

            // Requiring a positive count keeps the percentage division below from dividing by
            // zero.
            if (scamCategories.isNotEmpty() && scamCount > 0) {
                // Keeps at most the four largest categories. sortedByDescending is stable, so tied
                // counts keep their map order.
                val topCategories = scamCategories
                    .entries
                    .sortedByDescending { it.value }
                    .take(4)

                // Each percentage is taken against scam_count, not against the sum of the top
                // four, so the slices can add up to less than 100. For example, counts {a:6, b:3,
                // c:1} with scam_count 10 give 60, 30 and 10. Categories with a count of 0 are
                // dropped here.
                val percentages = topCategories.map { entry ->
                    (entry.value.toFloat() / scamCount.toFloat()) * 100f
                }.filter { it > 0f }

                if (percentages.isNotEmpty()) {
                    donutChart.values = percentages
                    // Chart Colors
                    val colors = listOf(
                        ContextCompat.getColor(requireContext(), R.color.chart_bank_fraud_sdk),  // Bank Fraud
                        ContextCompat.getColor(requireContext(), R.color.chart_delivery_sdk),    // Delivery
                        ContextCompat.getColor(requireContext(), R.color.chart_lottery_scam_sdk), // Lottery
                        ContextCompat.getColor(requireContext(), R.color.chart_others_sdk)       // OTHERS
                    )
                    // Colours are matched to slices by position after filtering, not by category
                    // name, so the first slice always gets the first colour in the list.
                    donutChart.colors = colors.take(percentages.size)
                    donutChart.invalidate()
                } else {
                    donutChart.values = emptyList()
                    donutChart.invalidate()
                }
            } else {
                donutChart.values = emptyList()
                donutChart.invalidate()
            }
        }
    }
}

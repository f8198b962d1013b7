/*
 * Builds a SupportAdapter with a listener and the given data. It attaches the adapter to rvSupport
 * under a horizontal, non-reversed linear layout. It returns that RecyclerView, or null when the
 * binding is null.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.antispamlib.callmonitor.ui.calllog.adapter.SupportAdapter
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.SupportObject

internal fun setupSupportAdapter(
    activity: CallHistoryDetailActivity,
    supportData: ArrayList<SupportObject>
): RecyclerView? {
    return activity.mBinding?.let { binding ->
        val adapter = SupportAdapter(activity.mActivity).apply {
            // activity.mActivity serves as the adapter context, the support listener and the
            // layout manager context.
            setSupportListener(activity.mActivity)
            setSupportData(supportData)
        }
        // apply returns rvSupport itself, which becomes the result of let and is what the function
        // returns.
        binding.rvSupport.apply {
            layoutManager = LinearLayoutManager(activity.mActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
    }
}

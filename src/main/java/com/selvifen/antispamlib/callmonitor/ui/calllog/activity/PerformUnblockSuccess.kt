/*
 * After an unblock succeeds, this hides the blocked label and icon, shows a localized toast, and
 * then rebuilds the support options.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import android.view.View
import com.selvifen.antispamlib.R

internal fun performUnblockSuccess(activity: CallHistoryDetailActivity) {
    // If mBinding is null, the view changes are skipped, but the toast and the support refresh
    // still run.
    activity.mBinding?.tvBlocked?.visibility = View.GONE
    activity.mBinding?.ivBlockIcon?.visibility = View.GONE
    activity.showToast(activity.resources.getString(R.string.numberunblocked_sdk))
    activity.setSupportOption()
}

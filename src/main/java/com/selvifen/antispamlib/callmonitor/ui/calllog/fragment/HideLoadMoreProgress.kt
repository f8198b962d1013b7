/*
 * Hides the pagination progress bar under the call-log list.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import android.view.View

internal fun CallLogsFragment.hideLoadMoreProgress() {
    mBinding.pagination.progressBar.setVisibility(View.GONE)
}

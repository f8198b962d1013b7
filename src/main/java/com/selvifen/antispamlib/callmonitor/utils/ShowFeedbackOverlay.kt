/*
 * Shows the feedback overlay with VISIBLE, which undoes an earlier GONE.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

internal fun showFeedbackOverlay(feedbackOverlay: ConstraintLayout) {
    feedbackOverlay.visibility = View.VISIBLE
}

/*
 * Hides the feedback overlay with GONE, so it also takes no layout space.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

internal fun hideFeedbackOverlay(feedbackOverlay: ConstraintLayout) {
    feedbackOverlay.visibility = View.GONE
}

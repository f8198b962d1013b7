/*
 * Sets the feedback overlay to VISIBLE when shouldShow is true, and otherwise to GONE, so it takes
 * no layout space.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

internal fun setFeedbackOverlayVisibility(feedbackOverlay: ConstraintLayout, shouldShow: Boolean) {
    feedbackOverlay.visibility = if (shouldShow) View.VISIBLE else View.GONE
}

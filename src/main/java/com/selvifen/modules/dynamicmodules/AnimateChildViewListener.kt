/*
 * Logs the start and end of an animator under the "scaleAnimatorSet" tag, and keeps the
 * PinUnpinFragment so that at the end it can check the fragment's pin data.
 */
package com.selvifen.modules.dynamicmodules

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.selvifen.utils.TraceUtils

class AnimateChildViewListener(private val fragment: PinUnpinFragment) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Same tag and text as the listener that UnPinAnimationListener attaches to its scale set,
        // so the log lines from both look alike.
        TraceUtils.logE("scaleAnimatorSet", "Animation Started")
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        TraceUtils.logE("scaleAnimatorSet", "Animation Completed")
        if (fragment.customPinData.pinningStatus.equals("REPLACE")) {

        }
    }
}

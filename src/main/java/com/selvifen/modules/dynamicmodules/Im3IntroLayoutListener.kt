/*
 * After a layout pass, copies the pin icon's on-screen position and its size into the fragment.
 * Then it unregisters itself, so only the first pass is recorded.
 */
package com.selvifen.modules.dynamicmodules

import android.view.ViewTreeObserver

class Im3IntroLayoutListener(private val fragment: PinUnpinFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        // getLocationOnScreen writes x into index 0 and y into index 1.
        val pos = IntArray(2)
        fragment.binding?.ivPin?.getLocationOnScreen(pos)
        val xPostion = pos[0]
        val yPostion = pos[1]
        fragment.xPosition = xPostion
        fragment.yPosition = yPostion
        fragment.txtWidth = fragment.binding!!.ivPin.width
        fragment.txtHeight = fragment.binding!!.ivPin.height
        fragment.binding?.ivPin?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}

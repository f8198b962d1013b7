package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The main screen's full-screen container (activity_main's landscapeContainer): a web page's full-screen
 * view is added to it, so it shows on top of the page.
 */
class LandscapeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

package com.selvifen.utils

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.Pair

class WindowUtils {

    // apply padding to overcome status bar and navigation bar heights
    fun setStatusBarHeightPadding(aView: View, aParentView: View) {
        // Setting a listener replaces any earlier one on aView, so the reset methods below take
        // over from this one. The insets are read from aView but applied to aParentView.
        aView.setOnApplyWindowInsetsListener { view, windowInsets ->
            val barInsets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val systemWindow = windowInsets.getInsets(WindowInsets.Type.statusBars())
                val navigationWindow = windowInsets.getInsets(WindowInsets.Type.navigationBars())
                Pair(systemWindow.top, navigationWindow.bottom)
            } else {
                // Before API 30 the system-window insets are used, and these can also cover the
                // soft keyboard.
                Pair(windowInsets.systemWindowInsetTop, windowInsets.systemWindowInsetBottom)
            }
            // The left and right padding come from the view, so aParentView's own horizontal
            // padding is overwritten.
            aParentView.setPadding(
                view.paddingLeft,
                barInsets.first,
                view.paddingRight,
                barInsets.second
            )
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    fun resetStatusBarHeightPadding(aView: View, aParentView: View) {
        // All four edges are set to zero, including any left and right padding aParentView had.
        aView.setOnApplyWindowInsetsListener { _, windowInsets ->
            aParentView.setPadding(
                0, 0, 0, 0
            )
            windowInsets
        }
    }

    /**
     * Adds padding to [view] based on [WindowInsetsCompat.Type.systemBars] so content is not
     * drawn under the status bar (top), navigation bar (bottom), or display cutout.
     *
     * Pass `false` for any edge that should get no padding.
     * Complements [setStatusBarHeightPadding] / [resetStatusBarHeightPadding] (which use parent
     * padding); this pads [view] itself.
     */
    fun applySystemBarInsets(
        view: View,
        applyTop: Boolean = true,
        applyBottom: Boolean = true,
        applyLeft: Boolean = true,
        applyRight: Boolean = true
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insetTypes = WindowInsetsCompat.Type.systemBars()
            val systemBars = windowInsets.getInsets(insetTypes)

            // The cutout may exceed the system-bar inset — take the largest of the two per edge.
            val cutout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
            } else {
                Insets.NONE
            }

            // The cutout can be larger than the bar, for example a status bar of 24 with a cutout
            // top of 80 gives a top of 80.
            val left = maxOf(systemBars.left, cutout.left)
            val top = maxOf(systemBars.top, cutout.top)
            val right = maxOf(systemBars.right, cutout.right)
            val bottom = maxOf(systemBars.bottom, cutout.bottom)

            // A disabled edge is set to 0 rather than keeping the view's existing padding.
            v.setPadding(
                if (applyLeft) left else 0,
                if (applyTop) top else 0,
                if (applyRight) right else 0,
                if (applyBottom) bottom else 0
            )

            // Consuming the insets stops them from reaching descendants, so child inset listeners
            // see no insets.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Adds bottom padding to [view] based on [WindowInsetsCompat.Type.navigationBars] so
     * content stays above the system navigation bar on API 30+ (Android 11).
     */
    fun applyNavigationBarInsets(view: View) {
        // Below API 30 no listener is installed and the view's padding is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
                val nav = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // The top padding is forced to 0, which discards any existing top padding.
                v.setPadding(v.paddingLeft, 0, v.paddingRight, nav.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    fun resetBottomNavigationBarHeightPadding(aView: View, aParentView: View, aRemoveStatusBar: Boolean = false) {
        aView.setOnApplyWindowInsetsListener { view, windowInsets ->
            val barInsets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val systemWindow = windowInsets.getInsets(WindowInsets.Type.statusBars())
                systemWindow.top
            } else {
                windowInsets.systemWindowInsetTop
            }
            // The bottom is always 0, which removes the navigation-bar padding. The top keeps the
            // status-bar height unless aRemoveStatusBar is true.
            aParentView.setPadding(
                view.paddingLeft,
                if (aRemoveStatusBar) 0 else barInsets,
                view.paddingRight,
                0
            )
            windowInsets
        }
    }
}

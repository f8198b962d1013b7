package com.selvifen.modules.buy

import android.view.View

/**
 * Starts the fragment's postponed enter transition once the view is about to be drawn.
 */
class PacksListFragmentPreDrawRunnable(
    val view: View,
    val fragment: PacksListFragment
) : Runnable {
    /**
     * This releases the transition the fragment postponed, once drawing is about to start.
     */
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}

/*
 * Callback reporting the new height of the fragment at a given position.
 */
package com.selvifen.callbacks

interface FragmentHeightChangeListener {
    fun onFragmentHeightChanged(position: Int, height: Int)
}

/*
 * Always yields the same fragment that was passed to its constructor.
 */
package com.selvifen.modules.roaming.ui

import androidx.fragment.app.Fragment

class ViewModelFragmentProducerC(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}

/*
 * Producer function that returns the fragment it was constructed with.
 */
package com.selvifen.modules.roaming.ui

import androidx.fragment.app.Fragment

class ViewModelFragmentProducerB(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}

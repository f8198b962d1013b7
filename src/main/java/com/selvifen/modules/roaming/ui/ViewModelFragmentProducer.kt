/*
 * Always returns the fragment given at construction, as a producer function.
 */
package com.selvifen.modules.roaming.ui

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}

/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package com.selvifen.modules.buy

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer16(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment

}

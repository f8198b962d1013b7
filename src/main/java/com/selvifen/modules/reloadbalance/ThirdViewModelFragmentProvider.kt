/*
 * Always yields the fragment passed in at construction.
 */
package com.selvifen.modules.reloadbalance

import androidx.fragment.app.Fragment

class ThirdViewModelFragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

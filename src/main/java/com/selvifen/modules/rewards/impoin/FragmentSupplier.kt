/*
 * Wraps a fragment in a no-argument function that returns it unchanged.
 */
package com.selvifen.modules.rewards.impoin

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

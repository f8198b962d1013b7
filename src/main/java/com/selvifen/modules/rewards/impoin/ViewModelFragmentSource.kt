/*
 * Returns the fragment captured at construction each time it is invoked.
 */
package com.selvifen.modules.rewards.impoin

import androidx.fragment.app.Fragment

class ViewModelFragmentSource(val fragment: Fragment):kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

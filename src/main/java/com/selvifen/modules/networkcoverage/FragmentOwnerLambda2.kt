/*
 * Returns the fragment it was built with, unchanged, every time it is invoked.
 */
package com.selvifen.modules.networkcoverage

import androidx.fragment.app.Fragment

class FragmentOwnerLambda2(val self : Fragment) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return self
    }

}

/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.selvifen.modules.antispam

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

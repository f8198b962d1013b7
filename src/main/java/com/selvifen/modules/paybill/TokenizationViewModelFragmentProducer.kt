/*
 * Returns the same fragment given at construction on every invoke.
 */
package com.selvifen.modules.paybill

import androidx.fragment.app.Fragment

class TokenizationViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}

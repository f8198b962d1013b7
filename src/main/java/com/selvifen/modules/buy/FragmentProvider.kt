/*
 * Wraps one Fragment as a function that returns that same instance.
 */
package com.selvifen.modules.buy

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment;
}

/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package com.selvifen.modules.kios.kiosnew.history

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

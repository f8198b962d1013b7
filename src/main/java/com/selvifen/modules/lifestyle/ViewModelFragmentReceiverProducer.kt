/*
 * Returns the same fragment it was built with on every call, as a Fragment-producing function.
 */
package com.selvifen.modules.lifestyle

import androidx.fragment.app.Fragment

class ViewModelFragmentReceiverProducer(private val fragment: Fragment): Function0<Fragment> {
	override fun invoke(): Fragment {
        return fragment
    }
}

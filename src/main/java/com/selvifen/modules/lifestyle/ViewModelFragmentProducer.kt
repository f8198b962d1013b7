/*
 * Always returns the fragment given at construction, serving as a zero-argument Fragment producer.
 */
package com.selvifen.modules.lifestyle

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment): Function0<Fragment> {
	override fun invoke(): Fragment {
        return fragment
    }
}

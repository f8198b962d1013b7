package com.selvifen.modules.activepacks

import androidx.fragment.app.Fragment

/**
 * A [Fragment] producer (a function) used in conjunction with
 * [Fragment.viewModels] to retrieve a view model scoped to the given fragment.
 */
internal class ViewModelsFragmentProducer constructor(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Always returns the fragment it was given, so that fragment is the owner.
     */
    override operator fun invoke(): Fragment {
        return fragment
    }
}

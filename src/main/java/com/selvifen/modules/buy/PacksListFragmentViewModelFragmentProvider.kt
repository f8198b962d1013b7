package com.selvifen.modules.buy

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment] the view models are scoped to.
 */
class PacksListFragmentViewModelFragmentProvider(val viewModelsFragment: Fragment) :
    Function0<Fragment> {

    /**
     * Always returns the fragment given at construction; nothing new is created.
     */
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}

package com.selvifen.modules.browser

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Default owner producer for viewModels(): the fragment itself.
class ViewModelFragmentProducer(@JvmField val fragment: Fragment) :
    Lambda<Fragment>(0),
    Function0<Fragment>
{
    override fun invoke(): Fragment {
        // Returns the fragment itself, so the ViewModels live in this fragment's own store.
        return fragment
    }
}

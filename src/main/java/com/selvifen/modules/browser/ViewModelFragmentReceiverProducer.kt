package com.selvifen.modules.browser

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Default owner producer for viewModels(): the fragment itself.
class ViewModelFragmentReceiverProducer(@JvmField val fragment: Fragment) :
    Lambda<Fragment>(0),
    Function0<Fragment>
{
    override fun invoke(): Fragment {
        // The owner is this same fragment, so the ViewModels use the fragment's store.
        return fragment
    }
}

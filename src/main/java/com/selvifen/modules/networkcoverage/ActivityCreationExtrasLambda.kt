/*
 * Supplies creation extras for an activity-scoped view model, using the caller's producer when one
 * is given and otherwise the host activity's default extras.
 */
package com.selvifen.modules.networkcoverage

import androidx.fragment.app.Fragment

class ActivityCreationExtrasLambda(val extrasProducer: (kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>)? = null, val self : Fragment) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: self.requireActivity().defaultViewModelCreationExtras
    }

}

/*
 * Supplies the CreationExtras for a view model lookup. The caller's producer is used when it
 * returns a non-null value; otherwise the host activity's default extras are used.
 */
package com.selvifen.modules.activepacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer constructor(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

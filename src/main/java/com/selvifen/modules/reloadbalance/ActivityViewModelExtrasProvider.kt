/*
 * Supplies creation extras for a view model: a caller-given producer wins when present, otherwise
 * the hosting activity's default extras are used.
 */
package com.selvifen.modules.reloadbalance

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // requireActivity throws while the fragment is not attached to an activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the caller's producer when one is
 * given, otherwise the host activity's default extras.
 */
package com.selvifen.modules.lifestyle

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment):
	Function0<CreationExtras> {
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

/*
 * Supplies CreationExtras from the caller's producer when one is given, otherwise from the hosting
 * activity's defaults.
 */
package com.selvifen.modules.kios.kiosnew.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras


}

/*
 * Supplies CreationExtras for a ViewModel. The caller's producer wins when it is present and
 * returns non-null; otherwise the host activity's defaults are used.
 */
package com.selvifen.modules.rewards.impoin

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(val extrasProducer: (() -> CreationExtras?)?, val fragment: Fragment) :kotlin.Function0<CreationExtras>{

    override fun invoke(): CreationExtras {

        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras;
    }

};

package com.selvifen.modules.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Uses the given extras, falling back to the activity's default creation extras.
class ActivityViewModelExtrasProducer(
    @JvmField val extrasProducer: Function0<CreationExtras?>?,
    @JvmField val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A non-null extrasProducer result wins; the activity's defaults apply when it is absent
        // or returns null.
        return extrasProducer?.invoke() ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}

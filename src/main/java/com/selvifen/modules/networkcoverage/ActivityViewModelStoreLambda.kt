/*
 * Returns the host activity's view-model store, so view models resolved through it live with the
 * activity.
 */
package com.selvifen.modules.networkcoverage

import androidx.fragment.app.Fragment

class ActivityViewModelStoreLambda(val self : Fragment) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return self.requireActivity().viewModelStore
    }

}

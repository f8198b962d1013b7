/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared by that
 * activity's fragments.
 */
package com.selvifen.modules.rewards.impoin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val fragment: Fragment) :() ->ViewModelStore{

    override fun invoke(): ViewModelStore {
        return  fragment.requireActivity().viewModelStore;
    }

};

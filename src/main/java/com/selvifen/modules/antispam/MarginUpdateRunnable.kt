/*
 * Defers a call to the fragment's applyMargins, for example by posting it to a view.
 */
package com.selvifen.modules.antispam

import android.view.ViewGroup
import com.ixranix.bimatri.databinding.FragmentAntiProtectionBinding

class MarginUpdateRunnable(
    val fragment: AntiProtectionFragmentV1,
    val index: Int,
    val binding: FragmentAntiProtectionBinding,
    val params: ViewGroup.MarginLayoutParams,
    val value: Int
) : Runnable {
    /**
     * The arguments are the values captured when the runnable was built, not values read at run
     * time.
     */
    override fun run() {
        fragment.applyMargins(index, binding, params, value)
    }
}

/*
 * Home screen activity that only inflates its view binding and shows the binding's root as its
 * content.
 */
package com.selvifen.modules.home

import android.os.Bundle
import com.selvifen.base.BaseActivity
import com.ixranix.bimatri.databinding.ActivityHomeBinding

class HomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHomeBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }
}

/*
 * Hosts the blocked-numbers screen by inflating its layout and setting up the toolbar title and
 * close action. On first creation it reads a BlockListGetResponse from the launching intent and
 * hands it to a BlockedNumbersFragment placed in fragment_container. showLoadingStateParent lets
 * callers show or hide the loading overlay in this layout.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.activity

import android.os.Build
import android.os.Bundle
import android.view.View

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.modules.blocklist.model.BlockListGetResponse
import com.selvifen.antispamlib.callmonitor.ui.BaseActivitySdk
import com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment.BlockedNumbersFragment
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.antispamlib.databinding.ActivityBlockedNumbersBinding

class BlockedNumbersActivity : BaseActivitySdk() {

    lateinit var binding: ActivityBlockedNumbersBinding

    var mJavaUtils: JavaUtils = JavaUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockedNumbersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            // The typed overload exists only from API 33, so older releases use the untyped one;
            // both give null when the extra is absent.
            val blockListData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "EXTRA_BLOCK_LIST",
                    BlockListGetResponse::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<BlockListGetResponse>("EXTRA_BLOCK_LIST")
            }

            // The possibly null block list is passed as is, so the fragment must handle a missing
            // list.
            val fragment = BlockedNumbersFragment.newInstance(blockListData)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    private fun setupToolbar() {
        // A tap anywhere on the toolbar closes the activity.
        binding.incToolbarSDK.toolbar.setOnClickListener {
            finish()
        }
        binding.incToolbarSDK.toolbarTitleSdk.text = resources.getString(R.string.blocklist_sdk)
    }

    fun showLoadingStateParent(isLoading: Boolean) {
        // The overlay root and its progress bar are switched together so neither stays visible
        // alone.
        if (isLoading) {
            binding?.loadingProgress?.root?.visibility = View.VISIBLE
            binding?.loadingProgress?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.loadingProgress?.root?.visibility = View.GONE
            binding?.loadingProgress?.progressBar?.visibility = View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}

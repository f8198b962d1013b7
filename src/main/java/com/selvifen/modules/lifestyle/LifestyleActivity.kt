package com.selvifen.modules.lifestyle

import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selvifen.IOHApplication
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.storage.AppPreference
import com.selvifen.utils.WindowUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ActivityLifestyleBinding
import com.ixranix.bimatri.databinding.LayoutToolbarBinding

/**
 * Shows one in-app browser page for the link and title passed in the launching intent, and lets
 * the hosted fragment configure the shared toolbar through onFragmentInteraction.
 */
class LifestyleActivity : BaseActivity(), BaseFragment.OnFragmentInteractionListener {

    var mNavController: NavController? = null
    private val mSharedViewModel: SharedViewModel by viewModels()
    /**
     * Both system-back callbacks set this to true before calling back().
     */
    private var isDeviceBack = false
    var mLayoutToolbarBinding: LayoutToolbarBinding? = null
    private lateinit var navHostFragment: NavHostFragment
    lateinit var mBinding: ActivityLifestyleBinding
    /**
     * Both mUrl and mTitle default to an empty string when the intent has no "link" or "title"
     * extra.
     */
    var mUrl = ""
    var mTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = applicationContext as IOHApplication
        app.setAppVersion()

        mBinding = ActivityLifestyleBinding.inflate(layoutInflater)

        // The extras must be read before the navigation graph is built, because they are passed on
        // as the start destination's arguments.
        intent?.let {
            mUrl = it.getStringExtra("link") ?: ""
            mTitle = it.getStringExtra("title") ?: ""
        }

        // The padding is applied before the content is shown; setTopPadding and removeTopPadding
        // later add or reset the same padding on the same two views.
        WindowUtils().setStatusBarHeightPadding(
            mBinding.root,
            mBinding.containerMain
        )
        setContentView(mBinding.root)
        // If no "userType" has been stored, mUserType falls back to "GUEST".
        mUserType = AppPreference.getInstance(this).getFromStore("userType", "GUEST")

        mLayoutToolbarBinding = mBinding.lifestyleLayoutToolbar


        // findFragmentById only finds the host after setContentView has inflated the layout. The
        // cast throws if that id holds anything other than a NavHostFragment.
        navHostFragment = (supportFragmentManager
            .findFragmentById(R.id.nav_lifestyle_host_fragment) as NavHostFragment)
        val inflater = navHostFragment.navController.navInflater
        val navController = navHostFragment.navController
        this.navController = navController
        // The start destination receives these five values as its arguments, so any new argument
        // for the browser page must be added here.
        val bundle = Bundle()
        bundle.putString("title", mTitle)
        bundle.putString("link", mUrl)
        bundle.putBoolean("enableShare", true)
        bundle.putBoolean("fromLifestyle", true)
        bundle.putInt("pageType", 8)
        val graph = inflater.inflate(R.navigation.nav_lifestyle_graph)

        // Setting the start destination in code means a launch always opens the in-app browser,
        // whatever the graph file declares.
        graph.setStartDestination(R.id.navigate_inapp_browser)

        // setGraph with a bundle hands these arguments to the start destination when it is
        // created.
        navController.setGraph(graph, bundle)
        mNavController = navController
        mSharedViewModel.getSettingsObject()

        // Further down, a second listener is set on ivStart. A view keeps only one click listener,
        // so that later one is what runs on tap.
        mBinding.lifestyleLayoutToolbar.ivStart.setOnClickListener { handleIndividualSelfIconClick() }

        // On API 33 and above, back gestures go through OnBackInvokedDispatcher. Older versions
        // use the lifecycle-bound OnBackPressedCallback. Both paths end in back().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                isDeviceBack = true
                back()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        isDeviceBack = true
                        back()
                    }
                })
        }

        mLayoutToolbarBinding?.let {
            it.ivEnd.setOnClickListener {
                val fragment = visibleFragment
                fragment?.onEndIconClick()
            }

            // A start-icon tap notifies the visible fragment and then finishes the activity
            // directly, without going through back().
            it.ivStart.setOnClickListener {
                val fragment = visibleFragment
                fragment?.onStartIconClick()
                finish()
            }
        }
    }

    /**
     * The getter reads the first child of the nav host. It throws if the child list is empty, and
     * the cast throws if that child is not a BaseFragment.
     */
    private val visibleFragment: BaseFragment?
        get() {
            val fragment: Fragment? =
                navHostFragment.childFragmentManager.fragments[0]
            return if (fragment != null) fragment as BaseFragment else null
        }

    /**
     * back() does nothing until the controller has been set in onCreate.
     */
    override fun back() {
        val navController = mNavController ?: return
        val destinationId = navController.currentDestination?.id
        // On the browser destination, the fragment's back() decides the outcome: true pops the
        // destination, and false leaves it in place. Any other destination is popped at once.
        if (destinationId == R.id.navigate_inapp_browser) {
            val fragment = navHostFragment.childFragmentManager.fragments[0]
            if (fragment != null) {
                if ((fragment as BaseFragment).back()) {
                    navController.popBackStack()
                }
            }
        } else {
            navController.popBackStack()
        }
    }

    /**
     * Only three header types change the toolbar. Any other type falls through to the empty branch
     * and leaves the views as they were.
     */
    override fun onFragmentInteraction(
        aType: HeaderTypes, aStartImage: Int, aTitle: String, aEndImage: Int,
        aEndTitle: String, aHideFooter: Boolean
    ) {
        mLayoutToolbarBinding?.let { binding ->
            when (aType) {
                // NONE hides all five toolbar views, including the title and start icon that the
                // image types show.
                HeaderTypes.NONE -> {
                    binding.clProfile.visibility = View.GONE
                    binding.ivEnd.visibility = View.GONE
                    binding.tvEnd.visibility = View.GONE
                    binding.ivStart.visibility = View.GONE
                    binding.tvText.visibility = View.GONE

                }

                HeaderTypes.IMAGE_TEXT -> {
                    binding.clProfile.visibility = View.GONE
                    binding.ivEnd.visibility = View.GONE
                    binding.tvEnd.visibility = View.GONE
                    setTextTitle(binding, aTitle)
                    binding.ivStart.visibility = View.VISIBLE
                    binding.ivStart.setImageResource(aStartImage)
                }

                HeaderTypes.IMAGE_TEXT_IMAGE -> {
                    binding.clProfile.visibility = View.GONE
                    binding.tvEnd.visibility = View.GONE
                    setTextTitle(binding, aTitle)
                    binding.ivStart.visibility = View.VISIBLE
                    binding.ivStart.setImageResource(aStartImage)
                    // -1 (as the partner detail page passes) is no end image, as on the main screen's toolbar
                    binding.ivEnd.visibility = if (aEndImage > 0) View.VISIBLE else View.GONE
                    if (aEndImage > 0) binding.ivEnd.setImageResource(aEndImage)

                }

                else -> {}
            }
        }
    }

    /**
     * A new intent for this activity is handed to DeeplinkHandler. mUrl, mTitle and the loaded
     * page are not updated from it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DeeplinkHandler.processNotificationRequest(this, intent)
    }

    override fun removeTopPadding() {
        WindowUtils().resetStatusBarHeightPadding(
            mBinding.root,
            mBinding.containerMain
        )
    }

    override fun setTopPadding() {
        WindowUtils().setStatusBarHeightPadding(
            mBinding.root,
            mBinding.containerMain
        )
    }


    /**
     * This is shared by both image header types, so they show the title in the same centered style
     * and color.
     */
    private fun setTextTitle(binding: LayoutToolbarBinding, aTitle: String) {
        binding.tvText.visibility = View.VISIBLE
        binding.tvText.text = aTitle
        binding.tvText.gravity = Gravity.CENTER
        binding.tvText.setTextColor(ContextCompat.getColor(this, R.color.back_black))
    }

}

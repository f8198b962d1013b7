/*
 * Hosts the onboarding navigation graph in an activity with a transparent status bar, and sends
 * system back presses through that graph. onCreate sets navController, which both back callbacks
 * later read. Back pops one destination unless the graph is at onboarding_fragment or has no
 * controller; in those cases the activity finishes. Dialog analytics events get the keys of a
 * JSONObject argument merged into their params before they are logged.
 */
package com.selvifen.onboarding

import android.graphics.Color
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selvifen.analytics.AppAnalytics
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dataclass.EventObject
import com.selvifen.utils.WindowUtils
import com.example.oninstalldynamicfeature.R
import com.example.oninstalldynamicfeature.databinding.ActivityOnboardV1Binding
import org.json.JSONObject

class OnboardActivityV1 : BaseActivity(), BaseFragment.OnFragmentInteractionListener {

    /**
     * Stays null if the nav host fragment is not found, and then every back press finishes the
     * activity.
     */
    private var navController: NavController? = null

    private lateinit var binding: ActivityOnboardV1Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardV1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = Color.TRANSPARENT

        WindowUtils().setStatusBarHeightPadding(binding.root, binding.onboardV1ContainerMain)

        //setup navigation controller
        val host = supportFragmentManager

        // The safe cast yields null if the fragment is missing or is another type, so no graph
        // gets set.
        val navHostFragment = host.findFragmentById(R.id.onboard_v1_nav_host_fragment) as? NavHostFragment
        navController = navHostFragment?.navController

        val navInflater = navHostFragment?.navController?.navInflater
        val navGraph = navInflater?.inflate(R.navigation.nav_onboard_graph)
        if (navGraph != null) {
            navController?.graph = navGraph
        }

        // Modern back press handling
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the platform dispatcher is used; below that, the AndroidX
            // dispatcher tied to this activity's lifecycle. Both call finish() when
            // onBackPressedHandled returns false.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                if (!onBackPressedHandled()) {
                    finish()
                }
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (!onBackPressedHandled()) {
                            finish()
                        }
                    }
                }
            )
        }
    }

    /**
     * Reports whether back was consumed. Example: at onboarding_fragment it returns false, so the
     * caller finishes the activity; on any other destination it pops one entry and returns true.
     */
    private fun onBackPressedHandled(): Boolean {
        val controller = navController ?: return false
        val currentDestination = controller.currentDestination ?: return false

        return when (currentDestination.id) {

            R.id.onboarding_fragment -> false

            else -> {
                // The result of popBackStack is ignored, so true is reported even if nothing was
                // popped.
                controller.popBackStack()
                true
            }
        }
    }


    override fun logDialogEvent(aEventObject: Any, aType: Int, aAny: Any?) {
        super.logDialogEvent(aEventObject, aType, aAny)
        // Expects an EventObject; any other type makes this cast throw.
        var eventObject = aEventObject as EventObject
        val map: LinkedHashMap<String, Any> = linkedMapOf()
        // Only a JSONObject contributes params; any other value or null leaves the map empty.
        if (aAny is JSONObject) {
            for (element in aAny.keys()) {
                map[element] = aAny.get(element)
            }
        }
        // Merges into existing params, where JSON values overwrite equal keys, e.g. {a=1} plus
        // {"a":2,"b":3} gives {a=2, b=3}; when params is null the new map is set instead.
        eventObject.params?.apply {
            putAll(map)
        } ?: apply {
            eventObject.params = map
        }
        AppAnalytics.getAnalyticsInstance(this).logEventView(this, eventObject)
    }

    /**
     * Header and footer requests from fragments are ignored in this activity.
     */
    override fun onFragmentInteraction(
        aType: HeaderTypes,
        aStartImage: Int,
        aTitle: String,
        aEndImage: Int,
        aEndTitle: String,
        aHideFooter: Boolean
    ) {

    }
}

/*
 * Shows the kios dashboard: a toolbar, a registered or unregistered card chosen from the shared
 * profile, and page modules rendered into a template container. onViewCreated asks for the module
 * list of a fixed page file. handleTemplateSuccess then requests data for each module according to
 * its datatype. Each result comes back on mTemplateData as a pair of module index and payload, and
 * showTemplateData binds it through TemplateBinding. The index is the only link between request
 * and result, so the module list must keep the same order until results arrive.
 */
package com.selvifen.modules.kios.kiosnew.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.common.constants.BGConstants
import com.selvifen.dataclass.EventObject
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosDashboardBinding
import java.util.Locale

class KiosDashboardFragment : BaseFragment(), OnItemClickListener, TemplateEvent {
    var binding: FragmentKiosDashboardBinding? = null

    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Passed to TemplateBinding as its state string when the bindings are created.
     */
    private var mState = "kios landing"
    private var mTemplateBinding: TemplateBinding? = null

    companion object {
        @JvmStatic
        fun newInstance()
                = KiosDashboardFragment()
                .apply {
                    arguments = Bundle()
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKiosDashboardBinding.inflate(layoutInflater)

        // Pushes the toolbar below the status bar; assigning layoutParams back to the view makes
        // it apply the changed top margin.
        binding?.incToolbar?.apply {
            (root.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                mActivity.mStatusBarHeight
            root.layoutParams = root.layoutParams
        }

        // Reports HeaderTypes.NONE to the host listener, if one is attached, before the view is
        // returned.
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "-1", -1, "", true)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //toolbar
        binding?.incToolbar?.toolbarTitle?.text =
            resources.getString(R.string.kios_my_im3)
        binding?.incToolbar?.ivBack?.setOnClickListener { mActivity.back() }

        // Created before the observers are registered, because showTemplateData binds through it
        // and does nothing while it is null.
        mTemplateBinding = TemplateBinding(mContext, mState, this)

        binding?.clNewUpdateToast?.background =  DrawableUtils.getRoundedDrawable(
            mContext,
            mContext.resources.getDimension(com.selvifen.common.R.dimen._12dp),
            mContext.resources.getDimension(com.selvifen.common.R.dimen._12dp),
            mContext.resources.getDimension(com.selvifen.common.R.dimen._12dp),
            mContext.resources.getDimension(com.selvifen.common.R.dimen._12dp),
            R.color.grey19
        )

        // A cached profile picks the card at once; otherwise the shared view model is asked to
        // load the profile.
        mSharedViewModel.getProfileData()?.let {
            checkUserProfile(it)
        } ?: kotlin.run {
            mSharedViewModel.getProfile(mContext)
        }

        mPageModulesViewModel.getPageModules("kios-main-page.json")

        handleTemplateSuccess()
    }

    private fun handleTemplateSuccess() {
        // The loop index i goes with every data request, so each later result can be matched back
        // to its module.
        mPageModulesViewModel.mPageModules.observeOnce(viewLifecycleOwner) { modulesList ->
            if(modulesList != null) {
                for(i in modulesList.indices) {
                    val module = modulesList[i]
                    module.subModules?.isEmpty()
                    // The datatype is lowercased with Locale.ROOT, so "API" and "api" both match
                    // on any device locale. Unknown datatypes are skipped.
                    when(module.datatype?.lowercase(Locale.ROOT)) {
                        "api" -> {
                            // A module is skipped silently when sourceId, method or datasource is
                            // null.
                            module.sourceId?.toInt()?.let { templateId ->
                                module.method?.let { method ->
                                    module.datasource?.let { dataSource ->
                                        mPageModulesViewModel.getAPIData(mContext, i, method, dataSource, templateId)
                                    }
                                }
                            }
                        }
                        "datacollection" -> {
                            module.sourceId?.toInt()?.let { templateId ->
                                module.datasource?.let { dataSource ->
                                    mPageModulesViewModel.getDataCollections(i, templateId, dataSource)
                                }
                            }
                        }
                        "banners" -> {
                            module.sourceId?.toInt()?.let { bannerId ->
                                module.datasource?.let { dataSource ->
                                    mPageModulesViewModel.getBanners(i, bannerId, dataSource)
                                }
                            }
                        }
                    }
                }//For
            }
        }
        // Watched for the whole view lifetime, so each data result is bound as it arrives; null
        // emissions are ignored.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            it?.let {
                showTemplateData(it)
            }
        }
    }

    /**
     * aPair.first is a module index: a pair (2, payload) binds modulesList[2] with payload as its
     * data. Nothing is bound while the module list is null.
     */
    private fun showTemplateData(aPair: Pair<Int, Any?>) {
        (mPageModulesViewModel.mPageModules.value)?.let { modulesList ->
            val module = modulesList[aPair.first]
            val bundle = TemplateData().apply {
                // Modules without a position are placed at 1.
                positionId = module.position ?: 1
                moduleId = module.moduleId
                moduleUniqueId = module.id
                title = module.name
                data = aPair.second
                metadata = module.metadata
                accessControl = module.accessControl
            }
            TraceUtils.logE("ModulesBinding", "moduleName-> ${module.name}, moduleId-> ${module.moduleId}")
            binding?.llTemplateContainer?.let {
                // This fragment acts as the item-click listener for the bound module.
                mTemplateBinding?.bindModule(it, bundle, this, null)
            }
        }
    }

    private fun checkUserProfile(aProfileData: ProfileData) {
        // Only one card is made visible here; neither card is hidden by this method.
        if (aProfileData.p2pStatus) {
            binding?.mcvRegistered?.visibility = View.VISIBLE
            getKiosData()
        } else {
            binding?.mcvNonRegistered?.visibility = View.VISIBLE

            binding?.btnRegisterNow?.setOnClickListener {
                // Requires mContext to be a BaseActivity, because the cast is unchecked.
                val activity = mContext as BaseActivity
                val bundle = Bundle().apply {
                    // Tells the registration page to open on its kiosTnC page.
                    putString("page", "kiosTnC")
                }
                DeeplinkHandler.redirectToPage(
                    activity,
                    "KIOS_REGISTRATION",
                    bundle
                )
            }
        }
    }

    private fun getKiosData() {
        // The buttons are wired and the balance is shown only when the kios object has data;
        // otherwise the buttons get no listeners.
        mSharedViewModel.getKiosObject()?.data?.let {
            //btnTopUp
            binding?.btnTopUp?.setOnClickListener {
                DeeplinkHandler.redirectToPage(mActivity, "KIOSTOPUP", null)
            }

            //btnHistory
            binding?.btnHistory?.setOnClickListener {
                DeeplinkHandler.redirectToPage(mActivity, "P2PTRANSACTION", null)
            }

            it.amount?.apply {
                // The raw amount is formatted for display by AppUtils.
                binding?.tvPriceLeft?.text = AppUtils.getAmountWithConversion(this, mContext)
            }
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // Clicks on template items open the deeplink carried by the item's customObject.
        DeeplinkHandler.redirectToPage(mActivity, customObject)
    }

    override fun onResume() {
        super.onResume()
        // The background is set again on every resume.
        showBackgroundImage(BGConstants.KIOS_BG, binding?.ivMainBackground)
        // Paired with setTopPadding in onPause, so the activity gets its top padding back when
        // this screen leaves the foreground.
        mActivity.removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding()
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        // Template events are forwarded unchanged to the activity's logger.
        mActivity.logEvent(aEventObject, aType, aAny)
    }
}

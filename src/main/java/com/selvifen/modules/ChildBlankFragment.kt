/*
 * Builds a page from a list of server-described modules. onCreate reads the arguments and prepares
 * a TemplateBinding, and onViewCreated shows a shimmer placeholder and asks PageModulesViewModel
 * for the modules of the page. When the list arrives, each module is routed by its id or datatype
 * either to a direct bind or to a view-model fetch tagged with the module's list index. Fetched
 * results come back through mTemplateData, are matched to their module by that index and bound
 * into llContainer. Clicks, dialog answers and the end icon are passed to the host activity.
 */
package com.selvifen.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.Module
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.myim3.model.LoginObject
import com.selvifen.modules.myim3.model.LoginTelcoObject
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentChildBlankBinding

class ChildBlankFragment : BaseFragment(), OnItemClickListener, IDialogCallbacks, TemplateEvent {

	/**
	 * Assigned in onCreateView; the shimmer helpers and every bind read it, so they may only run
	 * after the view exists.
	 */
	lateinit var mBinding: FragmentChildBlankBinding

	private var mDynamicPage: String? = null
	private var mShowEndIcon = false
	private var mShowHeaders = false
	private var mTemplateBinding: TemplateBinding? = null
	private val mPageModulesViewModel: PageModulesViewModel by viewModels()

	//Activity level shared view model
	private val mSharedViewModel: SharedViewModel by activityViewModels()
	private var mTitle: String = ""
	/**
	 * Request id that onOK and onCancel react to; both ignore any other id.
	 */
	private val mGuestLoginDRId: Int = 200

	private var mState: String = ""
	private var mTemplateName = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			// The string template turns a missing "title" argument into the text "null" rather
			// than an empty string.
			mTitle = "${it.getString("title")}"
			mDynamicPage = it.getString("page")
			mShowHeaders = it.getBoolean("showHeaders", false)
			mShowEndIcon = it.getBoolean("endIcon", false)
			// Both this default and the one below apply when the key is absent, as happens when
			// the fragment is not built through newInstance.
			mState = it.getString("category", "")
			mTemplateName = it.getString("templateName", "")
		}
		// Built before any view exists, with the category as its state and this fragment as the
		// event target, so it is ready when the first module is bound.
		mTemplateBinding = TemplateBinding(mContext, mState, this).apply {
			setLanguage(mActivity.mLanguageId)
			val bgColor = mActivity.getDefaultPackNFooterBgColor()
			setDefaultPackBg(bgColor.first)
			setDefaultFooterBg(bgColor.second)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated with no parent, so the root is returned unattached for the fragment manager to
		// add.
		mBinding = FragmentChildBlankBinding.inflate(layoutInflater)
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The placeholder is hidden only by the two showTemplateData overloads; the other bind
		// helpers leave it as it is.
		showShimmerLoading()
		// Without a "page" argument no modules are requested and nothing is bound.
		mDynamicPage?.let {
			mPageModulesViewModel.getPageModules(it)
		}
		handleSuccessAPIResponse()
		handleFailureAPIResponse()
	}

	private fun handleFailureAPIResponse() {
	}

	private fun handleSuccessAPIResponse() {
		// Observed with viewLifecycleOwner, so delivery ends when the view is destroyed; null
		// values are dropped.
		mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
			it?.let {
				showTemplateData(it)
			}
		}
		mPageModulesViewModel.mPageModules.observeOnce(viewLifecycleOwner, Observer { modules ->
			modules?.let {
				// Guest and telco-agnostic users get a login template, each requested with its own
				// model class; other user types get none.
				if (mActivity.mUserType == "GUEST") {
					mPageModulesViewModel.getLoginTemplateDetails(LoginObject::class.java)
				} else if (mActivity.mUserType == "TELCOAGNOSTIC") {
					mPageModulesViewModel.getLoginTemplateDetails(LoginTelcoObject::class.java)
				}
				// Walked by index because each fetch carries the index, and showTemplateData later
				// uses it to find this module's properties in mPageModules.
				for (index in it.indices) {
					val module = modules[index]
					TraceUtils.logE("BlankFragment", "BlankFragment: module id: ${module.moduleId}, name: ${module.name}")
					// Modules with a dedicated template, regardless of their data type
					if (module.moduleId == ModulesConstants.LS_MW_CONTINUE_JOURNEY)
						showTemplateData(module)
					else if (module.moduleId == ModulesConstants.BUY_DASHBOARD)
						showSubModules(module)
					else if (module.moduleId == ModulesConstants.MFS_TITLE_SEARCH)
						showMFSTitleSearchModule(module)
					else if (module.moduleId == ModulesConstants.META_NATIVE_ADS)
						showNativeAdsBannerModules(module)
					else {
						// The datatype is compared in lower case; a null or unlisted datatype
						// matches no branch and the module is silently skipped.
						when (module.datatype?.lowercase()) {
							"submodules" -> showSubModules(module)
							"banners.json", "banners" -> if (module.sourceId != null && module.datasource != null) {
								TraceUtils.logE(
									"Datasource", "Datasource value: ${module.datasource}," +
											" sourceId: ${module.sourceId}, moduleId: ${module.moduleId}"
								)
								mPageModulesViewModel.getBanners(index,
									module.sourceId!!.toInt(), module.datasource!!)
							}
							"dynamic", "api", "slots" -> if (module.sourceId != null) {
								// A local copy, so the query or url appended below changes only
								// this request and not module.method.
								var method = module.method
								if (method != null) {
									// This mutates the shared Module object, so the datasource
									// check below always passes for this module.
									if (module.moduleId == ModulesConstants.WELCOME_OFFER)
										module.datasource = "Any"
									if (module.datasource != null) {
										// Category 11 goes to the slot endpoint; any other or
										// absent category takes the generic getAPIData path.
										if (module.category != null && module.category!!.toInt() == 11) {
											mPageModulesViewModel.getSlotAPIData(mContext, method,
												module.datasource!!, module.sourceId!!.toInt(), index)
										} else {

											// Case-insensitive match, so only the "api" datatype
											// gets the extras below; "dynamic" and "slots" send
											// the method unchanged.
											if ("api".equals(module.datatype, true)) {
												if (module.moduleId == ModulesConstants.LS_BANNERS
													|| module.moduleId == 3394
													|| module.moduleId == 3393
													|| module.moduleId == 3248) {
													if (module.metadata != null && module.metadata!!.en != null && module.metadata!!.en!!.catId != null)
														// For example, a method "list" with catId 7 becomes
														// "list?catid=7"; a missing metadata, en or catId
														// leaves it unchanged.
														method += "?catid=${module.metadata!!.en!!.catId}"
												}
												if (module.moduleId == ModulesConstants.AUDIO_SERIES) {
													if (module.metadata != null && module.metadata!!.en != null && module.metadata!!.en!!.url != null)
														// The url is appended directly with no separator, so
														// it must already carry its own "/" or "?".
														method += module.metadata!!.en!!.url
												}
											}
											// Only this module passes its id and an extra 1; every
											// other module uses the shorter overload.
											if (module.moduleId == ModulesConstants.LS_LIVE_TV_SHORTS) {
												mPageModulesViewModel.getAPIData(mContext, index,
													method,
													module.datasource!!, module.sourceId!!.toInt(),
													module.moduleId, 1)
											} else {
												mPageModulesViewModel.getAPIData(mContext, index,
													method,
													module.datasource!!, module.sourceId!!.toInt())
											}
										}
									}
								}
							}
							"text" -> showTemplateData(module)
							"category" -> if (module.sourceId != null && module.datasource != null) {
								mPageModulesViewModel.getDynamicCategories(index,
									module.sourceId!!.toInt(), module.datasource!!)
							}
							"datacollection" ->
								if (module.sourceId != null && module.datasource != null) {
									mPageModulesViewModel.getDataCollections(index,
										module.sourceId!!.toInt(), module.datasource!!)
								}
						}
					}
				}
			}
		})
	}

	/**
	 * Binds only when subModules is non-null; the position defaults to 0 here, whereas
	 * showTemplateData defaults it to 1.
	 */
	private fun showSubModules(aModule: Module) {
		aModule.subModules?.let {
			val data = TemplateData().apply {
				positionId = aModule.position ?: 0
				moduleId = aModule.moduleId
				title = aModule.name
				this.data = it
				metadata = aModule.metadata
				accessControl = aModule.accessControl
				method = aModule.method
			}
			mTemplateBinding?.bindModule(mBinding.llContainer, data, this, mSharedViewModel)
		}
	}

	/**
	 * The clicked view is not used; position, object and access level go straight to the activity.
	 */
	override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
		mActivity.onItemClickForLifeStyle(position, customObject, accessControl)
	}

	/**
	 * aPair.first is the module index sent with the fetch, so it looks up the matching module, and
	 * aPair.second becomes the bound data.
	 */
	private fun showTemplateData(aPair: Pair<Int, Any?>) {
		hideShimmerLoading()
		mPageModulesViewModel.mPageModules.value?.let {
			val properties = it[aPair.first]
			val data = TemplateData().apply {
				positionId = properties.position ?: 1
				moduleId = properties.moduleId
				title = properties.name
				this.data = aPair.second
				sourceId = properties.sourceId
				metadata = properties.metadata
				accessControl = properties.accessControl
				method = properties.method
			}
			mTemplateBinding?.bindModule(mBinding.llContainer, data, this, mSharedViewModel)
		}
	}

	/**
	 * Binds straight from the module with no title or data, yet still binds nothing while
	 * mPageModules holds no value.
	 */
	private fun showTemplateData(aModule: Module) {
		hideShimmerLoading()
		mPageModulesViewModel.mPageModules.value?.let {
			val data = TemplateData().apply {
				moduleId = aModule.moduleId
				positionId = aModule.position ?: 1
				metadata = aModule.metadata
				accessControl = aModule.accessControl
				method = aModule.method
				sourceId = aModule.sourceId
			}
			mTemplateBinding?.bindModule(mBinding.llContainer, data, this, mSharedViewModel)
		}
	}

	private fun showShimmerLoading() {
		mBinding.apply {
			shimmerView.startShimmer()
			shimmerView.visibility = View.VISIBLE
		}
	}

	private fun hideShimmerLoading() {
		mBinding.apply {
			shimmerView.stopShimmer()
			shimmerView.visibility = View.GONE
		}
	}

	/**
	 * Built from metadata alone; no data, source id or method is passed to the template.
	 */
	private fun showMFSTitleSearchModule(aModule: Module) {
		val data = TemplateData().apply {
			positionId = aModule.position ?: 0
			moduleId = aModule.moduleId
			title = aModule.name
			metadata = aModule.metadata
			accessControl = aModule.accessControl
		}
		mTemplateBinding?.bindModule(mBinding.llContainer, data, this, mSharedViewModel)
	}

	/**
	 * Confirming the guest-login dialog opens the LOGIN page through the deeplink handler.
	 */
	override fun onOK(aRequestId: Int, `object`: Any?) {
		if (aRequestId == mGuestLoginDRId)
			DeeplinkHandler.redirectToPage(mActivity, "LOGIN", null)
	}

	/**
	 * Cancelling the same dialog opens the guest "learn more" screen instead.
	 */
	override fun onCancel(aRequestId: Int, `object`: Any?) {
		if (aRequestId == mGuestLoginDRId)
			mActivity.openGuestUserLearnMore()
	}

	/**
	 * Opens the terms url in the in-app browser titled with R.string.tac; nothing happens when the
	 * web links or tnc are null.
	 */
	override fun onEndIconClick() {
		mSharedViewModel.mWebLinks?.apply {
			this.tnc?.let { aUrl -> mActivity.openInAppBrowser(mContext.getString(R.string.tac), aUrl) }
		}
	}

	override fun onResume() {
		super.onResume()
		// The title is stored as the lifestyle event category on each resume. Shopping templates
		// log a screenview event of type 1, and others log a screen view of type 2.
		mBinding.root.requestLayout()
		mSharedViewModel.mLifestyleEventCategory = mTitle
		if (mTemplateName.equals("shopping", true))
			logEvent(EventObject(mState, mTitle, "0", "screenview", null), 1, null)
		else
			mActivity.logScreenView(mActivity.getState(mState), 2)
	}

	/**
	 * The event state is mapped through the activity first, so callers such as onResume pass the
	 * raw category.
	 */
	override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
		aEventObject.state = mActivity.getState(aEventObject.state)
		mActivity.logEvent(aEventObject, aType, aAny)
	}

	/**
	 * The only builder that sets moduleUniqueId, taken from the module's id.
	 */
	private fun showNativeAdsBannerModules(aModule: Module) {
		val data = TemplateData().apply {
			positionId = aModule.position ?: 0
			moduleId = aModule.moduleId
			moduleUniqueId = aModule.id
			title = aModule.name
			metadata = aModule.metadata
			accessControl = aModule.accessControl
		}
		mTemplateBinding?.bindModule(mBinding.llContainer, data, this, mSharedViewModel)
	}

	companion object {
		/**
		 * Creates a new instance of this fragment with the given arguments.
		 */
		@JvmStatic
		fun newInstance(
			aTitle: String,
			aShowHeaders: Boolean,
			aPage: String,
			aCategory: String = "",
			aTemplateName: String = ""
		): ChildBlankFragment {
			val fragment = ChildBlankFragment()
			val bundle = Bundle()
			// No "endIcon" key is written, so instances made here keep mShowEndIcon false.
			bundle.putString("title", aTitle)
			bundle.putBoolean("showHeaders", aShowHeaders)
			bundle.putString("page", aPage)
			bundle.putString("category", aCategory)
			bundle.putString("templateName", aTemplateName)
			fragment.arguments = bundle
			return fragment
		}
	}
}

/*
 * Shows a category's packs in two tabs, lets the user pick one pack, and sends it on to purchase.
 * onCreate reads the Category from the arguments. onViewCreated builds one tab per sub-category,
 * wires the shared adapter and starts loading both lists through the view model. Tab 0 shows combo
 * contents and any other tab shows game credit contents; the tab listener and the combo observer
 * both fill the same adapter, and an empty list or an API error shows a no-record message instead.
 * Tapping a row stores mSelectedPack and enables Continue, which routes to confirmation or to a
 * zone page.
 */
package com.selvifen.modules.buy.billergames

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.buy.adapter.BillerGameComboAdapter
import com.selvifen.modules.buy.viewmodel.EntertainmentViewModel
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.storage.AppPreference
import com.selvifen.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.databinding.FragmentBillerGamesPackDetailBinding
import com.calnevia.indosat.care.R

class BillerGamesPackDetailFragment : BaseFragment(), View.OnClickListener {

	lateinit var mBinding: FragmentBillerGamesPackDetailBinding
	val mViewModel: EntertainmentViewModel by viewModels()
	private var mAdapter: BillerGameComboAdapter? = null
	private var mCategory: Category? = null
	/**
	 * Set only by a row click and cleared on every tab switch; Continue stays disabled while it is
	 * null.
	 */
	private var mSelectedPack: CommercialPackage? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			// The typed getParcelable overload exists from API 33; older versions use the
			// deprecated untyped call, hence the suppression.
			@Suppress("DEPRECATION") mCategory =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
					"category",
					Category::class.java
				) else it.getParcelable("category")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {

		mBinding = FragmentBillerGamesPackDetailBinding.inflate(layoutInflater)

		mBinding.btnContinue.isEnabled = false

		// Nothing is shown in the header when mListener is null.
		mListener?.onFragmentInteraction(
			HeaderTypes.IMAGE_TEXT_IMAGE,
			R.drawable.ic_arrow_left,
			getString(R.string.packagedetail),
			0,
			"",
			true
		)
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mBinding.tvTitle.text = "${mCategory?.description} ${mCategory?.title}"
		mBinding.btnContinue.setOnClickListener(this)
		mBinding.tabLayout.apply {
			val tabsList = arrayListOf<TabObject>()
			// The !! throws if the category or its sub-category list is null; each sub-category
			// becomes one tab, and a null title becomes the text "null" through toString.
			mCategory?.categories!!.let { categories ->
				for (i in categories.indices) {
					val item = categories[i]
					item.let {
						tabsList.add(
							TabObject(
								title = item.title.toString(),
								icon = item.icon ?: "",
								selectedIcon = ""
							)
						)
					}
				}
			}

			createTabs(tabsList)

			addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
				override fun onTabSelected(tab: TabLayout.Tab?) {
					if (tab != null) {
						// The row position indexed the previous tab's list, so the selection is
						// dropped and Continue disabled again.
						mSelectedPack = null
						mBinding.btnContinue.isEnabled = false
						// Only position 0 reads combo contents; every other tab position reads
						// game credit contents.
						if (tab.position == 0) {
							// If the LiveData has no value yet, the adapter keeps whatever items
							// it already holds.
							mViewModel.mComboContents.value?.let {
								val contentList = ArrayList(it)
								if (contentList.isNotEmpty()) mAdapter?.setItems(contentList)
								else {
									hideShimmer()
									mBinding.rvPackList.visible()
									mAdapter?.setItems(arrayListOf())
									mBinding.rvPackList.refreshList()
									mBinding.rvPackList.setNoRecordMessages(
										arrayOf(
											mActivity.getString(R.string.oswwptaas)
										)
									)
									mBinding.rvPackList.setNoRecordImage(R.drawable.ic_no_data_found)
								}
							}
						} else {
							mViewModel.mGameCreditContents.value?.let {
								val contentList = ArrayList(it)
								if (contentList.isNotEmpty()) mAdapter?.setItems(contentList)
								else {
									hideShimmer()
									mBinding.rvPackList.visible()
									mAdapter?.setItems(arrayListOf())
									mBinding.rvPackList.refreshList()
									mBinding.rvPackList.setNoRecordMessages(
										arrayOf(
											mActivity.getString(R.string.oswwptaas)
										)
									)
									mBinding.rvPackList.setNoRecordImage(R.drawable.ic_no_data_found)
								}
							}
						}
						mAdapter?.notifyDataSetChanged()
					}
				}

				override fun onTabUnselected(tab: TabLayout.Tab?) {
					if (tab != null) {
						val view = tab.customView
						view?.let {
							it.findViewById<CustomTextView>(R.id.tvTab).apply {
								setTextColor(
									ContextCompat.getColor(
										context,
										R.color.primary_text_color
									)
								)
							}
						}
					}
				}

				override fun onTabReselected(tab: TabLayout.Tab?) {}

			})
		}

		mBinding.shimmerView.startShimmer()
		mBinding.shimmerView.visible()
		// Any combo result hides the shimmer, but it only reaches the adapter while tab 0 is
		// selected, so it cannot overwrite the game credit list.
		mViewModel.mComboContents.observe(viewLifecycleOwner) { items ->

			hideShimmer()
			if (mBinding.tabLayout.selectedTabPosition != 0) return@observe
			if (items.isNullOrEmpty()) {
				mBinding.rvPackList.visible()
				mAdapter?.setItems(arrayListOf())
				mBinding.rvPackList.refreshList()
				mBinding.rvPackList.setNoRecordMessages(
					arrayOf(
						mActivity.getString(R.string.oswwptaas)
					)
				)
				mBinding.rvPackList.setNoRecordImage(R.drawable.ic_no_data_found)
			} else {
				mAdapter?.setItems(ArrayList(items))
				mAdapter?.notifyDataSetChanged()
			}
		}

		// An error clears the list whichever tab is selected.
		mViewModel.apiError.observe(viewLifecycleOwner) {
			hideShimmer()
			hideShimmer()
			mBinding.rvPackList.visible()
			mAdapter?.setItems(arrayListOf())
			mBinding.rvPackList.refreshList()
			mBinding.rvPackList.setNoRecordMessages(
				arrayOf(
					mActivity.getString(R.string.oswwptaas)
				)
			)
			mBinding.rvPackList.setNoRecordImage(R.drawable.ic_no_data_found)
		}

		mBinding.rvPackList.apply {

			recyclerLayoutType(3)
			rvCustomList?.setHasFixedSize(false)

			mAdapter = BillerGameComboAdapter(mContext)
			mAdapter?.setDefaultPackBg(getString(R.string.biller_pack_background))
			mAdapter?.setLayoutType(2)
			mAdapter?.setDurationNAutoBorder(mActivity.durationNAutoBorder)
			this@BillerGamesPackDetailFragment.view?.tag = 2
			mAdapter?.setOnClickListener(this@BillerGamesPackDetailFragment)
			setAdapter(mAdapter)
		}

		// Both loads start at once; get(0) and get(1) need at least two sub-categories, and the !!
		// throws when either apiURL is null.
		mViewModel.getComboContent(
			mContext, mCategory?.categories?.get(0)?.apiURL!!
		)

		mViewModel.getGameCreditContent(
			mContext, mCategory?.categories?.get(1)?.apiURL!!
		)
	}

	override fun onClick(v: View?) {

		when (v?.id) {

			R.id.btnContinue -> {

				if (mActivity.isUserLogin()) {
					// Both flags are true only when the attribute equals "0"; both are false when
					// mSelectedPack or its addonAttribute is null.
					val isMsisdnVerificationRequired = mSelectedPack?.addonAttribute?.zoneIdRequired == "0"
					val isZoneVerificationRequired = mSelectedPack?.addonAttribute?.zoneIdVerification == "0"

					if (isMsisdnVerificationRequired && isZoneVerificationRequired) {
						// The saving is sent as text, for example originalTariff 50000 and tariff
						// 45000 give "5000"; both MSISDN fields hold the stored number with the 62
						// prefix, while displayMSISDN uses the zero prefix.
						val objPurchase = mSelectedPack?.run {
							PurchaseObject(
								offerType ?: "",
								"buy",
								pvrCode,
								mViewModel.mTransId,
								keyword,
								shortcode,
								packageName ?: "",
								originalTariff,
								tariff,
								(originalTariff - tariff).toString(),
								discountPercentage ?: "",
								displayMSISDN = Utils.getMsisdnWithZeroPrefix(AppPreference.getInstance(mActivity)
									.getFromStore("msisdn") ?: ""),
								displayName = AppPreference.getInstance(mActivity)
									.getFromStore("name") ?: "",
								MSISDN = Utils.getMsisdn62Appended(
									AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
								),
								toMSISDN = Utils.getMsisdn62Appended(
									AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
								),
								walletMSISDN = "",
								supportedPaymentChannels = paymentChannels ?: "",
								mSelectedPack = this
							)
						}

						val bundle = Bundle()
						bundle.putParcelable("purchaseDetails", objPurchase)
						DeeplinkHandler.redirectToPage(mActivity, "CONFIRMATION", bundle)
					} else {
						// Any pack that does not have both attributes equal to "0" goes to the
						// billerzone page with the raw pack instead of a PurchaseObject.
						val bundle = Bundle().apply { putParcelable("packData", mSelectedPack) }
						DeeplinkHandler.redirectToPage(mActivity, "billerzone", bundle)
					}
				} else mActivity.getLoginDialogData(mActivity)
			}

			else -> {
				// Every click other than Continue comes from an adapter row.
				mBinding.rvPackList.rvCustomList?.apply {

					(parentFragment as? BaseFragment)?.setCurTabPositions()

					// A null view falls back to position 0; a view that is no longer bound gives a
					// negative position, and the click is ignored.
					val position = v?.run { getChildAdapterPosition(this) } ?: 0
					if (position < 0) return

					val curTabIndex = mBinding.tabLayout.selectedTabPosition
					// The pack is taken from the list of the current tab, the same list the tab
					// listener put in the adapter.
					mSelectedPack = when (curTabIndex) {
						0 -> mViewModel.mComboContents.value?.get(
							position
						)

						else -> mViewModel.mGameCreditContents.value?.get(position)
					}

					mAdapter?.updateSelection(position)

					// Continue is enabled only when the lookup found a pack; a null list value
					// leaves it disabled.
					if (mSelectedPack != null) {
						mBinding.btnContinue.isEnabled = true
					}
				}
			}
		}
	}

	/**
	 * This is called on every result, error and empty tab, so the shimmer is shown only until the
	 * first response.
	 */
	fun hideShimmer() {
		mBinding.shimmerView.apply {
			stopShimmer()
			gone()
		}
	}

	companion object {

		@JvmStatic
		fun newInstance(category: Category) = BillerGamesPackDetailFragment().apply {
            arguments = Bundle().apply { putParcelable("category", category) }
        }
	}
}

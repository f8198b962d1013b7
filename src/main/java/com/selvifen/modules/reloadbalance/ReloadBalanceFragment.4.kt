package com.selvifen.modules.reloadbalance

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.selvifen.base.BaseFragment
import com.selvifen.common.GlobalSettings
import com.selvifen.controls.CustomDenomRecipientControl
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.extensions.visible
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.modules.reloadbalance.adapter.ReloadAmountAdapter
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentReloadBalanceBinding
import com.ixranix.dynamicstrings.AppStrings

class ReloadBalanceFragment : BaseFragment(), View.OnClickListener,
    IDialogCallbacks, MaterialIntroView.IntroCallback,
    CustomDenomRecipientControl.OnChangeNumberListener, PaymentMethodControlV1.PaymentMethodCallBack {

    private lateinit var binding: FragmentReloadBalanceBinding
    private var mAdapter: ReloadAmountAdapter? = null
    private var mAdapterRecommended: ReloadAmountAdapter? = null
    private var mSelectedChannel: Channel? = null
    private var mPaymentChannelsData: ChannelsData? = null
    private var mKeyValueList: ArrayList<KeyValueData>? = null
    private var customReloadMaximum = 0
    private var customReloadMinimum = 0
    private var customReloadInputValue = 0
    private var isFullListVisible = false
    private var isDynamicTopup = false
    private var showDynamicTopUpTotalView = false
    private var mSelectedMSISDN = ""
    private var mSelectedName = ""
    private var mTag = ""
    private var mDenominationList: ArrayList<DenomsItem> = ArrayList()
    private var mRecommendationList: ArrayList<DenomsItem> = ArrayList()


    private var resettingViewHeight = false
    private var isParentNumber = false

    /**
     * Observes the reload and payment view models and updates the screen with their results.
     */
    private fun handleSuccessResponse() {

        getMViewModel().denominationObject.observe(viewLifecycleOwner) {
            if (it != null) {
                val data = it.data
                if (data != null) {
                    // The shimmer is hidden only when the response carries data. A null response
                    // leaves it running.
                    hideShimmerLoading()
                    // tvNew is hidden first, so text from an earlier response does not stay when
                    // reloadButtonText is now empty.
                    binding.tvNew.visibility = View.GONE
                    val reloadButtonText = data.reloadButtonText
                    if (reloadButtonText?.isNotEmpty() == true) {
                        binding.tvNew.visible()
                        binding.tvNew.text = reloadButtonText
                    }
                    var maximum = ""
                    val maxDenom = data.maxDenom
                    if (maxDenom != null) {
                        // Integer division by 1000 drops any remainder: 500000 gives 500, and 1500
                        // gives 1. The label below still shows the full amount.
                        customReloadMaximum = maxDenom.toInt() / 1000
                        maximum = AppStrings.getInstance().getString(requireContext(),
                            "maximum", R.string.maximum).replace(
                            "[MAX]", AppUtils.removeRp(
                                AppUtils.getAmountWithConversion(maxDenom.toInt().toString(), mActivity)))
                    }

                    var mimimiun = ""

                    val minDenom = data.minDenom
                    if (minDenom != null) {
                        customReloadMinimum = minDenom.toInt() / 1000
                        mimimiun = AppStrings.getInstance().getString(requireContext(), "mimimum", R.string.mimimum).replace(
                            "[MIN]", AppUtils.removeRp(
                                AppUtils.getAmountWithConversion(minDenom.toInt().toString(), mActivity)))
                    }

                    if (maximum.isNotEmpty() && mimimiun.isNotEmpty()) {
                        val minumMax = AppStrings.getInstance().getString(requireContext(), "mot_min_max", R.string.mot_min_max)
                            .replace("[MIN]", mimimiun).replace("[MAX]", maximum)
                        binding.tvCustomDenomsTitle.text = minumMax
                    } else if (maximum.isNotEmpty()) {
                        val minumMax = AppStrings.getInstance().getString(requireContext(), "mot_min_max", R.string.mot_min_max)
                            .replace("[MIN]", "").replace("[MAX]", maximum).replace("-", "")
                        binding.tvCustomDenomsTitle.text = minumMax
                    } else {
                        val minumMax = AppStrings.getInstance().getString(requireContext(), "mot_min_max", R.string.mot_min_max)
                            .replace("[MIN]", mimimiun).replace("[MAX]", "").replace("-", "")
                        binding.tvCustomDenomsTitle.text = minumMax
                    }

                    val denominationList = data.denominationResponse
                    if (denominationList != null) {
                        if (denominationList.size == 0) {
                            getMViewModel().showEmptyData()
                        } else {
                            if (mAdapter != null) {
                                binding.rvOtherList.visible()
                                // mDenominationList is replaced only when the adapter exists. An
                                // empty or null response leaves the previous list in place.
                                mDenominationList = denominationList
                                mAdapter!!.setItems(mDenominationList)
                                mAdapter!!.notifyDataSetChanged()
                            } else {
                                getMViewModel().showEmptyData()
                            }
                        }
                    } else {
                        getMViewModel().showEmptyData()
                    }

                    val recommendationList = data.recommendations
                    if (recommendationList != null) {
                        if (recommendationList.size == 1) {
                            // A single recommendation is completed with the first regular denomination
                            if (mDenominationList.isNotEmpty()) {
                                // This removes the first regular denomination from
                                // mDenominationList, flags it recent and appends it to the
                                // recommendations. The regular adapter is then re-set so that item
                                // is not shown twice.
                                val denomsItem = mDenominationList.removeAt(0)
                                denomsItem.recent = true
                                recommendationList.add(denomsItem)
                                if (mAdapter != null) {
                                    mAdapter!!.setItems(mDenominationList)
                                    mAdapter!!.notifyDataSetChanged()
                                }
                            }
                        } else if (recommendationList.size > 1) {
                            if (recommendationList.size > 1) {
                                // Sorting by a Boolean puts false before true, and sortBy is
                                // stable. Recent items move to the end and the rest keep their
                                // order.
                                recommendationList.sortBy {
                                    it.recent
                                }
                            }
                        }
                        if (recommendationList.size == 0) {
                            binding.llRecommendation.visibility = View.GONE
                        } else {
                            if (mAdapterRecommended != null) {
                                binding.llRecommendation.visible()
                                // As with the regular list, the stored recommendations change only
                                // when their adapter exists.
                                mRecommendationList = recommendationList
                                mAdapterRecommended!!.setItems(mRecommendationList)
                                mAdapterRecommended!!.notifyDataSetChanged()
                            } else {
                                binding.llRecommendation.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.llRecommendation.visibility = View.GONE
                    }
                }
            }
            // This runs on every emission, even when the response or its data is null. It then
            // relies on lists kept from earlier responses.
            if (!GlobalSettings.getInstance(mActivity).isFeatureDisabled("TOPUPDYNAMIC")) {
                if (isParentNumber) {
                    binding.clCustomDenomsLayout.visible()
                    if (mDenominationList.size > 0 || mRecommendationList.size > 0) {

                        // Stored heights are cleared only when resettingViewHeight is set and both
                        // the bottom view and toolbar heights are non-zero.
                        if (getMViewModel().getBottomViewHeightRB() != 0 && getMViewModel().getToolBarHeightRB() != 0) {
                            if (resettingViewHeight) {
                                getMViewModel().setTopViewHeightRB(0)
                                getMViewModel().setBottomViewHeightRB(0)
                                getMViewModel().setToolBarHeightRB(0)
                                getMViewModel().setNavBarHeightRB(0)
                            }
                        }
                        // The expanded state comes from the view model, not from this field, so
                        // the list shape follows the last choice kept there.
                        isFullListVisible = getMViewModel().isListExpanded

                        if (!isFullListVisible) {
                            hideLongList()
                        } else {
                            binding.llSeeAll.visible()
                            seeLongList()
                        }

                    }

                    if (canShowIntro()) {
                        showIntro()
                        enableCoachMarkSwipe(false)
                    }

                    // The red-indicator flag is written as true each time the custom reload layout
                    // is shown for a parent number.
                    AppPreference.getInstance(mActivity).addBooleanToStore("DYNAMIC_TOPUP_RED_INDICATOR", true)

                }
            }

        }

        getMViewModel().emptyDataObject.observe(viewLifecycleOwner) {
            showEmptyData(it)
        }

        getMViewModel().recommendedObject.observe(viewLifecycleOwner) {
            // Any emission hides the recommendations, whatever its value.
            binding.llRecommendation.visibility = View.GONE
        }

        val msisdnObserver = Observer<ProfileData> {
            // Profile updates are ignored while the recipient was picked from contacts.
            // Denominations are fetched only while no MSISDN is selected yet, so later profile
            // emissions do not replace the chosen recipient.
            if (mTag != "Contact") {
                if (mSelectedMSISDN.isEmpty()) {
                    mSelectedMSISDN = it.msisdn
                    val firstName = it.firstName ?: ""
                    val lastName = it.lastName ?: ""
                    // Without a userName, the display name is "first last". A missing part leaves
                    // a leading or trailing space.
                    mSelectedName = if (it?.userName.isNullOrEmpty()) {
                        "$firstName $lastName"
                    } else {
                        it?.userName.toString()
                    }
                    // Any pending request is cancelled first, so an older response cannot land
                    // after this fetch.
                    getMViewModel().cancelPendingRequest()
                    showShimmerLoading()
                    getDenominationsApi(mSelectedMSISDN)
                }
                binding.cDenomRecipient.setProfileImage()
            }
        }

        getMSharedViewModel().mProfileObject.observe(viewLifecycleOwner, msisdnObserver)

        getMViewModel().customReloadDenominationObject.observe(viewLifecycleOwner) {
            binding.clProgressView.visibility = View.GONE
            if (it != null) {
                val data = it.data
                if (data != null) {
                    var validityPeriod = ""
                    val validity = data.validity
                    if (validity != null) {
                        // A validity starting with "0" is treated as no validity, and no period
                        // line is added.
                        if (!validity.startsWith("0")) {
                            validityPeriod = getValidityPeriod(validity)
                        }
                    }

                    if (getUserInputDenomination().isNotEmpty()) {
                        val dynamicBonusText =
                            AppUtils.removeRp(
                                AppUtils.getAmountWithConversion(
                                    data.productId,
                                    mActivity
                                )
                            ) + (if (validityPeriod.isNotEmpty()) {
                                "\n$validityPeriod"
                            } else {
                                ""
                            })
                        binding.tvReloadValue.text = dynamicBonusText
                    }

                    val fmtBonus: String
                    var bonusPackage = ""
                    var additionalInfo = data.additionalInfo

                    if (additionalInfo != null) {
                        var reloadBonusStr: String
                        var dataBonusStr: String
                        var pointBonusStr: String
                        var pointBasicStr: String
                        // A bonus of "0" or "Rp0" (case-insensitive) counts as absent, the same as
                        // empty or null.
                        if (additionalInfo.reloadBonus?.isNotEmpty() == true && !additionalInfo.reloadBonus.equals(
                                "0",
                                true
                            ) && !additionalInfo.reloadBonus.equals("Rp0", true)
                        ) {
                            reloadBonusStr = additionalInfo.reloadBonus.toString()
                        } else {
                            reloadBonusStr = ""
                        }

                        if (additionalInfo.dataBonus?.isNotEmpty() == true && !additionalInfo.dataBonus.equals(
                                "0",
                                true
                            ) && !additionalInfo.dataBonus.equals("Rp0", true)
                        ) {
                            dataBonusStr = additionalInfo.dataBonus.toString()
                        } else {
                            dataBonusStr = ""
                        }

                        if (!additionalInfo.pointBonus.isNullOrEmpty() && !additionalInfo.pointBonus.equals(
                                "0",
                                true
                            ) && !additionalInfo.pointBonus.equals("Rp0", true)
                        ) {
                            pointBonusStr = additionalInfo.pointBonus
                        } else {
                            pointBonusStr = ""
                        }
                        if (!additionalInfo.pointBasic.isNullOrEmpty() && !additionalInfo.pointBasic.equals(
                                "0",
                                true
                            ) && !additionalInfo.pointBasic.equals("Rp0", true)
                        ) {
                            pointBasicStr = additionalInfo.pointBasic
                        } else {
                            pointBasicStr = ""
                        }

                        fmtBonus = if (pointBonusStr.isNotEmpty() && pointBasicStr.isNotEmpty()) {
                            // Basic and bonus points are joined with no separator.
                            pointBasicStr + pointBonusStr
                        } else if (pointBonusStr.isNotEmpty()) {
                            pointBonusStr
                        } else if (pointBasicStr.isNotEmpty()) {
                            pointBasicStr
                        } else {
                            ""
                        }
                        // A single kind of bonus gets its own suffix. Reload and data bonuses use
                        // R.string.bonus, and points use R.string.impoinnew.
                        if (reloadBonusStr.isNotEmpty() && dataBonusStr.isEmpty() && fmtBonus.isEmpty()) {
                            bonusPackage = mContext.getString(
                                R.string.two_replacements,
                                reloadBonusStr,
                                mContext.resources.getString(R.string.bonus)
                            )
                            setCustomBonus(bonusPackage)
                        } else if (dataBonusStr.isNotEmpty() && reloadBonusStr.isEmpty() && fmtBonus.isEmpty()) {
                            bonusPackage = mContext.getString(
                                R.string.two_replacements,
                                dataBonusStr,
                                mContext.resources.getString(R.string.bonus)
                            )
                            setCustomBonus(bonusPackage)
                        } else if (fmtBonus.isNotEmpty() && reloadBonusStr.isEmpty() && dataBonusStr.isEmpty()) {
                            bonusPackage = mContext.getString(
                                R.string.two_replacements,
                                fmtBonus,
                                mContext.resources.getString(R.string.impoinnew)
                            )
                            setCustomBonus(bonusPackage)
                        } else if ((reloadBonusStr.isNotEmpty() || dataBonusStr.isNotEmpty() && fmtBonus.isNotEmpty())) {
                            bonusPackage = if (reloadBonusStr.isNotEmpty()) {
                                mContext.getString(
                                    R.string.two_replacements,
                                    fmtBonus,
                                    mContext.resources.getString(R.string.impoinnew)
                                )
                            } else {
                                mContext.getString(
                                    R.string.two_replacements,
                                    fmtBonus,
                                    mContext.resources.getString(R.string.impoinnew)
                                )
                            }
                            setCustomBonus(bonusPackage)
                        }
                    } else {
                        binding.clImpoinBonus.visibility = View.GONE
                    }

                    if (getUserInputDenomination().isNotEmpty()) {
                        customReloadInputValue = getUserInputDenomination().toInt()
                    }
                    // The bottom item is built from the view model's customReloadDenomdData, not
                    // from this emission's data. The custom flag is passed as true.
                    val customDenomdData = getMViewModel().customReloadDenomdData
                    if (customDenomdData != null) {
                        val newData = customDenomdData.data
                        if (newData != null) {
                            val denomsItem = DenomsItem(
                                newData.badge, newData.normalPrice, "", "",
                                newData.discountPrice, newData.productId, "", newData.productName,
                                newData.additionalInfo, newData.commercialAttribute,
                                newData.validity, true, newData.recent
                            )
                            processDenom(denomsItem, true)
                            binding.pmc.showShimmerLoading()
                            val hideSoftKeyboard = isSoftKeyboardIsVisible()
                            // While the soft keyboard is up, the bottom action view is hidden so
                            // it does not sit above the keyboard.
                            if (hideSoftKeyboard) {
                                handleBottomActionView(View.GONE, ViewGroup.LayoutParams.WRAP_CONTENT)
                            } else {
                                handleBottomActionView(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        }
                    }
                    //totalCharge
                    binding.tvTotalValue.text =
                        AppUtils.getAmountWithConversion(data.normalPrice, mContext)


                    if (showDynamicTopUpTotalView) {
                        handleCustomReloadBottomView(View.GONE, View.VISIBLE, View.GONE, View.GONE)
                    }


                }
            }
        }
        getMPaymentViewModel().mPaymentChannels.observe(viewLifecycleOwner) {
            if (it != null) {
                mPaymentChannelsData = it.data

                if (mSelectedChannel != null) {
                    // The selected channel is kept only if it is still offered
                    var doResetChannel = true
                    var channelsCount = 0
                    if (mPaymentChannelsData != null && mPaymentChannelsData!!.channels != null) {
                        val paymentChannels = mPaymentChannelsData?.channels ?: arrayListOf()
                        // The channel count is passed along with the kept channel.
                        channelsCount = paymentChannels.size
                        for (channel: Channel in mPaymentChannelsData!!.channels!!) {
                            if (mSelectedChannel!!.channelId.equals(channel.channelId, true)) {
                                doResetChannel = false
                                break
                            }
                        }
                    }

                    if (doResetChannel) {
                        mSelectedChannel = null
                        updateSelectedPaymentChannel(it)
                    } else {
                        binding.pmc.processChannel(
                            mSelectedChannel!!,
                            getPurchaseObject(),
                            null,
                            channelsCount
                        )
                    }
                } else {
                    updateSelectedPaymentChannel(it)
                }

                binding.pmc.hideShimmerLoading()
                // In dynamic top-up mode the bottom actions stay hidden, and
                // handleCustomReloadBottomView handles them instead.
                if (!isDynamicTopup) {
                    binding.clBottomActions.visible()
                }

            }
        }
        getMPaymentViewModel().mPackageActivate.observe(viewLifecycleOwner) {
            val navOptions =
                NavOptions.Builder().setPopUpTo(R.id.navigation_my_im3, false).build()
            if (it != null) {
                val navController = mActivity.navController
                if (navController != null) {
                    val navigateToBaseFragment = R.id.navigate_status
                    val bundle = Bundle()

                    if (mSelectedChannel != null) {
                        val balanceAvailable = mSelectedChannel!!.walletMSISDN
                        // Wallet channels show the purchase's wallet MSISDN, with a leading zero,
                        // on a second line under the channel name.
                        val name = if (balanceAvailable) {
                            mSelectedChannel!!.name + " \n " + AppUtils.getMsisdnZeroAppended(
                                getPurchaseObject().walletMSISDN
                            )
                        } else {
                            mSelectedChannel!!.name
                        }
                        // The payment method row goes in at index 1, so mKeyValueList must already
                        // hold at least one entry or add() throws. A null list skips the insert.
                        mKeyValueList?.add(1, KeyValueData(mContext.getString(R.string.paymentmethod), name, mSelectedChannel!!.icon))
                    }

                    bundle.putParcelableArrayList("keyValueList", mKeyValueList)
                    bundle.putParcelable(
                        "additionalInfo",
                        getPurchaseObject().additionalInfo
                    )
                    bundle.putParcelableArrayList("bonusList", getPurchaseObject().bonusList)
                    bundle.putString("transId", it.transId)
                    // The status screen opens as PENDING and is asked to check the transaction
                    // status itself.
                    bundle.putBoolean("doStatusCheck", true)
                    bundle.putString("status", "PENDING")
                    bundle.putString("proTip", it.data.proTip)
                    bundle.putString("offerType", getPurchaseObject().offerType)
                    bundle.putString("transType", getPurchaseObject().transType)
                    bundle.putParcelable(
                        "purchaseDetails",
                        getPurchaseObject()
                    )

                    navController.navigate(navigateToBaseFragment, bundle, navOptions)
                }
            }
        }
        getMPaymentViewModel().mCancelPayment.observe(viewLifecycleOwner) {
            if (it != null) {
                // A non-null cancel result leaves this screen.
                back()
            }
        }
    }

}

/*
 * Builds a gift-sending banner card from the first banner entry in the template data, inflates its
 * view binding and inserts it into the given container, with a card click that forwards the banner
 * to the item click listener and logs an analytics event. When the metadata names the
 * "kios-main-page" template, the header views are hidden and the card is placed only once profile
 * data passes the p2p checks in checkUserProfile. That profile data comes either from the shared
 * view model's cached profile or from an observer on its profile LiveData. update() clicks the
 * card programmatically, and onDestroyView() detaches the observer.
 */
package com.selvifen.templates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.ICustomUIUpdater
import com.selvifen.dataclass.BannersData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.ItemSendGiftTemplateBinding
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import org.json.JSONObject

class SendGiftTemplate(aContext: Context, aSharedViewModel: SharedViewModel?) : BaseTemplate(),
    ICustomUIUpdater {
    /**
     * Stays null until bindData finds a non-empty banner list, so update() and checkUserProfile()
     * do nothing before that.
     */
    private var binding: ItemSendGiftTemplateBinding? = null
    private var mContext: Context
    private var mSharedViewModel: SharedViewModel? = null

    init {
        mContext = aContext
        mSharedViewModel = aSharedViewModel
    }

    fun bindData(llContainer: LinearLayout) {
        // Any null or empty link in this chain makes bindData return without inflating anything,
        // and only the first banner entry is ever shown.
        templateData?.also { data ->
            (data.data as BannersData?)?.also { sendRequestQuotaInfo ->
                sendRequestQuotaInfo.bannerInfo?.also { bannerInfo ->
                    if (bannerInfo.isNotEmpty()) {
                        val info = bannerInfo[0]
                        binding = ItemSendGiftTemplateBinding.inflate(LayoutInflater.from(mContext))
                        // These are defaults; matching metadata overwrites them before the click
                        // listener below captures them, and moreURL is the value used as the event
                        // action.
                        var eventCategories = "gifting"
                        var eventActions = "send quota page"
                        var customParams: Any? = null
                        binding?.also {
                            data.metadata?.also { metadata ->
                                getMetaObject(metadata)?.also { metaAttributes ->
                                    binding?.tvSendGiftTitle?.text = metaAttributes.title
                                    eventCategories = metaAttributes.eventCategories ?: "gifting"
                                    eventActions = metaAttributes.moreURL ?: "send quota page"
                                    // This tag is read again further down to decide whether the
                                    // card is positioned right away, so the kios branch overwrites
                                    // it.
                                    binding?.tvSendGiftTitle?.tag = "send_gift"

                                    if (metaAttributes.template == "kios-main-page") {
                                        binding?.pinLL?.visibility = View.GONE
                                        binding?.llPinTitle?.visibility = View.GONE
                                        binding?.tvSendGiftTitle?.visibility = View.GONE
                                        binding?.tvSendGiftTitle?.tag = metaAttributes.template
                                        // The observer is registered before the cached profile is
                                        // checked, so both paths may call checkUserProfile; the
                                        // isTracKOrderAdded flag keeps the card from being added
                                        // twice.
                                        handleSuccessResponse(llContainer, data.positionId)
                                        (mContext as BaseActivity).apply {
                                            if (this.isMyIM3User()) {
                                                mSharedViewModel?.apply {
                                                    profileData?.apply {
                                                        checkUserProfile(
                                                            llContainer,
                                                            data.positionId, this
                                                        )
                                                    } ?: run {
                                                        // With no cached profile, the view model is asked to
                                                        // load one, and placing the card then depends on the
                                                        // observer registered in handleSuccessResponse.
                                                        getProfile(
                                                            mContext
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // Extra analytics parameters exist only on the kios path,
                                        // and the balance falls back to "0" when the kiosk amount
                                        // is missing.
                                        customParams = JSONObject().put(
                                            "Kios_balance",
                                            mSharedViewModel?.kiosObject?.data?.amount ?: "0"
                                        )
                                    }
                                }
                            }

                            /*
                             * Handling the click on the card
                             * */
                            it.materialCardView.setOnClickListener { view ->
                                mItemClickListener?.onItemClick(view, 0, info)
                                logEvent(
                                    "click_card",
                                    eventCategories,
                                    2,
                                    1,
                                    eventActions,
                                    info.title,
                                    customParams
                                )
                            }

                            /*
                             * Setting the banner data
                             * */
                            it.tvGiftTitle.text = info.title
                            it.customTextView5.text = info.description
                            AppImageUtils().loadImageResource(
                                mContext,
                                it.ivSendGift,
                                info.src,
                                null
                            )

                            /*
                             * Tagging the root with the module id
                             * */
                            it.root.tag = data.moduleUniqueId

                            // Non-kios cards are positioned immediately, while kios cards wait for
                            // checkUserProfile to accept the profile.
                            if (it.tvSendGiftTitle.tag != "kios-main-page") {
                                /*
                                 * keeping the position
                                 * */
                                positionTheView(llContainer, data.positionId, it.root)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the kios card to the container only when the profile allows it. For example, p2pStatus
     * true with p2pStep "4" places the card, but p2pStep "2" or p2pStatus false leaves it out.
     */
    private fun checkUserProfile(
        llContainer: LinearLayout,
        aRequestId: Int,
        aProfileData: ProfileData
    ) {
        if (!aProfileData.p2pStatus) return
        when (aProfileData.p2pStep) {
            "1" -> return
            "2" -> return
            "3" -> return
            else -> {}
        }
        binding?.root?.apply {
            // Both the observer and the cached-profile path can land here, so the flag limits
            // insertion to one time per template instance.
            if (!isTracKOrderAdded) {
                positionTheView(llContainer, aRequestId, this)
                isTracKOrderAdded = true
            }
        }
    }

    /**
     * Never reset anywhere in this class, so a second bindData will not re-add a kios card through
     * checkUserProfile.
     */
    private var isTracKOrderAdded = false

    private var mProfileObserver: Observer<ProfileData?>? = null

    /**
     * Removes any earlier observer before adding a new one, so repeated binds do not stack
     * callbacks; the observer is tied to the activity's lifecycle.
     */
    private fun handleSuccessResponse(llContainer: LinearLayout, aRequestId: Int) {
                TraceUtils.logE("KIOS____++_===-=-=-=-1 handleSuccessResponse", "handleSuccessResponse")

        mSharedViewModel?.also { sharedViewModel ->
            mProfileObserver?.let { sharedViewModel.mProfileObject.removeObserver(it) }
            val observer = Observer<ProfileData?> {
                it?.also { data: ProfileData ->
                    checkUserProfile(llContainer, aRequestId, data)
                }
            }
            mProfileObserver = observer
            sharedViewModel.mProfileObject.observe((mContext as BaseActivity), observer)
        }
    }

    override fun onDestroyView() {
        // Detaches the profile observer so later profile updates no longer try to place this card.
        mProfileObserver?.let { mSharedViewModel?.mProfileObject?.removeObserver(it) }
        mProfileObserver = null
    }

    override fun update(aValue: String?) {
        // A null or blank value does nothing; any other text simulates a tap on the card, running
        // the same listener and analytics event as a user click.
        if (aValue!=null && aValue.trim().length > 0) {
            templateData?.also { data ->
                (data.data as BannersData?)?.also { sendRequestQuotaInfo ->
                    sendRequestQuotaInfo.bannerInfo?.also { bannerInfo ->
                        if (bannerInfo.isNotEmpty()) {
                            binding?.materialCardView?.performClick()
                        }
                    }
                }
            }
        }
    }
}

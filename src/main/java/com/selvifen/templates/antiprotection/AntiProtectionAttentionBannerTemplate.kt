/*
 * Builds a list of attention banners for anti-protection users who still have permissions to
 * grant, and logs taps on those banners. bindData checks the AntiProtection state, picks which
 * banners to show, feeds them to AntiProtectionBannerAdapter and hands the inflated root to
 * positionTheView. The template registers itself as the adapter's click listener, so each tap
 * reaches onItemClick, which forwards it and then logs an event through MainActivity.
 * mAntiProtection is only set by bindData, so an event logged before binding carries a null
 * protection type.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.MainActivity
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.funtional.AntiProtection
import com.selvifen.storage.AppPreference
import com.selvifen.templates.antiprotection.adapter.AntiProtectionBannerAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionAttentionBannerBinding
import com.selvifen.utils.JavaUtils

import java.util.Locale

class AntiProtectionAttentionBannerTemplate(var aContext: Context) : BaseTemplate(),
    OnItemClickListener, TemplateEvent {

    private var mActivity: MainActivity = aContext as MainActivity
    /**
     * Created anew on every bindData call and read again by logProtectionBannerEvent for the
     * event's extra object.
     */
    private var mAntiProtection: AntiProtection? = null
    private var mJavaUtils = JavaUtils()

    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        templateData?.data?.let { data ->

            mAntiProtection = AntiProtection(mActivity)
            // Banners appear only for an only-plus active user whose permissionCountV1 is above
            // zero; otherwise nothing is added.
            mAntiProtection?.let { antiProtectionData ->

                if (antiProtectionData.isAntiProtectionOnlyPlusActiveUser
                    && antiProtectionData.permissionCountV1 > 0) {
                    // The data must be a BannersData, because the cast throws for any other type.
                    val bannerInfo = (data as BannersData).bannerInfo
                    // The WhatsApp banner is shown alone when a current version is stored,
                    // notification permission is off and permissionCount is 0. In every other case
                    // that banner is dropped and the rest are kept, so the two sets never overlap.
                    bannerInfo?.let { bannersData ->

                        val filteredBannerInfo = if (
                            AppPreference.getInstance(mActivity)
                                .getFromStore("USER_CURRENT_VERSION", "")
                                .isNotEmpty()
                            && !antiProtectionData.isNotificationPermissionEnabled
                            && antiProtectionData.permissionCount == 0
                        ) {
                            bannersData.filter {
                                it.url.lowercase(Locale.ROOT).equals("whatsapp_notifi_permission", true)
                            }
                        } else {
                            bannersData.filter {
                                !it.url.lowercase(Locale.ROOT).equals("whatsapp_notifi_permission", true)
                            }
                        }

                        // This return leaves bindData entirely, so an empty filtered list adds no
                        // view to the container.
                        if (filteredBannerInfo.isEmpty()){
                            return
                        }

                        val mBinding = TemplateAntiProtectionAttentionBannerBinding.inflate(
                            LayoutInflater.from(mActivity)
                        )
                        // Size, items and listener are set before the adapter is attached, with
                        // 328 by 111 design units scaled to the viewport for mWidth and mHeight.
                        val bannerAdapter =
                            AntiProtectionBannerAdapter(mActivity).apply {
                                mWidth = mJavaUtils.getSizeByViewport(328, mActivity)
                                mHeight = mJavaUtils.getSizeByViewport(111, mActivity)
                                items = filteredBannerInfo
                                mItemClickListener = this@AntiProtectionAttentionBannerTemplate
                                notifyDataSetChanged()
                            }
                        mBinding.rvAntiProtectionBanner.adapter = bannerAdapter

                        mBinding.root.tag = templateData.moduleUniqueId
                        positionTheView(llContainer, templateData.positionId, mBinding.root)
                    }
                }
            }
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int,
    ) {
        // The click is forwarded first, so the outer listener runs for any object. Only BannerInfo
        // clicks are logged, with the adapter position as the event's action and the banner's page
        // and description as page and label.
        mItemClickListener?.onItemClick(view, position, customObject, accessControl)
        if (customObject != null && customObject is BannerInfo) {
            logProtectionBannerEvent("click_btn_primary", position, page = customObject.page,
                label = customObject.description)
        }
    }

    /* --------------------------------- Event Logging Function ----------------------------------*/

    private fun logProtectionBannerEvent(
        aEventName: String, action: Int = 1, page: String,
        nextState: String = "", label: String = "",
    ) {

        val screenName = screenName
        // Because of the safe call, this becomes the string "null" when no template data is set,
        // instead of throwing.
        val templateId = templateData?.moduleId.toString()

        val eventObject = EventObject(
            screenName, page, null, aEventName,
            EventProperties(templateId, action = action, nextState = nextState, label = label),
            null, null, null
        )
        // Type 2 and the protection type object from the latest bindData go to MainActivity
        // through the logEvent override below.
        logEvent(eventObject, 2, mAntiProtection?.protectionTypeObject)
    }

    /**
     * All events from this template, including banner clicks, are passed straight to the hosting
     * activity.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }
}

/*
 * Builds a contextual data-roaming card by inflating its layout, sizing the icon, starting a
 * shimmer and requesting the card content from the shared view model. On success, the result (a
 * CommonDialogDisplayData) fills the title, message and button, and the icon is loaded with Glide
 * listeners that stop the shimmer. The primary button then opens the roaming settings. Below
 * Android 10 the texts are swapped, and a second button stores a per-msisdn flag and fires the
 * HYGIENE_DEVICE deeplink. On error the card is hidden. The container is cleared and the card
 * placed right after the request is issued, without waiting for its callback.
 */
package com.selvifen.templates.hygieneDevice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.databinding.ContextualDataRoamingTemplateBinding
import org.json.JSONObject

class ContextualHygieneDeviceTemplate(aContext: Context, aSharedViewModel: SharedViewModel?) : BaseTemplate() {

    /**
     * Computed once at construction from 72 by getSizeByViewport, and used as both the width and
     * height of the icon.
     */
    private var imageWidthNHeight: Int = JavaUtils().getSizeByViewport(72, aContext)
    private var mContext: Context = aContext
    private var mSharedViewModel = aSharedViewModel

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {
        templateData?.run {
            metadata?.run {

                val binding = ContextualDataRoamingTemplateBinding.inflate(LayoutInflater.from(mContext))

                getMetaObject(this)?.run {
                    // The shimmer keeps running until removeShimmer is called from the icon load,
                    // blank-icon or error paths.
                    binding.sflIcon.startShimmer()

                    //Set icon height and width
                    val layoutParams = binding.ivIcon.layoutParams
                    // The binding is not attached yet, so editing its existing layout params in
                    // place takes effect at the first layout pass.
                    layoutParams.width = imageWidthNHeight
                    layoutParams.height = imageWidthNHeight

                    //Load the data roaming setting content
                    mSharedViewModel.let {
                        // When mSharedViewModel is null, no request is made and the card stays
                        // placed with its shimmer running and the layout's default texts.
                        it?.getDataRoamingSetting(object : IDataHandler {
                            @SuppressLint("SetTextl18n")
                            override fun onDataSuccess(
                                aRequestId: Int,
                                aResults: Any?
                            ) {

                                aResults?.run {
                                    this as CommonDialogDisplayData
                                    val icon = (this).icon

                                    binding.tvTitle.text = (this).title
                                    binding.tvMessage.text = (this).desc
                                    binding.btnPositive.text = (this).positiveButtonTitle

                                    // A blank icon path or a failed load stops the shimmer but
                                    // leaves its frame visible (true), while a successful load
                                    // hides it. Both Glide callbacks return false so that Glide
                                    // still does its normal handling of the target.
                                    if (icon.trim().isNotEmpty()) {
                                        AppImageUtils().loadImageResource(mContext, binding.ivIcon, icon, object : RequestListener<Drawable> {
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<Drawable>?,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                removeShimmer(binding, true)
                                                return false
                                            }

                                            override fun onResourceReady(
                                                resource: Drawable?,
                                                model: Any?,
                                                target: Target<Drawable>?,
                                                dataSource: DataSource?,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                removeShimmer(binding, false)
                                                return false
                                            }
                                        })
                                    } else {
                                        removeShimmer(binding, true)
                                    }

                                    binding.btnPositive.setOnClickListener {

                                        // The event order is catId parsed as an Int, for example
                                        // "3" gives 3, and a null catId gives 1. The label is read
                                        // at click time, so below Android 10 it reports the
                                        // swapped button text.
                                        logEventWithState(aState = screenName,
                                            aEvent = "click_btn_primary",
                                            aCategory = "contextual card",
                                            aSubCategory = title2?: "",
                                            aNextState = "Data Roaming Setting Option",
                                            aType = 2,
                                            aLabel = binding.btnPositive.text.toString(),
                                            aOrder = catId?.toInt()?:1,
                                            aAny = JSONObject().put("is_roaming", true),
                                        )

                                        Utils().openRoamingSettings(mContext)
                                    }

                                    // This will be displayed below Android 10
                                    if (Utils().isBelowAndroid10()) {
                                        binding.tvMessage.text = this.desc2
                                        binding.btnPositive.text = this.positiveUrl
                                        binding.btnActiveRoaming.visibility = View.VISIBLE
                                        binding.btnActiveRoaming.text = this.negativeButtonTitle

                                        // Sends the hygiene device deeplink.
                                        binding.btnActiveRoaming.setOnClickListener {
                                            logEventWithState(aState = screenName,
                                                aEvent = "click_btn_primary",
                                                aCategory = "contextual card",
                                                aSubCategory = title2?: "",
                                                aNextState = "",
                                                aType = 2,
                                                aLabel = binding.btnActiveRoaming.text.toString(),
                                                aOrder = catId?.toInt()?:1,
                                                aAny = JSONObject().put("is_roaming", false),
                                            )
                                            // Remember per msisdn that data roaming activation was requested.
                                            AppPreference.getInstance(mContext).addBooleanToStore(AppPreference.getInstance(mContext).getFromStore("msisdn")
                                                    + "_ACTIVATE_DATA_ROAMING", true)
                                            // The deeplink goes to the item click listener with
                                            // position 0; the card itself is left unchanged after
                                            // the tap.
                                            mItemClickListener?.onItemClick(it as View, 0, DeeplinkObject("HYGIENE_DEVICE"),0)
                                        }
                                    }
                                }
                            }

                            // On error the shimmer is stopped and the card is hidden, as it has
                            // no content to show.
                            override fun onDataError(aOnError: APIOnError) {
                                removeShimmer(binding, false)
                                binding.root.visibility = View.GONE
                            }
                        })
                    }
                    // Every view already in llContainer is removed first, so this card replaces
                    // whatever was there, whereas QuestionHelpTemplate only positions its view.
                    llContainer.removeAllViews()
                    positionTheView(llContainer, templateData!!.positionId, binding.root)
                }
            }
        }
    }

    /**
     * Stops the animation, then keeps the shimmer frame VISIBLE or makes it GONE according to
     * visible; the default false hides it.
     */
    fun removeShimmer(binding: ContextualDataRoamingTemplateBinding, visible: Boolean = false) {
        with(binding.sflIcon) {
            stopShimmer()
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}

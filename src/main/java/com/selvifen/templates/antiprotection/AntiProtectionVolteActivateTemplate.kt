package com.selvifen.templates.antiprotection

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.siminformation.model.VoLTEObject
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionVolteValidateBinding
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Template class for managing and displaying anti-protection VOLTE (Voice over LTE) information within
 * the user interface.
 *
 * This class facilitates the integration of VOLTE-related content into the application, handling
 * its display and any associated user interactions.
 *
 * @param aContext The context, expected to be the [MainActivity].
 * @param sharedViewModel The shared ViewModel, used for managing data that needs to be accessed
 * across different parts of the application.
 */

class AntiProtectionVolteActivateTemplate(
    var aContext: Context,
    var sharedViewModel: SharedViewModel
) : BaseTemplate(), TemplateEvent {

    /**
     * The cast throws ClassCastException at construction if the context is not a MainActivity.
     */
    private var mActivity = aContext as MainActivity
    private var mJavaUtils = JavaUtils()
    private var mAntiProtection: AntiProtection? = null

    /**
     * Binds data to the provided LinearLayout to populate its content or structure.
     *
     * @param llContainer The LinearLayout to be populated with data.
     */
    fun bindData(llContainer: LinearLayout) {
        // A new AntiProtection is created on every bind. The event logger reads it too, so logs
        // have no protection type object until bindData has run.
        mAntiProtection = AntiProtection(mActivity)

        // Only users with an active anti protection plus plan get this template
        if (mAntiProtection?.isAntiProtectionOnlyPlusActiveUser() != true) return

        getTemplateData()?.let {
            it.data?.let { templateData ->
                (templateData as Item).items?.let { antiProtectionVolteData ->
                    if (antiProtectionVolteData.isNotEmpty()) {

                        val binding = TemplateAntiProtectionVolteValidateBinding.inflate(
                            LayoutInflater.from(aContext)
                        )

                        // Only a "valid_until" item adds the view to the container. Without it,
                        // the status call and smart alert setup still run against a binding that
                        // is never shown.
                        getFilteredVolteData(antiProtectionVolteData, "valid_until")?.let { item ->
                            binding.tvValidUntil.text = item.title ?: ""

                            // Display anti protection plan expiry date
                            val antiProtectionExpiryDate =
                                AppPreference.getInstance(mActivity)
                                    .getFromStore("ANTI_PLAN_VALIDITY", "0")

                            // Set tvValidUntil date value with date formatter
                            if (antiProtectionExpiryDate.isNotEmpty()) {
                                // The stored-value default is "0", which is not empty, so this
                                // check skips only an explicitly stored empty string; when nothing
                                // is stored, "0" is still passed to getParsedDate.
                                binding.tvValidUntilDate.text = DateUtils()
                                    .getParsedDate(
                                        antiProtectionExpiryDate,
                                        DateUtils.DATE_FORMAT_6,
                                        DateUtils.DATE_FORMAT_3
                                    )
                            }

                            loadImage(
                                binding.sfValid,
                                binding.ivValid,
                                item.icon ?: "",
                                32
                            )

                            // The module's unique id is kept on the root view so it can be told
                            // apart among the container's children.
                            binding.root.tag = it.moduleUniqueId
                            // positionId decides where the view goes in the container.
                            positionTheView(llContainer, it.positionId, binding.root)
                        }

                        // Clear the stored volte status
                        AppPreference.getInstance(mActivity)
                            .removeFromStore("ANTI_PROTECTION_VOLTE_STATUS")

                        // Call volte status API
                        sharedViewModel.getVoLTEDetails(
                            mActivity, 2001, object : IDataHandler {
                                // A null result or null data changes no views and stores nothing,
                                // so the VoLTE shimmers stay visible and the status key stays
                                // removed.
                                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {

                                    if (aResults != null) {
                                        (aResults as VoLTEObject).data?.let {
                                            // Only "Y", in any letter case, counts as an eligible
                                            // handset; every other value maps to "volte_inactive".
                                            loadVolteData(
                                                binding,
                                                antiProtectionVolteData,
                                                if (it.eligibleHandset.equals("Y", true)) "volte_active" else "volte_inactive"
                                            )

                                            // Store boolean value in preference for volte status
                                            AppPreference.getInstance(mActivity)
                                                .addBooleanToStore(
                                                    "ANTI_PROTECTION_VOLTE_STATUS",
                                                    it.eligibleHandset.equals("Y", true)
                                                )
                                        }
                                    }
                                }

                                // On error, false is stored just as for an ineligible handset, so
                                // the stored flag cannot tell "volte_unavailable" from
                                // "volte_inactive".
                                override fun onDataError(aOnError: APIOnError) {
                                    // Load volte data with volte_unavailable state
                                    loadVolteData(
                                        binding,
                                        antiProtectionVolteData,
                                        "volte_unavailable"
                                    )

                                    // Store boolean value in preference for volte status
                                    AppPreference.getInstance(mActivity)
                                        .addBooleanToStore(
                                            "ANTI_PROTECTION_VOLTE_STATUS",
                                            false
                                        )
                                }
                            }
                        )

                        // The smart alert is shown only when the permission count is exactly 0.
                        // With no AntiProtection, null is not 0, so it stays hidden.
                        if (mAntiProtection?.getPermissionCount() == 0) {
                            getFilteredVolteData(antiProtectionVolteData, "smartalert_active")?.let { item ->
                                binding.clSmartAlert.visibility = View.VISIBLE

                                binding.tvAlertTitle.text = item.title ?: ""
                                binding.tvAlertDescription.text = item.shortDescription ?: ""

                                // The settings button passes a new Item carrying only the
                                // "settings_sdk" event name, not the smart alert item.
                                binding.llSetting.setOnClickListener { settingView ->
                                    logProtectionVolteEvent(
                                        "click_settings",
                                        aCategory = "Smart alert",
                                        aLabel = "settings"
                                    )

                                    // Position 1 is fixed for every item click from this template.
                                    mItemClickListener?.onItemClick(
                                        settingView,
                                        1,
                                        Item(mappingKey = "settings_sdk")
                                    )
                                }

                                // The label is read from the title view at click time, so it
                                // reflects the text set above.
                                binding.clSmartAlertSetting.setOnClickListener { enableSettingView ->
                                    logProtectionVolteEvent(
                                        "click_btn",
                                        aCategory = "Smart alert",
                                        aLabel = binding.tvAlertTitle.text.toString()
                                    )

                                    mItemClickListener?.onItemClick(
                                        enableSettingView,
                                        1,
                                        item
                                    )
                                }

                                loadImage(
                                    binding.sfSmartAlertBg,
                                    binding.ivSmartAlertBg,
                                    item.banner ?: "",
                                    328,
                                    64
                                )

                                loadImage(
                                    binding.sfSmartAlert,
                                    binding.ivSmartAlert,
                                    item.icon ?: "",
                                    24
                                )

                                loadImage(
                                    binding.sfSettingAlert,
                                    binding.ivSettingAlert,
                                    item.preview ?: "",
                                    16
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Filters the provided list of VOLTE data items based on a specific mapping value.
     *
     * @param antiProtectionVolteDetails The list of VOLTE data items to filter.
     * @param mappingValue The value used to filter the list.
     *
     * @return An [Item] object if a matching item is found, otherwise `null`.
     */
    private fun getFilteredVolteData(
        antiProtectionVolteDetails: List<Item>,
        mappingValue: String
    ) = antiProtectionVolteDetails.find { it.mappingKey == mappingValue }

    /**
     * Loads an image from the given URL into an [AppCompatImageView] and manages the display
     * of a shimmer effect during the loading process.
     *
     * @param shimmerViewIcon The [ShimmerFrameLayout] to display a shimmer effect while the image loads.
     * @param apImageView The [AppCompatImageView] where the loaded image will be displayed.
     * @param apImageUrl The URL of the image to be loaded.
     * @param imageSize The size of the image in viewport units. This value is used for both width and height
     * unless a specific mSizeInViewPort is provided.
     * @param mSizeInViewPort An optional parameter specifying a different height for the image in viewport units.
     * If not provided, the imageSize is used for both width and height.
     */
    private fun loadImage(
        shimmerViewIcon: ShimmerFrameLayout,
        apImageView: AppCompatImageView,
        apImageUrl: String,
        imageSize: Int,
        mSizeInViewPort: Int? = null
    ) {
        // Sizes are in viewport units. With no height given, the box is square, so 24 gives 24 x
        // 24 and the banner gives 328 x 64.
        val size = mJavaUtils.getSizeByViewport(imageSize, mActivity)
        val heightSize =
            mSizeInViewPort?.let { mJavaUtils.getSizeByViewport(it, mActivity) } ?: size

        // The shimmer is sized before loading, so the placeholder already takes the final space.
        shimmerViewIcon.layoutParams.also {
            it.width = size
            it.height = heightSize
        }

        shimmerViewIcon.startShimmer()
        shimmerViewIcon.visibility = View.VISIBLE

        // A blank or whitespace-only URL never loads: the shimmer keeps running and the image view
        // keeps its own size and visibility.
        if (apImageUrl.trim().isNotEmpty()) {
            apImageView.layoutParams.also {
                it.width = size
                it.height = heightSize
            }

            AppImageUtils().loadImageResource(mActivity,
                apImageView,
                apImageUrl,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmerViewIcon.stopShimmer()
                        // On failure only the shimmer is hidden; the image view's visibility is
                        // left unchanged.
                        shimmerViewIcon.visibility = View.GONE

                        // Returning false lets Glide go on to its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE
                        // The image view becomes visible only after a successful load.
                        apImageView.visibility = View.VISIBLE

                        // Returning false lets Glide still put the drawable into the target.
                        return false
                    }
                })
        }
    }

    /**
     * Loads VOLTE (Voice over LTE) specific data into the provided UI elements.
     * This function populates a [TemplateAntiProtectionVolteValidateBinding] with data related to a given
     * [volteMappingKey] from a list of [Item] objects.
     *
     * @param binding The view binding containing the UI elements to be populated.
     * @param antiProtectionVolteData The list of data items containing VOLTE details.
     * @param volteMappingKey The key used to identify and filter the specific VOLTE data to load.
     */
    private fun loadVolteData(
        binding: TemplateAntiProtectionVolteValidateBinding,
        antiProtectionVolteData: List<Item>,
        volteMappingKey: String
    ) {
        // When no item has this mapping key, nothing changes and the status and description
        // shimmers stay visible.
        getFilteredVolteData(antiProtectionVolteData, volteMappingKey)?.let { item ->
            binding.clVolte.tag = volteMappingKey
            binding.sfVolteStatus.visibility = View.GONE
            binding.sfVolteDescription.visibility = View.GONE

            binding.tvVolteStatus.also {
                it.text = item.title ?: ""
                it.visibility = View.VISIBLE
            }
            binding.tvVolteDescription.also {
                it.text = item.shortDescription ?: ""
                it.visibility = View.VISIBLE
            }

            binding.clVolte.setOnClickListener { volteView ->
                // Log event
                logProtectionVolteEvent(
                    "click_btn",
                    aCategory = "Volte",
                    aLabel = binding.clVolte.tag.toString()
                )

                // binding.clVolte is the clicked view itself, so it equals volteView.
                mItemClickListener?.onItemClick(
                    binding.clVolte,
                    1,
                    item
                )
            }

            loadImage(
                binding.sfVolte,
                binding.ivVolte,
                item.icon ?: "",
                16
            )
        }
    }

    /**
     * Called to log an event to a specified destination.
     *
     * @param aEventObject The `EventObject` containing details about the event to be logged.
     * @param aType An integer representing the type of the event. This value typically corresponds
     * to a predefined set of constants indicating the event type.
     * @param aAny The `Any` parameter provides additional optional data associated with the event.
     * It can be any object but is responsible for extra contextual information.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        // Events are forwarded unchanged to the hosting MainActivity.
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Logs a global event related to anti-protection VOLTE actions.
     * This function creates an [EventObject] with detailed properties and context,
     * and then logs this event using the [logEvent] method.
     *
     * @param aEventName The name of the event to be logged. This is a mandatory parameter.
     * @param aPosition The position or rank associated with the event. Defaults to 1 if not provided.
     * @param aCategory The category under which the event is logged. This is a mandatory parameter.
     * @param aNextState The state of the next event in sequence. Defaults to an empty string if not provided.
     * @param aLabel The label associated with the event. Defaults to an empty string if not provided.
     */
    private fun logProtectionVolteEvent(
        aEventName: String,
        aPosition: Int = 1,
        aCategory: String,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        // Every event from this template is logged with type 2 and the current protection type
        // object.
        logEvent(
            EventObject(
                screenName = getScreenName(),
                eventCat = aCategory,
                eventName = aEventName,
                properties = EventProperties(
                    moduleUniqueId = getTemplateData()?.moduleUniqueId.toString(),
                    position = aPosition,
                    nextState = aNextState,
                    label = aLabel
                )
            ),
            2,
            mAntiProtection?.getProtectionTypeObject()
        )
    }
}

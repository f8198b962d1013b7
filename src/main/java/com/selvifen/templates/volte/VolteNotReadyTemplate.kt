/*
 * Renders a card from the template's metadata into a host LinearLayout: a title, a styled note, a
 * second text line, an action button, a support link and an optional remote icon. Binding has two
 * steps. bindData stores the container and hands this template to the lifecycle callback, and the
 * callback's onBindingData(false) later triggers bindTemplateData, which inflates and positions
 * the view. Taps on the button or link forward a deeplink to the item click listener and log a
 * click event through the hosting MainActivity. That event carries the protection type object of
 * an AntiProtection created during binding.
 */
package com.selvifen.templates.volte

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateBindingLifeCycle
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TemplateVolteNotReadyBinding

@Keep
class VolteNotReadyTemplate(var mContext: Context) : BaseTemplate(), TemplateEvent {
    @Keep
    private var mTemplateBindingLifeCycle: TemplateBindingLifeCycle? = null
    private var mllContainer: LinearLayout? = null
    private val mJavaUtils = JavaUtils()

    private val arrowImgWH = mJavaUtils.getSizeByViewport(16, mContext)
    private var imageWH = mJavaUtils.getSizeByViewport(40, mContext)

    /**
     * The cast throws ClassCastException at construction if the supplied context is not a
     * MainActivity, so the template can only be built with that activity as its context.
     */
    private var mActivity = mContext as MainActivity

    private var mProtectionItem: List<Item> = ArrayList()
    private var mAntiProtection: AntiProtection? = null

    fun setTemplateBindingLifeCycle(aTemplateBindingLifeCycle: TemplateBindingLifeCycle?) {
        this.mTemplateBindingLifeCycle = aTemplateBindingLifeCycle
    }

    /**
     * Only records the container and defers to the lifecycle callback; nothing is inflated here.
     * With no callback set, nothing is ever shown, because bindTemplateData runs only from
     * onBindingData.
     */
    @Keep
    fun bindData(llContainer: LinearLayout) {
        this.mllContainer = llContainer
        mTemplateBindingLifeCycle?.onBinding(this)
    }

    private fun bindTemplateData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        // Recreated on every bind, so click events logged afterwards carry the protection type of
        // the most recent bind.
        mAntiProtection = AntiProtection(mActivity)

        // Without template data or its data payload nothing is inflated or added, and the
        // container is left untouched.
        if (null != templateData && null != templateData.data) {

            val parentLayout = TemplateVolteNotReadyBinding.inflate(LayoutInflater.from(mContext))
            // Missing or unparseable metadata still adds the inflated root to the container, just
            // without any texts, icon or click handlers applied.
            templateData.metadata?.let {
                val metaObj = getMetaObject(it)

                if (metaObj != null) {
                    parentLayout.tvVolteReadyTitle.text = metaObj.title

                    // A null description is passed as an empty string, so the note view gets no
                    // null text.
                    SpannableUtils().setOoredoHeavyTextSpanStyle(
                        mContext,
                        parentLayout.tvVolteReadyNote,
                        metaObj.description ?: "",
                        "",
                        R.color.ioh_red
                    )

                    parentLayout.tvText.text = metaObj.title2

                    val btnRequestActivation = parentLayout.btnRequestVolteActivation
                    // The button is shown even when moreURL is null or empty; in that case no
                    // click listener is attached and taps do nothing here.
                    btnRequestActivation.visibility = View.VISIBLE
                    btnRequestActivation.text = metaObj.moreTitle

                    // Click handling is only attached when a deeplink is configured
                    metaObj.moreURL?.takeIf { url -> url.isNotEmpty() }?.let { moreUrl ->
                        InstrumentationCallbacks.setOnClickListenerCalled(
                            btnRequestActivation
                        ) {
                            mItemClickListener?.onItemClick(it, 1, DeeplinkObject(moreUrl), -1)
                            logVolteNotReadyEvent(
                                1,
                                aLabel = metaObj.moreTitle ?: "",
                                aNextState = moreUrl
                            )
                        }
                    }

                    val tvCallCustomerSupport = parentLayout.tvCallCustomerSupport
                    tvCallCustomerSupport.visibility = View.VISIBLE
                    tvCallCustomerSupport.text = metaObj.showAllCardText

                    // Same pattern as the activation button, but the link's label and URL come
                    // from the showAllCard fields instead of the more fields.
                    metaObj.showAllCardUrl?.takeIf { url -> url.isNotEmpty() }?.let { moreUrl ->
                        InstrumentationCallbacks.setOnClickListenerCalled(
                                tvCallCustomerSupport
                        ) {
                            mItemClickListener?.onItemClick(it, 1, DeeplinkObject(moreUrl), -1)
                            logVolteNotReadyEvent(
                                    1,
                                    aLabel = metaObj.showAllCardText ?: "",
                                    aNextState = moreUrl
                            )
                        }
                    }

                    val icon = metaObj.icon
                    // Without an icon URL no image request is made, and the icon and shimmer views
                    // keep whatever state the layout gives them.
                    if (!icon.isNullOrEmpty()) {
                        loadImage(metaObj.icon ?: "", parentLayout.tvVolteReadyIcon, parentLayout.sfVolteReadyShimmer)
                    }
                }
            }

            // The root is tagged with moduleUniqueId before positionTheView places it at
            // positionId in the container.
            parentLayout.root.tag = templateData.moduleUniqueId
            positionTheView(llContainer, templateData.positionId, parentLayout.root)
        }

    }

    private fun loadImage(
        aImageUrl: String,
        aImageView: AppCompatImageView,
        aShimmerFrameLayout: ShimmerFrameLayout
    ) {

        AppImageUtils().loadImageResource(
            mContext,
            aImageView,
            aImageUrl,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    aShimmerFrameLayout.stopShimmer()
                    aShimmerFrameLayout.visibility = View.GONE
                    // Returning false tells Glide the listener did not consume the failure, so
                    // Glide still runs its normal failure handling on the target; this callback
                    // only hides the shimmer.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    aShimmerFrameLayout.stopShimmer()
                    aShimmerFrameLayout.visibility = View.GONE
                    // The image view is made visible only on success, so after a failed load the
                    // icon stays at the layout's initial visibility while the shimmer is gone.
                    aImageView.visibility = View.VISIBLE
                    return false
                }
            })
    }

    private fun logProtectionPlusEvent(
        aEventName: String,
        aPosition: Int = 1,
        aCategory: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null,
    ) {
        val eventObject = EventObject(
            // What screen the event object is from
            aScreenName = getScreenName(),
            // Main category of the event
            aCategory = aCategory,
            // Event name
            aName = aEventName,
            // what module perform with what action?
            aProperties = EventProperties(
                aModuleID = getTemplateData()?.moduleId.toString(),
                aPosition = aPosition,
                aNextState = aNextState,
                aLabel = aLabel
            )
        )
    }

    /**
     * Binding happens only when the callback passes Boolean false and bindData has already stored
     * a container. A null value, true or a non-Boolean value does nothing. For example,
     * onBindingData(true) returns immediately, while onBindingData(false) after bindData(ll)
     * inflates into ll.
     */
    override fun onBindingData(aAny: Any?) {
        if (aAny != null && aAny is Boolean) if (!aAny) mllContainer?.let {
            bindTemplateData(
                it
            )
        }
    }

    /**
     * Passes the event straight to the activity, which is why the constructor requires a
     * MainActivity context.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject = aEventObject, aType = aType, aAny = aAny)
    }

    /*
    * Volte Not ready event
    * */
    private fun logVolteNotReadyEvent(
         aPosition: Int = 1,
         aLabel: String = "",
         aNextState: String
    ) {

        // If there is no template data, moduleId.toString() on the null result gives the text
        // "null" as the module ID rather than throwing.
        val eventObject = EventObject(
                // What screen the event object is from
                aScreenName = getScreenName(),
                // Main category of the event
                aCategory = "Volte NotReady",
                // Event name
                aName = "click_btn",
                // what module perform with what action?
                aProperties = EventProperties(
                        aModuleID = getTemplateData()?.moduleId.toString(),
                        aPosition = aPosition,
                        aNextState = aNextState,
                        aLabel = aLabel
                )
        )


        // The third argument is read at click time, so it is null if the click somehow happens
        // before bindTemplateData has created the AntiProtection instance.
        logEvent(
                aEventObject = eventObject,
                aType = 2,
                aAny = mAntiProtection?.protectionTypeObject
        )
    }
}

/*
 * Builds a contextual card from the templateData metadata: a title, a message, a positive button
 * that opens the metadata URL, an optional negative button, and a partner icon. An analytics label
 * is derived once, from the URL's channel query parameter and the channel type, and both button
 * clicks reuse it through logEventWithState. The icon area shows a shimmer until the icon loads,
 * fails or proves absent, and removeShimmer is the one place that ends it. llContainer is emptied
 * before the card is positioned, so earlier views in it are dropped.
 */
package com.selvifen.templates.tokenization

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.ContextualTokenizationTemplateBinding
import com.ixranix.dynamicstrings.AppStrings

/**
 * bindData does nothing when templateData, its metadata or the parsed meta object is null; in the
 * last case the inflated binding is simply discarded.
 */
class ContextualTokenizationTemplate constructor(aContext: Context) : BaseTemplate() {
    @JvmField
    var mContext: Context = aContext

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {
        templateData?.let { itemList ->
            itemList.metadata?.let { metadata ->
                val binding = ContextualTokenizationTemplateBinding.inflate(LayoutInflater.from(mContext))
                getMetaObject(metadata)?.let { metaObject ->
                    // Analytics label: the deeplink's channel followed by the card kind
                    var eventCTLabel = ""
                    // The comparison ignores case, and a null channelId does not match, so it
                    // yields "tokenization".
                    val eventCTVid = if (metaObject.channelId.equals("DEFAULT_CHANNEL", ignoreCase = true)) {
                        "setasdefault"
                    } else {
                        "tokenization"
                    }
                    metaObject.url?.let {
                        if (it.isNotEmpty()) {
                            eventCTLabel = Uri.parse(it).getQueryParameter("channel") ?: ""
                            eventCTLabel += " $eventCTVid"
                        }
                    }

                    // Values are assigned as given, so a null title or description shows an empty
                    // TextView.
                    binding.tvTitle.text = metaObject.commonTitle
                    binding.tvMessage.text = metaObject.description
                    binding.btnPositive.apply {
                        text = metaObject.title
                        // If url is null at click time, nothing is logged and nothing is
                        // forwarded.
                        setOnClickListener { view ->
                            metaObject.url?.let { url ->
                                logEventWithState(
                                    screenName,
                                    "click_btn_primary",
                                    "contextual card",
                                    eventCTLabel,
                                    url,
                                    2,
                                    binding.btnPositive.text.toString(),
                                )

                                // The URL is wrapped in a DeeplinkObject and passed with position
                                // 0 and a trailing 0 argument.
                                mItemClickListener?.onItemClick(view, 0, DeeplinkObject(url), 0)
                            }
                        }
                    }

                    // showAllCardUrl only controls whether this button is visible; its click uses
                    // url and channelId instead.
                    if (metaObject.showAllCardUrl.isNullOrEmpty()) {
                        binding.btnNegative.visibility = View.GONE
                    } else {
                        binding.btnNegative.apply {
                            // The label is looked up in AppStrings by key, with a bundled string
                            // resource id passed alongside it.
                            text = AppStrings.getInstance().getString(
                                mContext,
                                "contextual_maybelater",
                                com.ixranix.bimatri.R.string.maybelater,
                            )
                            // The click logs with an empty URL, then casts mContext to
                            // MainActivity, which throws if the card was built with any other
                            // context. After that it shows the toast with the (url, channelId)
                            // pair and false.
                            setOnClickListener { view ->
                                logEventWithState(
                                    screenName,
                                    "click_btn",
                                    "contextual card",
                                    eventCTLabel,
                                    "",
                                    2,
                                    binding.btnNegative.text.toString(),
                                )
                                (mContext as MainActivity).showGopayTokenizationToast(Pair(metaObject.url, metaObject.channelId), false)
                                // The channel is forwarded as a DeeplinkObject only when channelId
                                // is non-null; otherwise the click stops after the toast.
                                metaObject.channelId?.let { channelId ->
                                    mItemClickListener?.onItemClick(view, 0, DeeplinkObject(channelId), 0)
                                }
                            }
                        }
                    }
                    // There are three outcomes: a non-blank icon is loaded and either callback
                    // ends the shimmer, a blank one ends it at once, and a null one ends it in the
                    // run block. The value is trimmed before use.
                    metaObject.partnerIcon?.let {
                        if (it.trim().isNotEmpty()) {
                            AppImageUtils().loadImageResource(
                                aContext = mContext,
                                aImageView = binding.ivIcon,
                                aURL = it.trim(),
                                aListener = object : RequestListener<Drawable> {
                                    // Both callbacks return false, so Glide still carries out its
                                    // own default handling after the shimmer is removed.
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        removeShimmer(binding)
                                        return false
                                    }

                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        removeShimmer(binding)
                                        return false
                                    }
                                },
                            )
                        } else {
                            removeShimmer(binding)
                        }
                    }
                        ?: run {
                            removeShimmer(binding)
                        }
                    // Clearing first means repeated bindData calls replace the card instead of
                    // stacking copies in the container.
                    llContainer.removeAllViews()
                    positionTheView(llContainer, itemList.positionId, binding.root)
                }
            }
        }
    }

    /**
     * Stops the icon shimmer's animation and hides it; it is called once per bind, from whichever
     * icon outcome occurs.
     */
    private fun removeShimmer(binding: ContextualTokenizationTemplateBinding) {
        binding.sflIcon.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }
}
